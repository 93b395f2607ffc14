/*
 * Accepts directories and files ending in .pdf, ignoring case.
 */
package com.quaterio.io;

public class PDFFilter extends ExtensionFilter {
    public PDFFilter() {
        super("PDF Files (*.pdf)", new String[] { "pdf" });
    }
}
