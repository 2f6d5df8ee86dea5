/*
 * Feeds the tables of a packages-management UI from the PLM dictionary. List methods build
 * MapLists of rows, and column methods turn those rows into one display string per row.
 * getCustoPackCloud lists custom specialization or deployment packages through MQL.
 * getMemberPackCloud lists a package's types, relationships, interfaces and unique keys under
 * "kind|name" ids, which getMemberPackChildrenCloud and getAttributesListCloud split to expand
 * children or attributes. Each column method unpacks args, reads "objectList" and maps one key of
 * every row to a label, an HTML select or the plain value, in list order. The uniqueness-key and
 * type methods pass their args straight to a new CustoConfigUniquenessKeyActivation.
 */
import com.dassault_systemes.DictionaryAuthor_itfs.DAuUtilities;
import com.dassault_systemes.DictionaryPackagesMngtModelUI.CustoConfigUniquenessKeyActivation;
import com.dassault_systemes.PageUtilities.PageResourceConfiguration;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicAttributeItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicClassItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicEntityItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicFactory;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicInterfaceItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicPackageItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicRelationClassItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicUniqueKeyItf;
import com.dassault_systemes.iPLMDictionaryPublicItf.IPLMDictionaryPublicVolatileItf;
import com.matrixone.apps.domain.util.EnoviaResourceBundle;
import com.matrixone.apps.domain.util.FrameworkLicenseUtil;
import com.matrixone.apps.domain.util.MapList;
import com.matrixone.apps.domain.util.MqlUtil;
import com.matrixone.apps.framework.ui.ProgramCallable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import matrix.db.Context;
import matrix.db.JPO;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;

/**
 * Holds no state: every method but the constructor is static, and each call works only from its
 * own context and packed args, so the methods can be called in any order.
 */
public class emxPackagesMngtProgram_mxJPO {

	/**
	 * Accepts a context and args but stores neither, since every other method is static and needs
	 * no instance.
	 */
	public emxPackagesMngtProgram_mxJPO(Context context, String[] args) throws Exception {
		super();
	}

	/**
	 * Builds one row per custom package whose Specialization or Deployment property is Yes or
	 * TRUE, with keys id, name, parentPack, descripPack, prefixPack, datePack and typePack. The
	 * package names come from one MQL list call; each package is then printed on its own and the
	 * output parsed line by line, so there is one extra MQL call per package. An empty list result
	 * gives an empty MapList.
	 */
	@ProgramCallable
	public static MapList getCustoPackCloud(Context context, String[] args) throws Exception{
		
		MapList ml = new MapList();
		
		// Both placeholders are filled from params below: $1 with "*" so every package name
		// matches, and $2 with the where clause.
		String mql = "list package $1 where $2 ;";
		// Keeps only custom packages and, among them, those flagged as specialization or
		// deployment; both Yes and TRUE are accepted for each flag.
		String whereClause = 	"custom && (" +
				"property[Specialization].value==\"Yes\" || property[Specialization].value==\"TRUE\" ||  " +
				"property[Deployment].value==\"Yes\" || property[Deployment].value==\"TRUE\")";
		
		List<String> params = new ArrayList<String>();
		params.add("*");
		params.add(whereClause);
		
		// The result holds one package name per line; an empty string means no package matched,
		// and the loop is skipped.
		String pack = MqlUtil.mqlCommand(context, mql, params);
		if(!pack.isEmpty()){
			String[] packNames = pack.split("\\n");
			
			for(int i=0; i<packNames.length;i++){
				// Both id and name are the package name itself, which matches how
				// getMemberPackCloud treats its objectId as a package name to compare against.
				Map pMap = new HashMap();
				pMap.put("id",packNames[i]);
				pMap.put("name",packNames[i]);
				
				String[] printArgs = new String[5];
				printArgs[0] = packNames[i];
				printArgs[1] = "property[IPML.CustoPrefix].value";				
				printArgs[2] = "property[IPML.LastModified].value";
				printArgs[3] = "property[Specialization].value";
				printArgs[4] = "property[Deployment].value";
								
				// Prints the parent package, the description and the four properties in one call;
				// each output line has the form "<selectable> = <value>", which the loop below
				// parses.
				String packInfo = MQLCommand.exec(context,"print package $1 select usespackage description $2 $3 $4 $5 ;",printArgs);
				String[] packInfoLines = packInfo.split("\\n");
				
				// Each field stays an empty string when its selectable prints no line, so every
				// row still gets all five keys.
				String parentName ="";
				String packDescription ="";
				String packPrefixe="";
				String packLastModify="";
				String packType="";
				
				for(int j=0; j < packInfoLines.length; j++) {
					
									
					// The tests run in this order and the first match wins. Each match takes the
					// text after the last "=" and the space that follows it: in the line
					// "usespackage = BasePack" the last "=" is at index 12, so the value starts at
					// 14 and reads "BasePack".
					if (packInfoLines[j].contains("usespackage")) {
						parentName = packInfoLines[j].substring((packInfoLines[j].lastIndexOf("=")+2));

						continue;
					}
					else
					if (packInfoLines[j].contains("description")) {
						packDescription = packInfoLines[j].substring((packInfoLines[j].lastIndexOf("=")+2));
						continue;
					}
					else 
					if (packInfoLines[j].contains("property[IPML.CustoPrefix].value")) {
						packPrefixe = packInfoLines[j].substring((packInfoLines[j].lastIndexOf("=")+2));					
						continue;
					}
					else
					if (packInfoLines[j].contains("property[IPML.LastModified].value")) {
						// The property holds a millisecond count; Long.parseLong throws
						// NumberFormatException on any non-numeric value, and that ends the whole
						// call.
						String toParse = packInfoLines[j].substring((packInfoLines[j].lastIndexOf("=")+2));		
						Date parseDate = new Date(Long.parseLong(toParse));
						// Formats as day/month/year with a 12-hour clock and an AM/PM marker, in
						// the JVM's default time zone and locale.
						packLastModify = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(parseDate);
			
						continue;
					}
					else
					if (packInfoLines[j].contains("property[Specialization].value = Yes")
							|| packInfoLines[j].contains("property[Specialization].value = TRUE")) {
						packType ="Specialization";
			
						continue;
					}
					else
					if (packInfoLines[j].contains("property[Deployment].value = Yes") 
							|| packInfoLines[j].contains("property[Deployment].value = TRUE")) {
						packType ="Deployment";
								
						continue;
					}
			
				
				}
				
				/* remplissage des infos vers le cloud */
				
				pMap.put("parentPack", parentName);
	
				pMap.put("descripPack", packDescription);
				
				pMap.put("prefixPack", packPrefixe);
				
				pMap.put("datePack", packLastModify);
				
				pMap.put("typePack", packType);

				ml.add(pMap);
			}
		}

		return ml;
	}
	

