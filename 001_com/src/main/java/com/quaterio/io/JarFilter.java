/*
 * Accepts directories and files ending in .jar, ignoring case.
 */
package com.quaterio.io;

public class JarFilter extends ExtensionFilter {
    public JarFilter() {
        super("Jar Files (*.jar)", new String[] { "jar" });
    }
}
