/*
 * Tests the program object's access, table and column programs by calling them through reflection,
 * with a HashMap packed by JPO.packArgs. Each test checks a table's rows against the sample data,
 * then passes those rows back to column programs and compares their cells. The table helper sends
 * an optional objectId and returns the MapList of rows. The column helper sends the rows as
 * objectList, with an empty paramList, and returns the cells as a list. A fresh Context is opened
 * before each test, so a test that swaps in its own data file does not affect the others.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.matrixone.apps.domain.util.MapList;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import matrix.db.Context;
import matrix.db.JPO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Calls the program object's table, column and access programs by name with packed arguments, as the server's web tables do. */
class PackagesMngtProgramTest {

	/**
	 * Expected status cells under the English string resources, for a "true" flag and for any
	 * other flag.
	 */
	private static final String GREEN_ACTIVATED = "<span style=\"color:green;font-weight:bold\">Activated</span>";
	private static final String RED_NOT_ACTIVATED = "<span style=\"color:red;font-weight:bold\">Not activated</span>";

	/**
	 * Reassigned before every test, and replaced by tests that need their own data file.
	 */
	private Context context;

	@BeforeEach
	void openSample() throws Exception {
		// English, so the labels match the constants above.
		context = new Context("stubs/sample.json", Locale.ENGLISH);
	}

	@Test
	void accessFunctions() throws Exception {
		// No licence server answers here, so the licence check refuses role TXO.
		assertFalse((Boolean) call("isPackagesManagerAvailable", new HashMap()));
		// Expects both access programs to answer true with an empty argument map.
		assertTrue((Boolean) call("accessImportPackCmd", new HashMap()));
		assertTrue((Boolean) call("isManageUKAvailable", new HashMap()));
	}

	@Test
	void customPackages() throws Exception {
		// The imported-date column depends on the JVM's default zone and locale. They are saved
		// here, forced to UTC and English, and restored in finally so later tests see the original
		// defaults.
		TimeZone zone = TimeZone.getDefault();
		Locale locale = Locale.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Locale.setDefault(Locale.ENGLISH);
		try {
			MapList packages = table("getCustoPackCloud", null);
			// PLMCore carries Deployment Yes but is not custom, and ACMEDraft carries neither property: the where clause leaves both out.
			assertEquals(List.of("ACMEMechanical", "ACMEDeploy"), column("getPackageNameCloud", packages));
			// A package with no parent, prefix, comment or import date gives empty strings, not
			// null.
			assertEquals(List.of("PLMCore", ""), column("getParentPackageCloud", packages));
			assertEquals(List.of("ACME", ""), column("getPackagePrefixCloud", packages));
			assertEquals(List.of("ACME mechanical parts", ""), column("getPackageCommentCloud", packages));
			assertEquals(List.of("14/11/2023 10:13:20 PM", ""), column("getPackageImportedDateCloud", packages));
			assertEquals(List.of("Specialization", "Deployment"), column("getTypeOfPackageCloud", packages));
		} finally {
			TimeZone.setDefault(zone);
			Locale.setDefault(locale);
		}
	}

	@Test
	void membersOfAPackage() throws Exception {
		MapList members = table("getMemberPackCloud", "ACMEMechanical");
		// ACMEScrew and ACMEGlossPaint derive from members of the same package and come back as children;
		// ACMEPaint_VolatileItf is a volatile interface and is dropped.
		assertEquals(List.of("ACMEPart", "ACMEPartInstance", "ACMEPaint", "ACMEPartNumberKey", "ACMEPositionKey"),
				members.stream().map(row -> row.get("memberName")).toList());
		// The tooltip lists every page language in enum order, with an empty value for each
		// missing translation.
		assertEquals("<span id=\"ACMEPart\" onmouseover=\"javascript:nlsDisplay(this); \" "
				+ "TITLE=\"en: ACME Part|fr: Pièce ACME|de: |ja: |it: |es: |zh-cn: |\">ACMEPart</span>",
				column("getMemberNameCloud", members).get(0));
		assertEquals(List.of("Type", "Relationship", "Customer Extension", "Uniqueness Key", "Uniqueness Key"),
				column("getMemberTypeOfCloud", members));
		assertEquals(List.of("PLMCoreReference", "PLMCoreInstance", "", "", ""), column("getMemberDerivedCloud", members));
		// Expects a select listing every type for the interface row, and the single type each
		// uniqueness key is on.
		assertEquals(List.of("", "", "<select><option value=\"ACMEPart\">ACMEPart</option><option value=\"ACMEScrew\">ACMEScrew</option></select>",
				"ACMEPart", "ACMEPartInstance"), column("getMemberScopeCloud", members));
		// Attribute counts come back as strings.
		assertEquals(List.of("4", "1", "1", "1", "1"), column("getMemberAttrNbCloud", members));
		assertEquals(List.of("", "", "", "", ""), column("getMemberCommentCloud", members));
		assertEquals(List.of("No", "Yes", "No", "", ""), column("getMemberDeprecatedCloud", members));
		assertEquals(List.of("No", "No", "No", "", ""), column("getMemberAbstractCloud", members));
		assertEquals("<select><option value=\"en\">en : ACME Part</option><option value=\"fr\">fr : Pièce ACME</option>"
				+ "<option value=\"de\">de : </option><option value=\"ja\">ja : </option><option value=\"it\">it : </option>"
				+ "<option value=\"es\">es : </option><option value=\"zh-cn\">zh-cn : </option></select>",
				column("getMemberNLSValueCloud", members).get(0));
		// ACMEDraftNote is an interface of none of the three kinds.
		assertEquals(List.of("Interface"), column("getMemberTypeOfCloud", table("getMemberPackCloud", "ACMEDraft")));
	}

