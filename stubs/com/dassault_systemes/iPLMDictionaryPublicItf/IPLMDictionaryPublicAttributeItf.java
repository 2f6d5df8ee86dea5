// Stand-in for the PLM server's API: an attribute of the data model.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.List;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicAttributeItf {

	String getName();

	String getPrimitive(Context context) throws MatrixException;

	String getDimension(Context context) throws MatrixException;

	int getMaxLength(Context context) throws MatrixException;

	String getDefaultValue(Context context) throws MatrixException;

	boolean isMultiValuated(Context context) throws MatrixException;

	String getPropertyValue(Context context, String name) throws MatrixException;

	boolean isResetOnCloning(Context context) throws MatrixException;

	boolean isResetOnRevision(Context context) throws MatrixException;

	List<String> getAuthorizedValues(Context context) throws MatrixException;
}
