package com.quaterio.db;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.ProgressMonitor;

/**
 * Runs a script file containing SQL statements against a database.
 * <p/>
 * Statements are separated by semicolons. A semicolon inside a single quoted
 * string does not end the statement.
 */
public class SchemaImport implements Runnable {

    private static final String STATEMENT_DELIMITER = ";";
    private static final String COMMENT_START = "/*";
    private static final String COMMENT_END = "*/";
    protected PrintStream out = null;
    private ArrayList entries;
    private Component parent;
    private Database database;
    private String scriptPath;
    private char lastChar;
    private int linePosition;
    private BufferedReader reader;
    private String currentLine;
    /**
     * Single Quote Mode: how a single quote is escaped inside of single quote
     * delimited strings. Double single quotes:
     * "INSERT INTO table VALUES('hasn''t', 'can''t', 'won''t')" Single quote
     * and backslash: "INSERT INTO table VALUES('hasn\'t', 'can\'t', 'won\'t')"
     */
    public static final int DOUBLE_SINGLE_QUOTE = 10;   // default
    public static final int SINGLE_QUOTE_SLASH = 20;
    private int singleQuoteMode = DOUBLE_SINGLE_QUOTE;
    private ProgressMonitor progressMonitor = null;
    private boolean showConsoleProgress = false;

    public SchemaImport() {
        ensureOutput();
    }

    public SchemaImport(PrintStream out) {
        this.out = out;
        ensureOutput();
    }

    public SchemaImport(Component parent, Database database, String scriptPath, PrintStream out) {
        this.parent = parent;
        this.database = database;
        this.scriptPath = scriptPath;
        this.out = out;
        ensureOutput();
    }

    /**
     * Any constructor given a null stream writes to System.out instead.
     */
    private void ensureOutput() {
        if (out == null) {
            out = System.out;
        }
    }

    /**
     * ************************************************************************
     * Purposes: <br/> - This method executes the SQL statements in the script
     * file line by line. <br/> - It correlates lines with errors.
     * <hr/> Parameters: <br/> - Database database: database which will be
     * executed against.<br/> - String scriptPath: path to the script file.
     * ***********************************************************************
     */
    private void runScriptFile(Database database, String scriptPath) {
        if (database.getStatus() != Database.STATUS_CONNECTED) {
            database.getConnection();
        }
        int lineNumber = 0;
        // This is made up of everything read so far
        String partialPiece = "";
        String error = "";
        try {
            BufferedReader in = new BufferedReader(new FileReader(scriptPath));
            for (;;) {
                // ready() serves as the end-of-file test for this loop.
                if (!in.ready()) {
                    out.println("Schema Import Completed.");
                    return;
                }
                // Reset answer
                partialPiece = "";
                // Read the statement over multiple lines
                while (!partialPiece.trim().endsWith(STATEMENT_DELIMITER) && in.ready()) {
                    // Get the next line
                    lineNumber++;
                    // Lines are joined with no separator. The statement ends once the trimmed text
                    // ends with the delimiter, and the delimiter is kept in the text passed to
                    // execute.
                    partialPiece = partialPiece + in.readLine();
                    // Put in a newline character
                    error += partialPiece + "\n";
                    // A piece that starts with a comment is thrown away along with the text
                    // gathered for the error message. A multi-line comment is read through to the
                    // line ending with the comment end.
                    if (partialPiece.startsWith(COMMENT_START)) {
                        // Check for end of comment on same line
                        if (!partialPiece.endsWith(COMMENT_END)) {
                            // Multiple line comment: skip until the end of the comment
                            while (!in.readLine().trim().endsWith(COMMENT_END)) {
                                lineNumber++;
                            }
                        }
                        partialPiece = "";
                        error = "";
                    }
                }
                // Skip blank statements
                if (!partialPiece.equals("")) {
                    // This runs the whole accumulated piece at once. Text after the last delimiter
                    // is still executed when the file runs out.
                    database.execute(partialPiece);
                }
            }
        } catch (FileNotFoundException ex) {
            out.println("File ERROR: " + ex.getMessage());
            out.println("Could not find script file.\n\n");
        } catch (IOException ex) {
            out.println("IO ERROR: " + ex.getMessage());
        } catch (SQLException ex) {
            out.println("SQL ERROR: " + ex.getMessage());
            // lineNumber counts the lines read so far, so it points at the last line of the
            // failing statement.
            out.println("ERROR Line: " + lineNumber);
            out.println("Query: " + error);
            out.println("\n\n");
        }
    }

    public boolean executeScript(Database database, String scriptPath) {
        return executeScript(null, database, scriptPath);
    }

    public boolean executeScript(Component parent, Database database, String scriptPath) {
        this.parent = parent;
        this.database = database;
        this.scriptPath = scriptPath;
        return executeScript();
    }

