/*
 * Generates the Java source of a per-table BaseRecord subclass by driving the builder calls
 * inherited from ClassRenderer: header comments, package, imports, class header, constructors,
 * constants, fields and methods, in that order. generateObjectCode walks the table's fields once
 * and appends to several StringBuffers in parallel: column names, defaults, getValues entries,
 * setValues calls, the Element constructor body, the toXML body and a DTD. After the loop each
 * finished buffer is handed to addConstructor or addMethod. main shows the intended use: describe
 * a Table, generate, then print the renderer.
 */
package com.quaterio.db.objects;

import com.quaterio.db.schema.Field;
import com.quaterio.db.schema.Table;
import com.quaterio.util.ClassRenderer;
import com.quaterio.util.Util;

import java.io.PrintStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps no state of its own; everything generated is accumulated in the ClassRenderer it extends.
 */
public class BaseRecordClassRenderer extends ClassRenderer {
    public BaseRecordClassRenderer() {
    }
    /**
     * A null log falls back to System.out. The buffers below are only read after the field loop,
     * so every per-field fragment must be appended before the matching addMethod or addConstructor
     * call near the end.
     */
    public void generateObjectCode(Table table, String rootPackage, String author, String version, PrintStream log) {
        if (log == null) log = System.out;

        log.println("Generating BaseRecord class...");
        StringBuffer buffer = new StringBuffer();
        StringBuffer constructionBuffer = new StringBuffer();
        // The generated Element constructor body is wrapped in a try that is closed at the catch
        // appended after the loop, so a failing attribute read prints a stack trace instead of
        // propagating.
        constructionBuffer.append("try {\n");

        StringBuffer columnNamesBuffer = new StringBuffer();
        StringBuffer defaultsBuffer = new StringBuffer();

        StringBuffer setValuesBuffer = new StringBuffer();
        StringBuffer valuesBuffer = new StringBuffer();

        StringBuffer toXMLBuffer = new StringBuffer();
        toXMLBuffer.append("Element element = new Element(TABLE);\n");

        StringBuffer dtdBuffer = new StringBuffer();
        // Opens an ATTLIST for the table; the loop adds one attribute line per field and the
        // closing ">" is appended later inside a block comment, so the DTD ends up as
        // documentation in the generated constructor.
        dtdBuffer.append("<!ELEMENT " + table.getName() + " EMPTY>\n        <!ATTLIST " + table.getName() + "\n");

        addDefaultCVSFileHeaderComment();
        addDefaultClassHeaderComment("Accessor class for the "+table.getName()+" Table.",
                "Copyright 2001, all rights reserved.", author, version, true);

        // Generate the package
        log.println("Generating package...");
        // With a null rootPackage no package is set for the generated class.
        if (rootPackage != null) setPackageName(rootPackage);

        // Generate the imports
        log.println("Generating imports...");
        addImport("java.sql.SQLException");
        addImport("java.util.Date");
        addImport("com.quaterio.db.*");
        addImport("com.quaterio.db.objects.*");
        addImport("org.jdom.*");
        addImport("org.jdom.input.*");
        addImport("org.jdom.output.*");


        // Generate the class name
        log.println("Generating class name...");
        // The generated class is named by getClassName, table name plus "BaseRecord", and extends
        // BaseRecord.
        setClassHeader(getClassName(table), "BaseRecord", null);

        // Generate the constructors
        log.println("Generating constructors...");
        addDefaultConstructor();

        String[] args1 = new String[] { "RecordCore" };
        String[] args2 = new String[] { "core" };
        String[] args3 = new String[] { "IllegalArgumentException"};
        // Adds a constructor taking a RecordCore named core and declaring
        // IllegalArgumentException.
        addConstructor(args1, args2, args3, null, true, false);


        // generate Constants
        log.println("Generating constants...");
        addConstant(String.class,
                "TABLE", table.getName());
        // These constant values are Java expressions evaluated in the generated class: TABLE_ID
        // hashes the table name and RECORD_TYPE hashes the generated class's name.
        addConstant(int.class, "TABLE_ID", "TABLE.hashCode()", false);
        addConstant(int.class, "RECORD_TYPE", getClassName(table)+".class.getName().hashCode()", false);

        // generate constants/fields
        log.println("Generating fields...");
        ArrayList tableFields = table.getFields();
        // Counts only non-ID fields, so each I_ constant is the 0-based position of that column in
        // getColumnNames, getValues and setValues. For fields ID, name and age, I_NAME is 0 and
        // I_AGE is 1.
        int columnIndex = 0;
        for (int i = 0; i < tableFields.size(); i++){
            Field field = (Field)tableFields.get(i);
            String capsFieldName = formatConstant(field.getName());

            // Generate constants
            if (!field.getName().toUpperCase().equals("ID"))
                addConstant(String.class,
                        "C_"+capsFieldName, field.getName());
            addConstant(String.class,
                    "FULL_C_"+capsFieldName, "TABLE+\".\"+C_"+capsFieldName, false);

            // Generate constants for the column index and the size of the column
            String contantName = field.getName().toUpperCase();
            if (!contantName.equals("ID"))
                addConstant(int.class, "I_"+capsFieldName, new Integer(columnIndex++), false);
            // A length constant exists only for a positive size; otherwise contantName becomes
            // null and addVariable gets no length constant name. In main, lastName with size 60
            // gets a _LEN constant of 60.
            contantName = capsFieldName+"_LEN";
            if (field.getSize() > 0)
                addConstant(int.class, contantName, new Integer(field.getSize()));
            else
                contantName = null;

            // Generate the fields
            if (!field.getName().toUpperCase().equals("ID"))
                addVariable(field.getJavaType(), field.getName(), null, true, contantName, "setModified(true);");

            if (!field.getName().toUpperCase().equals("ID"))
                columnNamesBuffer.append("C_"+capsFieldName+",\n");

            if (!field.getName().toUpperCase().equals("ID"))
            {
                // The schema default is turned into Java source text for the field's type and
                // becomes one assignment in setDefaultValues.
                String defaultValue = formatDefaultValue(field.getJavaType(), field.getDefaultValue());
                defaultsBuffer.append(field.getName()+" = "+defaultValue+";\n");
            }

            // Primitive values are wrapped in their object type
            if (!field.getName().toUpperCase().equals("ID"))
            {
                // Primitive getter results are wrapped in their wrapper class, named via Util, so
                // that getValues can return them in an Object[].
                if (field.getJavaType().isPrimitive())
                    valuesBuffer.append(MessageFormat.format("new {0}({1}()),\n",
                        new String[] { Util.getClassName(Util.getClassObject(field.getJavaType())),
                        getGetterMethodName(field.getJavaType(), field.getName()) }));
                else
                    valuesBuffer.append(MessageFormat.format("{0}(),\n",
                        new String[] { getGetterMethodName(field.getJavaType(), field.getName()) }));
            }

            // setValues converts obj[i++] with the method named by getObjectToPrimitiveMethod, so
            // the array passed in must have the same order and length as the one getValues
            // returns.
            if (!field.getName().toUpperCase().equals("ID"))
                setValuesBuffer.append(MessageFormat.format("{0}({1}(obj[i++]));\n",
                    new String[] { getSetterMethodName(field.getName()),
                    getObjectToPrimitiveMethod(Util.getClassObject(field.getJavaType())) }));

            // A Date is carried in XML as epoch milliseconds. A value of 0, or no attribute, is read
            // back as a null date.
            if (field.getJavaType() != Date.class) {
                // The JDOM Attribute getter is chosen by type: typed getters for int, float,
                // boolean, double and long, and getValue for String and every other non-Date type.
                String methodName = "getValue";
                if (field.getJavaType() == int.class)
                    methodName = "getIntValue";
                else if (field.getJavaType() == float.class)
                    methodName = "getFloatValue";
                else if (field.getJavaType() == boolean.class)
                    methodName = "getBooleanValue";
                else if (field.getJavaType() == double.class)
                    methodName = "getDoubleValue";
                else if (field.getJavaType() == long.class)
                    methodName = "getLongValue";

                constructionBuffer.append("            "+ getSetterMethodName(field.getName())+
                    "(element.getAttribute(" +
                    "C_"+capsFieldName +
                    ")."+ methodName+"());\n");
            } else {
                constructionBuffer.append("            if (element.getAttribute(" +
                    "C_"+capsFieldName +
                    ") != null && element.getAttribute(" +
                    "C_"+capsFieldName +
                    ").getLongValue() != 0) {\n");
                constructionBuffer.append("                " +
                        getSetterMethodName(field.getName())+
                    "(new Date(element.getAttribute(" +
                    "C_"+capsFieldName +
                    ").getLongValue()));\n");
                constructionBuffer.append("            } else {\n");
                constructionBuffer.append("                "+ getSetterMethodName(field.getName())+
                    "(null);\n");
                constructionBuffer.append("            }\n");
            }

            // Construct all the toXML code
            String methodName = "";
            String beforeMethod = Util.getClassName(Util.getClassObject(field.getJavaType())) + ".toString(";
            String afterMethod = "()";
            // Numeric primitives are written through the wrapper's static toString. A String is
            // set directly. Other primitives such as boolean are wrapped and then converted with
            // toString. A Date is written as its getTime() value. Any other object uses its own
            // toString.
            if (field.getJavaType() == int.class || field.getJavaType() == float.class || field.getJavaType() == double.class || field.getJavaType() == long.class)
                toXMLBuffer.append("element.setAttribute(" +
                    "C_"+capsFieldName+", "+
                    beforeMethod+ getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +
                    "));\n");
            else if (field.getJavaType() == String.class)
                toXMLBuffer.append("element.setAttribute(" +
                    "C_"+capsFieldName+", "+
                    getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +
                    ");\n");
            else if (field.getJavaType().isPrimitive())
                toXMLBuffer.append("element.setAttribute(" +
                    "C_"+capsFieldName+"" +
                    ", new " + Util.getClassName(Util.getClassObject(field.getJavaType())) +"(" +
                    getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +
                    ").toString());\n");
            else if (field.getJavaType() == Date.class) {
                // A null Date writes no attribute, which the generated Element constructor reads
                // back as a null date, so a null value survives the round trip.
                toXMLBuffer.append("if ("+ getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +" != null)\n");
                toXMLBuffer.append("    element.setAttribute(" +
                    "C_"+capsFieldName+"" +
                    ", new Long("+getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +".getTime()).toString());\n");
            }
            else
                toXMLBuffer.append("element.setAttribute(" +
                    "C_"+capsFieldName+"" +
                    ", "+ getGetterMethodName(field.getJavaType(), field.getName())+ afterMethod +".toString());\n");

            // Construct all the DTD

            String dtdDataType = " CDATA ";
            // Types without a specific case, String among them, are declared CDATA with an empty
            // default.
            String dtdDefaultValue = " \"\"";

            if (field.getJavaType() == int.class)
            {
                dtdDataType = " NMTOKEN ";
                dtdDefaultValue = " \"0\"";
            }
            else if (field.getJavaType() == float.class)
            {
                dtdDataType = " NMTOKEN ";
                dtdDefaultValue = " \"0\"";
            }
            else if (field.getJavaType() == double.class)
            {
                dtdDataType = " NMTOKEN ";
                dtdDefaultValue = " \"0\"";
            }
            else if (field.getJavaType() == long.class)
            {
                dtdDataType = " NMTOKEN ";
                dtdDefaultValue = " \"0\"";
            }
            else if (field.getJavaType() == Date.class)
            {
                // A Date defaults to "0" in the DTD, which the generated reader treats as a null
                // date.
                dtdDataType = " NMTOKEN ";
                dtdDefaultValue = " \"0\"";
            }
            else
            {
                if (field.getJavaType() == boolean.class)
                {
                    // A boolean is declared as an enumeration of true and false with a default of
                    // false.
                    dtdDataType = " (true | false) ";
                    dtdDefaultValue = " \"false\"";
                }
            }


            dtdBuffer.append("            "+field.getName()+dtdDataType+dtdDefaultValue+"\n");
        }

        constructionBuffer.append("        } catch (Exception e) {\n");
        constructionBuffer.append("            e.printStackTrace();\n");
        constructionBuffer.append("        }\n\n");
        constructionBuffer.append("        // dtd \n/*\n");
        constructionBuffer.append("        "+ dtdBuffer.toString());
        constructionBuffer.append("        >\n*/\n");
        // The second generated constructor rebuilds a record from a JDOM Element using the
        // attribute reads collected in constructionBuffer.
        addConstructor(new String[] { "Element" }, new String[] { "element" }, new String[] { "IllegalArgumentException" }, constructionBuffer.toString(), false, false);

        // generate Methods
        log.println("Generating methods...");
        addMethod("public", String.class,
                "getTableName", null, null, null, "return TABLE;\n");
        // getData casts the result of getRecordData to the generated class type.
        addMethod("public", table.getName()+"BaseRecord", "getData", null, null, null,
                "return ("+table.getName()+"BaseRecord"+") getRecordData();\n");
        // The last column name keeps its trailing comma before the closing brace, which Java array
        // initializers accept.
        addMethod("public", String[].class,
                "getColumnNames", null, null, null,
                "return new String[] { \n" + columnNamesBuffer.append("\n};"));
        addMethod("public", void.class, "setDefaultValues", null, null, null, defaultsBuffer.toString());

        addMethod("public", Object[].class,
                "getValues", null, null, null,
                "return new Object[] { \n" + valuesBuffer.append("\n};"));
        // The generated setValues starts its index at 0 and advances it once per non-ID field,
        // mirroring getValues.
        addMethod("protected", void.class, "setValues",
                new String[] { "Object[]" }, new String[] { "obj" }, null,
                "int i = 0;" + setValuesBuffer);
        // beforeSave, afterSave and afterLoad get empty bodies and isValid returns true, so the
        // generated class compiles with all of these hooks in place.
        addMethod("protected", void.class, "beforeSave", null, null, null, "");

        addMethod("protected", void.class, "afterSave", null, null, null, "");
        addMethod("protected", boolean.class, "isValid", null, null, null, "return true;");
        addMethod("protected", void.class, "afterLoad", null, null, null, "");
        // toXML emits one attribute per field and returns the element, so it pairs with the
        // Element constructor above.
        addMethod("public", "Element", "toXML", null, null, null, toXMLBuffer.toString() +"\n" + "return element;");

        log.println("Generation complete!");
    }
    /**
     * Also used for the class header and the RECORD_TYPE constant, so the three names always
     * agree.
     */
    public String getClassName(Table table) {
        return table.getName()+"BaseRecord";
    }
    /**
     * Builds a demo PO table with INTEGER, VARCHAR of size 60, DATE and BIT fields, generates its
     * class with an empty author and version, and prints the renderer.
     */
    public static void main(String[] args) {
        Table table = new Table("PO");
        table.addField(new Field("shipToCountryID", "INTEGER"));
        Field field = new Field("lastName", "VARCHAR");
        field.setSize(60);
        table.addField(field);
        table.addField(new Field("birthDate", "DATE"));
        table.addField(new Field("happy", "BIT"));

        BaseRecordClassRenderer renderer = new BaseRecordClassRenderer();
        renderer.generateObjectCode(table, "com.bla", "", "", null);
        System.out.println(renderer);
    }

}
