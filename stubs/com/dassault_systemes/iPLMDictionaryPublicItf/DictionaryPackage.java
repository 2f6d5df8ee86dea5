// Stand-in for the PLM server's API: a package of the data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;

public class DictionaryPackage implements IPLMDictionaryPublicPackageItf {

	public String name;
	public boolean custom;
	public String usespackage;
	public String description;
	public Map<String, String> properties = new HashMap<>();

	public List<IPLMDictionaryPublicClassItf> getClasses(Context context) {
		return new ArrayList<>(held(context.getDatabase().classes));
	}

	public List<IPLMDictionaryPublicRelationClassItf> getRelationClasses(Context context) {
		return new ArrayList<>(held(context.getDatabase().relationClasses));
	}

	public List<IPLMDictionaryPublicInterfaceItf> getInterfaces(Context context) {
		return new ArrayList<>(held(context.getDatabase().interfaces));
	}

	public List<IPLMDictionaryPublicUniqueKeyItf> getUniqueKeys(Context context) {
		List<IPLMDictionaryPublicUniqueKeyItf> keys = new ArrayList<>();
		for (DictionaryUniqueKey key : context.getDatabase().uniqueKeys) {
			if (name.equals(key.packageName)) {
				keys.add(key);
			}
		}
		return keys;
	}

	private List<DictionaryEntity> held(List<DictionaryEntity> entities) {
		List<DictionaryEntity> held = new ArrayList<>();
		for (DictionaryEntity entity : entities) {
			if (name.equals(entity.packageName)) {
				held.add(entity);
			}
		}
		return held;
	}
}
