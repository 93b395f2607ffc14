/*
 * Builds an in-memory HSQLDB table and checks that JDBTable's search adds a match for each filled
 * filter field to its base query, and that it reports the ID of the selected row.
 */
package com.quaterio.components;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

public class JDBTableTest
{
	@Test
	public void executeSearchAddsALikeForEachFilledFilterField() throws Exception
	{
		Database database = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:jdbtable", "sa", "" );
		database.execute( "CREATE TABLE Plant (ID INTEGER PRIMARY KEY, name VARCHAR(20), genus VARCHAR(20))" );
		database.execute( "INSERT INTO Plant VALUES (1, 'Rose', 'Rosa')" );
		database.execute( "INSERT INTO Plant VALUES (2, 'Primrose', 'Primula')" );
		database.execute( "INSERT INTO Plant VALUES (3, 'Tulip', 'Tulipa')" );
		database.execute( "INSERT INTO Plant VALUES (4, 'Rockrose', 'Cistus')" );

		JDBTable table = new JDBTable();
		table.setColumnNames( new String[]{ "Name", "Genus" } );
		// The query comes as a select part and a from part; the third selected column, the ID, has
		// no named column and backs getSelectedID.
		table.init( DBManager.getManager( "hsqldb", database ), "SELECT Plant.name, Plant.genus, Plant.ID", " FROM Plant WHERE Plant.ID > 1" );
		table.setColumnTypes( new Class[]{ String.class, String.class, Integer.TYPE } );
		JTextField nameField = new JTextField( "rose" );
		// "rose" matches Primrose and Rockrose, Rose is kept out by the base WHERE, and the empty
		// genus field adds nothing.
		table.addFilterComponent( "Plant.name", nameField );
		table.addFilterComponent( "Plant.genus", new JTextField( "" ) );

		assertEquals( -1, table.getSelectedID() );
		table.executeSearch();

		assertEquals( 2, table.getTable().getRowCount() );
		assertEquals( "Primrose", table.getTable().getValueAt( 0, 0 ) );
		table.getTable().setRowSelectionInterval( 1, 1 );
		// Row 1 is Rockrose, whose ID is 4.
		assertEquals( 4, table.getSelectedID() );
	}
}
