// Stand-in for the PLM server's API: a type of the data model.
package com.dassault_systemes.iPLMDictionaryPublicItf;

public interface IPLMDictionaryPublicClassItf extends IPLMDictionaryPublicEntityItf {
}
