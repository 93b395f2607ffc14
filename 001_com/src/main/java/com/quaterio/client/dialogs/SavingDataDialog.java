/*
 * Shows a small bordered "Saving data..." dialog and, once it is first opened, closes the given
 * DBManager on a separate thread, then hides and disposes itself. The constructor lays out the
 * label and registers the window listener. The windowOpened event starts the work, so nothing is
 * saved until the dialog is made visible. When the dialog is modal, the call that shows it returns
 * only after the worker hides it.
 */
package com.quaterio.client.dialogs;

import com.quaterio.db.DBManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class SavingDataDialog extends JDialog {

    private DBManager dbManager;
    private JLabel messageLabel;
    private JPanel contentPanel;
    
    public SavingDataDialog(Frame parent, boolean modal, DBManager dbManager) {
        super(parent, modal);
        this.dbManager = dbManager;
        initComponents();
    }

    public Dimension getPreferredSize() {
        // A fixed size that pack() uses in place of the size the layout would compute.
        return new Dimension(140, 100);
    }

    private void initComponents() {
        contentPanel = new JPanel();
        messageLabel = new JLabel();

        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent evt) {
                onActivated(evt);
            }

            public void windowOpened(WindowEvent evt) {
                // windowOpened fires only the first time the window is shown, so the save runs
                // once per dialog instance.
                saveAndClose(evt);
            }

            public void windowClosing(WindowEvent evt) {
                onClosing(evt);
            }
        });

        contentPanel.setLayout(new GridBagLayout());

        contentPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        messageLabel.setText("Saving data...");
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The 30-pixel left inset, with none on the right, keeps the west-anchored label clear of
        // the bevel border.
        gridBagConstraints.insets = new Insets(20, 30, 20, 0);
        contentPanel.add(messageLabel, gridBagConstraints);

        getContentPane().add(contentPanel, BorderLayout.CENTER);

        pack();
    }

    /**
     * Save all data using the DBManager class and then close the dialog.
     * This is done in a separate thread so as not to hold up the AWT thread.
     */
    private void saveAndClose(WindowEvent evt) {
        Thread dbShutdownThread = new Thread(new DBShutdownThread(this,
                dbManager));
        dbShutdownThread.start();
    }

    private void onActivated(WindowEvent evt) {
    }

    private void onClosing(WindowEvent evt) {
    }

    private class DBShutdownThread implements Runnable {

        private JDialog dialog;
        private DBManager dbManager;

        public DBShutdownThread(JDialog dialog, DBManager dbManager) {
            super();
            this.dbManager = dbManager;
            this.dialog = dialog;
        }

        public void run() {
            // A null manager skips the close, but the dialog is still hidden, so it never stays
            // open.
            if (dbManager != null) {
                dbManager.close();
                System.out.println("Data saved.");
            }
            // Hiding ends the modal wait of whoever showed the dialog, and dispose then frees its
            // window resources.
            dialog.setVisible(false);
            dialog.dispose();
        }
    }
}
