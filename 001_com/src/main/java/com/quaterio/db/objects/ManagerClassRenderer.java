package com.quaterio.db.objects;

import com.quaterio.db.schema.Field;
import com.quaterio.db.schema.Table;
import com.quaterio.util.ClassRenderer;

import java.io.PrintStream;

/**
 * Generate a Manager class for a given database table.
 */
public class ManagerClassRenderer extends ClassRenderer {

	/**
	 * Creates a new Java Object class Manager file for the specified table.
	 * 
	 * @param table
	 *            the TableData object to create a class file for
	 * @param objectPackage
	 *            the name of the package the generated class should belong to
	 * @param authorName
	 *            the name of the author of the class
	 * @param classVersion
	 *            the version of the class
	 * @param stream
	 *            the PrintStream to send out information (null sends it to
	 *            System.out)
	 */
	public void generateObjectCode(Table table, String objectPackage, String authorName, String classVersion, PrintStream stream) {
		// A null stream sends progress to System.out.
		PrintStream out = stream;
		if (stream == null) {
			out = System.out;
		}
		out.println("Generating Manager class...");
		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();
		StringBuffer buf4 = new StringBuffer();
		StringBuffer methodBody = new StringBuffer();

		addDefaultCVSFileHeaderComment();
		this.addDefaultClassHeaderComment("Manager for class records.", "Copyright 2001, all rights reserved.", authorName, classVersion, true);
		out.println("Generating package...");
		// A null package leaves the package name unset.
		if (objectPackage != null) {
			setPackageName(objectPackage);
		}
		out.println("Generating imports...");
		addImport("java.sql.*");
		addImport("com.quaterio.db.*");
		addImport("com.quaterio.db.objects.*");
		out.println("Generating class name...");
		// The generated class is named "<table>Manager" and extends BaseManager.
		setClassHeader(getClassName(table), "BaseManager", null);

		out.println("Generating constructors...");
		// The generated constructor takes a DBManager named dbm.
		addConstructor(new String[] { "DBManager" }, new String[] { "dbm" }, null, null, true, false);

		out.println("Generating methods...");
		// The table name is also the Record class name, because RecordClassRenderer.getClassName
		// returns it unchanged, so the casts below target the generated record class.
		String className = table.getName();

        // getInstance builds table name + "Manager", the same name getClassName returns.
        addMethod("public", "static " + getClassName(table), "getInstance", new String[]{"DBManager"}, new String[]{"dbm"}, null, "return new " + table.getName() + "Manager(dbm);");
        
		addMethod("public", className, "findByID", new String[] { "int" }, new String[] { "id" }, "SQLException", "return (" + className + ") findRecordByID(id);");
		addMethod("public", className, "connect", new String[] { className }, new String[] { "data" }, null, "return (" + className + ") super.connectRecord(data);");

		addMethod("public", className, "getNewRecord", null, null, null, "return (" + className + ") createNewRecord();");
		// Write getRecord(RecordCore) method
		addMethod("protected", "BaseRecord", "createRecord", null, null, null, "return new " + className + "();");
		addMethod("public", className, "getRecord", new String[] { "RecordCore" }, new String[] { "core" }, "IllegalArgumentException, SQLException", "return (" + className + ") getRecord(core, true);");
		out.println("Generation complete!");
	}

	/**
	 * This must match the file name DefaultDBObjectBuilder builds, e.g. "PO" gives "POManager".
	 */
	public String getClassName(Table table) {
		return table.getName() + "Manager";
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

		ManagerClassRenderer managerRender = new ManagerClassRenderer();
		// Empty author and version, and a null stream that prints to System.out.
		managerRender.generateObjectCode(promotionT, "com.bla", "", "", null);
		System.out.println(managerRender);

	}

}
