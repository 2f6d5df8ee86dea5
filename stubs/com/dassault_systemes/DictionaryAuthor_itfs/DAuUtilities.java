// Stand-in for the PLM server's API: reads the program's string resource for the session's locale.
package com.dassault_systemes.DictionaryAuthor_itfs;

import java.util.ResourceBundle;

import matrix.db.Context;

public class DAuUtilities {

	public static String getPackagesMngtStringResource(Context context, String key) {
		return ResourceBundle.getBundle("emxPackagesManagementStringResource", context.getLocale()).getString(key);
	}
}
