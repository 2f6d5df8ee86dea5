// Stand-in for the PLM server's API: a type, relationship or interface of the data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import matrix.db.Context;
import matrix.db.Database;

public class DictionaryEntity implements IPLMDictionaryPublicClassItf, IPLMDictionaryPublicRelationClassItf, IPLMDictionaryPublicInterfaceItf {

	public String name;
	@SerializedName("package")
	public String packageName;
	public String parent;
	@SerializedName("abstract")
	public boolean abstractEntity;
	public Map<String, String> properties = new HashMap<>();
	public List<DictionaryAttribute> attributes = new ArrayList<>();
	public List<DictionaryVolatile> volatiles = new ArrayList<>();
	/** an interface's kind: customer, deployment or specialization */
	public String kind;
	/** the types and relationships an interface applies to */
	public List<String> types = new ArrayList<>();
	public List<String> instances = new ArrayList<>();

	/** the list it stands in, where its parent and children are */
	private List<DictionaryEntity> kin(Context context) {
		Database database = context.getDatabase();
		if (database.classes.contains(this)) {
			return database.classes;
		}
		return database.relationClasses.contains(this) ? database.relationClasses : database.interfaces;
	}

	public String getName() {
		return name;
	}

	public DictionaryEntity getParent(Context context) {
		return parent == null ? null : Database.find(kin(context), parent);
	}

	public String getPackageName(Context context) {
		return packageName;
	}

	public List<IPLMDictionaryPublicAttributeItf> getAttributes(Context context, boolean inherited) {
		List<IPLMDictionaryPublicAttributeItf> list = new ArrayList<>(attributes);
		if (inherited && getParent(context) != null) {
			list.addAll(getParent(context).getAttributes(context, true));
		}
		return list;
	}

	public List<IPLMDictionaryPublicVolatileItf> getVolatiles(Context context, boolean inherited) {
		List<IPLMDictionaryPublicVolatileItf> list = new ArrayList<>(volatiles);
		if (inherited && getParent(context) != null) {
			list.addAll(getParent(context).getVolatiles(context, true));
		}
		return list;
	}

	public String getPropertyValue(Context context, String propertyName) {
		return properties.get(propertyName);
	}

	public boolean isAbstract(Context context) {
		return abstractEntity;
	}

	public List<IPLMDictionaryPublicEntityItf> getChildren(Context context) {
		List<IPLMDictionaryPublicEntityItf> children = new ArrayList<>();
		for (DictionaryEntity entity : kin(context)) {
			if (name.equals(entity.parent)) {
				children.add(entity);
			}
		}
		return children;
	}

	public boolean isCustomerInterface(Context context) {
		return "customer".equals(kind);
	}

	public boolean isDeploymentInterface(Context context) {
		return "deployment".equals(kind);
	}

	public boolean isSpecializationInterface(Context context) {
		return "specialization".equals(kind);
	}

	public List<IPLMDictionaryPublicClassItf> getTypes(Context context) {
		return new ArrayList<>(named(context.getDatabase().classes, types));
	}

	public List<IPLMDictionaryPublicRelationClassItf> getInstances(Context context) {
		return new ArrayList<>(named(context.getDatabase().relationClasses, instances));
	}

	private static List<DictionaryEntity> named(List<DictionaryEntity> entities, List<String> names) {
		List<DictionaryEntity> named = new ArrayList<>();
		for (String entityName : names) {
			DictionaryEntity entity = Database.find(entities, entityName);
			if (entity != null) {
				named.add(entity);
			}
		}
		return named;
	}
}
