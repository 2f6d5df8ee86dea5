/*
 * Builds the rows and cells of web tables for uniqueness-key activation and for type-name-revision
 * uniqueness. The table programs (the key list, the IRPC package list and its expansion into
 * types) query MQL and the dictionary and return a MapList holding one HashMap per row, keyed by
 * column name. The column programs then get that same list back, packed under "objectList", and
 * read one key per row through getColumnValues. A column therefore works only if its key matches
 * one written by a table program. The class keeps no state, so its methods can be called in any
 * order.
 */
package com.dassault_systemes.DictionaryPackagesMngtModelUI;

import com.dassault_systemes.DictionaryAuthor_itfs.DAuUtilities;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicClassItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicEntityItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicFactory;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicPackageItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicUniqueKeyItf;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;

/**
 * The uniqueness keys of every package and their activation, and the type-name-revision (TNR) uniqueness
 * of the types of the IRPC packages.
 */
public class CustoConfigUniquenessKeyActivation {

	public CustoConfigUniquenessKeyActivation() {
		super();
	}

	/**
	 * One row per uniqueness key of every package. For example, ACMEPartNumberKey on type ACMEPart
	 * in package ACMEMechanical, with one attribute, gives ukType "ACMEPart", ukExtension "",
	 * ukNbAttr "1" and ukActivated "true" when active. Empty MQL output gives an empty list.
	 */
	public MapList getAllUniquenessKeys(Context context, String[] args) throws Exception {

		MapList ml = new MapList();

		List<String> params = new ArrayList<String>();
		params.add("*");

		// The $1 placeholder is bound from params, so "*" matches every package name.
		String pack = MqlUtil.mqlCommand(context, "list package $1 ;", params);
		if(!pack.isEmpty()){
			IPLMDictionaryPublicItf dicoItf = new IPLMDictionaryPublicFactory().getDictionary();
			// MQL prints one package name per line, and String.split drops trailing empty strings,
			// so a final newline adds no blank name.
			String[] packNames = pack.split("\\n");

			for(int i=0; i<packNames.length; i++){
				List<IPLMDictionaryPublicUniqueKeyItf> uniquekeyList = dicoItf.getPackage(context, packNames[i], true).getUniqueKeys(context);

				for(int j=0; j<uniquekeyList.size(); j++){
					IPLMDictionaryPublicUniqueKeyItf ukItf = uniquekeyList.get(j);

					// The type is the key's class, else its relationship type, else empty; the extension
					// is its interface, else empty.
					IPLMDictionaryPublicEntityItf classItf = ukItf.getClasse(context);
					IPLMDictionaryPublicEntityItf relationshipItf = ukItf.getRelationshipType(context);
					IPLMDictionaryPublicEntityItf interfaceItf = ukItf.getInterface(context);
					String ukType = "";
					if(classItf != null){
						ukType = classItf.getName();
					}else if(relationshipItf != null){
						ukType = relationshipItf.getName();
					}
					String ukExtension = "";
					if(interfaceItf != null){
						ukExtension = interfaceItf.getName();
					}

					HashMap pMap = new HashMap();
					// The key name is both the row id and the value of the name column.
					pMap.put("id", ukItf.getName());
					pMap.put("ukName", ukItf.getName());
					pMap.put("ukPackage", packNames[i]);
					pMap.put("ukType", ukType);
					pMap.put("ukExtension", ukExtension);
					// Cells are strings, so the count is stored as text; a key over attributes A
					// and B gives "2".
					pMap.put("ukNbAttr", Integer.toString(ukItf.getUniqueKeyItems(context).size()));
					// Stored as "true" or "false"; the status columns compare against the exact
					// string "true".
					pMap.put("ukActivated", Boolean.toString(ukItf.isActivated(context)));

					ml.add(pMap);
				}
			}
		}

		return ml;
	}

	public Vector<String> getActivationUniquenessKeyName(Context context, String[] args) throws Exception {
		// Each column program returns one cell per non-null row, in objectList order.
		return getColumnValues(args, "ukName");
	}

	public Vector<String> getActivationUniquenessKeyPackage(Context context, String[] args) throws Exception {
		return getColumnValues(args, "ukPackage");
	}

	public Vector<String> getActivationUniquenessKeyType(Context context, String[] args) throws Exception {
		return getColumnValues(args, "ukType");
	}

	public Vector<String> getActivationUniquenessKeyExtension(Context context, String[] args) throws Exception {
		return getColumnValues(args, "ukExtension");
	}

	public Vector<String> getActivationUniquenessKeyNumOfAttributes(Context context, String[] args) throws Exception {
		return getColumnValues(args, "ukNbAttr");
	}

	/**
	 * Turns each stored flag into a localized label; see getStatusLabel for how anything other
	 * than "true" is treated.
	 */
	public Vector<String> getActivationUniquenessKeyStatus(Context context, String[] args) throws Exception {

		Vector<String> val  = new Vector<String>();
		Vector<String> activated = getColumnValues(args, "ukActivated");

		for (int i=0; i<activated.size(); i++) {
			val.add(getStatusLabel(context, activated.get(i)));
		}
		return val;
	}

