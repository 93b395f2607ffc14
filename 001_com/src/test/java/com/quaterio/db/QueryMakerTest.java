/*
 * Runs FlowerSearch, QueryMaker and DBManager's windowed queries against an in-memory HSQLDB
 * database that setUp fills with three flowers and their plant-type links. tearDown shuts the
 * database down, which discards the in-memory data so the next setUp can create the tables afresh.
 */
package com.quaterio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensalor.fm.common.FlowerSearch;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class QueryMakerTest
{
	private DBManager dbm;

	@Before
	public void setUp() throws Exception
	{
		dbm = DBManager.getManager( "hsqldb",
				new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:querymaker", "sa", "" ) );
		// Flowers 1 and 2 are linked to plant type 1 and flower 3 to type 2; their heights are 48,
		// 24 and 30.
		dbm.update( "CREATE TABLE Flower(ID INTEGER PRIMARY KEY, commonName VARCHAR(200), genusName VARCHAR(50),"
				+ " speciesName VARCHAR(50), heightMax INTEGER)" );
		dbm.update( "CREATE TABLE FlowerPlantTypeRel(ID INTEGER PRIMARY KEY, plantTypeID INTEGER, flowerID INTEGER)" );
		dbm.update( "INSERT INTO Flower VALUES(1, 'Purple Coneflower', 'Echinacea', 'purpurea', 48)" );
		dbm.update( "INSERT INTO Flower VALUES(2, 'Lavender', 'Lavandula', 'angustifolia', 24)" );
		dbm.update( "INSERT INTO Flower VALUES(3, 'Rose Campion', 'Lychnis', 'coronaria', 30)" );
		dbm.update( "INSERT INTO FlowerPlantTypeRel VALUES(1, 1, 1)" );
		dbm.update( "INSERT INTO FlowerPlantTypeRel VALUES(2, 1, 2)" );
		dbm.update( "INSERT INTO FlowerPlantTypeRel VALUES(3, 2, 3)" );
	}

	@After
	public void tearDown() throws Exception
	{
		dbm.update( "SHUTDOWN" );
	}

	@Test
	public void flowerSearchQueryFindsItsRows() throws Exception
	{
		FlowerSearch search = new FlowerSearch();
		search.resetSearch();
		// Both type-1 flowers contain "e", and the height settings leave only Lavender, at 24, so
		// exactly one row comes back.
		search.setCommonName( "e" );
		search.setPlantTypeID( 1 );
		search.setHeight( -1 );
		search.setHeightFilter( 30 );
		search.renderQuery();

		ResultSet rs = dbm.executeQuery( search.getSelectClause() + search.getEndQuery() );
		assertTrue( rs.next() );
		assertEquals( "Lavender", rs.getString( 1 ) );
		// Column 4 of the rendered select holds Lavender's ID, 2.
		assertEquals( 2, rs.getInt( 4 ) );
		assertFalse( rs.next() );
	}

	@Test
	public void windowedQueryCountsAllRows() throws Exception
	{
		QueryMaker query = new QueryMaker();
		query.addTable( "Flower" );
		query.addField( "Flower.commonName" );
		query.addField( "Flower.ID" );
		// All three heights exceed 20, so the total count is 3.
		query.addJoinCompare( "Flower.heightMax", QueryMaker.MORE, 20 );
		query.buildQuery();

		// The result pairs the ResultSet for the window with the total count of matching rows; a
		// window from 1 of length 1 yields one row, ID 2, while the count stays 3.
		Object[] result = dbm.executeQuery( query.getSelectClause(), query.getPostSelectClause(), 1, 1 );
		assertEquals( new Integer( 3 ), result[ 1 ] );
		ResultSet rs = (ResultSet)result[ 0 ];
		assertTrue( rs.next() );
		assertEquals( 2, rs.getInt( 2 ) );
		assertFalse( rs.next() );
	}

	@Test
	public void windowedListWithoutWhereClauseStartsAtTheRequestedRow() throws Exception
	{
		ArrayList rows = new ArrayList();
		// No where clause is passed; start 1 and count 2 skip the first flower by ID and return
		// the next two, each as an Object[] of the selected columns.
		dbm.fillWindowedList( rows, "SELECT commonName FROM Flower ORDER BY ID", null, null, null, 1, 2 );
		assertEquals( 2, rows.size() );
		assertEquals( "Lavender", ( (Object[])rows.get( 0 ) )[ 0 ] );
		assertEquals( "Rose Campion", ( (Object[])rows.get( 1 ) )[ 0 ] );
	}

	@Test
	public void windowedListReadsATimestampColumnWithItsTime() throws Exception
	{
		dbm.update( "CREATE TABLE Stamp(ID INTEGER PRIMARY KEY, made TIMESTAMP)" );
		dbm.update( "INSERT INTO Stamp VALUES(1, '2004-05-06 07:08:09')" );
		ArrayList rows = new ArrayList();
		// Naming the column with Timestamp.class makes the value come back as a Date that keeps
		// the time of day.
		dbm.fillWindowedList( rows, "SELECT made FROM Stamp", null, new String[] { "made" }, new Class[] { Timestamp.class }, 0, 1 );
		assertEquals( Timestamp.valueOf( "2004-05-06 07:08:09" ).getTime(), ( (Date)( (Object[])rows.get( 0 ) )[ 0 ] ).getTime() );
	}
}
