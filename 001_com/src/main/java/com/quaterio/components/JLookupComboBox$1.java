package com.quaterio.components;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JLookupComboBox$1 extends KeyAdapter {

    private final JLookupComboBox comboBox;

    JLookupComboBox$1(JLookupComboBox comboBox) {
        this.comboBox = comboBox;
    }

    /**
     * Filtering runs on key release, after the editor text already holds the new character.
     */
    public void keyReleased(KeyEvent event)
    {
        comboBox.comboKeyReleased(event);
    }
}
