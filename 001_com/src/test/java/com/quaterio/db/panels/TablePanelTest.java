/*
 * Checks that TablePanel loads a table's rows from a Database into a JTable inside a scroll pane,
 * capped by the "Max Rows" system property. The test builds a three-row in-memory HSQLDB table,
 * sets the cap to 2, runs the query and reads the JTable back out of the panel's first component.
 */
package com.quaterio.db.panels;

import static org.junit.Assert.assertEquals;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

import com.quaterio.db.Database;

public class TablePanelTest
{
	@Test
	public void showsTheRowsUpToMaxRows() throws Exception
	{
		Database db = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:tablepanel", "sa", "" );
		db.execute( "CREATE TABLE T (ID INTEGER, NAME VARCHAR(10))" );
		db.execute( "INSERT INTO T VALUES (1, 'a')" );
		db.execute( "INSERT INTO T VALUES (2, 'b')" );
		db.execute( "INSERT INTO T VALUES (3, 'c')" );

		TablePanel panel = new TablePanel();
		panel.setDatabase( db );
		panel.setTableName( "T" );
		// The property is set only around executeDataQuery and cleared in finally, so the cap does
		// not reach other tests even if the query throws.
		System.setProperty( "Max Rows", "2" );
		try
		{
			panel.executeDataQuery();
		}
		finally
		{
			System.clearProperty( "Max Rows" );
		}

		JTable table = (JTable)( (JScrollPane)panel.getComponent( 0 ) ).getViewport().getView();
		assertEquals( 2, table.getRowCount() );
		assertEquals( "NAME", table.getColumnName( 1 ) );
		assertEquals( "a", table.getValueAt( 0, 1 ) );
	}
}