    /**
     *
     * @return true if no errors were encountered during import
     */
    public boolean executeScript() {
        boolean success = false;
        logMessage("Importing from file [" + this.scriptPath + "]...", true);
        logMessage("Reading file size...", false);
        // ProgressMonitor takes an int maximum, hence the cast of the file length.
        int totalFileSize = (int) (new File(this.scriptPath)).length();
        logMessage("complete.", true);
        // A dialog is only shown with a parent component and a non-empty file. Otherwise progress
        // goes to the console through logMessage.
        if (null != this.parent && totalFileSize > 0) {
            // Initialize progress monitor
            this.progressMonitor = new ProgressMonitor(this.parent,
                    "Importing Schema",
                    "",
                    0,
                    totalFileSize);
            // Shows the dialog right away instead of after the default delay.
            this.progressMonitor.setMillisToPopup(0);
        }
        logMessage("Establishing connection to database...", false);
        if (this.database.getStatus() != Database.STATUS_CONNECTED) {
            this.database.getConnection();
        }
        logMessage("complete.", true);
        int lineNumber = 1;
        StringBuffer sbStatement = new StringBuffer();
        try {
            if (null == this.progressMonitor) {
                logMessage("Executing sql...", true);
                logMessage("Import Progress (  0%)", false);
            }
            boolean foundEndOfStatement = false;
            boolean abort = false;
            boolean inString = false;
            int fileProgress = 0;
            int intPercent = 0;
            while (!abort) {
                ++fileProgress;
                if (null != this.progressMonitor) {
                    this.progressMonitor.setProgress(fileProgress);
                    // A cancel leaves the loop at once and still returns true. Statements run
                    // before the cancel stay executed.
                    abort = this.progressMonitor.isCanceled();
                } else {
                    // Progress counts characters returned by nextChar against the file length in
                    // bytes. For example, 2500 of 10000 gives 25 percent, written as " 25%)".
                    float progress = (float) fileProgress / totalFileSize;
                    int percent = (int) (progress * 100);
                    if (intPercent != percent) {
                        String strPercent = Integer.toString(percent);
                        // Adjust progress percent to 3 digits
                        while (strPercent.length() < 3) {
                            strPercent = " " + strPercent;
                        }
                        // Five backspaces erase the previous three-digit percent plus "%)" and
                        // write the new one in place, starting from "(  0%)".
                        logMessage("\b\b\b\b\b" + strPercent + "%)", false);
                        intPercent = percent;
                    }
                }
                // The loop never ends on its own at end of file: nextChar throws EOFException, and
                // that catch is the normal way a full import finishes with true.
                int c = nextChar();
                switch (c) {
                    case '\'': {
                        // The quote case reads one more character, so progress counts it too and
                        // stays one step per character read.
                        fileProgress++;
                        char tempChar = nextChar();
                        if (this.singleQuoteMode == DOUBLE_SINGLE_QUOTE) {
                            // A doubled quote does not open or close a string
                            if (tempChar != '\'') {
                                inString = !inString;
                            }
                            sbStatement.append((char) c);
                        } else if (this.singleQuoteMode == SINGLE_QUOTE_SLASH) {
                            // Inside a string a doubled quote becomes a backslash escape, so
                            // 'hasn''t' is sent as 'hasn\'t'. Outside a string, as in '', neither
                            // quote toggles the string state.
                            if (inString && tempChar == '\'') {
                                // Turn the doubled quote into a backslash escape
                                c = '\\';
                            } else if (tempChar != '\'') {
                                inString = !inString;
                            }
                            sbStatement.append((char) c);
                        }
                        // The character read after the quote is handled as the cases below do:
                        // a delimiter outside a string ends the statement, a line end is counted.
                        if (tempChar == ';' && !inString) {
                            foundEndOfStatement = true;
                        } else {
                            if (tempChar == '\n') {
                                ++lineNumber;
                            }
                            sbStatement.append(tempChar);
                        }
                        break;
                    }
                    case ';':
                        // A delimiter inside a string is part of the statement
                        if (inString) {
                            sbStatement.append((char) c);
                        } else {
                            // The delimiter itself is not appended, so the text sent to execute
                            // never ends with a semicolon.
                            foundEndOfStatement = true;
                        }
                        break;
                    case '\n':
                        // A line end is kept, so it separates words as a space does
                        ++lineNumber;
                    default:
                        sbStatement.append((char) c);
                        break;
                }
                // If we find the end of the statement
                if (foundEndOfStatement) {
                    String statement = sbStatement.toString();
                    // Skip blank statements
                    if (!statement.trim().equals("")) {
                        this.database.execute(statement);
                    }
                    // Get the statement ready for the next round
                    sbStatement = new StringBuffer();
                    foundEndOfStatement = false;
                }
            }
            if (null == this.progressMonitor) {
                logMessage("\b\b\b\b\b100%)", true);
            } else {
                this.progressMonitor.setProgress(totalFileSize);
            }
            logMessage("complete.", true);
            logMessage("Schema Import Completed.", true);
            success = true;
        } catch (EOFException e) {
            if (null == this.progressMonitor) {
                logMessage("\b\b\b\b\b100%)", true);
            } else {
                this.progressMonitor.setProgress(totalFileSize);
            }
            if (null == this.progressMonitor) {
                logMessage("complete.", true);
                logMessage("End of file reached.", true);
                logMessage("Schema Import Completed.", true);
            }
            success = true;
        } catch (FileNotFoundException ex) {
            logMessage("File ERROR: " + ex.getMessage(), true);
            logMessage("Could not find script file.\n\n", true);
            success = false;
        } catch (IOException ex) {
            logMessage("IO ERROR: " + ex.getMessage(), true);
            success = false;
        } catch (SQLException ex) {
            logMessage("ERROR", true);
            // The buffer is only reset after a successful execute, so here it still holds the
            // statement that failed.
            logMessage("Attempted Query: " + sbStatement.toString(), true);
            logMessage("SQL ERROR: " + ex.getMessage(), true);
            logMessage("ERROR Line: " + lineNumber, true);
            logMessage("\n\n", true);
            success = false;
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        } finally {
            try {
                if (null != this.reader) {
                    this.reader.close();
                }
            } catch (Exception ex) {
            }
            // Clearing the reader makes the next executeScript call reopen the script from its
            // first line in nextChar, so one instance can run the import again.
            this.reader = null;
        }
        if (null == this.progressMonitor) {
            return success;
        }
        this.progressMonitor.close();
        return success;
    }

