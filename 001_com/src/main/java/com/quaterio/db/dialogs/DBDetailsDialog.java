/*
 * Edits one Database in a modal form. setDb must be called before the dialog is shown: it fills
 * the driver list and copies the database's values into the fields. OK copies the fields back and,
 * for a database DBTools already holds, removes it before the change and stores it again after.
 * Cancel and the close button only clear the success flag; the caller reads getSuccess once the
 * dialog has closed.
 */
package com.quaterio.db.dialogs;

import com.quaterio.db.DBTools;
import com.quaterio.db.Database;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * Dialog that edits the alias, driver, URL, user name and password of one Database. OK writes the
 * fields into the database; Cancel leaves it untouched. The driver box offers the driver classes
 * found in the JDBC jars of DBTools and also takes a typed class name.
 */
public class DBDetailsDialog extends javax.swing.JDialog
{
    /**
     * Returned by getPreferredSize, so pack always makes the dialog 450 by 300, whatever the
     * fields would ask for.
     */
    private Dimension dialogSize = new Dimension(450, 300);
    private DBTools dbTools = null;
    private Database db = null;
    /**
     * Cleared by setDb and onCancel and set only by onOk, so it reports the most recent use of the
     * dialog.
     */
    private boolean success = false;

    public DBDetailsDialog (java.awt.Frame parent, boolean modal, DBTools dbTools)
    {
        super(parent, modal);
        this.dbTools = dbTools;
        initComponents();
    }

