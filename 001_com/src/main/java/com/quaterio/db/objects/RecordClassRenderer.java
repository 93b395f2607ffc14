package com.quaterio.db.objects;

import com.quaterio.db.schema.Field;
import com.quaterio.db.schema.Table;
import com.quaterio.util.ClassRenderer;

import java.io.PrintStream;

/**
 * Generate a Record class for a given database table.
 */
public class RecordClassRenderer extends ClassRenderer {

	/**
	 * Creates a new Java Object class file for the specified table.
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
		out.println("Generating Record class...");
		StringBuffer buf1 = new StringBuffer();
		StringBuffer buf2 = new StringBuffer();
		StringBuffer buf3 = new StringBuffer();
		StringBuffer buf4 = new StringBuffer();
		StringBuffer methodBody = new StringBuffer();

		addDefaultCVSFileHeaderComment();
		// The header comment names the table the record belongs to.
		this.addDefaultClassHeaderComment("Record Class for " + table.getName() + " Table", "Copyright 2001, all rights reserved.", authorName, classVersion, true);
		out.println("Generating package...");
		if (objectPackage != null) {
			// A null package leaves the package name unset.
			setPackageName(objectPackage);
		}
		out.println("Generating imports...");
        addImport("com.quaterio.db.*");
        addImport("com.quaterio.db.objects.*");
        addImport("org.jdom.*");
        addImport("org.jdom.input.*");
        addImport("org.jdom.output.*");
		out.println("Generating class name...");
		// The class takes the table name itself and extends table name + "BaseRecord", e.g. "PO"
		// extends "POBaseRecord".
		setClassHeader(getClassName(table), table.getName() + "BaseRecord", null);

		out.println("Generating constructors...");
		// The no-argument, RecordCore and Element constructors are generated; Element resolves
		// through the org.jdom imports above.
		addDefaultConstructor();
		addConstructor(new String[]{"RecordCore"}, new String[]{"core"}, new String[]{"IllegalArgumentException"}, null, true, false);
		addConstructor(new String[]{"Element"}, new String[]{"element"}, new String[]{"IllegalArgumentException"}, null, true, false);

		// These hook methods get empty bodies, except isValid, which returns true.
		addMethod("protected", void.class, "beforeSave", null, null, null, "");
		addMethod("protected", void.class, "afterSave", null, null, null, "");
		addMethod("protected", boolean.class, "isValid", null, null, null, "return true;");
		addMethod("protected", void.class, "afterLoad", null, null, null, "");
		
		out.println("Generation complete!");
	}
	
	/**
	 * The Record class name equals the table name, which the manager's casts and the "PO.java"
	 * file name rely on.
	 */
	public String getClassName(Table table) {
		return table.getName();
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

		RecordClassRenderer recordClassRenderer = new RecordClassRenderer();
		recordClassRenderer.generateObjectCode(promotionT, "com.bla", "", "", null);
		System.out.println(recordClassRenderer);
	}
}
