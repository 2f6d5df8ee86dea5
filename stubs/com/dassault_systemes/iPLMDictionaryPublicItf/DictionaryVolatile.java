// Stand-in for the PLM server's API: a volatile attribute of the data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;

public class DictionaryVolatile implements IPLMDictionaryPublicVolatileItf {

	public String name;
	public String typeName;
	public String dimension;
	public String accessMode;
	public Map<String, String> properties = new HashMap<>();

	public String getName() {
		return name;
	}

	public String getTypeName(Context context) {
		return typeName;
	}

	public String getDimension(Context context) {
		return dimension;
	}

	public String getAccessMode(Context context) {
		return accessMode;
	}

	public String getPropertyValue(Context context, String propertyName) {
		return properties.get(propertyName);
	}
}
