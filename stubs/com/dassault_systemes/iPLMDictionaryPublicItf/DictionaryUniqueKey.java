// Stand-in for the PLM server's API: a uniqueness key of the data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import matrix.db.Context;
import matrix.db.Database;

public class DictionaryUniqueKey implements IPLMDictionaryPublicUniqueKeyItf {

	public String name;
	@SerializedName("package")
	public String packageName;
	@SerializedName("class")
	public String className;
	public String relationship;
	@SerializedName("interface")
	public String interfaceName;
	/** the names of the attributes it is made of */
	public List<String> attributes = new ArrayList<>();
	public boolean activated;

	public String getName() {
		return name;
	}

	public DictionaryEntity getClasse(Context context) {
		return className == null ? null : Database.find(context.getDatabase().classes, className);
	}

	public DictionaryEntity getRelationshipType(Context context) {
		return relationship == null ? null : Database.find(context.getDatabase().relationClasses, relationship);
	}

	public DictionaryEntity getInterface(Context context) {
		return interfaceName == null ? null : Database.find(context.getDatabase().interfaces, interfaceName);
	}

	public List<String> getUniqueKeyItems(Context context) {
		return new ArrayList<>(attributes);
	}

	public List<IPLMDictionaryPublicAttributeItf> getConstrainedAttributes(Context context) {
		List<IPLMDictionaryPublicAttributeItf> constrained = new ArrayList<>();
		DictionaryEntity owner = getClasse(context);
		if (owner == null) {
			owner = getRelationshipType(context);
		}
		if (owner == null) {
			owner = getInterface(context);
		}
		if (owner != null) {
			for (DictionaryAttribute attribute : owner.attributes) {
				if (attributes.contains(attribute.name)) {
					constrained.add(attribute);
				}
			}
		}
		return constrained;
	}

	public boolean isActivated(Context context) {
		return activated;
	}
}
