/*
 * Import helper that reads a tab-separated text file line by line and turns each line into an
 * INSERT into the Flower table of an HSQLDB database through Database; main only runs a state-name
 * lookup. execute builds and runs one statement per line at once, so rows before a failing line
 * stay inserted. End of input is detected with reader.ready(); the connection is closed there or
 * in the catch block, and the reader in finally.
 */
package com.rensalor.fm.common.data.states;

import com.quaterio.db.Database;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.StringTokenizer;

public class Converter {

	public void test() {
		// With StatesConst as it stands, this prints 48.
		System.out.println("StateID: " + StatesConst.getID("Utah"));
	}

	public void execute() {
		String database = "/home/devuser/projects/import2";
		Database db = null;
		BufferedReader reader = null;
		try {
			db = new Database("org.hsqldb.jdbcDriver", "jdbc:hsqldb:/home/devuser/projects/app/fm/client/build/db/fm", "sa", "");
			db.getConnection();
			String statement="";String data="";
			reader = new BufferedReader(new FileReader(database));
			boolean finished = false;
			while (!finished) {
				if (!reader.ready()) {
					System.out.println("Schema Import Completed.");
					db.close();
					finished = true;
					break;
				}
				data = reader.readLine();
				// StringTokenizer merges runs of tabs and never returns empty tokens, so an empty
				// column would shift every later value left; a column holding a single space is
				// how an empty value survives, and blankToEmpty turns it back into an empty
				// literal.
				StringTokenizer fields = new StringTokenizer(data, "\t");
				statement = "INSERT INTO Flower (COMMONNAME, FAMILYName, FAMILYPRON, genusName, genusPron, genusDescription, speciesName, speciesPron, synonymns, reference) VALUES (";
				// Each of the ten nextToken calls takes the next field in order; a line with fewer
				// fields throws NoSuchElementException, which ends the whole import through the
				// catch, and any extra fields are ignored.
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "', ";
				statement = statement + "'" + blankToEmpty(fields.nextToken()) + "')";
				System.out.println(statement);
				if (!statement.equals("")) {
					db.execute(statement);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// This is reached only on failure; on a normal end the connection was already closed
			// when ready() returned false.
			try { if (db != null) db.close();} catch (Exception closeEx) { closeEx.printStackTrace(); }
		} finally {
			try { if (reader != null) reader.close();} catch (Exception closeEx) { closeEx.printStackTrace(); }
		}
	}

	/**
	 * Opens the connection and reads the file the same way as execute, but only prints each line
	 * and a fixed INSERT prefix; nothing is sent to the database.
	 */
	private void importFrostDates(String database) {
		Database db = null;
		BufferedReader reader = null;
		try {
			db = new Database("org.hsqldb.jdbcDriver", "jdbc:hsqldb:/home/devuser/projects/app/fm/client/build/db/fm", "sa", "");
			db.getConnection();
			String data="";
			reader = new BufferedReader(new FileReader(database));
			boolean finished = false;
			while (!finished) {
				if (!reader.ready()) {
					System.out.println("Schema Import Completed.");
					db.close();
					finished = true;
					break;
				}
				data = reader.readLine();
				System.out.println(data);
				StringTokenizer fields = new StringTokenizer(data, "\t");
				System.out.println("INSERT INTO FrostDate (COMMONNAME, FAMILYName, FAMILYPRON, genusName, genusPron, genusDescription, speciesName, speciesPron, synonymns, reference) VALUES (");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try { if (db != null) db.close();} catch (Exception closeEx) { closeEx.printStackTrace(); }
		} finally {
			try { if (reader != null) reader.close();} catch (Exception closeEx) { closeEx.printStackTrace(); }
		}
	}

	/**
	 * Maps a single blank to an empty string and doubles single quotes so the value fits in an SQL literal.
	 */
	private String blankToEmpty(String value) {
		// For example, " " gives "", and it's gives it''s.
		if(value.equals(" ")) return "";
		return value.replace("'", "''");
	}
	public static void main(String [] args) {
		Converter c = new Converter();
		c.test();
	}
}
