/*
 * Shows the database's tables in a list when the step is built, and a step with no table selected
 * is not valid. When the step is hidden, the selected tables are passed to the dump, replacing
 * what the dump held before.
 */
package com.quaterio.db.wizards.exportdb;

import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.Database;
import com.quaterio.db.SchemaDump;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A wizard step listing the tables of the database; the chosen ones are handed to the dump.
 */
public class SelectTablesStep extends WizardStep {

    public static int flag;

    private Database database;
    private SchemaDump dump;

    /**
     * Creates a new instance of SelectTablesStep. The tables are read here, so the database is
     * connected if it was not.
     */
    public SelectTablesStep(Database aDatabase, SchemaDump dumper) {
        database = aDatabase;
        dump = dumper;

        initComponents();
        // The list is filled after initComponents because that is where tableList is created. Each
        // element is whatever getTables returns, and the list shows it by its toString.
        tableList.setListData(database.getTables().toArray());
    }

    public String getStepTitle() {
        return "Select tables";
    }

    public String getStepContentTitle() {
        return "Select Tables";
    }

    public String getStepInstructions() {
        return "Select the tables to export";
    }

    public void onShow() {
    }

    public void onHide() {
        // The selected values come in list order, not in the order they were clicked. An empty
        // selection gives the dump an empty list.
        dump.setTables(new ArrayList(Arrays.asList(tableList.getSelectedValues())));
    }

    /**
     * Returns true when at least one table is selected.
     */
    public boolean isStepValid() {
        // The reason is set only when validation fails. A true result leaves any earlier reason as
        // it was.
        if (tableList.isSelectionEmpty()) {
            setInvalidStepReason("At least one table must be selected");
            return false;
        }

        return true;
    }

    //---------------------------------------- Generated Code

    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        label = new javax.swing.JLabel();
        scrollPane = new javax.swing.JScrollPane();
        tableList = new javax.swing.JList();

        setLayout(new java.awt.GridBagLayout());

        label.setText("Tables:");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(label, gridBagConstraints);

        scrollPane.setViewportView(tableList);

        // The label keeps the default zero weights, so the scroll pane's fill BOTH and weights of
        // 1.0 give it all the spare space, while the label stays at the top left.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(scrollPane, gridBagConstraints);
    }

    private javax.swing.JLabel label;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JList tableList;
}
