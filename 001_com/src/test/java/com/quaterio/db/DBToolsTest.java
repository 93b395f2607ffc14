/*
 * Checks DBTools's XML round trip of database entries and driver jars, the configuration file
 * shipped with it, and DBToolsPanel's edit and delete buttons while a table node is selected.
 * Paths are relative to the working directory, so the tests expect to run one level below the
 * folders holding xml, dbtools and db. The panel test reaches private members by reflection,
 * through field and a looked-up addDatabaseNode.
 */
package com.quaterio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.jar.JarOutputStream;

import javax.swing.JButton;
import javax.swing.tree.TreePath;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.quaterio.components.JTree2;
import com.quaterio.components.NodeItem;
import com.quaterio.db.nodes.TableNode;

public class DBToolsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsBackWhatItWrote() throws Exception
	{
		// The written file names its DTD as ../xml/dbtools.dtd, as the shipped one does.
		File dtd = new File( tmp.newFolder( "xml" ), "dbtools.dtd" );
		// The DTD sits in an xml folder beside the dbtools folder so that the relative reference
		// resolves when the file is read back.
		Files.copy( new File( "../xml/dbtools.dtd" ).toPath(), dtd.toPath() );
		String file = new File( tmp.newFolder( "dbtools" ), "dbtools.xml" ).getPath();
		File jar = tmp.newFile( "drivers.jar" );
		// An empty but valid jar is enough to be recorded as a driver source.
		new JarOutputStream( new FileOutputStream( jar ) ).close();

		DBTools tools = new DBTools();
		tools.addJDBCJar( jar );
		tools.updateDatabase( database( "maria", "org.gjt.mm.mysql.Driver", "jdbc:mysql://localhost/test", "u", "p" ) );
		tools.updateDatabase( database( "fm", "org.hsqldb.jdbcDriver", "jdbc:hsqldb:../db/fm", "sa", "" ) );
		assertTrue( tools.writeXML( file ) );

		DBTools read = new DBTools();
		read.readXML( file );
		ArrayList dbs = read.getDatabases();
		assertEquals( 2, dbs.size() );
		// The read list puts fm before maria, the reverse of the order they were added in; an
		// empty password leaves the string ending in "|".
		assertEquals( "fm|org.hsqldb.jdbcDriver|jdbc:hsqldb:../db/fm|sa|", text( (Database)dbs.get( 0 ) ) );
		assertEquals( "maria|org.gjt.mm.mysql.Driver|jdbc:mysql://localhost/test|u|p", text( (Database)dbs.get( 1 ) ) );
		assertEquals( 1, read.getJdbcDrivers().size() );
		// The driver map is keyed by the jar File itself.
		assertTrue( read.getJdbcDrivers().containsKey( jar ) );

		// Reloading the drivers, as the panel does after the jar dialog, keeps a removed database out.
		read.removeDatabase( (Database)dbs.get( 0 ) );
		// Reloading the drivers must not bring back the entry removed just before.
		read.reloadJDBCDrivers();
		assertEquals( 1, read.getDatabases().size() );
	}

	@Test
	public void shippedFileHoldsTheLocalHsqldbEntry()
	{
		DBTools tools = new DBTools();
		tools.readXML( "../dbtools/dbtools.xml" );
		assertEquals( 1, tools.getDatabases().size() );
		assertEquals( "fm|org.hsqldb.jdbcDriver|jdbc:hsqldb:../db/fm|sa|", text( (Database)tools.getDatabases().get( 0 ) ) );
	}

	@Test
	public void panelEditAndDeleteWithATableSelectedLeaveItsDatabase() throws Exception
	{
		DBToolsPanel panel = new DBToolsPanel();
		Database db = database( "fm", "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:panel", "sa", "" );
		Method addNode = DBToolsPanel.class.getDeclaredMethod( "addDatabaseNode", new Class[] { Database.class } );
		addNode.setAccessible( true );
		addNode.invoke( panel, new Object[] { db } );
		NodeItem table = new TableNode( "FLOWER" );
		JTree2 tree = (JTree2)field( panel, "tree" );
		tree.add( table, (NodeItem)( (Map)field( panel, "nodeByDatabase" ) ).get( db ) );
		// The selection is a table node below the database node, so edit and delete have to act
		// from a child; databaseByNode still holding one entry shows the database was kept.
		tree.setSelectionPath( new TreePath( table.getPath() ) );

		( (JButton)field( panel, "editButton" ) ).doClick();
		( (JButton)field( panel, "deleteButton" ) ).doClick();
		assertEquals( 1, ( (Map)field( panel, "databaseByNode" ) ).size() );
	}

	/**
	 * Looks only at fields declared on the owner's own class, not inherited ones.
	 */
	private static Object field( Object owner, String name ) throws Exception
	{
		Field field = owner.getClass().getDeclaredField( name );
		field.setAccessible( true );
		return field.get( owner );
	}

	private static Database database( String alias, String driver, String url, String user, String password )
	{
		Database db = new Database( driver, url, user, password );
		db.setAlias( alias );
		return db;
	}

	/**
	 * Joins the five fields with "|" for one-line comparison.
	 */
	private static String text( Database db )
	{
		return db.getAlias() + "|" + db.getDriver() + "|" + db.getUrl() + "|" + db.getUsername() + "|" + db.getPassword();
	}
}
