// Stand-in for the PLM server's API: the dictionary, looked up in the session's data file.
package com.dassault_systemes.iPLMDictionaryPublicItf;

import matrix.db.Context;
import matrix.db.Database;

class Dictionary implements IPLMDictionaryPublicItf {

	public IPLMDictionaryPublicPackageItf getPackage(Context context, String name, boolean mode) {
		return context.getDatabase().findPackage(name);
	}

	public IPLMDictionaryPublicClassItf getClass(Context context, String name, boolean mode) {
		return Database.find(context.getDatabase().classes, name);
	}

	public IPLMDictionaryPublicRelationClassItf getRelationClass(Context context, String name, boolean mode) {
		return Database.find(context.getDatabase().relationClasses, name);
	}

	public IPLMDictionaryPublicInterfaceItf getInterface(Context context, String name, boolean mode) {
		return Database.find(context.getDatabase().interfaces, name);
	}

	public IPLMDictionaryPublicUniqueKeyItf getUniqueKey(Context context, String name) {
		for (DictionaryUniqueKey key : context.getDatabase().uniqueKeys) {
			if (key.name.equals(name)) {
				return key;
			}
		}
		return null;
	}
}
