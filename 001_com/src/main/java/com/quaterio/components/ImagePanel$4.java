package com.quaterio.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action event to the owning panel's onBrowseClicked handler.
 */
class ImagePanel$4 implements ActionListener {
    private final ImagePanel panel;

    ImagePanel$4(ImagePanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onBrowseClicked(e);
    }
}
