/*
 * Turns an XML schema file into database objects by rendering it to an SQL script in a temporary
 * file and then running that script over a database connection. Every execute overload funnels
 * into the one taking a Database and a temp path, building the Database from driver, URL and
 * credentials or defaulting the path to empty. After the script runs, the connection is closed and
 * the temp file removed. The main method reads positional arguments, optionally makes a frame to
 * act as parent, calls execute, then disposes the frame and exits.
 */
package com.quaterio.db;

import com.quaterio.db.schema.SchemaRenderer;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;

/**
 * Convert an XML Schema file to a database.
 */
public class XMLtoDB
{
    public boolean execute(Component parent, String dbType, String xmlSchemaFile, String dbDriver, String dbUrl, String dbUsername, String dbPassword, boolean showConsoleProgress)
    {
        // An empty temp path makes the script land in the current working directory.
        return execute(parent, dbType, xmlSchemaFile, new Database(dbDriver, dbUrl, dbUsername, dbPassword), "", showConsoleProgress);
    }

    public boolean execute(Component parent, String dbType, String xmlSchemaFile, String dbDriver, String dbUrl, String dbUsername, String dbPassword, String dbTempPath, boolean showConsoleProgress)
    {
        return execute(parent, dbType, xmlSchemaFile, new Database(dbDriver, dbUrl, dbUsername, dbPassword), dbTempPath, showConsoleProgress);
    }

    public boolean execute(Component parent, String dbType, String xmlSchemaFile, Database database, boolean showConsoleProgress)
    {
        return execute(parent, dbType, xmlSchemaFile, database, "", showConsoleProgress);
    }
    
    /**
     * Rendering must come before the import, since the import reads the script file the renderer
     * writes; only the import's result is returned.
     */
    public boolean execute(Component parent, String dbType, String xmlSchemaFile, Database database, String dbTempPath, boolean showConsoleProgress)
    {
        boolean deleteFlag = false;
        // The renderer is chosen by dbType, so the generated SQL follows that database's dialect.
        SchemaRenderer sr = SchemaRenderer.getRenderer(dbType);
        sr.setShowConsoleProgress(showConsoleProgress);
        SchemaImport si = new SchemaImport();
        si.setShowConsoleProgress(showConsoleProgress);
        
        // Written to and read from dbTempPath; an empty or null path means the current working
        // directory.
        String fileName = new File("".equals(dbTempPath) ? null : dbTempPath, "temp.sql").getPath();
        sr.executeRenderer(parent, dbType, xmlSchemaFile, fileName, true);
        boolean ret = si.executeScript(parent, database, fileName);
        // The connection is closed whether or not the script succeeded.
        database.disconnect();

        try
        {
            File file = new File(fileName);
            // Any exception here is only logged, so the import result is still returned to the
            // caller.
            file.delete();
        }
        catch (Exception e)
        {
            System.out.println("Failed to remove temp file [" + fileName + "]: " + e.getMessage());
        }
        
        return ret;
    }
    
    
    public static void main(String[] args)
    {
        // Only the first five arguments are required; each missing trailing argument takes the
        // default set below.
        if (args.length < 5)
        {
            System.out.println("Usage: XMLtoDB <dbType> <xmlSchemaFile> <dbDriver> <dbURL> <dbUsername>");
            System.out.println("or Usage: XMLtoDB <dbType> <xmlSchemaFile> <dbDriver> <dbURL> <dbUsername> <dbPassword>");
            System.out.println("or Usage: XMLtoDB <dbType> <xmlSchemaFile> <dbDriver> <dbURL> <dbUsername> <dbPassword> <dbTempPath>");
            System.out.println("or Usage: XMLtoDB <dbType> <xmlSchemaFile> <dbDriver> <dbURL> <dbUsername> <dbPassword> <dbTempPath> <showGUIProgress (true/false)>");
            System.out.println("or Usage: XMLtoDB <dbType> <xmlSchemaFile> <dbDriver> <dbURL> <dbUsername> <dbPassword> <dbTempPath> <showGUIProgress (true/false)> <showConsoleProgress (true/false)>");
            System.out.println("");
            System.out.println("NOTE:  Make sure that your JDBC driver is in your classpath");
            return;
        }
        
        String dbType = args[0];
        String xmlSchemaFile = args[1];
        String dbDriver = args[2];
        String dbUrl = args[3];
        String dbUsername = args[4];
        
        String dbPassword = "";
        if (args.length >= 6)
            dbPassword = args[5];
        
        String dbTempPath = "";
        if (args.length >= 7)
            dbTempPath = args[6];
        
        // Boolean.valueOf gives true only for "true" in any letter case, so "yes" or "1" turns the
        // option off.
        boolean showGuiProgress = true;
        if (args.length >= 8)
            showGuiProgress = Boolean.valueOf(args[7]).booleanValue();
            
        boolean showConsoleProgress = false;
        if (args.length >= 9)
            showConsoleProgress = Boolean.valueOf(args[8]).booleanValue();
            
        XMLtoDB schemaGEN = new XMLtoDB();
        JFrame frame = null;
        
        if (showGuiProgress)
        {
            try
            {
                // If creating the frame throws, as it can in a headless environment, execute
                // receives a null parent.
                frame = new JFrame();
            }
            catch (Exception e)
            {
                System.out.println("Failed to create UI: " + e.getMessage());
                frame = null;
            }
        }
            
        // The import result is ignored here, so the process exit status is 0 whether or not the
        // import succeeded.
        schemaGEN.execute(frame, dbType, xmlSchemaFile, dbDriver, dbUrl, dbUsername, dbPassword, dbTempPath, showConsoleProgress);

        if (frame != null)
            frame.dispose();
        // The explicit exit stops the JVM even if Swing threads are still alive.
        System.exit(0);
    }
}
