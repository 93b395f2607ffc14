package com.quaterio.db.schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Element;

/** 
 *
 * <p><b>Title: Table</b></p>
 * <p><b>Description: Maps 1:1 to a database table: its fields in document order, its unique
 * declarations, its parameters (e.g. "tableType") and the rows to insert into it.</b>
 */ 

public class Table {
  private String    name;
  private ArrayList fields = new ArrayList();
  /** Each entry is a list of column names that together must be unique. */
  private ArrayList uniqueDeclarations = new ArrayList();
  /** The attributes of the "table" element. */
  private HashMap   parameters = new HashMap();
  /** The "row" elements; each attribute holds the value of the column of that name. */
  ArrayList         rows = new ArrayList();


/** Construct a Table with a name. */
public Table(String name) {
  this.name = name;
}


/**
 * Construct a Table from a "table" XML element: its attributes are the parameters, its "field"
 * children the fields, each "unique" child lists the names of its "column" children, and each
 * "row" child is a row to insert.
 */
public Table(Element e) {
  this(e.getAttributeValue("name"));

  List attributes = e.getAttributes();
  for (int i=0;i<attributes.size();i++){
    Attribute attribute = (Attribute)attributes.get(i);
    parameters.put(attribute.getName(), attribute.getValue());
  }

  List children = e.getChildren("field");
  for (int i=0;i<children.size();i++)
    addField(new Field((Element)children.get(i)));

  children = e.getChildren("unique");
  for (int i=0;i<children.size();i++){
    List columns = ((Element)children.get(i)).getChildren("column");
    ArrayList names = new ArrayList();
    for (int k=0;k<columns.size();k++)
      names.add(((Element)columns.get(k)).getAttributeValue("name"));
    uniqueDeclarations.add(names);
  }

  rows.addAll(e.getChildren("row"));
}


/** Returns the table name. */
public String getName() { return name; }


/** Returns the fields (Field) in document order. */
public ArrayList getFields() { return fields; }

public void addField(Field field) { fields.add(field); }


/** Returns the unique declarations, each a list of column names; never null. */
public ArrayList getUniqueDeclarations() { return uniqueDeclarations; }


/** Returns the value of the named parameter, or null if the table has none. */
public String getParameter(String name) { return (String)parameters.get(name); }
}
