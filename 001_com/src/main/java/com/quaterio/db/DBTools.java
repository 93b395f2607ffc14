package com.quaterio.db;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * DBTools is a helper class for managing a lot of databases from within your
 * application. The database is referenced by an alias.
 */
public class DBTools {
	
	/**
	 * The file name of the xml file that stores preferences for this class.
	 */
	private static final String XML_FILE_NAME = "dbtools.xml";
	
	/**
	 * The name of the root element in the xml file.
	 */
	private static final String ROOT_ELEMENT_NAME = "dbtools";
	
	/**
	 * The path name to the xml file.  Set by readXML(String).
	 * @see #readXML(String)
	 */
	private String xmlPath = null;
	
	/**
	 * A map that stores the databases by alias.  We provide the following methods to populate:<br>
	 * updateDatabase<br>
	 * removeDatabase<br>
	 */
	private Map databases = new TreeMap();
	
	/**
	 * A map that stores the JDBC jar's that we can call from to get new database connections.
	 * Maps from File (that we got from the addJDBCJar(File)) to the ArrayList of drivers
	 * found in it.
	 * @see #addJDBCJar(File)
	 * @see #removeJDBCJar(File)
	 */
	private Map jdbcDrivers = new TreeMap();
		
	/**
	 * The driver manager that will give us our JDBC driver classes so we can
	 * get new connections.
	 */
	JDBCDriverManager driverManager = new JDBCDriverManager(jdbcDrivers);
	
	/**
	 * All drivers from every added jar in one list. addJDBCJar and removeJDBCJar keep it in step
	 * with jdbcDrivers.
	 */
	private ArrayList drivers = new ArrayList();
	
	/**
	 * Adds a new database to this DBTools.
	 * If a database with the same alias is already in the hash, it just overwrites it.
	 * 
	 * @param database The database to add.
	 */
	public boolean updateDatabase(Database database) {
		// Every stored database shares this instance's driverManager.
		database.setJdbcDriverManager(driverManager);
		// The object itself is stored, not a copy, so later changes by the caller show up in the map.
		// The TreeMap keeps aliases sorted, so getDatabases and writeXML list them in alias order.
		// A null alias throws NullPointerException. An existing alias is replaced.
		databases.put(database.getAlias(), database);
		return true;
	}
	
	/**
	 * Removes a database from this DBTools.
	 * If the given database does not exist, no exception is thrown. 
	 */
	public boolean removeDatabase(Database database) {
		databases.remove(database.getAlias());
		return true;
	}
	
	/**
	 * Adding the same file twice replaces its map entry, but its drivers are appended to the flat
	 * list again.
	 */
	public boolean addJDBCJar(File file) {
		ArrayList drivers = driverManager.getDrivers(file);
		jdbcDrivers.put(file, drivers);
		
		this.drivers.addAll(drivers);
		return true;
	}
	
	public boolean removeJDBCJar(File file) {
		ArrayList stored = (ArrayList)jdbcDrivers.get(file);
		// For a file that was never added, stored is null and removeAll throws
		// NullPointerException.
		drivers.removeAll(stored);
		jdbcDrivers.remove(file);
		return true;
	}
	
	public ArrayList getStoredDrivers(File file) {
		return (ArrayList)jdbcDrivers.get(file);
	}
	
	/**
	 * Returns a new list in alias order. Changing the list leaves the map untouched, but the
	 * Database objects are shared.
	 */
	public ArrayList getDatabases() {
		ArrayList<Database> list = new ArrayList<Database>();
		Iterator iterator = databases.entrySet().iterator();
		
		while(iterator.hasNext()) {
			Map.Entry entry = (Map.Entry)iterator.next();
			list.add((Database)entry.getValue());
		}
		
		return list;
	}
	
	/**
	 * Reads an external xml file to get its databases information from.
	 * Will read from file located with XML_FILE_NAME.
	 * 
	 * @see #XML_FILE_NAME
	 * @see #readXML(String)
	 * @see #writeXML()
	 */
	public void readXML() {
		this.readXML(XML_FILE_NAME);
	}
	
