/*
 * Accepts directories and files ending in .jar or .zip, ignoring case.
 */
package com.quaterio.io;

public class JarZipFilter extends ExtensionFilter {
    public JarZipFilter() {
        super("Jar and Zip Files (*.jar, *.zip)", new String[] { "jar", "zip" });
    }
}
