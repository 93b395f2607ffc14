package com.quaterio.components;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class JLookupComboBox$Manager implements JComboBox.KeySelectionManager{
    JComboBox.KeySelectionManager previousManager;
    private final JLookupComboBox comboBox;

    JLookupComboBox$Manager(JLookupComboBox comboBox)
    {
        this.comboBox = comboBox;
        // Keeps the manager it replaces and passes keys for other model types on to it.
        this.previousManager = comboBox.getKeySelectionManager();
        comboBox.setKeySelectionManager(this);
    }

    public int selectionForKey(char c, ComboBoxModel model)
    {
        // This searches filteredItems by prefix for one character, ignoring case, so the index
        // refers to the full list.
        if(model instanceof JLookupComboBoxModel)
            return JLookupComboBox.indexOfPrefixFor(this.comboBox, String.valueOf(c));
        else
            return previousManager.selectionForKey(c, model);
    }
}
