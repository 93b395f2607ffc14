/*
 * Builds the main window around a DBToolsPanel and connects each menu item either to a panel
 * method or to a new modal dialog. Import and export take the database currently selected in the
 * panel, and export refuses to start when none is selected. The Exit item and the window's close
 * button both go through exit, so the panel's closePanel runs before the process stops.
 */
package com.quaterio.db;

import com.quaterio.components.dialogs.DBRangeDialog;
import com.quaterio.components.wizard.WizardDialog;
import com.quaterio.db.dialogs.ImportSQLDialog;
import com.quaterio.db.dialogs.XMLtoObjectDialog;
import com.quaterio.db.dialogs.XMLtoSQLDialog;
import com.quaterio.db.wizards.exportdb.ExportDBWizardController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * The DB Tools window: a DBToolsPanel with a menu for the JDBC jars, the SQL import, the export
 * wizard, the XML schema tools and the Max Rows setting. The panel reads dbtools.xml when the
 * frame is built and writes it back when the frame closes, which ends the program.
 */
public class DBToolsFrame extends JFrame {

    public DBToolsFrame() {
        initComponents();
        // The panel is only created inside initComponents, so activate must come after it.
        dbToolsPanel.activate();
    }

    private void initComponents() {
        dbToolsPanel = new DBToolsPanel(this);
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        jdbcJarsItem = new JMenuItem();
        exitItem = new JMenuItem();
        toolsMenu = new JMenu();
        importItem = new JMenuItem();
        exportItem = new JMenuItem();
        xmlToSqlItem = new JMenuItem();
        xmlToObjectsItem = new JMenuItem();
        maxRowsItem = new JMenuItem();

        setTitle("DB Tools");
        // With DO_NOTHING_ON_CLOSE the close button does nothing by itself; the listener sends it
        // to exit so the same shutdown path is used.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exit();
            }
        });

        fileMenu.setText("File");
        jdbcJarsItem.setText("JDBC Jars...");
        jdbcJarsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dbToolsPanel.showJDBCJarDialog();
            }
        });
        fileMenu.add(jdbcJarsItem);
        fileMenu.addSeparator();

        exitItem.setText("Exit");
        exitItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exit();
            }
        });
        fileMenu.add(exitItem);
        menuBar.add(fileMenu);

        toolsMenu.setText("Tools");
        importItem.setText("Import SQL...");
        importItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onImport(evt);
            }
        });
        toolsMenu.add(importItem);

        exportItem.setText("Export...");
        exportItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onExport(evt);
            }
        });
        toolsMenu.add(exportItem);
        toolsMenu.addSeparator();

        xmlToSqlItem.setText("XML to SQL...");
        xmlToSqlItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A new modal dialog is built on each click; show blocks until it is closed.
                XMLtoSQLDialog dialog = new XMLtoSQLDialog(DBToolsFrame.this, true);
                dialog.setLocationRelativeTo(DBToolsFrame.this);
                dialog.show();
            }
        });
        toolsMenu.add(xmlToSqlItem);

        xmlToObjectsItem.setText("XML to Objects...");
        xmlToObjectsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                XMLtoObjectDialog dialog = new XMLtoObjectDialog(DBToolsFrame.this, true);
                dialog.setLocationRelativeTo(DBToolsFrame.this);
                dialog.show();
            }
        });
        toolsMenu.add(xmlToObjectsItem);
        toolsMenu.addSeparator();

        maxRowsItem.setText("Max Rows...");
        maxRowsItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onMaxRows(evt);
            }
        });
        toolsMenu.add(maxRowsItem);
        menuBar.add(toolsMenu);

        setJMenuBar(menuBar);

        getContentPane().add(dbToolsPanel, BorderLayout.CENTER);

        // Passing null to setLocationRelativeTo centres the frame on the screen.
        setSize(800, 600);
        setLocationRelativeTo(null);
    }

    /**
     * Imports into the database selected in the tree; with none selected the dialog keeps
     * Execute disabled.
     */
    private void onImport(ActionEvent evt) {
        // Opened even when the selection is null; the dialog itself handles the case of no
        // database.
        ImportSQLDialog dialog = new ImportSQLDialog(dbToolsPanel.getSelectedDatabase(), this, true);
        dialog.setLocationRelativeTo(this);
        dialog.show();
    }

    /**
     * Exports from the database selected in the tree.
     */
    private void onExport(ActionEvent evt) {
        Database db = dbToolsPanel.getSelectedDatabase();
        // Without this check the wizard's controller would be built with no database.
        if (db == null) {
            JOptionPane.showMessageDialog(this, "Select a database to export from.", "Export",
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // A new controller is made for each export, so every run starts at the wizard's first step
        // with no state left from an earlier run.
        WizardDialog wizard = new WizardDialog(this, true, new ExportDBWizardController(db));
        wizard.setLocationRelativeTo(this);
        // The wizard is modal, so this returns only after Finish or Cancel has disposed it.
        wizard.show();
    }

    private void onMaxRows(ActionEvent evt) {
        DBRangeDialog dialog = new DBRangeDialog();
        // The dialog is filled before it becomes visible.
        dialog.setData();
        dialog.setLocationRelativeTo(this);
        dialog.show();
    }

    /**
     * Saves dbtools.xml through the panel and ends the program.
     */
    private void exit() {
        // closePanel must run first: System.exit ends the JVM, so anything the panel still has to
        // save would be lost otherwise.
        dbToolsPanel.closePanel();
        dispose();
        System.exit(0);
    }

    /**
     * All set in initComponents; none of them is null once the constructor has returned.
     */
    private DBToolsPanel dbToolsPanel;
    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenuItem jdbcJarsItem;
    private JMenuItem exitItem;
    private JMenu toolsMenu;
    private JMenuItem importItem;
    private JMenuItem exportItem;
    private JMenuItem xmlToSqlItem;
    private JMenuItem xmlToObjectsItem;
    private JMenuItem maxRowsItem;
}
