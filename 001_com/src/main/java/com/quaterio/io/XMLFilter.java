/*
 * Accepts directories and files ending in .xml, ignoring case.
 */
package com.quaterio.io;

public class XMLFilter extends ExtensionFilter {
    public XMLFilter() {
        super("XML Files (*.xml)", new String[] { "xml" });
    }
}
