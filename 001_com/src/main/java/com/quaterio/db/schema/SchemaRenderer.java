package com.quaterio.db.schema;

import java.awt.Component;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import com.quaterio.db.statements.InsertStatement;

/** 
 *
 * <p><b>Title: SchemaRenderer</b></p>
 * <p><b>Description: Reads an XML schema and renders it as SQL. The schema file holds a root
 * element with "table" children (see Table and Field); each database type has a subclass named
 * after it (HSQLDB: HSQLDBRenderer) that renders its own SQL, and its SQL type names in the
 * resource named like the class (HSQLDBRenderer.properties).</b>
 */ 

public class SchemaRenderer {

  /** The database types, each rendered by the class of the name plus "Renderer". */
  private static final String[] RENDERER_NAMES = {"FireBird", "HSQLDB"};

  /** Progress and error output. */
  protected PrintStream out = System.out;
  /** The SQL type text for each JDBC type name. */
  protected Properties  typeMap = new Properties();

  /** The tables of the schema last read, in document order. */
  private ArrayList tables = new ArrayList();

  private String   xmlFile;
  private String   sqlFile;
  private String[] tablesToGenerate;
  private boolean  showMetaData;
  private boolean  dropIfExists;
  private boolean  includeInserts;
  private boolean  showConsoleProgress;


/** Constructs a renderer and loads the type map of its class. */
public SchemaRenderer(){
  try {
    InputStream in = getClass().getResourceAsStream(getClass().getSimpleName() + ".properties");
    if (in != null) {
      typeMap.load(in);
      in.close();
    }
  }
  catch (Exception e) {
    out.println("Error loading the type map: " + e.getMessage());
  }
}


/** Constructs a renderer with the specified PrintStream. */
public SchemaRenderer(PrintStream ps){
  this();
  out = ps;
}


/** Returns the renderer for the given database type, or a renderer that renders nothing. */
public static SchemaRenderer getRenderer(String dbType){
  for (int i=0;i<RENDERER_NAMES.length;i++){
    if (RENDERER_NAMES[i].equalsIgnoreCase(dbType)) {
      try {
        return (SchemaRenderer)Class.forName(SchemaRenderer.class.getPackage().getName() + "." + RENDERER_NAMES[i] + "Renderer").newInstance();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  return new SchemaRenderer();
}


/** Returns the names of the database types there are renderers for. */
public ArrayList getRendererNames(){
  return new ArrayList(Arrays.asList(RENDERER_NAMES));
}


public void setLogPrintStream(PrintStream ps){ out = ps; }

public void setShowConsoleProgress(boolean showConsoleProgress){ this.showConsoleProgress = showConsoleProgress; }


/**
 * Reads the tables of an XML schema file; tableName names the one table to read, an empty
 * string reads them all.
 */
public void readXMLSchema(String path, String tableName){
  tables = new ArrayList();
  try {
    Element root = new SAXBuilder().build(new File(path)).getRootElement();
    List children = root.getChildren("table");
    for (int i=0;i<children.size();i++){
      Element e = (Element)children.get(i);
      if ("".equals(tableName) || e.getAttributeValue("name").equals(tableName))
        tables.add(new Table(e));
    }
  }
  catch (Exception e) {
    out.println("Error reading the XML schema [" + path + "]: " + e.getMessage());
  }
}


/** Returns the names of the tables read, in document order. */
public ArrayList getTableNames(){
  ArrayList names = new ArrayList();
  for (int i=0;i<tables.size();i++)
    names.add(((Table)tables.get(i)).getName());
  return names;
}


/** Returns the table of the given name, or null. */
public Table getTable(String name){
  for (int i=0;i<tables.size();i++){
    Table table = (Table)tables.get(i);
    if (table.getName().equals(name))
      return table;
  }
  return null;
}


/**
 * Returns the named tables (null, an empty array or {null} stands for all tables), each
 * after the tables it references.
 */
public ArrayList getTablesToGenerate(String[] names){
  ArrayList selected = new ArrayList();
  if (names == null || names.length == 0 || (names.length == 1 && names[0] == null))
    selected.addAll(tables);
  else {
    for (int i=0;i<names.length;i++){
      Table table = getTable(names[i]);
      if (table != null)
        selected.add(table);
      else
        out.println("Table [" + names[i] + "] is not in the schema.");
    }
  }

  ArrayList ordered = new ArrayList();
  for (int i=0;i<selected.size();i++)
    addReferencedFirst((Table)selected.get(i), selected, ordered, new ArrayList());
  return ordered;
}


/** Adds the selected tables that table references to ordered, then table itself. */
private void addReferencedFirst(Table table, ArrayList selected, ArrayList ordered, ArrayList visiting){
  if (ordered.contains(table) || visiting.contains(table))
    return;
  visiting.add(table);
  ArrayList fields = table.getFields();
  for (int i=0;i<fields.size();i++){
    Table referenced = getTable(((Field)fields.get(i)).getForeignKeyTable());
    if (selected.contains(referenced))
      addReferencedFirst(referenced, selected, ordered, visiting);
  }
  ordered.add(table);
}


/** Returns the default value of the field as an SQL literal: text and dates quoted. */
public String formatDefaultValue(Field field){
  String value = field.getDefaultValue();
  Class  type  = field.getJavaType();
  if (type == String.class || type == char.class || (type != null && java.util.Date.class.isAssignableFrom(type)))
    return "'" + value.replace("'", "''") + "'";
  return value;
}


/** Returns the SQL schema for the given tables; each database type's subclass renders it. */
public String generateSchema(String[] tables, boolean showMetaData, boolean dropIfExists, boolean clipboard){
  out.println("There is no SQL renderer for this database type.");
  return "";
}


/**
 * Returns an INSERT statement for each row the given tables hold. Numbers and booleans are
 * written as they are, dates as "yyyy-mm-dd hh:mm:ss", anything else as text.
 */
private String generateInserts(String[] names){
  StringBuffer inserts = new StringBuffer();
  ArrayList tables = getTablesToGenerate(names);
  for (int t=0;t<tables.size();t++){
    Table     table  = (Table)tables.get(t);
    ArrayList fields = table.getFields();
    for (int r=0;r<table.rows.size();r++){
      Element row = (Element)table.rows.get(r);
      InsertStatement statement = new InsertStatement(table.getName());
      for (int i=0;i<fields.size();i++){
        Field  field = (Field)fields.get(i);
        String value = row.getAttributeValue(field.getName());
        Class  type  = field.getJavaType();
        if (value == null)
          continue;
        if (type == boolean.class)
          statement.addField(field.getName(), Boolean.valueOf(value));
        else if (type != null && type.isPrimitive() && type != char.class)
          statement.addField(field.getName(), new java.math.BigDecimal(value));
        else if (type != null && java.util.Date.class.isAssignableFrom(type))
          statement.addField(field.getName(), Timestamp.valueOf(value));
        else
          statement.addField(field.getName(), value);
      }
      inserts.append(statement.generateStatement() + ";\n");
    }
  }
  return inserts.toString();
}


/** Sets up a run of executeRenderer(). */
public void init(Component parent, String dbType, String xmlFile, String sqlFile, String[] tables,
                 boolean showMetaData, boolean dropIfExists, boolean includeInserts, PrintStream log){
  this.xmlFile = xmlFile;
  this.sqlFile = sqlFile;
  this.tablesToGenerate = tables;
  this.showMetaData = showMetaData;
  this.dropIfExists = dropIfExists;
  this.includeInserts = includeInserts;
  setLogPrintStream(log);
}


/** Writes the SQL for all tables of xmlFile, with the inserts if asked, to sqlFile. */
public void executeRenderer(Component parent, String dbType, String xmlFile, String sqlFile, boolean includeInserts){
  init(parent, dbType, xmlFile, sqlFile, null, false, false, includeInserts, out);
  executeRenderer();
}


/** Reads the XML schema and writes the SQL file, as set up by init(). */
public void executeRenderer(){
  logMessage("Reading XML schema [" + xmlFile + "]...");
  readXMLSchema(xmlFile, "");

  String sql = generateSchema(tablesToGenerate, showMetaData, dropIfExists, false);
  if (includeInserts)
    sql += generateInserts(tablesToGenerate);

  try {
    FileWriter writer = new FileWriter(sqlFile);
    writer.write(sql);
    writer.close();
    logMessage("SQL written to [" + sqlFile + "].");
  }
  catch (Exception e) {
    out.println("Error writing [" + sqlFile + "]: " + e.getMessage());
  }
}


/** Progress messages go to out only when console progress is on. */
private void logMessage(String message){
  if (showConsoleProgress)
    out.println(message);
}

}
