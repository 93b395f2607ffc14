package com.quaterio.db.objects;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Test;

import com.quaterio.db.schema.SchemaRenderer;

public class DefaultDBObjectBuilderTest
{
	@Test
	public void generatedClassesCompileAgainstTheBaseClasses() throws Exception
	{
		SchemaRenderer schema = new SchemaRenderer();
		schema.readXMLSchema( new File( getClass().getResource( "/schema/flowers.xml" ).toURI() ).getPath(), "" );
		File dir = Files.createTempDirectory( "gen" ).toFile();
		new DefaultDBObjectBuilder().build( schema.getTable( "Flower" ), "gen", dir.getPath(), "", "1.0", null );

		assertEquals( 0, ToolProvider.getSystemJavaCompiler().run( null, null, null, "-nowarn", "-d", dir.getPath(),
				"-cp", System.getProperty( "java.class.path" ), new File( dir, "FlowerManager.java" ).getPath(),
				new File( dir, "FlowerBaseRecord.java" ).getPath(), new File( dir, "Flower.java" ).getPath() ) );
	}
}
