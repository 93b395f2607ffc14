package com.quaterio.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the owning panel's onClearClicked handler.
 */
class ImagePanel$3 implements ActionListener {
    private final ImagePanel panel;

    ImagePanel$3(ImagePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onClearClicked(e);
    }
}
