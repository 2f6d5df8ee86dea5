// Stand-in for the PLM server's API: the data-model dictionary; null for an unknown name.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicItf {

	IPLMDictionaryPublicPackageItf getPackage(Context context, String name, boolean mode) throws MatrixException;

	IPLMDictionaryPublicClassItf getClass(Context context, String name, boolean mode) throws MatrixException;

	IPLMDictionaryPublicRelationClassItf getRelationClass(Context context, String name, boolean mode) throws MatrixException;

	IPLMDictionaryPublicInterfaceItf getInterface(Context context, String name, boolean mode) throws MatrixException;

	IPLMDictionaryPublicUniqueKeyItf getUniqueKey(Context context, String name) throws MatrixException;
}
