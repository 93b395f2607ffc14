package com.quaterio.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the owning panel's cancelButtonClicked handler.
 */
class ImagePanel$2 implements ActionListener {
    private final ImagePanel panel;

    ImagePanel$2(ImagePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.cancelButtonClicked(e);
    }
}
