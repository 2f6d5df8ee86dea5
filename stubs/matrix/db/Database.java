// Stand-in for the PLM server's API: the stand-in server's database, as read from the data file.
package matrix.db;

import com.dassault_systemes.iPLMDictionaryPublicItf.DictionaryEntity;
import com.dassault_systemes.iPLMDictionaryPublicItf.DictionaryPackage;
import com.dassault_systemes.iPLMDictionaryPublicItf.DictionaryUniqueKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Database {

	public List<DictionaryPackage> packages = new ArrayList<>();
	public List<DictionaryEntity> classes = new ArrayList<>();
	public List<DictionaryEntity> relationClasses = new ArrayList<>();
	public List<DictionaryEntity> interfaces = new ArrayList<>();
	public List<DictionaryUniqueKey> uniqueKeys = new ArrayList<>();
	/** language, then key, then text */
	public Map<String, Map<String, String>> translations = new HashMap<>();

	public DictionaryPackage findPackage(String name) {
		for (DictionaryPackage pack : packages) {
			if (pack.name.equals(name)) {
				return pack;
			}
		}
		return null;
	}

	public static DictionaryEntity find(List<DictionaryEntity> entities, String name) {
		for (DictionaryEntity entity : entities) {
			if (entity.name.equals(name)) {
				return entity;
			}
		}
		return null;
	}
}
