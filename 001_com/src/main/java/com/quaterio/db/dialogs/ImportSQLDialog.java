/*
 * Shows a dialog that runs a chosen SQL script against a target Database through SchemaImport and
 * streams the import's output into the Log panel. The constructor builds the form, then wraps the
 * log text area in a print stream that each import writes to. Opening the window restores the last
 * script path from ClientProperties. Every activation refreshes the target label and enables
 * Execute only when a database is set. Execute starts the import on its own thread, and Close
 * saves the path before disposing.
 */
package com.quaterio.db.dialogs;

import com.quaterio.db.Database;
import com.quaterio.db.SchemaImport;
import com.quaterio.io.SQLFilter;
import com.quaterio.util.ClientProperties;
import com.quaterio.util.JTextAreaPrintStream;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ImportSQLDialog extends javax.swing.JDialog
{

    /**
     * Returned by getPreferredSize, so the pack() call in initComponents sizes the dialog to
     * 550x500; the field is already set by then because initializers run before the constructor
     * body.
     */
    private Dimension dialogSize = new Dimension(550, 500);
    /**
     * Passed to every SchemaImport so that import output lands in logArea rather than on the
     * console.
     */
    private JTextAreaPrintStream logStream = null;
    private Database database = null;
    /**
     * Holds the import from the latest Execute click; each click replaces it with a new instance.
     */
    private SchemaImport importer = null;
    /**
     * Key under which the script path is kept in ClientProperties between sessions; it is read on
     * window open and written on Close.
     */
    private final static String SQL_FILE_PROPERTY = "SQLIMORT_SQLFile";


    /** Creates the import dialog for the given target database */
    public ImportSQLDialog (Database targetDB, java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        this.database = targetDB;
        initComponents();

        // Must follow initComponents, because logArea is still null until the form is built.
        logStream = new JTextAreaPrintStream(logArea);
        fileChooser.setFileFilter(new SQLFilter());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents ()
    {
        fileChooser = new JFileChooser();
        mainPanel = new JPanel();
        headerPanel = new JPanel();
        titleLabel = new JLabel();
        formPanel = new JPanel();
        browseButton = new JButton();
        sqlFileField = new JTextField();
        sourceLabel = new JLabel();
        targetLabel = new JLabel();
        databaseLabel = new JLabel();
        logPanel = new JPanel();
        logScrollPane = new JScrollPane();
        logArea = new JTextArea();
        singleQuoteCheckBox = new JCheckBox();
        buttonPanel = new JPanel();
        executeButton = new JButton();
        closeButton = new JButton();

        setTitle("Import Database Schema");
        // Opening restores the saved path, and each activation re-reads the database field, so a
        // database passed to setDatabase while the dialog is open only shows once the window is
        // activated again.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing (java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }


            public void windowOpened (final java.awt.event.WindowEvent evt)
            {
                loadSqlFileSetting(evt);


            }


            public void windowActivated (final java.awt.event.WindowEvent evt)
            {
                updateDatabaseState(evt);
            }

        });


        mainPanel.setLayout(new BorderLayout());

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        headerPanel.setBackground(Color.gray);
        headerPanel.setBorder(new EtchedBorder());
        titleLabel.setFont(new Font("Dialog", Font.BOLD, 18));
        titleLabel.setForeground(Color.white);
        titleLabel.setText("Schema Import");
        headerPanel.add(titleLabel);

        mainPanel.add(headerPanel, BorderLayout.NORTH);

        formPanel.setLayout(new GridBagLayout());

        browseButton.setText("Browse...");
        browseButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                browseSqlFile(evt);
            }

        });
        // Form grid: row 1 holds label, path field and Browse in columns 0 to 2, row 3 the target
        // database, row 5 the checkbox, and row 6 the log spanning all three columns; the unused
        // rows 2 and 4 take no height.
        GridBagConstraints gridBagConstraints1 = null;
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 10);
        formPanel.add(browseButton, gridBagConstraints1);


        GridBagConstraints gridBagConstraints10 = null;
        gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
        // Only this field and the database label have horizontal weight, so they absorb extra
        // width while the button and labels keep their preferred size.
        gridBagConstraints10.weightx = 1;
        gridBagConstraints10.insets = new java.awt.Insets(10, 10, 0, 0);
        formPanel.add(sqlFileField, gridBagConstraints10);


        sourceLabel.setText("Source Script File:");
        GridBagConstraints gridBagConstraints11 = null;
        gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 1;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints11.insets = new java.awt.Insets(10, 10, 0, 0);
        formPanel.add(sourceLabel, gridBagConstraints11);


        targetLabel.setText("Target Database:");
        GridBagConstraints gridBagConstraints3 = null;
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 3;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints3.insets = new java.awt.Insets(2, 10, 0, 0);
        formPanel.add(targetLabel, gridBagConstraints3);


        databaseLabel.setText("No Database Selected");
        GridBagConstraints gridBagConstraints4 = null;
        gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.insets = new java.awt.Insets(2, 10, 0, 0);
        formPanel.add(databaseLabel, gridBagConstraints4);


        logPanel.setLayout(new BorderLayout());

        logPanel.setBorder(new TitledBorder(new EtchedBorder(), "Log"));
        logScrollPane.setViewportView(logArea);

        logPanel.add(logScrollPane, BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints2 = null;
        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 6;
        gridBagConstraints2.gridwidth = 3;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        // The log is the only component with vertical weight, so it takes all extra height when
        // the dialog grows.
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(10, 10, 10, 10);
        formPanel.add(logPanel, gridBagConstraints2);


        // When checked, executeImport switches the importer to SINGLE_QUOTE_SLASH; unchecked
        // leaves SchemaImport's own default quoting.
        singleQuoteCheckBox.setText("Strings use \\'");
        GridBagConstraints gridBagConstraints5 = null;
        gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 5;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.insets = new java.awt.Insets(2, 10, 0, 0);
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
        formPanel.add(singleQuoteCheckBox, gridBagConstraints5);

        mainPanel.add(formPanel, BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonPanel.setBorder(new EtchedBorder());
        executeButton.setText("Execute");
        executeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                executeImport(evt);
            }

        });

        buttonPanel.add(executeButton);

        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                saveSettingsAndClose(evt);
            }

        });

        buttonPanel.add(closeButton);

        mainPanel.add(buttonPanel, BorderLayout.SOUTH);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        pack();
    }

    /**
     * Disabling Execute while database is null keeps the button from starting a SchemaImport
     * without a target.
     */
    private void updateDatabaseState (java.awt.event.WindowEvent evt)
    {
        if (database != null)
        {
            databaseLabel.setText(database.getAlias());
            executeButton.setEnabled(true);
        }
        else
        {
            databaseLabel.setText("No Database Selected.");
            executeButton.setEnabled(false);
        }

    }
    private void loadSqlFileSetting (java.awt.event.WindowEvent evt)
    {
        sqlFileField.setText(ClientProperties.getProperty(SQL_FILE_PROPERTY));
    }

    /**
     * Only this Close button stores the path; closing through the window frame goes straight to
     * closeDialog and keeps the earlier saved value.
     */
    private void saveSettingsAndClose (ActionEvent evt)
    {
        ClientProperties.setProperty(SQL_FILE_PROPERTY, sqlFileField.getText());
        ClientProperties.saveProperties();
        closeDialog(null);
    }

    private void browseSqlFile (ActionEvent evt)
    {
        String txt = sqlFileField.getText();
        // A non-empty path opens the chooser near the last script; JFileChooser uses the parent
        // folder when given a file rather than a directory.
        if (!txt.equals(""))
        {
            fileChooser.setCurrentDirectory(new File(txt));
        }
        int option = fileChooser.showOpenDialog(this);
        switch (option)
        {
            case JFileChooser.APPROVE_OPTION:
                File selected = fileChooser.getSelectedFile();
                if (selected != null)
                {
                    sqlFileField.setText(selected.getAbsolutePath());
                }

            // The approve case falls through into this empty default; cancel or error leaves the
            // field unchanged.
            default:
        }

    }



    /**
     * The path text is passed to SchemaImport without any check here, and the log is cleared first
     * so that it shows only this run.
     */
    private void executeImport (ActionEvent evt)
    {
        logArea.setText("");
        importer = new SchemaImport(this, database, sqlFileField.getText(), logStream);
        importer.setShowConsoleProgress(true);
        if (singleQuoteCheckBox.isSelected())
        {
            importer.setSingleQuoteMode(SchemaImport.SINGLE_QUOTE_SLASH);
        }
        // Running on a separate thread keeps the Swing event thread free, so the log can repaint
        // during the import; each click starts another thread.
        Thread importThread = new Thread(importer);
        importThread.start();
    }

    /** Closes the dialog */
    private void closeDialog (java.awt.event.WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main (String args[])
    {
        // Standalone launch with no database, so Execute stays disabled and only browsing and
        // closing work.
        new ImportSQLDialog(null, new javax.swing.JFrame(), true).show();
    }

    public Dimension getPreferredSize ()
    {
        return dialogSize;
    }

    public Database getDatabase ()
    {
        return database;
    }

    /**
     * The label and the Execute button reflect this value only after the next window activation.
     */
    public void setDatabase (Database database)
    {
        this.database = database;
    }

    private JTextField sqlFileField;
    private JPanel buttonPanel;
    private JScrollPane logScrollPane;
    private JFileChooser fileChooser;
    private JLabel databaseLabel;
    private JCheckBox singleQuoteCheckBox;
    private JPanel logPanel;
    private JPanel mainPanel;
    private JTextArea logArea;
    private JPanel headerPanel;
    private JPanel formPanel;
    private JButton closeButton;
    private JButton browseButton;
    private JLabel targetLabel;
    private JLabel titleLabel;
    private JButton executeButton;
    private JLabel sourceLabel;

}
