/*
 * Round-trips 3000 bytes through MimeEncoder's base64 by three routes. The first goes from a file
 * to encoded bytes and back to bytes, the second from encoded text to a file, and the third from
 * bytes to encoded text and back. A path that does not exist must encode to an empty array.
 */
package com.quaterio.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MimeEncoderTest
{
	@Test
	public void aFileComesBackWholeThroughBase64AndAMissingFileEncodesToNothing() throws Exception
	{
		File source = File.createTempFile( "mime", ".bin" );
		File copy = File.createTempFile( "mime", ".copy" );
		byte[] data = new byte[ 3000 ];
		for( int i = 0; i < data.length; i++ )
			data[ i ] = (byte)( i * 7 );
		Files.write( source.toPath(), data );

		byte[] encoded = MimeEncoder.encodeFileToEncodedMime( source.getPath() );
		assertArrayEquals( data, MimeEncoder.decodeMime( new String( encoded ) ) );
		MimeEncoder.decodeMimeToFile( new String( encoded ), copy.getPath() );
		assertArrayEquals( data, Files.readAllBytes( copy.toPath() ) );
		assertArrayEquals( data, MimeEncoder.decodeMime( MimeEncoder.encodeBytes( data ) ) );

		assertEquals( 0, MimeEncoder.encodeFileToEncodedMime( source.getPath() + ".none" ).length );
		source.delete();
		copy.delete();
	}
}
