/*
 * Lets the user type or browse for the path of the export file and hands that path to the shared
 * SchemaDump passed in by the constructor. The constructor builds the panel, and the Browse button
 * opens a file chooser that fills the text field when the user approves a choice. When the wizard
 * leaves this step, onHide copies the field's text into the dump. isStepValid keeps the wizard
 * from moving on while the field is empty.
 */
package com.quaterio.db.wizards.exportdb;

import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.SchemaDump;
import com.quaterio.io.SQLFilter;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;

public class FilenameStep extends WizardStep {

    private SchemaDump dump;
    /**
     * Creates a new instance of FilenameStep
     */
    public FilenameStep(SchemaDump dumper) {
        dump = dumper;

        initComponents();
        // This must follow initComponents, because fileChooser is only created there; calling it
        // earlier would throw a NullPointerException.
        fileChooser.setFileFilter(new SQLFilter());

    }

    public String getStepTitle() {
        return "Export filename";
    }

    public String getStepContentTitle() {
        return "Export Filename";
    }

    public String getStepInstructions() {
        return "Select a filename to export data to";
    }

    public void onShow() {
    }

    public void onHide() {
        // The dump gets whatever the field holds when the step is hidden, so edits made before
        // then are never lost, whether typed or chosen with Browse.
        dump.setFilename(nameField.getText());
    }

    /**
     * Returns true when the file name is not an empty string.
     */
    public boolean isStepValid() {
        // Only an exactly empty string is rejected; a name of spaces, such as "   ", passes the
        // check.
        if (nameField.getText().equals("")) {
            setInvalidStepReason("File name must be specified");
            return false;
        }

        return true;
    }

    //---------------------------------------- Implementation

    /**
     * Called when the browse button is pressed.
     */
    private void showFileChooser(ActionEvent event) {
        String filename = nameField.getText();
        if (!filename.equals("")) {
            // Starts the chooser at the path already typed, so browsing begins near the current
            // choice instead of the default directory.
            fileChooser.setCurrentDirectory(new File(filename));
        }

        // Only APPROVE_OPTION is handled; cancelling or closing the dialog leaves the field
        // unchanged.
        switch (fileChooser.showOpenDialog(this)) {
            case JFileChooser.APPROVE_OPTION:
                File file = fileChooser.getSelectedFile();
                if (file != null) {
                    nameField.setText(file.getAbsolutePath());
                }
                break;
        }
    }

    //---------------------------------------- Generated Code

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        fileChooser = new javax.swing.JFileChooser();
        label = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        browseButton = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        label.setText("Export File:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(label, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(nameField, gridBagConstraints);

        browseButton.setText("Browse...");
        // The Browse button's only action is to open the chooser through showFileChooser.
        browseButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showFileChooser(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(browseButton, gridBagConstraints);

    }//GEN-END:initComponents

    private javax.swing.JFileChooser fileChooser;
    private javax.swing.JLabel label;
    private javax.swing.JTextField nameField;
    private javax.swing.JButton browseButton;
}
