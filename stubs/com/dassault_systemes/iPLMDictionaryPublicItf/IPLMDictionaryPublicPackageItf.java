// Stand-in for the PLM server's API: a package of the data model and what it holds.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.List;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicPackageItf {

	List<IPLMDictionaryPublicClassItf> getClasses(Context context) throws MatrixException;

	List<IPLMDictionaryPublicRelationClassItf> getRelationClasses(Context context) throws MatrixException;

	List<IPLMDictionaryPublicInterfaceItf> getInterfaces(Context context) throws MatrixException;

	List<IPLMDictionaryPublicUniqueKeyItf> getUniqueKeys(Context context) throws MatrixException;
}
