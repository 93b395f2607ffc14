/*
 * Generates record and manager sources with DefaultDBObjectBuilder, from tables read by
 * SchemaRenderer or built by hand. It compiles them with the system Java compiler against the test
 * class path and, in one test, loads the generated record and calls it. Other checks cover writing
 * to a relative output directory and the column-index constants BaseRecordClassRenderer emits.
 */
package com.quaterio.db.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.tools.ToolProvider;

import org.jdom.Element;
import org.junit.Test;

import com.quaterio.db.schema.Field;
import com.quaterio.db.schema.SchemaRenderer;
import com.quaterio.db.schema.Table;

public class DefaultDBObjectBuilderTest
{
	@Test
	public void generatedClassesCompileAgainstTheBaseClasses() throws Exception
	{
		SchemaRenderer schema = new SchemaRenderer();
		schema.readXMLSchema( new File( getClass().getResource( "/schema/flowers.xml" ).toURI() ).getPath(), "" );
		File dir = Files.createTempDirectory( "gen" ).toFile();
		// build writes FlowerManager, FlowerBaseRecord and Flower sources directly into dir, and
		// the compile below places their classes under dir in package gen.
		new DefaultDBObjectBuilder().build( schema.getTable( "Flower" ), "gen", dir.getPath(), "", "1.0", null );

		// An exit status of 0 means all three sources compiled; -nowarn keeps warnings from
		// cluttering the run.
		assertEquals( 0, ToolProvider.getSystemJavaCompiler().run( null, null, null, "-nowarn", "-d", dir.getPath(),
				"-cp", System.getProperty( "java.class.path" ), new File( dir, "FlowerManager.java" ).getPath(),
				new File( dir, "FlowerBaseRecord.java" ).getPath(), new File( dir, "Flower.java" ).getPath() ) );
	}

	@Test
	public void writesIntoARelativeOutputDirectory() throws Exception
	{
		SchemaRenderer schema = new SchemaRenderer();
		schema.readXMLSchema( new File( getClass().getResource( "/schema/flowers.xml" ).toURI() ).getPath(), "" );
		File dir = Files.createTempDirectory( "gen" ).toFile();
		// The directory is passed relative to the working directory, so the builder has to resolve
		// it from there.
		String relative = Paths.get( "" ).toAbsolutePath().relativize( dir.toPath() ).toString();
		new DefaultDBObjectBuilder().build( schema.getTable( "SunReq" ), "gen", relative, "", "1.0", null );

		assertTrue( new File( dir, "SunReqManager.java" ).exists() );
		assertTrue( new File( dir, "SunReqBaseRecord.java" ).exists() );
	}

	@Test
	public void columnIndexesCountFromTheFirstColumnWithoutAnIDField()
	{
		// With no ID field, indexes start at 0 with the first column: shipToCountryID is 0 and
		// lastName 1.
		Table table = new Table( "PO" );
		table.addField( new Field( "shipToCountryID", "INTEGER" ) );
		table.addField( new Field( "lastName", "VARCHAR" ) );
		BaseRecordClassRenderer renderer = new BaseRecordClassRenderer();
		renderer.generateObjectCode( table, "gen", "", "", null );

		String source = renderer.toString();
		assertTrue( source, source.contains( "int I_SHIP_TO_COUNTRY_ID = 0;" ) && source.contains( "int I_LAST_NAME = 1;" ) );
	}

	@Test
	public void generatedRecordReadsXMLWithoutAnOmittedNullDateAndWithALongNumber() throws Exception
	{
		Table table = new Table( "Show" );
		table.addField( new Field( "ID", "INTEGER" ) );
		table.addField( new Field( "held", "DATE" ) );
		table.addField( new Field( "title", "VARCHAR" ) );
		table.addField( new Field( "visitors", "BIGINT" ) );
		File dir = Files.createTempDirectory( "gen" ).toFile();
		new DefaultDBObjectBuilder().build( table, "gen", dir.getPath(), "", "1.0", null );
		assertEquals( 0, ToolProvider.getSystemJavaCompiler().run( null, null, null, "-nowarn", "-d", dir.getPath(),
				"-cp", System.getProperty( "java.class.path" ), new File( dir, "ShowManager.java" ).getPath(),
				new File( dir, "ShowBaseRecord.java" ).getPath(), new File( dir, "Show.java" ).getPath() ) );

		// held is left out of the element, so the record must accept a missing date; visitors is
		// above the int range and must be read as a long.
		Element element = new Element( "Show" ).setAttribute( "ID", "3" ).setAttribute( "title", "Spring" ).setAttribute( "visitors", "5000000000" );
		// Loads the compiled record from dir, with the test's loader as parent so the base classes
		// it extends resolve.
		Class record = new URLClassLoader( new URL[] { dir.toURI().toURL() }, getClass().getClassLoader() ).loadClass( "gen.ShowBaseRecord" );
		Object show = record.getConstructor( Element.class ).newInstance( element );
		assertEquals( "Spring", record.getMethod( "getTitle" ).invoke( show ) );
		// 5000000000 exceeds Integer.MAX_VALUE, so the getter has to return it as a Long.
		assertEquals( 5000000000L, record.getMethod( "getVisitors" ).invoke( show ) );
	}
}
