/*
 * Shows one "Use column names" checkbox for the export and stores its state in the shared
 * SchemaDump when the step is hidden. The step never blocks the wizard, since isStepValid always
 * returns true.
 */
package com.quaterio.db.wizards.exportdb;

import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.SchemaDump;

import javax.swing.JCheckBox;

/**
 * A wizard step containing options for the export process.
 */
public class OptionsStep extends WizardStep {

    private SchemaDump dump;
    private JCheckBox useColumnNamesBox;

    /**
     * Creates a new instance of OptionsStep
     */
    public OptionsStep(SchemaDump dumper) {
        dump = dumper;

        initComponents();
    }


    public String getStepTitle() {
        return "Export Options";
    }


    public String getStepContentTitle() {
        return "Export Options";
    }


    public String getStepInstructions() {
        return "";
    }


    public void onShow() {
    }

    /**
     * Sets boolean in dump.
     */
    public void onHide() {
        // The checkbox is read only when the step is hidden, so the dump sees the state at the
        // moment the user leaves this step.
        dump.setUseColumnNames(useColumnNamesBox.isSelected());
    }

    /**
     * Always has valid options.
     */
    public boolean isStepValid() {
        return true;
    }

    //---------------------------------------- Generated Code

    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        useColumnNamesBox = new javax.swing.JCheckBox();

        setLayout(new java.awt.GridBagLayout());

        useColumnNamesBox.setText("Use column names");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(2, 10, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Weights of 1.0 with a NORTHWEST anchor take up the spare space and keep the checkbox in
        // the top-left corner.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(useColumnNamesBox, gridBagConstraints);

    }//GEN-END:initComponents
}
