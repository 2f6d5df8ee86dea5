// Stand-in for the PLM server's API: the licence check. There is no licence server here, so every check is refused.
package com.matrixone.apps.domain.util;

import matrix.db.Context;
import matrix.util.MatrixException;

public class FrameworkLicenseUtil {

	public static void checkLicenseReserved(Context context, String role, String product) throws MatrixException {
		throw new MatrixException("no licence server: role " + role + " is not licensed");
	}
}
