// Stand-in for the PLM server's API: a volatile (computed) attribute of the data model.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicVolatileItf {

	String getName();

	String getTypeName(Context context) throws MatrixException;

	String getDimension(Context context) throws MatrixException;

	String getAccessMode(Context context) throws MatrixException;

	String getPropertyValue(Context context, String name) throws MatrixException;
}