	/**
	 * Reads an external xml file to get its databases information from.
	 * Will read from given file and add its JDBC jars and databases.
	 * This method will fail with a warning written to System.out if the file does not
	 * have the expected format.
	 *
	 * @param file The file to read from.
	 * @see #XML_FILE_NAME
	 * @see #readXML()
	 * @see #writeXML(String)
	 */
	public void readXML(String file) {
		// The path is recorded before parsing, even if this read fails.
		this.xmlPath = file;
		
		try {
			// Validating parser: the file must match the DTD it declares, otherwise build throws
			// and nothing is read.
			SAXBuilder saxBuilder = new SAXBuilder(true);
			Document xmlDocument = saxBuilder.build(new File(file));
			Element root = xmlDocument.getRootElement();
			Iterator iterator;
			
			iterator = root.getChildren("jdbc-jar").iterator();
			while(iterator.hasNext()) {
				Element element = (Element)iterator.next();
				// A missing filename attribute makes getAttribute return null. The resulting
				// exception reaches the outer catch and stops the read, though jars added earlier
				// stay.
				String filename = element.getAttribute("filename").getValue();
				try {
				this.addJDBCJar(new File(filename));
				} catch (Exception e) {e.printStackTrace();}
			}
			
			iterator = root.getChildren("database").iterator();
			while(iterator.hasNext()) {
				Element element = (Element)iterator.next();
				
				// All five attributes are required. A missing one stops the read, and databases
				// added before it remain.
				Database database = new Database();
				database.setAlias(element.getAttribute("alias").getValue());
				database.setDriver(element.getAttribute("driver").getValue());
				database.setUrl(element.getAttribute("url").getValue());
				database.setUsername(element.getAttribute("username").getValue());
				database.setPassword(element.getAttribute("password").getValue());
        database.setJdbcDriverManager(driverManager);



        try {
          // A later entry with an alias already read replaces the earlier one.
          this.updateDatabase(database);
        } catch (Exception e) {e.printStackTrace();}
      }
					
		} catch (Exception e) {
			// Any failure is only printed. Whatever was added before it is kept.
			System.out.println("Error reading ["+file+"]... skipping...");
			return;
		}
		
	}
	
	/**
	 * Writes information about the databases to an external xml file to be read
	 * later.  Writes to the file located with XML_FILE_NAME.
	 *
	 * @return false if something goes wrong or true if we were successful and the
	 * data was written.
	 * @see #XML_FILE_NAME
	 * @see #readXML()
	 * @see #writeXML(String)
	 */
	public boolean writeXML() {
		return this.writeXML(XML_FILE_NAME);
	}
	
	/**
	 * Writes information about the databases to an external xml file to be read
	 * later.
	 *
	 * @return false if something goes wrong or true if we were successful and the
	 * data was written.
	 * @see #readXML(String)
	 * @see #writeXML()
	 */
	public boolean writeXML(String file) {
		// Indents with two spaces and puts each element on its own line.
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat().setIndent("  "));
		Element root = new Element(ROOT_ELEMENT_NAME);
		Document xmlDocument = new Document(root);
		// The DOCTYPE is written so that the validating parser in readXML accepts the file. The
		// relative DTD path resolves against the written file's location.
		xmlDocument.setDocType(new DocType(ROOT_ELEMENT_NAME, "../xml/dbtools.dtd"));
		
		Iterator iterator;
		iterator = jdbcDrivers.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry map = (Map.Entry)iterator.next();
			
			File driver = (File)map.getKey();
			Element element = new Element("jdbc-jar");
			element.setAttribute("filename", driver.getPath());
			root.addContent(element);
		}
		
		iterator = databases.entrySet().iterator();
		while(iterator.hasNext()) {
			Map.Entry map = (Map.Entry)iterator.next();
			Database database = (Database)map.getValue();
			
			Element element = new Element("database");
			element.setAttribute("alias", database.getAlias());
			element.setAttribute("driver", database.getDriver());
			element.setAttribute("url", database.getUrl());
			element.setAttribute("username", database.getUsername());
			// The password is written as stored, in the same attribute readXML reads back.
			element.setAttribute("password", database.getPassword());
			
			root.addContent(element);
		}
		
		try (FileOutputStream out = new FileOutputStream(new File(file))) {
			outputter.output(xmlDocument, out);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public Map getJdbcDrivers() {
		return jdbcDrivers;
	}
	
	public void setJdbcDrivers(Map jdbcDrivers) {
		this.jdbcDrivers = jdbcDrivers;
	}

  /**
   * Reloads the jdbc drivers by refreshing the driver manager over the jars added so far.
   */
  public void reloadJDBCDrivers() {
    // The xml file is not read again: that would bring back databases removed since and replace
    // edited ones with their saved settings.
    this.driverManager.refresh();
  }
}
