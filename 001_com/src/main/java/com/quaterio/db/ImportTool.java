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

/**
 * Swing frame that runs an SQL script file against the Database given through setDatabase. The
 * file is chosen with Browse or typed into the path field.
 */
public class ImportTool extends JFrame {

    /**
     * Stays null until setDatabase is called, and Execute passes whatever is set, null included.
     */
    private Database database = null;

    private SchemaImport schemaImport = new SchemaImport();

    public ImportTool() {
        initComponents();
        // Must follow initComponents, because that method creates fileChooser. In the other order
        // this line would throw NullPointerException.
        fileChooser.setFileFilter(new SQLFilter());
    }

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
        // Closing the window goes through exit, which ends the whole JVM.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                exit(event);
            }
        });
        mainPanel.setLayout(new BorderLayout());
        // 0 is FlowLayout.LEFT.
        headerPanel.setLayout(new FlowLayout(0));
        headerPanel.setBackground(Color.gray);
        headerPanel.setBorder(new EtchedBorder());
        // Style 1 is Font.BOLD.
        titleLabel.setFont(new Font("Dialog", 1, 18));
        titleLabel.setForeground(Color.white);
        titleLabel.setText("Schema Import");
        headerPanel.add(titleLabel);
        mainPanel.add(headerPanel, "North");
        formPanel.setLayout(new GridBagLayout());
        scrollPane.setViewportView(scriptArea);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        // Row 6 is below the labels and field in rows 1 and 3. GridBagLayout skips empty rows, so
        // the gaps come only from insets. The area spans columns 0 and 1, leaving column 2 for
        // Execute.
        constraints.gridy = 6;
        constraints.gridwidth = 2;
        // fill 1 is BOTH and anchor 18 is NORTHWEST. The weights of 1.0 give this cell all extra
        // space when the frame grows.
        constraints.fill = 1;
        constraints.insets = new Insets(10, 10, 10, 0);
        constraints.anchor = 18;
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
        constraints1.insets = new Insets(10, 10, 0, 10);
        constraints1.anchor = 18;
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
        constraints2.anchor = 18;
        formPanel.add(browseButton, constraints2);
        GridBagConstraints constraints3 = new GridBagConstraints();
        constraints3.gridx = 1;
        constraints3.gridy = 1;
        // fill 2 is HORIZONTAL and anchor 17 is WEST. Without a weightx, the field keeps its
        // preferred width.
        constraints3.fill = 2;
        constraints3.insets = new Insets(10, 10, 0, 0);
        constraints3.anchor = 17;
        formPanel.add(scriptPathField, constraints3);
        sourceFileLabel.setText("Source Script File:");
        GridBagConstraints constraints4 = new GridBagConstraints();
        constraints4.gridx = 0;
        constraints4.gridy = 1;
        constraints4.fill = 2;
        constraints4.insets = new Insets(10, 10, 0, 0);
        constraints4.anchor = 17;
        formPanel.add(sourceFileLabel, constraints4);
        targetDatabaseLabel.setText("Target Database:");
        GridBagConstraints constraints5 = new GridBagConstraints();
        constraints5.gridx = 0;
        constraints5.gridy = 3;
        constraints5.fill = 2;
        constraints5.insets = new Insets(2, 10, 0, 0);
        constraints5.anchor = 17;
        formPanel.add(targetDatabaseLabel, constraints5);
        databaseLabel.setText("No Database Selected");
        GridBagConstraints constraints6 = new GridBagConstraints();
        constraints6.gridx = 1;
        constraints6.gridy = 3;
        constraints6.fill = 2;
        constraints6.insets = new Insets(2, 10, 0, 0);
        constraints6.anchor = 17;
        formPanel.add(databaseLabel, constraints6);
        mainPanel.add(formPanel, "Center");
        // 2 is FlowLayout.RIGHT, so Close sits at the right edge.
        buttonPanel.setLayout(new FlowLayout(2));
        buttonPanel.setBorder(new EtchedBorder());
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                onCloseClicked(event);
            }
        });
        buttonPanel.add(closeButton);
        mainPanel.add(buttonPanel, "South");
        getContentPane().add(mainPanel, "Center");
        pack();
    }

    private void onCloseClicked(ActionEvent event) {
        // exit ignores its argument, so null is enough here.
        exit((WindowEvent)null);
    }

    private void onExecuteClicked(ActionEvent event) {
        // Passes the path field's text as it stands. It may be typed by hand or empty.
        schemaImport.executeScript(database, scriptPathField.getText());
    }

    private void onBrowseClicked(ActionEvent event) {
        // 0 is JFileChooser.APPROVE_OPTION. Cancel or an error leaves the path field unchanged.
        switch(fileChooser.showOpenDialog(this)) {
            case 0:
                File selectedFile = fileChooser.getSelectedFile();
                if(selectedFile != null)
                    scriptPathField.setText(selectedFile.getAbsolutePath());
                break;
        }
    }

    private void exit(WindowEvent event) {
        // Ends the entire JVM, not just this frame, so anything else in the same process ends too.
        System.exit(0);
    }

    public static void main(String args[]) {
        (new ImportTool()).show();
    }

    public Database getDatabase() {
        return database;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    private JTextArea scriptArea;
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
