/*
 * Drives the export-database wizard through its steps without showing it: table selection, output
 * file, a third step, then finish. The first test exports two of three tables from an in-memory
 * source, waits for the dump thread, re-imports the script into a fresh database with the same
 * schema and compares the rows. The second points the export at a folder that does not exist and
 * expects a dialog naming the file. Components inside each step are reached through the recursive
 * find helper.
 */
package com.quaterio.db.wizards.exportdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.quaterio.db.Database;
import com.quaterio.db.SchemaImport;

public class ExportDBWizardControllerTest
{
	/**
	 * Every database gets these same three tables, so a script from one imports into another; B
	 * has a nullable text column and a decimal column to test NULL and number output.
	 */
	private static final String[] SCHEMA = {
		"CREATE TABLE A (ID INTEGER PRIMARY KEY, NAME VARCHAR(40))",
		"CREATE TABLE B (ID INTEGER PRIMARY KEY, NOTE VARCHAR(40), AMOUNT DECIMAL(6,2))",
		"CREATE TABLE C (ID INTEGER PRIMARY KEY)" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Written by the overridden executeQuery on whichever thread runs the dump and polled by the
	 * test thread, hence volatile.
	 */
	private static volatile Thread dumpThread;

	@Test( timeout = 60000 )
	public void writesInsertsForTheChosenTablesThatReimportIntoAnEmptyDatabase() throws Exception
	{
		// The anonymous subclass records the calling thread on every query before running it as
		// usual.
		Database source = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:export_source", "sa", "" )
		{
			public ResultSet executeQuery( String query ) throws SQLException
			{
				dumpThread = Thread.currentThread();
				return super.executeQuery( query );
			}
		};
		schema( source );
		// The doubled quote is SQL escaping; the stored value holds a quote and a semicolon, and
		// both must survive export and re-import.
		source.execute( "INSERT INTO A VALUES (1, 'it''s; here')" );
		source.execute( "INSERT INTO B VALUES (1, NULL, 2.50)" );
		source.execute( "INSERT INTO B VALUES (2, 'x', 0)" );
		source.execute( "INSERT INTO C VALUES (7)" );
		String file = new File( tmp.getRoot(), "export.sql" ).getPath();

		ExportDBWizardController controller = new ExportDBWizardController( source );
		SelectTablesStep select = (SelectTablesStep)controller.getStep( 1 );
		// With nothing selected the step is not valid; indices 0 and 1 choose A and B and leave C
		// out.
		assertFalse( select.isStepValid() );
		( (JList)find( select, JList.class ) ).setSelectedIndices( new int[] { 0, 1 } );
		assertTrue( select.isStepValid() );
		// The test calls onHide on each step in turn before finish, as the wizard would when
		// leaving them.
		select.onHide();
		( (JTextField)find( controller.getStep( 2 ), JTextField.class ) ).setText( file );
		controller.getStep( 2 ).onHide();
		controller.getStep( 3 ).onHide();
		// Reset after the setup inserts so that only a query run by finish sets it.
		dumpThread = null;
		controller.finish();
		// The dump runs on a thread of its own, which the test waits for
		while( dumpThread == null )
			Thread.sleep( 10 );
		// The dump must not run on the calling thread; join waits for it so the file is complete
		// before it is read.
		assertNotSame( Thread.currentThread(), dumpThread );
		dumpThread.join();

		Database target = database( "export_target" );
		// The target has the schema but no rows, so every row found comes from the script.
		assertTrue( new SchemaImport().executeScript( target, file ) );
		// Row text is the columns joined with "|", so the quote and semicolon are seen to come
		// back intact.
		assertEquals( "1|it's; here|", rows( target, "SELECT * FROM A" ) );
		// NULL and the decimal values must come back as the source holds them, read through the
		// same rows helper.
		assertEquals( rows( source, "SELECT * FROM B ORDER BY ID" ), rows( target, "SELECT * FROM B ORDER BY ID" ) );
		// C was not selected, so the script must write no rows for it.
		assertEquals( "", rows( target, "SELECT * FROM C" ) );
	}

	@Test
	public void aFailedExportIsShownInAMessage() throws Exception
	{
		ExportDBWizardController controller = new ExportDBWizardController( database( "export_failing" ) );
		( (JList)find( controller.getStep( 1 ), JList.class ) ).setSelectedIndex( 0 );
		controller.getStep( 1 ).onHide();
		( (JTextField)find( controller.getStep( 2 ), JTextField.class ) ).setText( new File( tmp.getRoot(), "missing/export.sql" ).getPath() );
		controller.getStep( 2 ).onHide();
		controller.finish();

		JDialog message = null;
		// Polls up to 100 times at 50 ms, about five seconds, for a showing JDialog; the last one
		// found in a pass is taken.
		for( int i = 0; message == null && i < 100; i++ )
		{
			Thread.sleep( 50 );
			Window[] windows = Window.getWindows();
			for( int w = 0; w < windows.length; w++ )
			{
				if( windows[w] instanceof JDialog && windows[w].isShowing() )
				{
					message = (JDialog)windows[w];
				}
			}
		}
		assertNotNull( message );
		// The text is read from the JOptionPane inside the dialog, and the dialog is disposed
		// before the assertion so that a failure does not leave it open.
		String text = (String)( (JOptionPane)find( message, JOptionPane.class ) ).getMessage();
		message.dispose();
		assertTrue( text, text.contains( "export.sql" ) );
	}

	private static Database database( String name ) throws Exception
	{
		Database db = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:" + name, "sa", "" );
		schema( db );
		return db;
	}

	private static void schema( Database db ) throws Exception
	{
		for( int i = 0; i < SCHEMA.length; i++ )
		{
			db.execute( SCHEMA[i] );
		}
	}

	/**
	 * Concatenates each column of each row as text followed by "|". For example, rows (1, 'a') and
	 * (2, NULL) give "1|a|2|null|", and an empty result gives "".
	 */
	private static String rows( Database db, String query ) throws Exception
	{
		Statement stmt = db.getConnection().createStatement();
		ResultSet rs = stmt.executeQuery( query );
		String text = "";
		while( rs.next() )
		{
			for( int i = 1; i <= rs.getMetaData().getColumnCount(); i++ )
			{
				text += rs.getString( i ) + "|";
			}
		}
		stmt.close();
		return text;
	}

	/**
	 * Depth-first search that returns the first component that is an instance of type, checking
	 * each child before its descendants, or null if there is none.
	 */
	private static Component find( Container parent, Class type )
	{
		Component[] children = parent.getComponents();
		for( int i = 0; i < children.length; i++ )
		{
			if( type.isInstance( children[i] ) )
			{
				return children[i];
			}
			if( children[i] instanceof Container && find( (Container)children[i], type ) != null )
			{
				return find( (Container)children[i], type );
			}
		}
		return null;
	}
}
