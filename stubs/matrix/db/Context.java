// Stand-in for the PLM server's API: the session, opened on the stand-in server's database (a JSON data file) with a locale.
package matrix.db;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

public class Context {

	private final Database database;
	private final Locale locale;

	public Context(String dataFile, Locale locale) throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
			this.database = new Gson().fromJson(reader, Database.class);
		}
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	public Database getDatabase() {
		return database;
	}
}
