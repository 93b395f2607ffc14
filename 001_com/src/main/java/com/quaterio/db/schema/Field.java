package com.quaterio.db.schema;

import java.sql.Time;
import java.util.Date;
import java.util.HashMap;

import org.jdom.Attribute;
import org.jdom.Element;

/** 
 *
 * <p><b>Title: Field</b></p>
 * <p><b>Description: Maps 1:1 to a database field.</b>
 */ 

public class Field {
  /**
   * Names and settings are filled by the XML constructor or the setters; nothing here checks them
   * against each other.
   */
  private String   name;
  private String   jdbcType;
  private int      size;
  private int      decimals;
  private String   defaultValue;
  private Class    assignedClass;
  private boolean  primaryKey;
  private boolean  index;
  private boolean  unique;
  private boolean  increment;
  private boolean  notNull;
  private String   foreignKeyField;
  private String   foreignKeyTable;
  /**
   * Must stay declared above the static block: static initializers run top to bottom, and the
   * block's put calls need this map to exist already.
   */
  private static HashMap    javaTypeMap = new HashMap();
  public static final String TYPE_BIT          = "BIT";
  public static final String TYPE_TINYINT      = "TINYINT";
  public static final String TYPE_SMALLINT     = "SMALLINT";
  public static final String TYPE_INTEGER      = "INTEGER";
  public static final String TYPE_BIGINT       = "BIGINT";
  public static final String TYPE_REAL         = "REAL";
  public static final String TYPE_DOUBLE       = "DOUBLE";
  public static final String TYPE_CHAR         = "CHAR";
  public static final String TYPE_VARCHAR      = "VARCHAR";
  public static final String TYPE_DATE         = "DATE";
  public static final String TYPE_TIME         = "TIME";
  public static final String TYPE_TIMESTAMP    = "TIMESTAMP";
  public static final String TYPE_JAVA_OBJECT  = "JAVA_OBJECT";
  public static final String TYPE_MONEY        = "MONEY";


static {
  /** JDBC type to Java type mapping. */
  javaTypeMap.put("BOOLEAN",  boolean.class);
  // Keys are matched case-sensitively, so "bit" or "Varchar" finds no entry.
  javaTypeMap.put("BIT",  boolean.class);
  javaTypeMap.put("TINYINT",  boolean.class);
    
  javaTypeMap.put("SMALLINT", int.class);
  javaTypeMap.put("INTEGER",  int.class);
  javaTypeMap.put("NUMERIC",  int.class);
  javaTypeMap.put("BIGINT",   long.class);
    
  javaTypeMap.put("REAL",   float.class);
  javaTypeMap.put("FLOAT",  float.class);
  javaTypeMap.put("DOUBLE", double.class);
    
  javaTypeMap.put("CHAR", char.class);
  javaTypeMap.put("VARCHAR",       String.class);
  javaTypeMap.put("LONGVARCHAR",   String.class);
    
  javaTypeMap.put("DATE",       Date.class);
  javaTypeMap.put("TIME",       Time.class);
  javaTypeMap.put("TIMESTAMP",  Date.class);
    
  javaTypeMap.put("JAVA_OBJECT",  Object.class);
}


/** Construct a Field with a name and a JDBC type. */
public Field(String name, String jdbcType) {
  this.name= name;
  this.jdbcType = jdbcType;
}


/** Construct a Field from a "field" XML element */
public Field(Element e) {

  // Assignments run in order and stop at the first failure. A missing name or jdbcDataType makes
  // getAttribute return null, and a non-numeric size or decimals fails the int conversion. Either
  // way, every later field keeps its default (null, 0 or false). The other attributes may be left
  // out: they then read as 0, false or the empty string.
  try { 
    this.name        = e.getAttribute("name").getValue();
    this.jdbcType       = e.getAttribute("jdbcDataType").getValue();
    this.size           = new Attribute("size", e.getAttributeValue("size", "0")).getIntValue();
    this.decimals       = new Attribute("decimals", e.getAttributeValue("decimals", "0")).getIntValue();
    this.defaultValue   = e.getAttributeValue("defaultValue", "");
    this.primaryKey     = new Attribute("primaryKey", e.getAttributeValue("primaryKey", "false")).getBooleanValue();
    this.index          = new Attribute("index", e.getAttributeValue("index", "false")).getBooleanValue();
    this.unique         = new Attribute("unique", e.getAttributeValue("unique", "false")).getBooleanValue();
    this.increment      = new Attribute("increment", e.getAttributeValue("increment", "false")).getBooleanValue();
    this.notNull        = new Attribute("notNull", e.getAttributeValue("notNull", "false")).getBooleanValue();
    this.foreignKeyField= e.getAttributeValue("foreignKeyField", "");
    this.foreignKeyTable= e.getAttributeValue("foreignKeyTable", "");
  }

  catch (Exception ex) { 
    // The failure is only printed, so callers still get a partly filled Field.
    System.out.println("Error converting field attribute.");
    ex.printStackTrace();
  }  
}


/** Returns the Java type (Class) for a JDBC type name. */
public static Class getJavaType(String jdbcType) {
  // Returns null for an unknown or null type name.
  return (Class)javaTypeMap.get(jdbcType);
}


/** Returns the Java type (Class) for this Field. */
public Class getJavaType() {
Class type=null;

  // An assigned class takes precedence over the JDBC type mapping. The result is null when neither
  // is set or the type is not in the map.
  if (this.getAssignedClass() != null)
    type = this.getAssignedClass();
  else
    type = (Class)javaTypeMap.get(this.jdbcType);

  return(type);
}


/** Returns the field name. */
public String getName() { return name; }
public void   setName(String name) {this.name = name;}


/** Returns the size of this field. */
public int getSize() { return size; }
public void   setSize(int size) {this.size = size;}


/** Returns true if this field is part of the primary key. */
public boolean isPrimaryKey() {return primaryKey;}
public void    setPrimaryKey(boolean primaryKey) {this.primaryKey = primaryKey;}

public boolean isIndex() {return index;}
public void    setIndex(boolean index) {this.index = index;}

/** Returns true if this field is auto-incremented. */
public boolean isIncrement() {return increment;}
public void    setIncrement(boolean increment) {this.increment = increment;}


/** Sets the String representing the default value for this field. */
public void setDefaultValue(String s) { defaultValue = s;}


/** Returns true if a null value is not allowed. */
public boolean isNotNull(){return notNull;}
public void   setNotNull(boolean notNull){this.notNull = notNull;}


public String getJdbcType() { return jdbcType; }
public void   setJdbcType(String jdbcType) {this.jdbcType = jdbcType;}


public String getDefaultValue() {return defaultValue;}


public int  getDecimals() {return decimals;}
public void setDecimals(int decimals) {this.decimals=decimals;}


public boolean isUnique(){return unique;}
public void setUnique(boolean unique) {this.unique=unique;}


public String getForeignKeyField(){return foreignKeyField;}
public void setForeignKeyField(String foreignKeyField){this.foreignKeyField = foreignKeyField;}


public String getForeignKeyTable() {return foreignKeyTable;}
public void setForeignKeyTable(String foreignKeyTable){this.foreignKeyTable = foreignKeyTable;}


public Class  getAssignedClass() {return assignedClass;}
public void setAssignedClass(Class assignedClass){this.assignedClass = assignedClass;}

public static boolean skipBranches = false;
}
