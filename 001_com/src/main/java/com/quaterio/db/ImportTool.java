/*
 * Builds a Swing window for choosing an SQL script file and running it against a Database through
 * SchemaImport. initComponents creates the controls and lays them out. Browse fills the path field
 * from a file chooser that uses SQLFilter. Execute passes the current path text and the database
 * field to SchemaImport.executeScript. The database starts as null and changes only through
 * setDatabase, so a caller must set it before Execute for the import to receive one. Closing the
 * window or pressing Close ends the whole JVM through System.exit.
 */
package com.quaterio.db;

import com.quaterio.io.SQLFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class ImportTool extends JFrame {

    /**
     * Null until setDatabase is called; onExecuteClicked passes whatever value the field holds at
     * the moment of the click.
     */
    private Database database = null;

    /**
     * Created along with the frame; the same instance serves every Execute click.
     */
    private SchemaImport schemaImport = new SchemaImport();

    public ImportTool() {
        initComponents();
        // The filter is set after initComponents because fileChooser is only created there; at
        // this point in the constructor the field is already assigned.
        fileChooser.setFileFilter(new SQLFilter());
    }

    /**
     * Creates every component, then fills mainPanel with three areas: a gray title header at
     * NORTH, a GridBagLayout form at CENTER and a right-aligned Close bar at SOUTH. pack() then
     * sizes the frame to their preferred sizes.
     */
    private void initComponents() {
        fileChooser = new JFileChooser();
        mainPanel = new JPanel();
        headerPanel = new JPanel();
        titleLabel = new JLabel();
        formPanel = new JPanel();
        scrollPane = new JScrollPane();
        scriptArea = new JTextArea();
        executeButton = new JButton();
        browseButton = new JButton();
        scriptPathField = new JTextField();
        sourceFileLabel = new JLabel();
        targetDatabaseLabel = new JLabel();
        databaseLabel = new JLabel();
        buttonPanel = new JPanel();
        closeButton = new JButton();
        // A window close goes to exit, so closing the frame ends the process rather than just
        // hiding the window.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exit(event);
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
        scrollPane.setViewportView(scriptArea);
        // Form grid: row 1 holds the label, path field and Browse in columns 0 to 2; row 3 holds
        // the target database label and its value; row 6 holds the script area across columns 0
        // and 1, with Execute in column 2. Rows 2, 4 and 5 hold nothing, so they take no height.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 6;
        constraints.gridwidth = 2;
        // The weights of 1.0 give this cell all extra space when the frame grows.
        constraints.fill = GridBagConstraints.BOTH;
        // The right inset is 0 because the Execute button's own left inset of 10 already spaces it
        // from the script area.
        constraints.insets = new Insets(10, 10, 10, 0);
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.weightx = 1.0D;
        constraints.weighty = 1.0D;
        formPanel.add(scrollPane, constraints);
        executeButton.setText("Execute");
        executeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                onExecuteClicked(event);
            }
        });
        GridBagConstraints constraints1 = new GridBagConstraints();
        constraints1.gridx = 2;
        constraints1.gridy = 6;
        // Anchored NORTHWEST with no fill, the button stays at its preferred size at the top of
        // row 6 while the script area beside it grows.
        constraints1.insets = new Insets(10, 10, 0, 10);
        constraints1.anchor = GridBagConstraints.NORTHWEST;
        formPanel.add(executeButton, constraints1);
        browseButton.setText("Browse...");
        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                onBrowseClicked(event);
            }
        });
        GridBagConstraints constraints2 = new GridBagConstraints();
        constraints2.gridx = 2;
        constraints2.gridy = 1;
        constraints2.insets = new Insets(10, 10, 0, 10);
        constraints2.anchor = GridBagConstraints.NORTHWEST;
        formPanel.add(browseButton, constraints2);
        GridBagConstraints constraints3 = new GridBagConstraints();
        constraints3.gridx = 1;
        constraints3.gridy = 1;
        // Without a weightx, the field keeps its preferred width.
        constraints3.fill = GridBagConstraints.HORIZONTAL;
        constraints3.insets = new Insets(10, 10, 0, 0);
        constraints3.anchor = GridBagConstraints.WEST;
        formPanel.add(scriptPathField, constraints3);
        sourceFileLabel.setText("Source Script File:");
        GridBagConstraints constraints4 = new GridBagConstraints();
        constraints4.gridx = 0;
        constraints4.gridy = 1;
        constraints4.fill = GridBagConstraints.HORIZONTAL;
        constraints4.insets = new Insets(10, 10, 0, 0);
        constraints4.anchor = GridBagConstraints.WEST;
        formPanel.add(sourceFileLabel, constraints4);
        targetDatabaseLabel.setText("Target Database:");
        GridBagConstraints constraints5 = new GridBagConstraints();
        constraints5.gridx = 0;
        constraints5.gridy = 3;
        constraints5.fill = GridBagConstraints.HORIZONTAL;
        // A top inset of 2 instead of 10 keeps the database row close under the source file row.
        constraints5.insets = new Insets(2, 10, 0, 0);
        constraints5.anchor = GridBagConstraints.WEST;
        formPanel.add(targetDatabaseLabel, constraints5);
        // This is the label's only text; setDatabase does not update it.
        databaseLabel.setText("No Database Selected");
        GridBagConstraints constraints6 = new GridBagConstraints();
        constraints6.gridx = 1;
        constraints6.gridy = 3;
        constraints6.fill = GridBagConstraints.HORIZONTAL;
        constraints6.insets = new Insets(2, 10, 0, 0);
        constraints6.anchor = GridBagConstraints.WEST;
        formPanel.add(databaseLabel, constraints6);
        mainPanel.add(formPanel, BorderLayout.CENTER);
        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBorder(new EtchedBorder());
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                onCloseClicked(event);
            }
        });
        buttonPanel.add(closeButton);
        mainPanel.add(buttonPanel, BorderLayout.SOUTH);
        getContentPane().add(mainPanel, BorderLayout.CENTER);
        pack();
    }

    /**
     * Does the same as closing the window, so it also ends the process.
     */
    private void onCloseClicked(ActionEvent event) {
        exit(null);
    }

    /**
     * The path text and the database are passed as they stand, including an empty field or a null
     * database; how those cases are handled is up to executeScript.
     */
    private void onExecuteClicked(ActionEvent event) {
        schemaImport.executeScript(database, scriptPathField.getText());
    }

    private void onBrowseClicked(ActionEvent event) {
        // Cancel or an error leaves the path field unchanged.
        switch(fileChooser.showOpenDialog(this)) {
            case JFileChooser.APPROVE_OPTION:
                File selectedFile = fileChooser.getSelectedFile();
                // The selected file is still checked for null before its absolute path is written
                // into the field.
                if(selectedFile != null)
                    scriptPathField.setText(selectedFile.getAbsolutePath());
                break;
        }
    }

    /**
     * The event is not used, so onCloseClicked can pass null. The exit status is always 0.
     */
    private void exit(WindowEvent event) {
        System.exit(0);
    }

    /**
     * Starts the tool on its own, so setDatabase is never called and Execute passes a null
     * database.
     */
    public static void main(String args[]) {
        (new ImportTool()).show();
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * Sets the target for the next Execute click; the label still shows its initial text.
     */
    public void setDatabase(Database database) {
        this.database = database;
    }

    private JTextArea scriptArea;
    /**
     * Filled by Browse or typed by hand, then read on each Execute.
     */
    private JTextField scriptPathField;
    private JScrollPane scrollPane;
    private JPanel buttonPanel;
    private JFileChooser fileChooser;
    private JLabel databaseLabel;
    private JPanel mainPanel;
    private JPanel headerPanel;
    private JPanel formPanel;
    private JButton closeButton;
    private JButton browseButton;
    private JLabel targetDatabaseLabel;
    private JLabel titleLabel;
    private JButton executeButton;
    private JLabel sourceFileLabel;
}
