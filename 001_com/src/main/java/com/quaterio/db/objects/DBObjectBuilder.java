package com.quaterio.db.objects;

import com.quaterio.db.schema.Table;

import java.io.PrintStream;

/**
 * Interface for Java-DB object builders.
 */
public interface DBObjectBuilder {
    /**
     * Returns the full name of this object builder.
     */
    public String getName();

    /**
     * Build the database objects.
     *
     * @param Table The Table from which to build the database objects
     * @param outputPath Output classes to this root package
     */
    public void build(Table Table, String outputPath, String author);

    /**
     * Build the database objects.
     *
     * @param Table The Table from which to build the database objects
     * @param outputPath Output classes to this root package
     * @param log Logging stream
     */
    public void build(Table Table, String outputPath, String author, PrintStream log);

    /**
     * Build the database objects.
     *
     * @param Table The Table from which to build the database objects
     * @param outputPath Output classes to this root package
     * @param version The version number of these classes
     * @param comments The comments included with this version if any
     * @param log Logging stream
     */
    public void build(Table Table, String outputPath, String version,
            String comments, String author, PrintStream log);
}