	@Test
	void childrenOfAMember() throws Exception {
		// The objectId prefix "type|" or "interface|" tells the children program which kind of
		// member to expand.
		MapList types = table("getMemberPackChildrenCloud", "type|ACMEPart");
		assertEquals(List.of("ACMEScrew"), types.stream().map(row -> row.get("memberName")).toList());
		assertEquals(List.of("ACMEPart"), column("getMemberDerivedCloud", types));
		assertEquals(List.of("Type"), column("getMemberTypeOfCloud", types));

		MapList interfaces = table("getMemberPackChildrenCloud", "interface|ACMEPaint");
		assertEquals(List.of("ACMEGlossPaint"), interfaces.stream().map(row -> row.get("memberName")).toList());
		assertEquals(List.of("Customer Extension"), column("getMemberTypeOfCloud", interfaces));
		assertEquals(List.of("ACMEPart"), column("getMemberScopeCloud", interfaces));
		assertEquals(List.of("Deployment Extension"), column("getMemberTypeOfCloud", table("getMemberPackChildrenCloud", "interface|ACMEPlantData")));
	}

	@Test
	void attributesOfAMember() throws Exception {
		// Expects the volatile attribute ACMEVolume after the three simple ones.
		MapList attributes = table("getAttributesListCloud", "type|ACMEPart");
		assertEquals(List.of("ACMEPartNumber", "ACMEMass", "ACMEFinish", "ACMEVolume"), column("getAttributeNameCloud", attributes));
		assertEquals(List.of("Simple", "Simple", "Simple", "Volatile"), column("getAttributeNatureCloud", attributes));
		// A string shows its positive max length; a dimension shows its label, prefixed with DSDim_ once.
		assertEquals(List.of("String (64)", "Mass", "String", "Volume"), column("getAttributeTypeCloud", attributes));
		assertEquals(List.of("", "0.0", "Matte", ""), column("getAttributeDefaultValueCloud", attributes));
		assertEquals(List.of("False", "False", "True", ""), column("getAttributeMultiValuedCloud", attributes));
		// ACMEMass has no IPML.UIAccess and falls back to IPML.CustoUserAccess.
		assertEquals(List.of("Read/Write", "Read Only", "", "None"), column("getAttributeUserAccessCloud", attributes));
		assertEquals(List.of("True", "False", "False", ""), column("getAttributeResetDupCloud", attributes));
		assertEquals(List.of("False", "False", "False", ""), column("getAttributeVersionCloud", attributes));
		assertEquals(List.of("True", "", "", ""), column("getAttributeIndexCloud", attributes));
		assertEquals(List.of("True", "", "", ""), column("getAttributeV6ExportCloud", attributes));
		// A missing deprecated value shows No.
		assertEquals(List.of("No", "Yes", "No", "No"), column("getAttributeDeprecatedCloud", attributes));
		// Arrays.asList, because List.of throws NullPointerException on the null range cell of the
		// volatile attribute.
		assertEquals(Arrays.asList("", "", "<select><option value=\"Matte\">Matte</option><option value=\"Gloss\">Gloss</option></select>", null),
				column("getAttributeRangeCloud", attributes));
	}

	@Test
	void uniqueKeyAttributesAndObjectIdsWithoutKind() throws Exception {
		// A "uniquekey|" objectId lists the key's attributes.
		assertEquals(List.of("ACMEPlantCode"), column("getAttributeNameCloud", table("getAttributesListCloud", "uniquekey|ACMEPlantKey")));
		// An objectId without a kind prefix gives empty rows from both programs.
		assertEquals(List.of(), table("getAttributesListCloud", "ACMEPart"));
		assertEquals(List.of(), table("getMemberPackChildrenCloud", "ACMEPart"));
	}

