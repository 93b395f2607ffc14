/*
 * Builds the sample schema from the flowers XML resource into an in-memory HSQLDB database with
 * XMLtoDB, then checks keys, a unique index and one row through JDBC. It also runs SchemaImport on
 * small SQL scripts written to temporary files. One script checks the line reported for a failing
 * statement; the other checks that statements spread over lines, or ending after a quoted value,
 * run in order.
 */
package com.quaterio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class XMLtoDBTest
{
	@Test
	public void createsTheSampleSchemaWithItsKeys() throws Exception
	{
		String schema = new File( getClass().getResource( "/schema/flowers.xml" ).toURI() ).getPath();
		assertTrue( new XMLtoDB().execute( null, "HSQLDB", schema, "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:xmltodb", "sa", "", false ) );

		Connection connection = DriverManager.getConnection( "jdbc:hsqldb:mem:xmltodb", "sa", "" );
		DatabaseMetaData meta = connection.getMetaData();
		// Unquoted names are stored in upper case, so the metadata lookups use SUNREQ and
		// FLOWERSUNREQREL.
		ResultSet rs = meta.getPrimaryKeys( null, null, "SUNREQ" );
		assertTrue( rs.next() );
		assertEquals( "ID", rs.getString( "COLUMN_NAME" ) );
		rs = meta.getImportedKeys( null, null, "FLOWERSUNREQREL" );
		String referenced = "";
		while ( rs.next() )
			referenced += rs.getString( "FKCOLUMN_NAME" ) + ">" + rs.getString( "PKTABLE_NAME" ) + " ";
		assertTrue( referenced, referenced.contains( "FLOWERID>FLOWER" ) && referenced.contains( "SUNREQID>SUNREQ" ) );
		rs = meta.getIndexInfo( null, null, "FLOWERSUNREQREL", true, false );
		String unique = "";
		while ( rs.next() )
			unique += rs.getString( "INDEX_NAME" ) + "." + rs.getString( "COLUMN_NAME" ) + " ";
		// The back-reference \1 requires FLOWERID and SUNREQID to appear one after the other under
		// the same unique index name, that is, one unique key over both columns of the link table.
		assertTrue( unique, unique.matches( ".*(\\S+)\\.FLOWERID \\1\\.SUNREQID.*" ) );
		rs = connection.createStatement().executeQuery( "SELECT COMMONNAME, HEIGHTMIN, SOILPHMIN, FRAGRANT FROM FLOWER WHERE ID = 2" );
		assertTrue( rs.next() );
		assertEquals( "Lavender 30 6.5 true", rs.getString( 1 ) + " " + rs.getInt( 2 ) + " " + rs.getFloat( 3 ) + " " + rs.getBoolean( 4 ) );
		connection.close();
	}

	@Test
	public void schemaImportReportsTheLineOfTheFailingStatement() throws Exception
	{
		String script = script( "CREATE TABLE A (ID INTEGER);\n\nCREATE TABLE B (\n\tID NOSUCHTYPE\n);\n" );
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		SchemaImport schemaImport = new SchemaImport( new PrintStream( log, true ) );
		schemaImport.setShowConsoleProgress( true );

		// executeScript returns false on the failure, and the progress log receives the line
		// number.
		assertFalse( schemaImport.executeScript( new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:lines", "sa", "" ), script ) );
		assertTrue( log.toString(), log.toString().contains( "ERROR Line: 5" ) );
	}

	@Test
	public void schemaImportRunsStatementsOverTwoLinesAndEndingAfterAQuote() throws Exception
	{
		// The second insert spans two lines and contains a tab, and the DELETE ends right after a
		// quoted value; after all five statements run, only rows 2 and 3 remain.
		String script = script( "CREATE TABLE T (ID INTEGER, NAME VARCHAR(10));\nINSERT INTO T VALUES (1, 'one');\n"
			+ "INSERT INTO T\nVALUES (2,\t'two');\nDELETE FROM T WHERE NAME='one';\nINSERT INTO T VALUES (3, 'three');\n" );
		Database database = new Database( "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:twolines", "sa", "" );

		assertTrue( new SchemaImport().executeScript( database, script ) );
		ResultSet rs = database.getConnection().createStatement().executeQuery( "SELECT ID, NAME FROM T ORDER BY ID" );
		String rows = "";
		while ( rs.next() )
			rows += rs.getInt( 1 ) + rs.getString( 2 ) + " ";
		assertEquals( "2two 3three ", rows );
	}

	/**
	 * Writes the text to a temporary file that is deleted when the JVM exits, and returns its
	 * path.
	 */
	private static String script( String text ) throws Exception
	{
		File script = File.createTempFile( "import", ".sql" );
		script.deleteOnExit();
		FileWriter writer = new FileWriter( script );
		writer.write( text );
		writer.close();
		return script.getPath();
	}
}
