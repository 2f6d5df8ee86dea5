// Stand-in for the PLM server's API: a uniqueness key on the attributes of a type, relationship or interface.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.List;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicUniqueKeyItf {

	String getName();

	/** null when the key is not on a type */
	IPLMDictionaryPublicClassItf getClasse(Context context) throws MatrixException;

	/** null when the key is not on a relationship */
	IPLMDictionaryPublicRelationClassItf getRelationshipType(Context context) throws MatrixException;

	/** null when the key is not on an interface */
	IPLMDictionaryPublicInterfaceItf getInterface(Context context) throws MatrixException;

	/** the names of the attributes the key is made of */
	List<String> getUniqueKeyItems(Context context) throws MatrixException;

	/** the attributes of its type, relationship or interface that its items name */
	List<IPLMDictionaryPublicAttributeItf> getConstrainedAttributes(Context context) throws MatrixException;

	boolean isActivated(Context context) throws MatrixException;
}
