/*
 * Accepts directories and files ending in .sql, ignoring case.
 */
package com.quaterio.io;

public class SQLFilter extends ExtensionFilter {
    public SQLFilter() {
        super("SQL Files (*.sql)", new String[] { "sql" });
    }
}
