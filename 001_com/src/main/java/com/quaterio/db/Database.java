/*
 * Holds one connection profile (alias, driver class, URL, credentials) and the single JDBC
 * connection opened from it. It also tracks a status that listeners follow through "status"
 * property-change events. createConnection moves the status to CONNECTING and then to CONNECTED or
 * ERROR. disconnect goes from DISCONNECTING to DISCONNECTED. The query helpers and getTables work
 * on the cached connection, opening one first if none is held.
 */
package com.quaterio.db;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

public class Database {

	/**
	 * Used only by the fallback in createConnection, which loads the driver class through this
	 * manager's class loader.
	 */
	private JDBCDriverManager driverManager = null;

	private String alias;
	private String url;
	private String driver;
	private String username;
	private String password;

	/**
	 * The cached connection; null until a connect succeeds and again after disconnect or close.
	 */
	private Connection connection = null;

	public static final int STATUS_DISCONNECTED		= 1;
	public static final int STATUS_CONNECTED		= 2;
	public static final int STATUS_CONNECTING		= 3;
	public static final int STATUS_DISCONNECTING	= 4;
	
	/**
	 * Set when createConnection ends with no connection. The panel then lets the user try again.
	 */
	public static final int STATUS_ERROR			= 99;

	private int status = STATUS_DISCONNECTED;

	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	
	public Database() {
	}
	
	public Database(String driver, String url, String user, String pass) {
		
		this.driver = driver;
		this.url = url;
		this.username = user;
		this.password = pass;
		
	}

	public Connection getConnection() {
		return this.getConnection(false);
	}
	
	/**
	 * Returns the cached connection unless newConnection is true or none is held. Opening a new
	 * one goes through createConnection, so it also fires status events.
	 */
	public Connection getConnection(boolean newConnection) {
		if (this.connection != null && !newConnection) {
			return this.connection;
		}

		return this.createConnection();
	}

	public Connection createConnection() {
		return this.createConnection(System.out);
	}
	
	/**
	 * First loads the driver by name and asks DriverManager for a connection. If any exception
	 * occurs, it retries by loading the driver through the driver manager's class loader and
	 * connecting with user and password properties. Errors are written to logStream, and the
	 * result is null when both attempts fail.
	 */
	public Connection createConnection(PrintStream logStream) {
		this.setStatus(STATUS_CONNECTING);
		
		// Clears the old reference first, so a failed attempt leaves connection null and the
		// status test below picks ERROR.
		this.connection = null;

		try {
				try
				{
					Class.forName(this.driver).newInstance();

					this.connection = DriverManager.getConnection(this.url, this.username, this.password);

				}
				catch(Exception ex) {
					// fall back to the driver jars known to the driver manager
					try {
					  	System.out.println("Loading JDBC driver via Classloader");
					  	Class driverClass = Class.forName(driver, true, this.driverManager.getURLClassLoader());
					  	Driver aDriver = (java.sql.Driver) driverClass.newInstance();

					  	Properties props = new Properties();
					  	props.setProperty("user", this.username);
					  	props.setProperty("password", this.password);

					  	// Under the JDBC contract, connect returns null when the driver does not
					  	// accept this URL, which also ends in ERROR.
					  	this.connection = aDriver.connect(this.url, props);
						logStream.println("Connected!");
					  } catch (Exception e) {
						e.printStackTrace();
						logStream.println("ERROR Connecting: " + e.getMessage());
					}
				}
			
			if(this.connection != null) {
				this.setStatus(STATUS_CONNECTED);	
			}
			else {
				this.setStatus(STATUS_ERROR);
				System.out.println("Connection == null!!!  Could not get connection to Database!");
			}
		} catch (Exception e) {
			
			logStream.println("ERROR Connecting: " + e.getMessage());
			e.printStackTrace();
			
			this.setStatus(STATUS_ERROR);
		}
		return this.connection;
	}

	public void disconnect() {
		this.disconnect(System.out);
	}
	
	/**
	 * Does nothing when no connection is held. Otherwise the status ends as DISCONNECTED whether
	 * or not close succeeds.
	 */
	public void disconnect(PrintStream logStream) {
		System.out.println("Disconnecting...");
		if(this.connection != null) {
			try {
				this.setStatus(STATUS_DISCONNECTING);
				
				this.connection.close();
				logStream.println("Disconnected.");
				this.connection = null;
				
				this.setStatus(STATUS_DISCONNECTED);
			}
			catch(SQLException e) {
				logStream.println("ERROR disconnecting: " + e.getMessage());
				e.printStackTrace();
				
				this.setStatus(STATUS_DISCONNECTED);
			}
		}
	}
	
	public Statement getStatement() {
		try {
			return this.getConnection().createStatement();
		} catch (SQLException e) {
			// A SQLException gives null rather than an exception, so callers must check the
			// result.
			return null;
		}
	}
	
	public ResultSet executeQuery(String query) throws java.sql.SQLException {
		Statement stmt = this.getConnection().createStatement();
		// The statement stays open: closing it would close the result set it returns.
		return stmt.executeQuery(query);
	}
	
	public boolean execute(String statement) throws SQLException {
		Statement stmt = this.getConnection().createStatement();
		// Under JDBC, the result is true when the first result is a ResultSet and false for an
		// update count or no result.
		boolean bool = stmt.execute(statement);
		stmt.close();
		return bool;
	}
	
	/**
	 * Closes and forgets the connection without changing status, so no status event is fired.
	 */
	public void close() throws java.sql.SQLException {
		if(this.connection != null) {
			this.connection.close();
			this.connection = null;
		}
	}
	
	public ArrayList getTables() {
		ArrayList tables = new ArrayList();
		Connection conn = this.getConnection();
		
		try {
			DatabaseMetaData dbMeta = conn.getMetaData();
			// Asks for ordinary tables only, with any name in any catalog or schema.
			ResultSet rs = dbMeta.getTables(null, null, "%", new String[] {"TABLE"});
			
			while(rs.next()) {
				// Column 3 of the JDBC getTables result is TABLE_NAME.
				tables.add(rs.getString(3));
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		// Sorts regardless of case, so "orders" and "Accounts" come back as "Accounts", "orders".
		// If an exception occurs, the names read so far are still returned, sorted.
		java.util.Collections.sort(tables, String.CASE_INSENSITIVE_ORDER);
		
		return tables;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void addPropertyChangeListener(PropertyChangeListener l) {
		this.changeSupport.addPropertyChangeListener(l);
	}
	public void removePropertyChangeListener(PropertyChangeListener l) {
		this.changeSupport.removePropertyChangeListener(l);
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		int oldStatus = this.status;
		this.status = status;
		// PropertyChangeSupport skips the event when old and new values are equal, so setting
		// CONNECTED twice notifies listeners only once.
		this.changeSupport.firePropertyChange("status", new Integer(oldStatus), new Integer(this.status));
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public JDBCDriverManager getJdbcDriverManager() {
		return driverManager;
	}

	public void setJdbcDriverManager(JDBCDriverManager driverManager) {
		this.driverManager = driverManager;
	}

}
