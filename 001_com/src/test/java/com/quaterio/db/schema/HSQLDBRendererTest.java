/*
 * Exercises HSQLDB schema generation from XML table descriptions in two ways. XMLtoDB builds a
 * real in-memory database from the description, and HSQLDBRenderer is called directly to return
 * the SQL text. The schema helper writes each description to a temp file holding a single table T,
 * so each test only has to give its field elements.
 */
package com.quaterio.db.schema;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.Test;

import com.quaterio.db.XMLtoDB;

public class HSQLDBRendererTest
{
	@Test
	public void eachUniqueFieldIsUniqueOnItsOwn() throws Exception
	{
		// Both A and B are marked unique, so the test can tell a per-field constraint from one on
		// the pair.
		String schema = schema( "<field name=\"A\" jdbcDataType=\"VARCHAR\" size=\"10\" decimals=\"0\" defaultValue=\"\" primaryKey=\"false\" index=\"false\" unique=\"true\" increment=\"false\" notNull=\"false\" foreignKeyField=\"\" foreignKeyTable=\"\"/>"
			+ "<field name=\"B\" jdbcDataType=\"VARCHAR\" size=\"10\" decimals=\"0\" defaultValue=\"\" primaryKey=\"false\" index=\"false\" unique=\"true\" increment=\"false\" notNull=\"false\" foreignKeyField=\"\" foreignKeyTable=\"\"/>" );
		// XMLtoDB.execute is expected to return true on success; the connection below opens the
		// same in-memory URL, so it sees the table just created.
		assertTrue( new XMLtoDB().execute( null, "HSQLDB", schema, "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:unique", "sa", "", false ) );

		Connection connection = DriverManager.getConnection( "jdbc:hsqldb:mem:unique", "sa", "" );
		connection.createStatement().executeUpdate( "INSERT INTO T (A, B) VALUES ('x', 'y')" );
		// A repeats 'x' while B differs, so only a unique constraint on A alone rejects this row;
		// a single constraint over A and B together would accept it.
		try
		{
			connection.createStatement().executeUpdate( "INSERT INTO T (A, B) VALUES ('x', 'z')" );
			fail( "a second A = 'x' was accepted" );
		}
		catch ( SQLException e )
		{
		}
		connection.close();
	}

	@Test
	public void fieldsMayLeaveOutOptionalAttributes() throws Exception
	{
		HSQLDBRenderer renderer = new HSQLDBRenderer();
		// Only name, type, size and notNull are given; the renderer has to cope with every other
		// attribute being absent.
		renderer.readXMLSchema( schema( "<field name=\"B\" jdbcDataType=\"VARCHAR\" size=\"10\" notNull=\"true\"/>" ), "" );

		String sql = renderer.generateSchema( null, false, false, false );
		// The expected text closes the table right after NOT NULL, so nothing may be emitted for
		// the missing attributes.
		assertTrue( sql, sql.contains( "B VARCHAR(10) NOT NULL\n);" ) );
	}

	@Test
	public void xmlToDBWritesItsScriptInTheGivenTempFolder() throws Exception
	{
		// The schema resource is turned into a file path because execute takes a path.
		String schema = new File( getClass().getResource( "/schema/flowers.xml" ).toURI() ).getPath();
		File folder = Files.createTempDirectory( "script" ).toFile();
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.out is swapped for a buffer to capture the import log and is restored in finally,
		// even if execute throws.
		PrintStream out = System.out;
		System.setOut( new PrintStream( log, true ) );
		try
		{
			assertTrue( new XMLtoDB().execute( null, "HSQLDB", schema, "org.hsqldb.jdbcDriver", "jdbc:hsqldb:mem:temppath", "sa", "", folder.getPath(), true ) );
		}
		finally
		{
			System.setOut( out );
		}
		// The log has to name temp.sql inside the given folder, which shows the script was written
		// there.
		assertTrue( log.toString(), log.toString().contains( "Importing from file [" + new File( folder, "temp.sql" ).getPath() + "]" ) );
	}

	/**
	 * Wraps the field elements in a schema holding one table T, writes it to a temp file that is
	 * deleted when the JVM exits, and returns its path.
	 */
	private static String schema( String fields ) throws Exception
	{
		File schema = File.createTempFile( "schema", ".xml" );
		schema.deleteOnExit();
		FileWriter writer = new FileWriter( schema );
		writer.write( "<schema><table name=\"T\">" + fields + "</table></schema>" );
		writer.close();
		return schema.getPath();
	}
}
