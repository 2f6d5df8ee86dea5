// Stand-in for the PLM server's API: a type, relationship or interface of the data model.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.List;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicEntityItf {

	String getName();

	/** null for a root */
	IPLMDictionaryPublicEntityItf getParent(Context context) throws MatrixException;

	String getPackageName(Context context) throws MatrixException;

	List<IPLMDictionaryPublicAttributeItf> getAttributes(Context context, boolean inherited) throws MatrixException;

	List<IPLMDictionaryPublicVolatileItf> getVolatiles(Context context, boolean inherited) throws MatrixException;

	/** null when absent */
	String getPropertyValue(Context context, String name) throws MatrixException;

	boolean isAbstract(Context context) throws MatrixException;

	/** the entities whose parent it is */
	List<IPLMDictionaryPublicEntityItf> getChildren(Context context) throws MatrixException;
}
