// Stand-in for the PLM server's API: a small interpreter of the query commands the program sends, run on the data file.
// It knows "list package <pattern> [where <clause>]" and "print package <name> select <selectables>"; $n takes the n-th argument.
package matrix.db;

import com.dassault_systemes.iPLMDictionaryPublicItf.DictionaryPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import matrix.util.MatrixException;

public class MQLCommand {

	private static final Pattern PROPERTY_VALUE = Pattern.compile("property\\[(.+)\\]\\.value");
	private static final Pattern PROPERTY_TEST = Pattern.compile("property\\[(.+)\\]\\.value\\s*==\\s*\"(.*)\"");

	public static String exec(Context context, String command, String... args) throws MatrixException {
		List<String> words = new ArrayList<>();
		// Words are split on whitespace only, so a quoted value with spaces becomes several words
		// here, unlike MQL, which keeps a quoted string as one value; a $n argument stays whole
		// because it replaces a word after the split.
		for (String word : command.trim().split("\\s+")) {
			if (word.endsWith(";")) {
				word = word.substring(0, word.length() - 1);
			}
			if (word.matches("\\$\\d+")) {
				int index = Integer.parseInt(word.substring(1));
				if (index < 1 || index > args.length) {
					throw new MatrixException("no argument for " + word + " in: " + command);
				}
				word = args[index - 1];
			}
			if (!word.isEmpty()) {
				words.add(word);
			}
		}
		Database database = context.getDatabase();
		if (words.size() >= 3 && words.get(0).equals("list") && words.get(1).equals("package")) {
			String clause = null;
			if (words.size() > 3) {
				if (words.size() == 4 || !words.get(3).equals("where")) {
					throw new MatrixException("command not understood: " + command);
				}
				clause = String.join(" ", words.subList(4, words.size()));
			}
			Pattern pattern = Pattern.compile(("\\Q" + words.get(2) + "\\E").replace("*", "\\E.*\\Q"));
			List<String> names = new ArrayList<>();
			for (DictionaryPackage pack : database.packages) {
				if (pattern.matcher(pack.name).matches() && (clause == null || matches(pack, clause))) {
					names.add(pack.name);
				}
			}
			return String.join("\n", names);
		}
		if (words.size() >= 5 && words.get(0).equals("print") && words.get(1).equals("package") && words.get(3).equals("select")) {
			DictionaryPackage pack = database.findPackage(words.get(2));
			if (pack == null) {
				throw new MatrixException("package " + words.get(2) + " does not exist");
			}
			StringBuilder out = new StringBuilder("package " + pack.name);
			for (String selectable : words.subList(4, words.size())) {
				String value;
				Matcher property = PROPERTY_VALUE.matcher(selectable);
				if (selectable.equals("usespackage")) {
					value = pack.usespackage;
				} else if (selectable.equals("description")) {
					value = pack.description;
				} else if (property.matches()) {
					value = pack.properties.get(property.group(1));
				} else {
					throw new MatrixException("selectable not understood: " + selectable);
				}
				if (value != null && !value.isEmpty()) {
					out.append("\n    ").append(selectable).append(" = ").append(value);
				}
			}
			return out.toString();
		}
		throw new MatrixException("command not understood: " + command);
	}

	/** "||" of "&&" groups: "&&" binds tighter, and a term in parentheses is a clause of its own. */
	private static boolean matches(DictionaryPackage pack, String clause) throws MatrixException {
		for (String alternative : split(clause, "||")) {
			boolean all = true;
			for (String term : split(alternative, "&&")) {
				all &= test(pack, term.trim());
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	/** The parts of the clause between its operators that stand outside parentheses. */
	private static List<String> split(String clause, String operator) {
		List<String> parts = new ArrayList<>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < clause.length(); i++) {
			char c = clause.charAt(i);
			if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (depth == 0 && clause.startsWith(operator, i)) {
				parts.add(clause.substring(start, i));
				start = i + operator.length();
			}
		}
		parts.add(clause.substring(start));
		return parts;
	}

	private static boolean test(DictionaryPackage pack, String term) throws MatrixException {
		if (term.startsWith("(") && term.endsWith(")")) {
			return matches(pack, term.substring(1, term.length() - 1));
		}
		if (term.equals("custom")) {
			return pack.custom;
		}
		Matcher property = PROPERTY_TEST.matcher(term);
		if (!property.matches()) {
			// Only the bare word custom and property[...].value == "text" are understood, and any
			// other term throws, unlike MQL, whose where clauses also take operators such as !=.
			throw new MatrixException("where clause not understood: " + term);
		}
		return property.group(2).equals(pack.properties.get(property.group(1)));
	}
}
