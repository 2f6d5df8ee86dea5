// Stand-in for the PLM server's API: runs a query command with its arguments, handed on to the stand-in's interpreter.
package com.matrixone.apps.domain.util;

import java.util.List;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

public class MqlUtil {

	public static String mqlCommand(Context context, String command, List<String> args) throws MatrixException {
		return MQLCommand.exec(context, command, args.toArray(new String[0]));
	}
}