	@Test
	void uniquenessKeys() throws Exception {
		// Rows follow package order, then key order within each package. ACMEPlantKey is on an
		// interface only, so its type cell is "" and its extension is ACMEPlantData.
		MapList keys = table("getAllUniquenessKeys", null);
		assertEquals(List.of("ACMEPartNumberKey", "ACMEPositionKey", "ACMEPlantKey"), column("getActivationUniquenessKeyName", keys));
		assertEquals(List.of("ACMEMechanical", "ACMEMechanical", "ACMEDeploy"), column("getActivationUniquenessKeyPackage", keys));
		assertEquals(List.of("ACMEPart", "ACMEPartInstance", ""), column("getActivationUniquenessKeyType", keys));
		assertEquals(List.of("", "", "ACMEPlantData"), column("getActivationUniquenessKeyExtension", keys));
		assertEquals(List.of("1", "1", "1"), column("getActivationUniquenessKeyNumOfAttributes", keys));
		assertEquals(List.of("Activated", "Not activated", "Not activated"), column("getActivationUniquenessKeyStatus", keys));
		assertEquals(List.of(GREEN_ACTIVATED, RED_NOT_ACTIVATED, RED_NOT_ACTIVATED), column("getActivationUniquenessKeyStatusHTML", keys));
	}

	@Test
	void uniquenessKeyOnNoTypeRelationshipOrInterface(@TempDir Path folder) throws Exception {
		// A key on no class, relationship or interface gives empty type and extension cells. Its
		// two attributes give a count of "2".
		Path data = Files.writeString(folder.resolve("data.json"),
				"{\"packages\": [{\"name\": \"P\"}], \"uniqueKeys\": [{\"name\": \"K\", \"package\": \"P\", \"attributes\": [\"A\", \"B\"]}]}");
		// Replaces the sample context for this test only; @BeforeEach opens the sample again for
		// the next.
		context = new Context(data.toString(), Locale.ENGLISH);
		MapList keys = table("getAllUniquenessKeys", null);
		assertEquals(List.of(""), column("getActivationUniquenessKeyType", keys));
		assertEquals(List.of(""), column("getActivationUniquenessKeyExtension", keys));
		assertEquals(List.of("2"), column("getActivationUniquenessKeyNumOfAttributes", keys));
	}

	@Test
	void typeNameRevisionUniqueness() throws Exception {
		// Only ACMEMechanical has the IRPC property set to Yes.
		MapList packages = table("getIRPCPackagesList", null);
		assertEquals(List.of("ACMEMechanical"), column("getMxTNRPackageOrTypeName", packages));
		assertEquals(List.of("ACME mechanical parts"), column("getMxTNRPackageOrTypeInfo", packages));
		// A package row carries no TNR flag, so its status cell is empty.
		assertEquals(List.of(""), column("getMxTNRTypeStatusHTML", packages));

		// The package row's id is its name and is passed back as objectId, as expanding the row in
		// a web table would.
		MapList types = table("getMxTNRTypesList", (String) packages.get(0).get("id"));
		assertEquals(List.of("ACMEPart", "ACMEScrew"), column("getMxTNRPackageOrTypeName", types));
		assertEquals(List.of("PLMCoreReference", "ACMEPart"), column("getMxTNRPackageOrTypeInfo", types));
		// ACMEPart has no mxTNR property and keeps its uniqueness; ACMEScrew's is "No".
		assertEquals(List.of(GREEN_ACTIVATED, RED_NOT_ACTIVATED), column("getMxTNRTypeStatusHTML", types));
		// A type row opens on nothing.
		assertEquals(List.of(), table("getMxTNRTypesList", (String) types.get(0).get("id")));
	}

	/**
	 * objectId is left out of the map when null, for the list programs that take none.
	 */
	private MapList table(String program, String objectId) throws Exception {
		HashMap args = new HashMap();
		if (objectId != null) {
			args.put("objectId", objectId);
		}
		return (MapList) call(program, args);
	}

	@SuppressWarnings("unchecked")
	private List<String> column(String program, MapList rows) throws Exception {
		HashMap args = new HashMap();
		args.put("objectList", rows);
		args.put("paramList", new HashMap());
		// The column programs read rows from objectList; paramList is sent empty.
		return (List<String>) call(program, args);
	}

	/**
	 * invoke with a null target requires each program to be a public static method taking a
	 * Context and a String array. Exceptions thrown by a program arrive wrapped in
	 * InvocationTargetException.
	 */
	private Object call(String method, HashMap args) throws Exception {
		return emxPackagesMngtProgram_mxJPO.class.getMethod(method, Context.class, String[].class)
				.invoke(null, context, JPO.packArgs(args));
	}
}
