/*
 * Builds one SQL script string from a list of tables in HSQLDB form, following the same per-table,
 * per-field walk as the other renderers. The table type is written as a word between CREATE and
 * TABLE, and auto-incremented fields become IDENTITY columns. Unique-flagged fields and foreign
 * keys are collected while the columns are written, then emitted as table-level constraints after
 * the last column. Indexed fields become separate CREATE INDEX statements after the closing
 * parenthesis.
 */
package com.quaterio.db.schema;

import java.io.PrintStream;
import java.util.ArrayList;

public class HSQLDBRenderer extends SchemaRenderer{


/** Constructs a HSQLDB renderer. */
public HSQLDBRenderer(){}


/** Constructs a HSQLDB renderer with the specified PrintStream. */
public HSQLDBRenderer(PrintStream  ps){
  super(ps);
}


/** 
 * Returns a String containing the SQL schema for the given tables,
 * using HSQLDB syntax.
 */
public String generateSchema(String[] tables, boolean showMetaData, boolean dropIfExists, boolean clipboard){
StringBuffer schema = new StringBuffer();
String  tableType=null;
ArrayList dependency=null;

  out.println("Generating SQL schema using HSQLDB renderer ...");

  dependency = getTablesToGenerate(tables);

  for (int t=0;t<dependency.size();t++){

    Table table = (Table) dependency.get(t);
    
    ArrayList indexFields = new ArrayList();
    ArrayList uniqueFields = new ArrayList();
    ArrayList foreignKeyFields = new ArrayList();
    
    tableType = table.getParameter("tableType");
    // With no type the statement reads "CREATE  TABLE" with two spaces; a type such as "CACHED"
    // gives "CREATE CACHED TABLE".
    if (tableType == null) { // no table type given
        tableType = "";
    }

    // Produces "DROP TABLE name IF EXISTS;" ahead of the CREATE statement.
    if (dropIfExists == true) {
       schema.append("\nDROP TABLE ");
       schema.append(table.getName());
       schema.append(" IF EXISTS;\n");
    }

    schema.append("CREATE " + tableType + " TABLE ");
    schema.append(table.getName());
    schema.append(" (\n");

    ArrayList fields = table.getFields();
    for(int i=0;i<fields.size();i++){

      Field field = (Field)fields.get(i);

      schema.append("\t");
      schema.append(field.getName());
      schema.append(" ");
      schema.append(typeMap.get(field.getJdbcType()));
      if (field.getSize() > 0) {
        schema.append("(");
        schema.append(field.getSize());
        if(field.getDecimals() > 0)
          schema.append(", "+field.getDecimals());
        schema.append(")");
      }
      // add default
      String defaultValue = field.getDefaultValue();
      // The default is written before NOT NULL and IDENTITY, so those keywords follow it on the
      // column line.
      if(defaultValue != null && !defaultValue.equals("")){
        schema.append(" DEFAULT ");
        schema.append(formatDefaultValue(field));
      }
      
      if (field.isNotNull()) {
        // Increment fields skip NOT NULL and take IDENTITY instead.
        if (field.isIncrement() != true)
           schema.append(" NOT NULL");
      }
      if (field.isIncrement()==true){
        schema.append(" IDENTITY");
      }
      
      if (field.isPrimaryKey()) {
        schema.append(" PRIMARY KEY");
      }
      // Each unique-flagged field gets its own UNIQUE(...) clause, so each column is unique on its
      // own.
      if (field.isUnique() == true ) {uniqueFields.add(field);}

      if (field.isIndex() == true) { 
        indexFields.add(field);
      }

      // Requires a non-null foreignKeyField: the Field(Element) constructor sets it to "" when the
      // attribute is absent, but the name-and-type constructor leaves it unset.
      if (!field.getForeignKeyField().equals("") ) {
        foreignKeyFields.add(field);
      }
      schema.append("");
      // The collected constraints are written only when the last column is reached, so a table
      // without fields gets none of them.
      if(i< fields.size() -1)
              schema.append(",\n");
      else {
          int length = uniqueFields.size();
          if (length > 0) {
             schema.append(",\n\tUNIQUE(");
             // Unique fields a and b give ",\n\tUNIQUE(a),\n\tUNIQUE(b)".
             for (int j = 0; j<uniqueFields.size(); j++) {
                Field us = (Field)uniqueFields.get(j);
                if (j != 0) {
                    schema.append("),\n\tUNIQUE(");
                }
                schema.append(us.getName());
             }
             schema.append(")");
          }
          length = foreignKeyFields.size();
          if (length > 0) {
             for (int j = 0; j<foreignKeyFields.size(); j++) {
                Field fd = 
                  (Field)foreignKeyFields.get(j);
                // Each foreign key becomes ",\n\tFOREIGN KEY (col) REFERENCES table (field)".
                schema.append(",\n\tFOREIGN KEY (");
                schema.append(fd.getName() + ") REFERENCES ");
                schema.append(fd.getForeignKeyTable() + " ("); 
                schema.append(fd.getForeignKeyField() + ")");
                
             }
           }
      }  
    } // for (int i=0;i<fields.size();i++)


    // unique indexes
    ArrayList names = table.getUniqueDeclarations();
    for (int u=0; u<names.size();u++){
      ArrayList  ar = (ArrayList) names.get(u);
      String     str="";
      for (int k=0;k<ar.size();k++){
        String s = (String) ar.get(k);
        if (k>0)
          str+=", ";
        str+=s;
      }
      // Written after the per-field UNIQUE clauses, so the same columns can appear in both.
      schema.append(",\n\tUNIQUE("+str+")");
    }

    // The body is closed first because CREATE INDEX must be a statement of its own.
    schema.append("\n);");

    for (int j = 0; j<indexFields.size(); j++) {
       Field fd = (Field)indexFields.get(j);
       // The index name joins table and field with no separator, so table "Orders" and field
       // "date" give "Ordersdate_IDX".
       schema.append("\nCREATE INDEX "+table.getName() + fd.getName() + "_IDX ON " + table.getName() + " (" + fd.getName() + ");");
    }

    schema.append("\n\n");

  } // for (int t=0;t<dependency.size();t++)

  return(schema.toString());
}

}
