/*
 * Builds one SQL script string from a list of tables, writing a CREATE TABLE statement for each
 * one (optionally preceded by DROP TABLE). Each statement is made by walking the table's fields:
 * column types come from the inherited typeMap, default literals come from formatDefaultValue, and
 * progress text goes to the inherited out stream. Index clauses and multi-column UNIQUE
 * declarations are placed inside the table body after the last column. A generator statement
 * follows the table when any field is flagged as auto-incremented.
 */
package com.quaterio.db.schema;

import java.io.PrintStream;
import java.util.ArrayList;

public class FireBirdRenderer extends SchemaRenderer{


/** Constructs a FireBird renderer. */
public FireBirdRenderer(){}


/** Constructs a FireBird renderer with the specified PrintStream. */
public FireBirdRenderer(PrintStream  ps){
  super(ps);
}


/** 
 * Returns a String containing the SQL schema for the given tables,
 * using FireBird syntax.
 */
public String generateSchema(String[] tables, boolean showMetaData, boolean dropIfExists, boolean clipboard){
StringBuffer  schema = new StringBuffer();

  out.println("Generating SQL schema using FireBird renderer ...");

  ArrayList dependency;

  // Tables are rendered in the order of the list getTablesToGenerate returns, one statement block
  // each.
  dependency = getTablesToGenerate(tables);

  for (int t=0;t<dependency.size();t++){

    Table table = (Table) dependency.get(t);

    // auto-incremented field of this table, if any
    Field increment = null;
    
    // Fields flagged as index are gathered here and written as INDEX clauses inside the table
    // body, once the last column is done.
    ArrayList indexFields = new ArrayList();

    if (dropIfExists == true) {
       schema.append("\nDROP TABLE ");
       schema.append(table.getName());
       schema.append(";\n");
    }
    schema.append("CREATE TABLE ");
    schema.append(table.getName());
    schema.append(" (\n");
    
    ArrayList fields = table.getFields();
 
    for(int i=0;i<fields.size();i++){

      Field field = (Field)fields.get(i);

      schema.append("\t");
      schema.append(field.getName());
      schema.append(" ");

      // JDBC type
      schema.append(typeMap.get(field.getJdbcType()));

      // append the size, decimals if exists
      if (field.getSize() > 0) {
        // Size 10 with 2 decimals gives "(10, 2)"; decimals are dropped whenever size is 0.
        schema.append("(");
        schema.append(field.getSize());
        if(field.getDecimals() > 0)
          schema.append(", "+field.getDecimals());
        schema.append(")");
      }

      if (field.isNotNull())
        schema.append(" NOT NULL");

      if (field.isPrimaryKey()) {
        schema.append(" PRIMARY KEY");
      }
      // Only whether some field is flagged matters, since the generator name is built from the
      // table name, not the field.
      if (field.isIncrement()==true)
         increment = field;

      if(!"".equals(field.getDefaultValue()) && field.getDefaultValue() != null){
        schema.append(" DEFAULT ");
        schema.append(formatDefaultValue(field));
      }

      if (field.isUnique() == true ) {schema.append(" UNIQUE");}

      if (field.isIndex() == true) { 
        indexFields.add(field);
      }

      if (!("".equals(field.getForeignKeyField())) ) {
         schema.append(" REFERENCES");
         schema.append(" " + field.getForeignKeyTable());
         schema.append("(" + field.getForeignKeyField() + ")");
      }

      schema.append("");

      // Every column but the last ends with ",\n". After the last one, each index clause is
      // appended with its own leading comma, e.g. field "code" gives ",\n\tINDEX code_IDX (code)".
      if(i< fields.size() -1)
              schema.append(",\n");
      else {//end the list of table columns, and add the indices
         for (int j = 0; j<indexFields.size(); j++) {
            Field fd = (Field)indexFields.get(j);
            schema.append(",\n\tINDEX " + fd.getName() + "_IDX (" + fd.getName() + ")");
         }
      }
    }


    // unique indexes
    ArrayList names = table.getUniqueDeclarations();
    for (int u=0; u<names.size();u++){
      ArrayList ar = (ArrayList) names.get(u);
      String str="";
      // Each declaration is a list of column names joined with ", ", so [a, b] becomes
      // ",\n\tUNIQUE(a, b)".
      for (int k=0;k<ar.size();k++){
        String s = (String) ar.get(k);
        if (k>0)
          str+=", ";
        str+=s;
      }
      schema.append(",\n\tUNIQUE("+str+")");
    }
    // table type [optional]
    String tableType = table.getParameter("tableType");
    // A null or empty tableType closes the body plainly, while a value such as "X" gives ")
    // TYPE=X;".
    if (tableType == null) {
      schema.append("\n);\n");
    }
    else if(!tableType.equals("")){
      schema.append("\n) TYPE=");
      schema.append(tableType);
      schema.append(";\n");
    }
    else
    schema.append("\n);\n");
    
    if (increment != null)
        schema.append("CREATE GENERATOR gen" + table.getName() + "ID;");
    
       
    schema.append("\n\n");


  }

  return(schema.toString());
}

}