	/**
	 * Returns the id of each row in objectList, in order. Like every column method here, it
	 * returns an empty Vector when objectList is missing or empty, and a null row adds nothing, so
	 * the result can be shorter than the list.
	 */
	@ProgramCallable
	public static Vector<String> getPackageNameCloud(Context context, String[] args) throws Exception {

		Vector<String> val  = new Vector<String>();
		// args unpack to a HashMap whose objectList entry holds the rows to render.
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  
			  if (null != map) {
				  val.add((String) map.get("id")); 
			  }
		}		
		return val;
		
	}  	 	
	
	/**
	 * Returns each row's parentPack, the usespackage value parsed in getCustoPackCloud, or an
	 * empty string when none was printed.
	 */
	@ProgramCallable
	public static Vector<String> getParentPackageCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("parentPack")); 
			  }
		}		
		return val;
		
	}

	/**
	 * Returns each row's prefixPack, the raw IPML.CustoPrefix value or an empty string.
	 */
	@ProgramCallable
	public static Vector<String> getPackagePrefixCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("prefixPack")); 
			  }
		}		
		return val;
		
	}

	/**
	 * Returns each row's descripPack, the printed description text or an empty string.
	 */
	@ProgramCallable
	public static Vector<String> getPackageCommentCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("descripPack")); 
			  }
		}		
		return val;
		
	}  

	/**
	 * Returns each row's datePack, the already formatted last-modified time or an empty string.
	 */
	@ProgramCallable
	public static Vector<String> getPackageImportedDateCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("datePack")); 
			  }
		}		
		return val;
		
	}
	
	/**
	 * Returns each row's typePack: Specialization, Deployment or an empty string.
	 */
	@ProgramCallable
	public static Vector<String> getTypeOfPackageCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("typePack")); 
			  }
		}		
		return val;
		
	}
	
	/**
	 * Lists the members of the package named by objectId as level-0 rows: types, then
	 * relationships, interfaces and unique keys. Each row id is "kind|name", the form
	 * getMemberPackChildrenCloud and getAttributesListCloud split on "|". Types, relationships and
	 * interfaces whose parent lies in this same package are left out, so only the roots of the
	 * package's own hierarchies appear here; their descendants are reached by expanding a row.
	 */
	@ProgramCallable
	public static MapList getMemberPackCloud(Context context, String[] args) throws Exception {
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		MapList ml = new MapList();
		
		String packageId = (String)progMap.get("objectId");
		
		// objectId is used as a package name here, and the same string is compared below with each
		// member's parent package name.
		IPLMDictionaryPublicPackageItf packItf = new IPLMDictionaryPublicFactory().getDictionary().getPackage(context, packageId, true);

		List<IPLMDictionaryPublicClassItf> typesList = packItf.getClasses(context);
		
		// filtrer les memePackage
		for (int i=0; i<typesList.size(); i++) {
			// name is the package of the type's parent, not of the type itself; the row is kept
			// only when that package differs from packageId.
			String name = typesList.get(i).getParent(context).getPackageName(context);

			if (!name.equals(packageId)) {
				HashMap pMap = new HashMap();
				pMap.put("id", "type|"+typesList.get(i).getName());
				pMap.put("level", "0");
				pMap.put("memberName", typesList.get(i).getName());
				pMap.put("memberTypeOf", "Type");
				pMap.put("memberDescrip", "");
				pMap.put("memberDerived", typesList.get(i).getParent(context).getName());
				pMap.put("memberScope", "");
				// For types, the count adds attributes and volatiles, both read with the same
				// false flag that getAttributesListCloud uses. So 3 attributes and 2 volatiles
				// give "5", matching the 5 rows that list shows.
				pMap.put("memberNbAttr", Integer.toString((typesList.get(i).getAttributes(context, false).size() + typesList.get(i).getVolatiles(context, false).size())));
				// The raw property value is stored; getMemberDeprecatedCloud later maps yes or no
				// to labels and shows No for a null.
				pMap.put("memberDeprecated", typesList.get(i).getPropertyValue(context, "IPML.Deprecated"));
				// Stored as "true" or "false", which getMemberAbstractCloud turns into the Yes or
				// No label.
				pMap.put("memberAbstract", Boolean.toString(typesList.get(i).isAbstract(context)));

				ml.add(pMap);				
			}
		}		
			
		// faire la même chose pour les relations
		List<IPLMDictionaryPublicRelationClassItf> relationsList = packItf.getRelationClasses(context);

		for (int i=0; i<relationsList.size(); i++)
		{
			// Applies the same parent-package filter as for types.
			String name = relationsList.get(i).getParent(context).getPackageName(context);

			if (!name.equals(packageId))
			{
				HashMap pMap = new HashMap();
				pMap.put("id", "relationship|"+relationsList.get(i).getName());
				pMap.put("level", "0");
				pMap.put("memberName", relationsList.get(i).getName());
				pMap.put("memberTypeOf", "Relationship");
				pMap.put("memberDescrip", "");
				pMap.put("memberDerived", relationsList.get(i).getParent(context).getName());
				pMap.put("memberScope", "");
				// Relationship rows count attributes only, without volatiles, unlike type rows.
				pMap.put("memberNbAttr", Integer.toString(relationsList.get(i).getAttributes(context, false).size()));
				pMap.put("memberDeprecated", relationsList.get(i).getPropertyValue(context, "IPML.Deprecated"));
				pMap.put("memberAbstract", Boolean.toString(relationsList.get(i).isAbstract(context)));

				ml.add(pMap);
			}
		}				

		// interfaces
			
		List<IPLMDictionaryPublicInterfaceItf> interfacesList = packItf.getInterfaces(context);

		/* Filtering Interfaces: Begin */

		for (int i=0; i<interfacesList.size(); i++)
		{
			// An interface is dropped only when both hold: its name ends in _VolatileItf and its
			// IsVolatile property is exactly "Yes".
			String name = interfacesList.get(i).getName();
			String isVolatile = interfacesList.get(i).getPropertyValue(context, "IsVolatile");

			if (name != null && name.endsWith("_VolatileItf"))
			{
				if (isVolatile != null && isVolatile.equals("Yes"))
				{
					// Removing shifts later entries down, so i steps back to re-test the index
					// that now holds the next interface. With [X_VolatileItf, B], X is removed at
					// i=0, i becomes -1, and the loop increment brings it back to 0 for B.
					interfacesList.remove(i);
					i--;
				}
			}
		}
			
		/* Filtering Interfaces: End */

		for (int i=0; i<interfacesList.size(); i++)
		{					
			// An interface may have no parent. A null parent keeps the row and leaves
			// memberDerived empty; a non-null parent gets the same package filter as types.
			IPLMDictionaryPublicEntityItf parent = interfacesList.get(i).getParent(context);
			
			if (parent == null || !(interfacesList.get(i).getParent(context).getPackageName(context).equals(packageId))) {
				HashMap pMap = new HashMap();
				pMap.put("id", "interface|"+interfacesList.get(i).getName());
				pMap.put("level", "0");
				pMap.put("memberName", interfacesList.get(i).getName());
				pMap.put("memberTypeOf", "Interface");
				pMap.put("memberDescrip", "");
				if (parent != null) {
					pMap.put("memberDerived", interfacesList.get(i).getParent(context).getName());
				}else {
					pMap.put("memberDerived", "");
				}

				// The kinds are tested in this order, so an interface that reports several gets
				// the first one. If none holds, memberInterfaceType stays absent and
				// getMemberTypeOfCloud shows the raw "Interface".
				if (interfacesList.get(i).isCustomerInterface(context))
				{
					pMap.put("memberInterfaceType", "CustomerInterface");
				}
				else if (interfacesList.get(i).isDeploymentInterface(context)) {
					pMap.put("memberInterfaceType", "DeploymentInterface");
				}
				else if (interfacesList.get(i).isSpecializationInterface(context)) {
					pMap.put("memberInterfaceType", "SpecializationInterface");
				}					
				
				// Scope joins the names of the interface's types and then its instances, each
				// followed by "|": types [A] and instances [B] give "A|B|", which
				// getMemberScopeCloud splits back.
				List<IPLMDictionaryPublicEntityItf> scopeList = new ArrayList<IPLMDictionaryPublicEntityItf>();
				scopeList.addAll(interfacesList.get(i).getTypes(context));
				scopeList.addAll(interfacesList.get(i).getInstances(context));

				String scope = "";
				for (int j=0; j<scopeList.size(); j++)
				{
					scope = scope + scopeList.get(j).getName() + "|";
				}
				pMap.put("memberScope", scope);
				// Interface rows count attributes only.
				pMap.put("memberNbAttr", Integer.toString(interfacesList.get(i).getAttributes(context, false).size()));
				pMap.put("memberDeprecated", interfacesList.get(i).getPropertyValue(context, "IPML.Deprecated"));
				pMap.put("memberAbstract", Boolean.toString(interfacesList.get(i).isAbstract(context)));

				ml.add(pMap);
			}
		}
	
		// Unique-key rows set neither level nor memberAbstract, so getMemberAbstractCloud shows an
		// empty cell for them.
		List<IPLMDictionaryPublicUniqueKeyItf> uniquekeyList = packItf.getUniqueKeys(context);
		for (int i=0; i<uniquekeyList.size(); i++) {
			HashMap pMap = new HashMap();
			pMap.put("id", "uniquekey|"+uniquekeyList.get(i).getName());
			pMap.put("memberName", uniquekeyList.get(i).getName());
			pMap.put("memberTypeOf", "Uniquekey");
			pMap.put("memberDescrip", "");
			pMap.put("memberDerived", "");

			List<IPLMDictionaryPublicEntityItf> scopeList = new ArrayList<IPLMDictionaryPublicEntityItf>();
			// Any of the class, relationship type or interface may be null. Nulls are skipped when
			// building scope, so a key set on class A alone gives "A|".
			scopeList.add(uniquekeyList.get(i).getClasse(context));
			scopeList.add(uniquekeyList.get(i).getRelationshipType(context));
			scopeList.add(uniquekeyList.get(i).getInterface(context));

			String scope = "";
			for (int j=0; j<scopeList.size(); j++)
			{
				if(scopeList.get(j) != null)
					scope = scope + scopeList.get(j).getName() + "|";
			}
			pMap.put("memberScope", scope);
			// For unique keys, the attribute-count column holds the number of key items.
			pMap.put("memberNbAttr",  Integer.toString(uniquekeyList.get(i).getUniqueKeyItems(context).size()));
			// Set to an empty string rather than left null, so getMemberDeprecatedCloud shows it
			// as an empty cell instead of No.
			pMap.put("memberDeprecated", "");

			ml.add(pMap);
		}		
		
		return ml;
		
	}

	/**
	 * Expands one member row. objectId is split on "|" into kind and name, the named type,
	 * relationship or interface is fetched, and each entry of its getChildren list becomes a
	 * level-2 row with the same keys as getMemberPackCloud. An id without "|", a uniquekey kind or
	 * a null lookup gives an empty MapList.
	 */
	@ProgramCallable
	public static MapList getMemberPackChildrenCloud(Context context, String[] args) throws Exception {
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		MapList ml = new MapList();
		
		String objectId = (String)progMap.get("objectId");
				
		IPLMDictionaryPublicItf dicoItf = new IPLMDictionaryPublicFactory().getDictionary();

		// objectId has the form "<kind>|<name>"
		String[] objectDetails = objectId.split("\\|");
		// For "type|A" the parts are "type" and "A". Only parts 0 and 1 are read, so a name
		// holding a further "|" is cut at it.
		if(objectDetails.length > 1){
			String objectType = objectDetails[0];
			String objectName = objectDetails[1];

			// A MatrixException is printed and rethrown unchanged; other exceptions propagate
			// without printing.
			try{
				if(objectType.equals("type")){
					IPLMDictionaryPublicClassItf classItf = dicoItf.getClass(context, objectName, true);
					if(classItf != null){
						List<IPLMDictionaryPublicEntityItf> child = classItf.getChildren(context);
						for(int i=0; i<child.size(); i++){
							IPLMDictionaryPublicEntityItf childItf = child.get(i);
							HashMap pMap = new HashMap();
							pMap.put("id", "type|"+childItf.getName());
							pMap.put("level", "2");
							pMap.put("memberName", childItf.getName());
							pMap.put("memberTypeOf", "Type");
							pMap.put("memberDescrip", "");
							// Children get no package filter: every child is listed, whatever
							// package it belongs to.
							pMap.put("memberDerived", childItf.getParent(context).getName());
							pMap.put("memberScope", "");
							pMap.put("memberNbAttr", Integer.toString((childItf.getAttributes(context, false).size() + childItf.getVolatiles(context, false).size())));
							pMap.put("memberDeprecated", childItf.getPropertyValue(context, "IPML.Deprecated"));
							pMap.put("memberAbstract", Boolean.toString(childItf.isAbstract(context)));
							ml.add(pMap);
						}
					}
				}else if(objectType.equals("relationship")){
					IPLMDictionaryPublicRelationClassItf relationshipItf = dicoItf.getRelationClass(context, objectName, true);
					if(relationshipItf != null){
						List<IPLMDictionaryPublicEntityItf> child = relationshipItf.getChildren(context);
						for(int i=0; i<child.size(); i++){
							IPLMDictionaryPublicEntityItf childItf = child.get(i);
							HashMap pMap = new HashMap();
							pMap.put("id", "relationship|"+childItf.getName());
							pMap.put("level", "2");
							pMap.put("memberName", childItf.getName());
							pMap.put("memberTypeOf", "Relationship");
							pMap.put("memberDescrip", "");
							pMap.put("memberDerived", childItf.getParent(context).getName());
							pMap.put("memberScope", "");
							// Here relationship children count attributes plus volatiles, while
							// top-level relationship rows count attributes only.
							pMap.put("memberNbAttr", Integer.toString((childItf.getAttributes(context, false).size() + childItf.getVolatiles(context, false).size())));
							pMap.put("memberDeprecated", childItf.getPropertyValue(context, "IPML.Deprecated"));
							pMap.put("memberAbstract", Boolean.toString(childItf.isAbstract(context)));
							ml.add(pMap);
						}
					}
				}else if(objectType.equals("interface")){
					IPLMDictionaryPublicInterfaceItf interfaceItf = dicoItf.getInterface(context, objectName,  true);
					if(interfaceItf != null){
						List<IPLMDictionaryPublicEntityItf> child = interfaceItf.getChildren(context);
						for(int i=0; i<child.size(); i++){
							IPLMDictionaryPublicEntityItf childItf = child.get(i);
							// The child comes back as a generic entity, so it is looked up again
							// by name as an interface to read its interface kind, types and
							// instances.
							IPLMDictionaryPublicInterfaceItf interfaceChildItf = dicoItf.getInterface(context, childItf.getName(), true);
							HashMap pMap = new HashMap();
							pMap.put("id", "interface|"+childItf.getName());
							pMap.put("level", "2");
							pMap.put("memberName", childItf.getName());
							pMap.put("memberTypeOf", "Interface");
							if(interfaceChildItf.isCustomerInterface(context)){
								pMap.put("memberInterfaceType", "CustomerInterface");
							}else if(interfaceChildItf.isDeploymentInterface(context)){
								pMap.put("memberInterfaceType", "DeploymentInterface");
							}else if(interfaceChildItf.isSpecializationInterface(context)){
								pMap.put("memberInterfaceType", "SpecializationInterface");
							}
							pMap.put("memberDescrip", "");
							pMap.put("memberDerived", childItf.getParent(context).getName());
							List<IPLMDictionaryPublicEntityItf> scopeList = new ArrayList<IPLMDictionaryPublicEntityItf>();
							scopeList.addAll(interfaceChildItf.getTypes(context));
							scopeList.addAll(interfaceChildItf.getInstances(context));
							String scope = "";
							// Builds the same scope form as in getMemberPackCloud, trailing "|"
							// included.
							for (int j=0; j<scopeList.size(); j++){
								scope = scope + scopeList.get(j).getName() + "|";
							}
							pMap.put("memberScope", scope);
							pMap.put("memberNbAttr", Integer.toString((childItf.getAttributes(context, false).size() + childItf.getVolatiles(context, false).size())));
							pMap.put("memberDeprecated", childItf.getPropertyValue(context, "IPML.Deprecated"));
							pMap.put("memberAbstract", Boolean.toString(childItf.isAbstract(context)));
							ml.add(pMap);
						}
					}
				}
			}catch(MatrixException me){
				me.printStackTrace();
				throw me;
			}
		}
		
		return ml;
	}
	
	/**
	 * Renders each memberName as a span. Its TITLE lists the member's translation in every
	 * language of PageResourceConfiguration.language as "lang: text|" entries, and its mouseover
	 * calls nlsDisplay. The raw memberTypeOf, such as "Type" or "Interface", is the admin type
	 * passed to each lookup.
	 */
	@ProgramCallable
	public static Vector<String> getMemberNameCloud(Context context, String[] args) throws Exception {
		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
			    	
			String mType = "";
			String mName = "";
			
		    MapList objectList = (MapList)progMap.get("objectList");
		    if(objectList == null || objectList.size() == 0){
		    	 return val;
		    }
			
			
		    	Iterator itr = objectList.iterator();

				while (itr.hasNext()) {
					  HashMap map = (HashMap) itr.next();
					  if (null != map) {
						  mName= (String) map.get("memberName");
						  mType= (String) map.get("memberTypeOf");
						  
						  String value = "<span id=\""+ mName +"\" "
								  + "onmouseover=\"javascript:nlsDisplay(this); \" TITLE=\"";
						
						  
						  
							for (PageResourceConfiguration.language lan : PageResourceConfiguration.language.values()) {
			
								 String translation = EnoviaResourceBundle.getAdminI18NString(context, mType, mName,lan.toString());
								 // A lookup result that contains "emxFramework" is shown as an
								 // empty translation for that language.
								 if (translation.contains("emxFramework")){
									 translation = "";
								 }
								 value = value + lan.toString() + ": " + translation + "|";

							}
			
							// For member A and the languages en and fr, the result is <span id="A"
							// onmouseover=... TITLE="en: x|fr: y|">A</span>.
							value = value + "\">" + mName + "</span>";
							val.add(value); 
					  }
				}		
				return val;

	} 
	
	/**
	 * Returns memberNbAttr as stored, a decimal string.
	 */
	@ProgramCallable
	public static Vector<String> getMemberAttrNbCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("memberNbAttr"));
			  }
		}		
		return val;

	}	
	
	/**
	 * Returns memberDescrip, which every list method in this class sets to an empty string.
	 */
	@ProgramCallable
	public static Vector<String> getMemberCommentCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("memberDescrip")); 
			  }
		}		
		return val;

	}
	
	/**
	 * Maps each raw memberTypeOf to a localized label, ignoring case: type, relationship (shown
	 * with the Instance label), interface by its memberInterfaceType, and uniquekey. Any other
	 * value passes through unchanged.
	 */
	@ProgramCallable
	public static Vector<String> getMemberTypeOfCloud(Context context, String[] args) throws Exception {
		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }
	    
	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  String value = (String) map.get("memberTypeOf");
				  /* flag = Type, instance, customExt, deploymentExt, specializationExt, uniquenessKey*/
				  if (value.toLowerCase().equals("type"))
				  {
					  value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.Type");
				  }
				  else if (value.toLowerCase().equals("relationship"))
				  {
					  value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.Instance");
				  }
					else if (value.toLowerCase().equals("interface"))
					{
						// getOrDefault covers interface rows that got no memberInterfaceType; with
						// "" none of the three tests match, and the cell keeps "Interface".
						String subtype = (String) map.getOrDefault("memberInterfaceType", "");
			
						if (subtype.equalsIgnoreCase("CustomerInterface"))
						{
							value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.CustomerExt");
						}
						else if (subtype.equalsIgnoreCase("DeploymentInterface"))
						{
							value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.DeploymentExt");
						}
						else if (subtype.equalsIgnoreCase("SpecializationInterface"))
						{
							value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.SpecializationExt");
						}
					}
					else if (value.toLowerCase().equals("uniquekey"))
					{
						value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.UniquenessKey");
					}
					
					val.add(value);
			  }
		}		
		return val;

	}

	/**
	 * Returns memberDerived: the parent's name, or an empty string for parentless interfaces and
	 * for unique keys.
	 */
	@ProgramCallable
	public static Vector<String> getMemberDerivedCloud(Context context, String[] args) throws Exception {
		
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
				  val.add((String) map.get("memberDerived")); 
			  }
		}		
		return val;

	}
	
	/**
	 * Turns each memberScope into a cell by splitting on "|": one part is shown as text, and two
	 * or more become an HTML select with one option per name.
	 */
	@ProgramCallable
	public static Vector<String> getMemberScopeCloud(Context context, String[] args) throws Exception {
		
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
				  String value = (String) map.get("memberScope");
				  // String.split drops trailing empty strings. So "A|" gives ["A"] and shows as
				  // text, "A|B|" gives ["A", "B"] and becomes a select, and "" gives [""] and
				  // shows an empty cell.
				  String[] scopeArray = value.split("\\|"); 	

				  if (scopeArray != null && scopeArray.length == 1) {
					  val.add(scopeArray[0]); 	  
				  }					
				  else if (scopeArray != null && scopeArray.length >= 1) {
					  String newScopeList = "<select>";
					  for (int i=0; i<scopeArray.length; i++)
					  {
						  newScopeList = newScopeList + "<option value=\"" + scopeArray[i] + "\">" + scopeArray[i] + "</option>";
					  }
					  newScopeList = newScopeList + "</select>";

					  val.add(newScopeList); 
				  }
			  }
		}		
		return val;

	
	}

	/**
	 * Shows the emxPackagesManagement.Yes or No label for yes or no in any case. A missing value
	 * counts as No; any other value, including the empty string of unique-key rows, is shown as
	 * is.
	 */
	@ProgramCallable
	public static Vector<String> getMemberDeprecatedCloud(Context context, String[] args) throws Exception {
		
		// Both labels are resolved once per call, before the loop, so rows cost no extra lookups.
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.Yes");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.No");
	
		String colName = "memberDeprecated";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }
	    
	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  String value = (String) map.get(colName);
				  if(value != null)
				  {				
					if (value.toLowerCase().equals("yes")){
								value = yes;
					}
					else if (value.toLowerCase().equals("no")){
								value = no;
					}						
				  }
				  else
				  {
				   value = no;  				  
				  }
				  val.add(value);
			  }
		}		
		return val;

	}
	
	/**
	 * Maps "true" or "false" in any case to the Yes or No label; a missing value, as on unique-key
	 * rows, gives an empty cell.
	 */
	@ProgramCallable
	public static Vector<String> getMemberAbstractCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.Yes");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.No");
		
		String colName = "memberAbstract";	
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	
	
	}
	
	/**
	 * Builds, for each row, an HTML select with one option per language code in langue, labelled
	 * "code : translation". The seven codes are fixed here rather than taken from the language
	 * list getMemberNameCloud walks.
	 */
	@ProgramCallable
	public static Vector<String> getMemberNLSValueCloud(Context context, String[] args) throws Exception {

		String mName = "";
		String mType = "";
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
	    MapList objectList = (MapList)progMap.get("objectList");
	    ArrayList<String> langue = new ArrayList<String>();
				
		langue.add("en");
		langue.add("fr");
		langue.add("de");
		langue.add("ja");		
		langue.add("it");
		langue.add("es");
		langue.add("zh-cn");
		
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
				  HashMap map = (HashMap) itr.next();
				  
				  if (null != map) {
					  mType = (String) map.get("memberTypeOf");
					  mName = (String) map.get("memberName");
					  
					  String nlsList = "<select>";
					  for (int i=0; i<langue.size(); i++)
					  {
						  String i18 = EnoviaResourceBundle.getAdminI18NString(context, mType , mName, langue.get(i));	
						  // Applies the same blanking of "emxFramework" results as
						  // getMemberNameCloud.
						  if (i18.contains("emxFramework")){							
								 i18 = "";
							 }
						  // For "en" with translation T, the option is <option value="en">en :
						  // T</option>.
						  nlsList = nlsList + "<option value=\"" + langue.get(i)+ "\">" + langue.get(i) + " : " + i18 +"</option>";
					  }
					  nlsList = nlsList + "</select>";
					  
					  
					  val.add(nlsList);

				  }
		}		
		return val;

		
	
	}
	
	/**
	 * Lists the attributes of the member named by objectId ("kind|name"), one row each: simple
	 * attributes first, then volatiles. Simple rows carry every attr* key; volatile rows carry
	 * only name, nature, type, dimension, user access, preferred unit and deprecated, so the
	 * boolean columns show empty cells for them. An unknown kind, an id without "|" or a null
	 * lookup gives an empty MapList.
	 */
	@ProgramCallable
	public static MapList getAttributesListCloud(Context context, String[] args) throws Exception{
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
		MapList ml = new MapList();
		String objectId = (String)progMap.get("objectId");
		// Both lists start empty, so kinds that find nothing give zero rows, and unique keys give
		// no volatile rows.
		List<IPLMDictionaryPublicAttributeItf> attrList = new ArrayList<IPLMDictionaryPublicAttributeItf>();
		List<IPLMDictionaryPublicVolatileItf> volaList = new ArrayList<IPLMDictionaryPublicVolatileItf>();	
			String[] objectDetails = objectId.split("\\|");
			if(objectDetails.length > 1){
				String objectType = objectDetails[0];
				String objectName = objectDetails[1];
				IPLMDictionaryPublicItf dicoItf = new IPLMDictionaryPublicFactory().getDictionary();
				try{
					if(objectType.equals("type")){
						IPLMDictionaryPublicClassItf classItf = dicoItf.getClass(context, objectName, true);
						if(classItf != null){
							attrList = classItf.getAttributes(context, false);
							volaList = classItf.getVolatiles(context, false);
						}
					}else if(objectType.equals("relationship")){
						IPLMDictionaryPublicRelationClassItf relationshipItf = dicoItf.getRelationClass(context, objectName, true);
						if(relationshipItf != null){
							attrList = relationshipItf.getAttributes(context, false);
							volaList = relationshipItf.getVolatiles(context, false);
						}
					}else if(objectType.equals("interface")){
						IPLMDictionaryPublicInterfaceItf interfaceItf = dicoItf.getInterface(context, objectName, true);
						if(interfaceItf != null){
							attrList = interfaceItf.getAttributes(context, false);
							volaList = interfaceItf.getVolatiles(context, false);
						}
					}else if(objectType.equals("uniquekey")){
						IPLMDictionaryPublicUniqueKeyItf uniquekeyItf = dicoItf.getUniqueKey(context, objectName);
						if(uniquekeyItf != null){
							// A unique key contributes its constrained attributes as simple rows;
							// its volatile list stays empty.
							attrList = uniquekeyItf.getConstrainedAttributes(context);
						}
					}
				}catch(MatrixException me){
					me.printStackTrace();
					throw me;
				}
			}
			
			// These key names are shared with the attribute column methods below, which read the
			// rows back by the same strings.
			String attrName = "attrName";
			String attrNature = "attrNature";
			String attrType = "attrType";
			String attrMaxLength = "attrMaxLength";
			String attrDefaultValue = "attrDefaultValue";
			String attrMultiValued = "attrMultiValued";
			String attrUserAccess = "attrUserAccess";
			String attrResetOnCloning = "attrResetOnCloning";
			String attrResetOnRevision = "attrResetOnRevision";
			String attrIndexation = "attrIndexation";
			String attrV6Exportable = "attrV6Exportable";
			String attrDimension = "attrDimension";
			String attrpreferedUnit = "attrpreferedUnit";
			String attrDeprecated = "attrDeprecated";

			// simple and volatile are the raw nature values that getAttributeNatureCloud maps to
			// labels; "Dimension" replaces the type whenever an attribute has a dimension.
			String simple = "simple";
			String volatileStr = "volatile";
			String dimension = "Dimension";

			for (int i=0; i<attrList.size(); i++){
				
				IPLMDictionaryPublicAttributeItf attributeItf = attrList.get(i);
			
				HashMap pMap = new HashMap();
				pMap.put("id",  attributeItf.getName());
				pMap.put(attrName,  attributeItf.getName());
				pMap.put(attrNature, simple);
				String type = attributeItf.getPrimitive(context);
				String dimensionStr = attributeItf.getDimension(context);
				// A non-empty dimension overrides the primitive: an attribute with primitive real
				// and dimension X gets type "Dimension", and getAttributeTypeCloud then shows the
				// translated name of X.
				if(dimensionStr!= null && !dimensionStr.isEmpty()){
					type = dimension;
				}
				pMap.put(attrType, type);
				pMap.put(attrDimension, dimensionStr);
				// Stored as a decimal string; getAttributeTypeCloud appends it to string types
				// when it is above zero.
				pMap.put(attrMaxLength, Integer.toString(attributeItf.getMaxLength(context)));

				pMap.put(attrDefaultValue, attributeItf.getDefaultValue(context));
				pMap.put(attrMultiValued, Boolean.toString(attributeItf.isMultiValuated(context)));
				// IPML.UIAccess takes precedence; IPML.CustoUserAccess is read only when the first
				// property is null, not when it is empty.
				String access = attributeItf.getPropertyValue(context, "IPML.UIAccess");
				if(access == null){
					access = attributeItf.getPropertyValue(context, "IPML.CustoUserAccess");					
				}
				pMap.put(attrUserAccess, access);
				pMap.put(attrResetOnCloning, Boolean.toString(attributeItf.isResetOnCloning(context)));
				pMap.put(attrResetOnRevision, Boolean.toString(attributeItf.isResetOnRevision(context)));
				pMap.put(attrIndexation, attributeItf.getPropertyValue(context, "Indexation"));
				pMap.put(attrV6Exportable, attributeItf.getPropertyValue(context, "IPML.V6Exportable"));
				pMap.put(attrDeprecated,  attributeItf.getPropertyValue(context, "IPML.Deprecated"));
				List<String> rangeArray = attributeItf.getAuthorizedValues(context);

				// Authorized values are joined with a trailing "|": [a, b] gives "a|b|". A null or
				// empty list gives "", which getAttributeRangeCloud shows as an empty cell.
				String myrange = "";
				if (rangeArray != null)
					for (int j=0;j < rangeArray.size();j++) {
						myrange = myrange + rangeArray.get(j) + "|";
					}
				pMap.put("attrRangeValue", myrange);

				ml.add(pMap);
				
			}
			
			for (int i = 0; i < volaList.size(); i++) {

				IPLMDictionaryPublicVolatileItf volatileItf = volaList.get(i);
				
				HashMap pMap = new HashMap();
				pMap.put("id",  volatileItf.getName());
				pMap.put(attrName,  volatileItf.getName());
				pMap.put(attrNature, volatileStr);
				// Volatiles report a type name instead of a primitive, but the same dimension
				// override applies.
				String type = volatileItf.getTypeName(context);
				String dimensionStr = volatileItf.getDimension(context);
				
				if(dimensionStr!= null && !dimensionStr.isEmpty()){
					type = dimension;
				}
				pMap.put(attrType, type);
				pMap.put(attrDimension, dimensionStr);
				// The access mode goes into the same key as the UI access of simple attributes, so
				// getAttributeUserAccessCloud maps both.
				pMap.put(attrUserAccess, volatileItf.getAccessMode(context));
				pMap.put(attrpreferedUnit, volatileItf.getPropertyValue(context, "ManipulationUnit"));
				pMap.put(attrDeprecated, volatileItf.getPropertyValue(context, "IPML.Deprecated"));
							
				ml.add(pMap);
				
			}
			
		return ml;
		
	}
			
	/**
	 * Returns attrName as stored.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeNameCloud(Context context, String[] args) throws Exception {

		String colName = "attrName";	
		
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
	 * Maps the raw nature "simple" or "volatile", compared case-sensitively, to its localized
	 * label. A missing nature gives an empty cell; any other value passes through.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeNatureCloud(Context context, String[] args) throws Exception {

		String simple = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AttributeSimple");
		String volatileStr = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AttributeVolatile");
		String attrNature = "attrNature";
		String simpleStr = "simple";
		String volatileStrAttr = "volatile";

		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  String value = (String) map.get(attrNature);
				  if(value != null){
					  if (value.equals(simpleStr)){
						  value = simple;
					  }
					  else if (value.equals(volatileStrAttr)){
						  value = volatileStr;
					  }						
				  }
				  else{
				   value = "";  				  
				  }
				  val.add(value);
			  }
		}		
		return val;

	}
	

	/**
	 * Turns attrType into display text. Dimension types show the dimension's translated name in
	 * the context's language. String types show a String label, followed by the max length in
	 * parentheses when it is above zero. Integer, boolean, date, real and double map to their
	 * labels, and other type names pass through.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeTypeCloud(Context context, String[] args) throws Exception {
				
		String colTypeName = "attrType";		
		String colDimensionName = "attrDimension"; 
		String colMaxLength = "attrMaxLength";
		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();
		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  String typeName = (String) map.get(colTypeName);
				  String dimensionName = (String) map.get(colDimensionName);
				  String maxLengthValue = (String) map.get(colMaxLength);
				  if (typeName.toLowerCase().equals("dimension")) {
					  // Dimension names are looked up under the DSDim_ prefix, added only when
					  // missing, so "X" and "DSDim_X" both resolve to "DSDim_X".
					  String prefix = "DSDim_";
					  if (!dimensionName.startsWith(prefix)) {
						  dimensionName = prefix + dimensionName;
					  }					  
					  typeName =  EnoviaResourceBundle.getAdminI18NString(context, "Dimension", dimensionName, context.getLocale().getLanguage());
				  }else if ("string".equals(typeName.toLowerCase())) {
					  typeName = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AtributeTypeString");	
					  // Volatile rows have no attrMaxLength, and the null test keeps them as the
					  // bare label. A value of "0" adds nothing, while "64" gives the label
					  // followed by " (64)". Integer.valueOf throws on a non-numeric string.
					  if((null != maxLengthValue && !maxLengthValue.isEmpty()) 
					  && Integer.valueOf(maxLengthValue) > 0){
						  typeName = typeName.concat(" (" + maxLengthValue + ")");
					  }
				  }else if (typeName.toLowerCase().equals("integer")) {
					  typeName = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AtributeTypeInteger");	
				  }else if (typeName.toLowerCase().equals("boolean")) {
					  typeName = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AtributeTypeBoolean");		
				  }else if (typeName.toLowerCase().equals("date")) {
					  typeName = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AtributeTypeDate");	
				  }else if (typeName.toLowerCase().equals("real") || typeName.toLowerCase().equals("double")) {
					  typeName = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AtributeTypeReal");
				  }				  
				  val.add(typeName);
			  }
		}		
		return val;
			
	}	
	
	/**
	 * Passes attrDefaultValue through; a null, as on volatile rows, is shown as an empty cell.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeDefaultValueCloud(Context context, String[] args) throws Exception {

		String colName = "attrDefaultValue";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  String value = (String) map.get(colName);
				  if(value == null){
					  value = "";  
				  }
				  val.add(value);
			  }
		}		
		return val;
		
	
	}
		
	/**
	 * Shows the BooleanTrue or BooleanFalse label for "true" or "false" in any case, unlike the
	 * member columns, which use Yes or No. A null, as on volatile rows, gives an empty cell.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeMultiValuedCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanTrue");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanFalse");
		String colName = "attrMultiValued";	

		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	}	

	/**
	 * Maps the three access values ReadWrite, ReadOnly and None, matched case-sensitively, to
	 * labels. Other values pass through, and a null gives an empty cell.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeUserAccessCloud(Context context, String[] args) throws Exception {
		
		String colName = "attrUserAccess";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);
		
	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  
				String value = (String) map.get(colName);
				if(value != null)
				{				  
					if (value.equals("ReadWrite"))
					{
						value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AttributeUserAccessReadWrite");
					}
					else if (value.equals("ReadOnly"))
					{
						value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AttributeUserAccessReadOnly");
					}
					else if (value.equals("None"))
					{
						value = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.label.AttributeUserAccessNone");
					}					
				}
				else
				{
				value = "";
				}
			  
				val.add(value);
				  
			  }
		}				
		return val;	

	
	}

	/**
	 * Applies the same true/false mapping as getAttributeMultiValuedCloud to attrResetOnCloning.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeResetDupCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanTrue");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanFalse");
		String colName = "attrResetOnCloning";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	}	

	/**
	 * Applies the same true/false mapping to attrResetOnRevision.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeVersionCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanTrue");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanFalse");
		String colName = "attrResetOnRevision";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	}	
	
	/**
	 * Applies the same mapping to attrIndexation, which holds the raw Indexation property text;
	 * only "true" or "false", in any case, become labels.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeIndexCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanTrue");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanFalse");
		String colName = "attrIndexation";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	}	

	/**
	 * Applies the same mapping to the raw IPML.V6Exportable property value.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeV6ExportCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanTrue");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.BooleanFalse");
		String colName = "attrV6Exportable";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
				  
			 if(value != null)
			 {				  
				if (value.toLowerCase().equals("true")){
				value = yes;
				  }
				else if (value.toLowerCase().equals("false")){
				value = no;
				  }						
			 }
			 else
			 {
			   value = "";
			 }
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	}
	
	/**
	 * Uses the Yes and No labels. A null property counts as No, and values other than yes or no,
	 * ignoring case, pass through.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeDeprecatedCloud(Context context, String[] args) throws Exception {
		
		String yes = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.Yes");
		String no = DAuUtilities.getPackagesMngtStringResource(context, "emxPackagesManagement.No");		
		String colName = "attrDeprecated";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
			  HashMap map = (HashMap) itr.next();
			  if(null != map) {
				  
				String value = (String) map.get(colName);
				if(value != null)
				{				  
					if (value.toLowerCase().equals("yes")){
						value = yes;
					}
					else if (value.toLowerCase().equals("no")){
						value = no;
					}						
				}
				else
				{
				value = no;
				}
			  
				val.add(value);
				  
			  }
		}				
		return val;	

	
	}	
	/**
	 * Turns the "|"-joined range into an HTML select with one option per value: "a|b|" splits to
	 * [a, b] and gives two options. An empty string stays empty, and a null, as on volatile rows,
	 * is added as null.
	 */
	@ProgramCallable
	public static Vector<String> getAttributeRangeCloud(Context context, String[] args) throws Exception {
		
		String colName = "attrRangeValue";		
		Vector<String> val  = new Vector<String>();
		HashMap progMap = (HashMap) JPO.unpackArgs(args);

	    MapList objectList = (MapList)progMap.get("objectList");
	    if(objectList == null || objectList.size() == 0){
	    	 return val;
	    }

	    Iterator itr = objectList.iterator();

		while (itr.hasNext()) {
		  HashMap map = (HashMap) itr.next();		  
		  if(null != map) {

			String value = (String) map.get(colName);
			
			if(value != null && !value.isEmpty())
			{
				String[] rangeArray = value.split("\\|");
				String newRangeList = "<select>";
				for (int i=0; i<rangeArray.length; i++)
				{
					newRangeList = newRangeList + "<option value=\"" + rangeArray[i] + "\">" + rangeArray[i] + "</option>";
				}
				newRangeList = newRangeList + "</select>";
				
				value = newRangeList;
			}
					  
			 val.add(value);
				  
		  }
		}
				
		return val;	
		
	
	}



	/**
	 * This method verifies if the Packages Management option is available
	 * @param ctx the eMatrix <code>Context</code> object
	 * @param args the packed arguments given to the method
	 * @return a <code>Boolean</code> object
	 * @throws Exception if the operation fails
	 */
	public static Boolean isPackagesManagerAvailable(Context ctx,String[] args) throws Exception 
	{
		boolean res=true;
		
		String role = "TXO";
		// Only a MatrixException from the license check turns the answer to false; any other
		// exception leaves the method.
		try{
			FrameworkLicenseUtil.checkLicenseReserved(ctx, role ,null);			
		}
		catch (MatrixException e) {
			res=false;
		}
		
		return res;
	}

	/**
	 * This method verifies access to the import package command
	* @param ctx the eMatrix <code>Context</code> object
	* @param args the packed arguments given to the method
	* @throws Exception if the operation fails
	* @return true or false
	*/
	public static Boolean accessImportPackCmd(Context ctx, String[] args) throws Exception 
	{
	    // Grants access whatever the context; args are not read.
	    return true;
	}


	/** 		
	   * Get the Activation Uniqueness Key names
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Keys name
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyName(Context context, String[] args) throws Exception {

		  // Each delegating method builds a new CustoConfigUniquenessKeyActivation per call and
		  // hands it the context and args unchanged, so the result comes entirely from that class.
		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  
		  return cUk.getActivationUniquenessKeyName(context, args);
		  
	  }
	  
	  /** 		
	   * Get the Activation Uniqueness Key Package for the Package Association
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Key Package
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyPackage(Context context, String[] args) throws Exception {

		  // Follows the same delegation, returning the package column of the activation table.
		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyPackage(context, args);
	  }

	  /** 		
	   * Get the Activation Uniqueness Key Type names
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Key Type names
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyType(Context context, String[] args) throws Exception {

		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyType(context, args);
	  }
	  
	  /** 		
	   * Get the Activation Uniqueness Key Extension(Interface names)
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> -  list of Uniqueness Key Extension(Interface names)
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyExtension(Context context, String[] args) throws Exception {
		
		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyExtension(context, args);
	  }
	  
	  /** 		
	   * Get the Activation Uniqueness Key Attribute(s) number
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Key Attribute(s) number
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyNumOfAttributes(Context context, String[] args) throws Exception {

		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyNumOfAttributes(context, args);
	  }
	  
	  /** 		
	   * Get the Activation Uniqueness Key Status
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Key Status
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyStatus(Context context, String[] args) throws Exception {

		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyStatus(context, args);
	  }
	  
	  /** 		
	   * Get the Activation Uniqueness Key Status HTML
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Uniqueness Key Status HTML
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getActivationUniquenessKeyStatusHTML(Context context, String[] args) throws Exception {
		
		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getActivationUniquenessKeyStatusHTML(context, args);
	  }
	  
	  /** 		
	   * Get the list of all Uniqueness Keys
	   * @param context the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return MapList - list of all Uniqueness Keys
	   * @throws Exception if the operation fails
	   */
	  @ProgramCallable
	  public static MapList getAllUniquenessKeys(Context context, String[] args) throws Exception {

		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  	  
		  return cUk.getAllUniquenessKeys(context, args);
	  }
	  
	  /** 		
	   * Get the Type Status HTML
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Type Status HTML
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getMxTNRTypeStatusHTML(Context ctx, String[] args)
			  throws Exception
	  {
		  CustoConfigUniquenessKeyActivation CCUKA = new CustoConfigUniquenessKeyActivation();
		  // Delegates to the method of the same name on a fresh instance.
		  return CCUKA.getMxTNRTypeStatusHTML(ctx, args);
	  }
	  
	  /** 		
	   * Get the Package or Type Information
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> - list of Package or Type Informations
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getMxTNRPackageOrTypeInfo(Context ctx, String[] args)
			  throws Exception
	  {
		  CustoConfigUniquenessKeyActivation CCUKA = new CustoConfigUniquenessKeyActivation();
		  // Delegates to getPackageOrTypeInfo, whose name drops the MxTNR part used by this
		  // wrapper.
		  return CCUKA.getPackageOrTypeInfo(ctx, args);
	  }
	  
	  /** 		
	   * Get the PackageName OR TypeName
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return Vector<String> -  PackageOrTypeName
	   * @throws Exception if the operation fails
	   */
	  public static Vector<String> getMxTNRPackageOrTypeName(Context ctx, String[] args)
			  throws Exception
	  {
		  CustoConfigUniquenessKeyActivation cUk = new CustoConfigUniquenessKeyActivation();
		  // Delegates to getPackageOrTypeName, with args passed unchanged.
		  return cUk.getPackageOrTypeName(ctx,  args);
	  }
	  
	  /** 		
	   * Get the list of types
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return MapList - list of types
	   * @throws Exception if the operation fails
	   */
	  @ProgramCallable
	  public static MapList getMxTNRTypesList(Context ctx, String[] args)
			  throws Exception
	  {
		  CustoConfigUniquenessKeyActivation CCUKA = new CustoConfigUniquenessKeyActivation();
		  return CCUKA.getMxTNRTypesList(ctx, args);
	  }

	  /** 		
	   * Get the IRPC List of Package(s)
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return MapList - list of packages
	   * @throws Exception if the operation fails
	   */
	  @ProgramCallable
	  public static MapList getIRPCPackagesList(Context ctx, String[] args) throws Exception {

		  CustoConfigUniquenessKeyActivation CCUKA = new CustoConfigUniquenessKeyActivation();
		  
		  // Returns the MapList built by the delegate as is.
		  return CCUKA.getIRPCPackagesList(ctx, args);
	  }	
	  
	  /**
	   * This method verifies if the Manage Uniqueness Key option is available
	   * @param ctx the eMatrix <code>Context</code> object
	   * @param args the packed arguments given to the method
	   * @return a <code>Boolean</code> object
	   * @throws Exception if the operation fails
	   */
	  public static Boolean isManageUKAvailable(Context ctx,String[] args) throws Exception {

		  // Always reports the option as available; args are not read.
		  return true;
	  }
	  

	}
