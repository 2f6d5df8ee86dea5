// Stand-in for the PLM server's API: gives the data-model dictionary.
package com.dassault_systemes.iPLMDictionaryPublicItf;

public class IPLMDictionaryPublicFactory {

	public IPLMDictionaryPublicItf getDictionary() {
		return new Dictionary();
	}
}
