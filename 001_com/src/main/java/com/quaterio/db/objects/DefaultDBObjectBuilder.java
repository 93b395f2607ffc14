package com.quaterio.db.objects;

import com.quaterio.db.schema.Field;
import com.quaterio.db.schema.Table;

import java.io.File;
import java.io.PrintStream;

/**
 * Renderer for generating records.
 */
public class DefaultDBObjectBuilder implements DBObjectBuilder{

	/**
	 * The name assigned to this renderer.
	 */
	public static final String NAME = "Default Class Renderer";

	/**
	 * The three renderers are created once and shared by every build call on this builder.
	 */
	ManagerClassRenderer managerRenderer = new ManagerClassRenderer();

	BaseRecordClassRenderer baseRecordRenderer = new BaseRecordClassRenderer();

	RecordClassRenderer recordRenderer = new RecordClassRenderer();

	/**
	 * Generate a Manager (if necessary) and a Record(if necessary) for the
	 * specified table in the specified package in the specified directory.
	 * 
	 * @param outputDirectory
	 *            the directory in which the files should be saved.
	 * @param objectPackage
	 *            the java package name that the object classes will belong too.
	 */
	public void build(Table table, String objectPackage, String outputDirectory) {
		// A null stream makes the full overload print progress to System.out.
		build(table, objectPackage, outputDirectory, null);

	}

	/**
	 * Generate a Manager (if necessary) and a Record(if necessary) for the
	 * specified table in the specified package in the specified directory.
	 * 
	 * @param table
	 *            the Table object to create backend Java object(s) for
	 * @param objectPackage
	 *            the java package name that the object classes will belong too.
	 * @param stream
	 *            the PrintStream to send out status informastion to (such as
	 *            progress messages).
	 * @param outputDirectory
	 *            the directory in which the files should be saved.
	 */
	public void build(Table table, String objectPackage, String outputDirectory, PrintStream stream) {
		// Empty strings are passed as the author name and the version.
		build(table, objectPackage, outputDirectory, "", "", stream);
	}

	/**
	 * Generate a Manager (if necessary) and a Record(if necessary) for the
	 * specified table in the specified package in the specified directory.
	 * 
	 * @param table
	 *            the Table object to create backend Java object(s) for
	 * @param objectPackage
	 *            the java package name that the object classes will belong too.
	 * @param stream
	 *            the PrintStream to send out status informastion to (such as
	 *            progress messages).
	 * @param outputDirectory
	 *            the directory in which the files should be saved.
	 * @param authorName
	 *            the name to mark the class as authored by
	 * @param version
	 *            the version of the class file
	 */
	public void build(Table table, String objectPackage, String outputDirectory, String authorName, String version, PrintStream stream) {
		// A null stream falls back to System.out, so progress output always has a target.
		PrintStream out = stream == null ? System.out : stream;
		out.println("Generating record classes...");

		// A null table is reported and the method returns before any file name is built or any
		// file is touched.
		if (table != null) {
			out.println("Table: " + table.getName());
		} else {
			out.println("ERROR: Table is null");
			return;
		}
		out.println("Object Package: " + objectPackage);
		out.println("Output Directory: " + outputDirectory);
		out.print("\n");

		// the platform's separator is appended unless the path already ends in '\' or '/'
		char dirChar = outputDirectory.charAt(outputDirectory.length() - 1);
		if (dirChar != '\\' && dirChar != '/') {
			outputDirectory = outputDirectory + File.separator;
		}
		String fileStart = outputDirectory;
		// Each file name comes from its renderer's getClassName, so for table "PO" the manager
		// file is "POManager.java" and the record file is "PO.java".
		String managerFileName = fileStart + managerRenderer.getClassName(table) + ".java";
		String baseRecordFileName = fileStart + baseRecordRenderer.getClassName(table) + ".java";
		String recordFileName = fileStart + recordRenderer.getClassName(table) + ".java";
		File managerFile = new File(managerFileName);
		File baseRecordFile = new File(baseRecordFileName);
		File recordFile = new File(recordFileName);

		// The Manager and Record files are written only when absent, so edits made to an existing
		// file survive a rerun.
		if (!managerFile.exists()) {
			out.println("\nGenerating Manager class [" + managerFile.getPath() + "].");
			out.print("\n");
			managerRenderer.generateObjectCode(table, objectPackage, authorName, version, out);
			managerRenderer.writeToFile(managerFile);
		} else {
			out.println("\nManager class [" + managerFile.getPath() + "] already exists... skipping...");
		}

		// the base record class is always regenerated
		if (baseRecordFile.exists()) {
			out.print("\n");
			out.println("\nBase Record class [" + baseRecordFile.getPath() + "] already exists... overwritting...");
		}
		out.println("\nGenerating Base Record class [" + baseRecordFile.getPath() + "].");
		// Code must be generated before writeToFile, which writes what the renderer has just
		// built.
		baseRecordRenderer.generateObjectCode(table, objectPackage, authorName, version, out);
		baseRecordRenderer.writeToFile(baseRecordFile);

		if (!recordFile.exists()) {
			out.println("\nGenerating Record class [" + recordFile.getPath() + "].");
			out.print("\n");
			recordRenderer.generateObjectCode(table, objectPackage, authorName, version, out);
			recordRenderer.writeToFile(recordFile);
		} else {
			out.println("\nRecord class [" + recordFile.getPath() + "] already exists... skipping...");
		}
		out.println("\n");
		out.println("\nFinished!");
	}

	public String getName() {
		return NAME;
	}

	public static void main(String args[]) {
		Table promotionT = new Table("PO");
		Field shipToCountryID = new Field("shipToCountryID", "INTEGER");
		Field lastName = new Field("lastName", "VARCHAR");
		Field birthday = new Field("birthDate", "DATE");
		Field happy = new Field("happy", "BIT");

		lastName.setSize(60);
		promotionT.addField(shipToCountryID);
		promotionT.addField(lastName);
		promotionT.addField(birthday);
		promotionT.addField(happy);

		DefaultDBObjectBuilder objRenderer = new DefaultDBObjectBuilder();
		// This writes the files for table "PO" into c:\ in package com.bla, with progress on
		// System.out.
		objRenderer.build(promotionT, "com.bla", "c:\\");

	}

}
