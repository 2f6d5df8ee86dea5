// Stand-in for the PLM server's API: the translated name of an admin object, from the data file's translations.
package com.matrixone.apps.domain.util;

import java.util.Collections;

import matrix.db.Context;

public class EnoviaResourceBundle {

	/** The text of emxFramework.<adminType>.<adminName> in that language; that key itself when there is none. */
	public static String getAdminI18NString(Context context, String adminType, String adminName, String language) {
		String key = "emxFramework." + adminType + "." + adminName;
		return context.getDatabase().translations.getOrDefault(language, Collections.emptyMap()).getOrDefault(key, key);
	}
}
