// Stand-in for the PLM server's web table: asks the table's access function, then calls its table (or expand) program
// and each column program by name with packed arguments, as the server does, and prints a header and one tab-separated line a row.
// Arguments: the data file, a table (packages, members, children, attributes, uniquekeys, tnr) and the objectId where the table takes one.
import com.matrixone.apps.domain.util.MapList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;

public class WebTable {

	private static final String PACKAGES_MANAGEMENT = "isPackagesManagerAvailable";
	private static final String MANAGE_UNIQUENESS_KEYS = "isManageUKAvailable";
	private static final String[] MEMBER_COLUMNS = { "getMemberNameCloud", "getMemberTypeOfCloud", "getMemberDerivedCloud",
			"getMemberScopeCloud", "getMemberAttrNbCloud", "getMemberCommentCloud", "getMemberDeprecatedCloud",
			"getMemberAbstractCloud", "getMemberNLSValueCloud" };

	public static void main(String[] args) throws Exception {
		Context context = new Context(args[0], Locale.ENGLISH);
		String table = args[1];
		String objectId = args.length > 2 ? args[2] : null;
		String access = PACKAGES_MANAGEMENT;
		String program;
		String[] columns = MEMBER_COLUMNS;
		switch (table) {
		case "packages":
			program = "getCustoPackCloud";
			columns = new String[] { "getPackageNameCloud", "getParentPackageCloud", "getPackagePrefixCloud",
					"getPackageCommentCloud", "getPackageImportedDateCloud", "getTypeOfPackageCloud" };
			break;
		case "members":
			program = "getMemberPackCloud";
			break;
		case "children":
			program = "getMemberPackChildrenCloud";
			break;
		case "attributes":
			program = "getAttributesListCloud";
			columns = new String[] { "getAttributeNameCloud", "getAttributeNatureCloud", "getAttributeTypeCloud",
					"getAttributeDefaultValueCloud", "getAttributeMultiValuedCloud", "getAttributeUserAccessCloud",
					"getAttributeResetDupCloud", "getAttributeVersionCloud", "getAttributeIndexCloud",
					"getAttributeV6ExportCloud", "getAttributeDeprecatedCloud", "getAttributeRangeCloud" };
			break;
		case "uniquekeys":
			access = MANAGE_UNIQUENESS_KEYS;
			program = "getAllUniquenessKeys";
			columns = new String[] { "getActivationUniquenessKeyName", "getActivationUniquenessKeyPackage",
					"getActivationUniquenessKeyType", "getActivationUniquenessKeyExtension",
					"getActivationUniquenessKeyNumOfAttributes", "getActivationUniquenessKeyStatus",
					"getActivationUniquenessKeyStatusHTML" };
			break;
		case "tnr":
			access = MANAGE_UNIQUENESS_KEYS;
			program = objectId == null ? "getIRPCPackagesList" : "getMxTNRTypesList";
			columns = new String[] { "getMxTNRPackageOrTypeName", "getMxTNRPackageOrTypeInfo", "getMxTNRTypeStatusHTML" };
			break;
		default:
			throw new IllegalArgumentException("unknown table: " + table);
		}
		if (!(Boolean) call(access, context, new HashMap())) {
			System.out.println(table + ": the option is not available (" + access + " answered false)");
			return;
		}
		HashMap programArgs = new HashMap();
		if (objectId != null) {
			programArgs.put("objectId", objectId);
		}
		MapList rows = (MapList) call(program, context, programArgs);
		HashMap columnArgs = new HashMap();
		columnArgs.put("objectList", rows);
		columnArgs.put("paramList", new HashMap());
		List<Vector<String>> cells = new ArrayList<>();
		for (String column : columns) {
			cells.add((Vector<String>) call(column, context, columnArgs));
		}
		System.out.println(String.join("\t", columns));
		for (int row = 0; row < rows.size(); row++) {
			List<String> line = new ArrayList<>();
			for (Vector<String> column : cells) {
				line.add(String.valueOf(column.get(row)));
			}
			System.out.println(String.join("\t", line));
		}
	}

	private static Object call(String method, Context context, HashMap arguments) throws Exception {
		return Class.forName("emxPackagesMngtProgram_mxJPO").getMethod(method, Context.class, String[].class)
				.invoke(null, context, JPO.packArgs(arguments));
	}
}
