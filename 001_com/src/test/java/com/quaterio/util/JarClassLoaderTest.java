/*
 * Checks that JarClassLoader throws ClassNotFoundException for a class found in none of its jars.
 */
package com.quaterio.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JarClassLoaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test( expected = ClassNotFoundException.class )
	public void aClassInNoJarIsNotFound() throws Exception
	{
		File jar = folder.newFile( "empty.jar" );
		// Writes a jar that holds a manifest and no class entries.
		new JarOutputStream( new FileOutputStream( jar ), new Manifest() ).close();
		new JarClassLoader( new String[] { jar.getPath() } ).loadClass( "no.such.Thing" );
	}
}
