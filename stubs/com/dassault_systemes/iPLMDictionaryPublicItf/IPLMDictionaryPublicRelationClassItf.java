// Stand-in for the PLM server's API: a relationship of the data model.
package com.dassault_systemes.iPLMDictionaryPublicItf;

public interface IPLMDictionaryPublicRelationClassItf extends IPLMDictionaryPublicEntityItf {
}
