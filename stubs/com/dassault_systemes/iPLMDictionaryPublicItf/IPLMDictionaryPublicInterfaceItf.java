// Stand-in for the PLM server's API: an interface (extension) of the data model and the types and relationships it applies to.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.List;

import matrix.db.Context;
import matrix.util.MatrixException;

public interface IPLMDictionaryPublicInterfaceItf extends IPLMDictionaryPublicEntityItf {

	boolean isCustomerInterface(Context context) throws MatrixException;

	boolean isDeploymentInterface(Context context) throws MatrixException;

	boolean isSpecializationInterface(Context context) throws MatrixException;

	List<IPLMDictionaryPublicClassItf> getTypes(Context context) throws MatrixException;

	List<IPLMDictionaryPublicRelationClassItf> getInstances(Context context) throws MatrixException;
}
