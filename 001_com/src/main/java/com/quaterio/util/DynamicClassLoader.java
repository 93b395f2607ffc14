/*
 * Loads classes from a directory or archive outside the normal class path. load asks
 * Util.getEntries for the names in a file and passes each to loadClass, keeping those that define.
 * loadClass answers from its own cache first, then from the system loader. Otherwise it reads the
 * bytes from a .class file or a zip entry, as Util.isArchive decides, defines and optionally
 * resolves them, and caches the result by name.
 */
package com.quaterio.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DynamicClassLoader extends ClassLoader {
    /**
     * Class name to the Class defined by this loader, so repeated requests reuse one definition.
     */
    private Map loadedClasses = new HashMap( );

    /**
     * Returns null when the file is not readable, otherwise the list of classes that loaded, which
     * is empty if there were no entries; the local list hides the cache field and holds only this
     * call's results.
     */
    public ArrayList load( File file ) {
        if( !Util.isFileReadable( file ))
            return null;
        ArrayList loadedClasses = new ArrayList( );
        ArrayList files = Util.getEntries( file );

        if( files.size( ) > 0 ) {
            for( int i = 0; i < files.size( ); i++ ) {
                Class loadedClass = loadClass( file, (String)files.get( i ), true );
                if( loadedClass != null ) {
                    loadedClasses.add( loadedClass );
                }
            }
            return loadedClasses;
        } else {
            return loadedClasses;
        }
    }

    public byte[] loadClassFromFile( File classesDirectory, String className ) throws IOException {
        // For example "a.b.C" becomes a/b/C.class under the directory, using the platform
        // separator.
        String fileName = className.replace( '.', File.separatorChar );
        fileName += ".class";
        FileInputStream fileInputStream = null;

        fileInputStream = new FileInputStream( classesDirectory +
                File.separator +
                fileName );
        // The array length is what available() reports on the freshly opened stream; readStream
        // closes the stream.
        return readStream( fileInputStream, fileInputStream.available( ));
    }

    private byte[] readClassBytesFromArchive( File archive, String className ) throws IOException {
        // Zip entry names always use '/', whatever the platform.
        String entryName = className.replace( '.', '/' ) + ".class";
        ZipFile zipFile = new ZipFile( archive );
        try {
            ZipEntry entry = zipFile.getEntry( entryName );
            if( null == entry )
                return null;
            InputStream inputStream = zipFile.getInputStream( entry );
            // The zip is closed in the finally only after readStream has copied the entry's bytes.
            return readStream( inputStream, (int)entry.getSize( ));
        } finally {
            zipFile.close( );
        }
    }

    /**
     * Failures of any kind are printed and turned into null rather than an exception, and load
     * skips nulls.
     */
    public Class loadClass( File classesDirectory, String className, boolean resolve ) {
        System.out.println( "Loading: " + className );
        Class classFromMap = (Class)loadedClasses.get( className );
        if( classFromMap != null ) {
            return classFromMap;
        }
        Class alreadyLoadedClass = null;
        try {
            // findSystemClass throws when the system loader lacks the name, and that case falls
            // through to reading the bytes.
            alreadyLoadedClass = findSystemClass( className );
            if( alreadyLoadedClass != null ) {
                return alreadyLoadedClass;
            }
        } catch( Throwable t ) {
            // not a system class, read it from the given location below
        }

        try {
            if( classesDirectory == null ) {
                return null;
            }
            byte[] rawBytes = null;
            if( !Util.isArchive( classesDirectory )) {
                rawBytes = loadClassFromFile( classesDirectory, className );
            } else {
                rawBytes = readClassBytesFromArchive( classesDirectory, className );
            }
            if( null == rawBytes )
                return null;
            // A null name lets defineClass take the class name from the bytes themselves.
            Class loadedClass = defineClass( null, rawBytes, 0, rawBytes.length );
            if( resolve ) {
                resolveClass( loadedClass );
            }
            // Only classes defined here are cached; system classes are looked up again on every
            // call.
            loadedClasses.put( className, loadedClass );
            return loadedClass;
        } catch( Throwable t ) {
            System.out.println( t + " " + className );
            return null;
        }
    }

    private byte[] readStream( InputStream inputStream, int streamSize )
            throws IOException {
        // The loop reads into the remaining part of the array until streamSize bytes have arrived
        // or the stream ends. For example a size of 10 read as 6 and then 4 bytes fills offsets
        // 0-5 and then 6-9. Bytes never delivered stay zero.
        byte[] bytes = new byte[ streamSize ];
        int bytesRead = 0;
        int totalBytesRead = 0;

        while( (streamSize > 0) &&
                ((bytesRead = inputStream.read( bytes,
                        totalBytesRead,
                        streamSize )
                ) != -1))
        {
            totalBytesRead += bytesRead;
            streamSize -= bytesRead;
        }

        if( inputStream != null ) {
            inputStream.close( );
        }
        return bytes;
    }
}
