package com.quaterio.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the owning panel's onOKClick handler.
 */
class ImagePanel$5 implements ActionListener {
    private final ImagePanel panel;

    ImagePanel$5(ImagePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onOKClick(e);
    }
}