    private void initComponents ()
    {
        headerPanel = new JPanel();
        titleLabel = new JLabel();
        formPanel = new JPanel();
        aliasLabel = new JLabel();
        aliasField = new JTextField();
        driverLabel = new JLabel();
        driverBox = new JComboBox();
        urlLabel = new JLabel();
        urlField = new JTextField();
        usernameLabel = new JLabel();
        usernameField = new JTextField();
        passwordLabel = new JLabel();
        passwordField = new JPasswordField();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        setTitle("Database Details");
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing (java.awt.event.WindowEvent evt)
            {
                // onCancel does not use the event, so null is passed here.
                onCancel(null);
            }
        });

        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        headerPanel.setBackground(Color.gray);
        headerPanel.setBorder(new EtchedBorder());
        titleLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        titleLabel.setForeground(Color.white);
        titleLabel.setText("Database");
        headerPanel.add(titleLabel);

        getContentPane().add(headerPanel, BorderLayout.NORTH);

        formPanel.setLayout(new GridBagLayout());

        // Editable so that a driver class not found in any jar can be typed in; onOk reads the
        // editor for that reason.
        driverBox.setEditable(true);

        aliasLabel.setText("Alias:");
        driverLabel.setText("Driver:");
        urlLabel.setText("URL:");
        usernameLabel.setText("User Name:");
        passwordLabel.setText("Password:");

        // addRow treats row 4 as the last row; a row added after the password row needs that
        // number moved as well.
        addRow(0, aliasLabel, aliasField);
        addRow(1, driverLabel, driverBox);
        addRow(2, urlLabel, urlField);
        addRow(3, usernameLabel, usernameField);
        addRow(4, passwordLabel, passwordField);

        getContentPane().add(formPanel, BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.setBorder(new EtchedBorder());
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                onOk(evt);
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                onCancel(evt);
            }
        });

        buttonPanel.add(cancelButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // pack takes the fixed size from the getPreferredSize override below.
        pack();
    }

    /**
     * Label in column 0, field in column 1 taking the spare width. The last row also takes the
     * spare height, so the rows stay at the top.
     */
    private void addRow (int row, JLabel label, java.awt.Component field)
    {
        GridBagConstraints labelConstraints = new GridBagConstraints();
        labelConstraints.gridx = 0;
        labelConstraints.gridy = row;
        labelConstraints.anchor = GridBagConstraints.NORTHWEST;
        labelConstraints.insets = new Insets(10, 10, 0, 0);
        // Label and field both carry the weight, so the spare height goes below the password row
        // and, with NORTHWEST anchors, every row stays at the top.
        labelConstraints.weighty = (row == 4) ? 1.0 : 0.0;
        formPanel.add(label, labelConstraints);

        GridBagConstraints fieldConstraints = new GridBagConstraints();
        fieldConstraints.gridx = 1;
        fieldConstraints.gridy = row;
        fieldConstraints.fill = GridBagConstraints.HORIZONTAL;
        fieldConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Only the field column takes spare width, so the labels keep their natural width.
        fieldConstraints.weightx = 1.0;
        fieldConstraints.weighty = (row == 4) ? 1.0 : 0.0;
        fieldConstraints.insets = new Insets(8, 10, 0, 10);
        formPanel.add(field, fieldConstraints);
    }

    /**
     * Shows the values of the given database and lists the known driver classes. Null values
     * show as empty fields.
     */
    public void setDb (Database db)
    {
        // db must not be null, since its getters are called below.
        this.db = db;
        this.success = false;

        // Cleared first so that calling setDb again does not add the same drivers a second time.
        driverBox.removeAllItems();
        Iterator iter = dbTools.getJdbcDrivers().values().iterator();
        while (iter.hasNext())
        {
            ArrayList drivers = (ArrayList) iter.next();
            // A null driver list is skipped by the loop condition instead of throwing.
            for (int i = 0; drivers != null && i < drivers.size(); i++)
            {
                driverBox.addItem(((Class) drivers.get(i)).getName());
            }
        }

        aliasField.setText(db.getAlias());
        // On an editable combo box a driver that is not in the list is still shown as the
        // selection.
        driverBox.setSelectedItem(db.getDriver());
        urlField.setText(db.getUrl());
        usernameField.setText(db.getUsername());
        passwordField.setText(db.getPassword());
    }

    /**
     * True only when the last shown database was closed with OK.
     */
    public boolean getSuccess ()
    {
        return success;
    }

    /**
     * Writes the fields into the database; an empty field gives an empty string, never null. A
     * database that DBTools already stores is stored again, so it is kept under its new alias.
     */
    private void onOk (ActionEvent evt)
    {
        // The database is removed before any setter runs, so DBTools still sees it with its old
        // values while removing it.
        boolean stored = dbTools.getDatabases().contains(db);
        if (stored)
        {
            dbTools.removeDatabase(db);
        }

        db.setAlias(aliasField.getText());
        // Reads the editor's text, so a typed class name counts even if it was never committed as
        // the selected item.
        db.setDriver(driverBox.getEditor().getItem().toString());
        db.setUrl(urlField.getText());
        db.setUsername(usernameField.getText());
        // getPassword returns a char array, which is turned into the String that Database stores.
        db.setPassword(new String(passwordField.getPassword()));

        if (stored)
        {
            dbTools.updateDatabase(db);
        }

        // Set before closing, so the code that showed the modal dialog reads true once show
        // returns.
        success = true;
        closeDialog();
    }

    private void onCancel (ActionEvent evt)
    {
        success = false;
        closeDialog();
    }

    private void closeDialog ()
    {
        // Hiding the modal dialog returns control to the code that showed it; dispose then frees
        // its window resources.
        setVisible(false);
        dispose();
    }

    /**
     * Fixed size used by pack().
     */
    public Dimension getPreferredSize ()
    {
        return dialogSize;
    }

    private JPanel headerPanel;
    private JLabel titleLabel;
    private JPanel formPanel;
    private JLabel aliasLabel;
    private JTextField aliasField;
    private JLabel driverLabel;
    private JComboBox driverBox;
    private JLabel urlLabel;
    private JTextField urlField;
    private JLabel usernameLabel;
    private JTextField usernameField;
    private JLabel passwordLabel;
    private JPasswordField passwordField;
    private JPanel buttonPanel;
    private JButton okButton;
    private JButton cancelButton;
}
