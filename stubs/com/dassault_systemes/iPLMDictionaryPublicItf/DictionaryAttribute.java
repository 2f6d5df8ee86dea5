// Stand-in for the PLM server's API: an attribute of the data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

public class DictionaryAttribute implements IPLMDictionaryPublicAttributeItf {

	public String name;
	public String primitive;
	public String dimension;
	public int maxLength;
	public String defaultValue;
	public boolean multiValuated;
	public boolean resetOnCloning;
	public boolean resetOnRevision;
	public List<String> authorizedValues;
	public Map<String, String> properties = new HashMap<>();

	public String getName() {
		return name;
	}

	public String getPrimitive(Context context) {
		return primitive;
	}

	public String getDimension(Context context) {
		return dimension;
	}

	public int getMaxLength(Context context) {
		return maxLength;
	}

	public String getDefaultValue(Context context) {
		return defaultValue;
	}

	public boolean isMultiValuated(Context context) {
		return multiValuated;
	}

	public String getPropertyValue(Context context, String propertyName) {
		return properties.get(propertyName);
	}

	public boolean isResetOnCloning(Context context) {
		return resetOnCloning;
	}

	public boolean isResetOnRevision(Context context) {
		return resetOnRevision;
	}

	public List<String> getAuthorizedValues(Context context) {
		return authorizedValues;
	}
}