    private void logMessage(String header, boolean newLine) {
        // Every message, errors included, is dropped unless console progress was turned on. It is
        // off by default.
        if (!this.showConsoleProgress) {
            return;
        }
        if (newLine) {
            out.println(header);
            return;
        }
        out.print(header);
    }

    private char previousChar() {
        if (this.linePosition > 1) {
            // linePosition already points past the last character returned, so index linePosition
            // - 2 is the one before it. At the start of a line a space is returned.
            return this.currentLine.charAt(this.linePosition - 2);
        }
        return ' ';
    }

    /**
     * Opens the script on the first call. Each line end is returned as '\n', so the caller can
     * count lines. Throws EOFException once the lines run out.
     */
    private char nextChar() throws IOException, EOFException {
        if (this.reader == null) {
            this.reader = new BufferedReader(new FileReader(this.scriptPath));
            this.currentLine = this.reader.readLine();
            this.linePosition = 0;
        }
        while (true) {
            if (this.currentLine == null) {
                // Stop the loop
                throw new EOFException();
            }
            if (this.linePosition < this.currentLine.length()) {
                // Read a character from the line
                char ch = this.currentLine.charAt(this.linePosition);
                // Advance to the next position
                ++this.linePosition;
                return ch;
            }
            // Read the next line and reset the line position
            this.currentLine = this.reader.readLine();
            this.linePosition = 0;
            return '\n';
        }
    }

    /**
     * ************************************************************************
     * Purposes: <br/> - This method counts the bytes of a file.
     * <hr/> Parameters: <br/> - String filePath: path to file.
     * ***********************************************************************
     */
    public int getFileSize(String filePath) {
        // This goes to the stream whether or not console progress is on, unlike the closing
        // "complete." message.
        out.print("Reading file size...");
        DataInputStream in = null;
        int numBytes = 0;
        try {
            in = new DataInputStream(new FileInputStream(filePath));
            int ch;
            // Count the bytes as they flow by
            while ((ch = in.read()) != -1) {
                // Counts bytes one at a time. On a read error the count so far is returned, and 0
                // if the file cannot be opened.
                ++numBytes;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Close the file
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ex2) {
            }
            in = null;
        }
        logMessage("complete.", true);
        return numBytes;
    }

    public static void main(String args[]) {
        JFrame frame = new JFrame("Progress");
        frame.show();
        SchemaImport foo = new SchemaImport();
        int bar = foo.getFileSize("c:\\out.sql");
        System.out.println("Size: " + bar);
    }

    /*
     * Runs the import, so that it can be started in a separate thread.
     */
    public void run() {
        // The boolean result is discarded here. Callers running this in a thread only see the
        // logged messages.
        this.executeScript();
    }

    public int getSingleQuoteMode() {
        return singleQuoteMode;
    }

    public void setSingleQuoteMode(int singleQuoteMode) {
        // Expects DOUBLE_SINGLE_QUOTE or SINGLE_QUOTE_SLASH. These are the only values
        // executeScript checks.
        this.singleQuoteMode = singleQuoteMode;
    }

    public boolean isShowConsoleProgress() {
        return showConsoleProgress;
    }

    public void setShowConsoleProgress(boolean showConsoleProgress) {
        this.showConsoleProgress = showConsoleProgress;
    }
}