	/**
	 * Same flags as getActivationUniquenessKeyStatus, but each label is wrapped in a coloured
	 * span.
	 */
	public Vector<String> getActivationUniquenessKeyStatusHTML(Context context, String[] args) throws Exception {

		Vector<String> val  = new Vector<String>();
		Vector<String> activated = getColumnValues(args, "ukActivated");

		for (int i=0; i<activated.size(); i++) {
			val.add(getStatusHTML(context, activated.get(i)));
		}
		return val;
	}

	/**
	 * One row per package whose IRPC property is "Yes". Id and name are both the package name, so
	 * expanding a row passes that name as objectId to getMxTNRTypesList.
	 */
	public MapList getIRPCPackagesList(Context context, String[] args) throws Exception {

		MapList ml = new MapList();

		List<String> params = new ArrayList<String>();
		params.add("*");
		params.add("property[IRPC].value==\"Yes\"");

		String pack = MqlUtil.mqlCommand(context, "list package $1 where $2 ;", params);
		if(!pack.isEmpty()){
			String[] packNames = pack.split("\\n");

			for(int i=0; i<packNames.length; i++){
				String packDescription = "";
				// If several lines start with the description prefix, the last one wins.
				String[] packInfoLines = MQLCommand.exec(context, "print package $1 select description ;", packNames[i]).split("\\n");
				for(int j=0; j<packInfoLines.length; j++){
					// The description comes back as "    description = <value>", and no line when it is empty.
					if (packInfoLines[j].trim().startsWith("description = ")) {
						// For "    description = ACME mechanical parts", trimming and cutting the
						// prefix leaves "ACME mechanical parts".
						packDescription = packInfoLines[j].trim().substring("description = ".length());
					}
				}

				HashMap pMap = new HashMap();
				pMap.put("id", packNames[i]);
				pMap.put("name", packNames[i]);
				pMap.put("info", packDescription);

				ml.add(pMap);
			}
		}

		return ml;
	}

	/**
	 * Expands one IRPC package row into one row per class of that package. Every row carries
	 * mxTNRActivated, which package rows lack.
	 */
	public MapList getMxTNRTypesList(Context context, String[] args) throws Exception {
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		MapList ml = new MapList();

		String objectId = (String)progMap.get("objectId");

		// A package row opens on the classes of its package. A type row's id, "type|<name>", names no
		// package, so it opens on nothing.
		IPLMDictionaryPublicPackageItf packItf = new IPLMDictionaryPublicFactory().getDictionary().getPackage(context, objectId, true);
		if(packItf != null){
			List<IPLMDictionaryPublicClassItf> typesList = packItf.getClasses(context);

			for (int i=0; i<typesList.size(); i++) {
				IPLMDictionaryPublicEntityItf parent = typesList.get(i).getParent(context);

				HashMap pMap = new HashMap();
				pMap.put("id", "type|"+typesList.get(i).getName());
				pMap.put("name", typesList.get(i).getName());
				// ACMEScrew, whose parent is ACMEPart, gets info "ACMEPart"; a class without a
				// parent gets "".
				pMap.put("info", parent != null ? parent.getName() : "");
				// TNR uniqueness is active unless the type's mxTNR property is "No".
				pMap.put("mxTNRActivated", Boolean.toString(!"No".equals(typesList.get(i).getPropertyValue(context, "mxTNR"))));

				ml.add(pMap);
			}
		}

		return ml;
	}

	public Vector<String> getPackageOrTypeName(Context context, String[] args) throws Exception {
		return getColumnValues(args, "name");
	}

	public Vector<String> getPackageOrTypeInfo(Context context, String[] args) throws Exception {
		return getColumnValues(args, "info");
	}

	/**
	 * A package row has no mxTNRActivated key, so getColumnValues yields null for it.
	 */
	public Vector<String> getMxTNRTypeStatusHTML(Context context, String[] args) throws Exception {

		Vector<String> val  = new Vector<String>();
		Vector<String> activated = getColumnValues(args, "mxTNRActivated");

		// Package rows carry no status and show an empty cell.
		for (int i=0; i<activated.size(); i++) {
			val.add(activated.get(i) == null ? "" : getStatusHTML(context, activated.get(i)));
		}
		return val;
	}

	/**
	 * Unpacks the column arguments and reads colName from each row of objectList. A missing or
	 * empty list gives an empty vector. Null rows are skipped, so the result can be shorter than
	 * the list. A row without the key gives a null cell, and a non-String value throws
	 * ClassCastException.
	 */
	private static Vector<String> getColumnValues(String[] args, String colName) throws Exception {

		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

		MapList objectList = (MapList)progMap.get("objectList");
		if(objectList == null || objectList.size() == 0){
			return val;
		}

		Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			HashMap map = (HashMap) itr.next();

			if (null != map) {
				val.add((String) map.get(colName));
			}
		}
		return val;
	}

	/**
	 * Only the exact string "true" counts as activated; null, "TRUE" or "false" all give the
	 * not-activated label.
	 */
	private static String getStatusLabel(Context context, String activated) throws Exception {
		if ("true".equals(activated)) {
			return DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.UniquenessKeyActivated");
		}
		return DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.UniquenessKeyNotActivated");
	}

	private static String getStatusHTML(Context context, String activated) throws Exception {
		// Green for "true", red otherwise; the label comes from getStatusLabel, so colour and text
		// always agree.
		String color = "true".equals(activated) ? "green" : "red";
		return "<span style=\"color:" + color + ";font-weight:bold\">" + getStatusLabel(context, activated) + "</span>";
	}
}
