package com.quaterio.components;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes a window-closing event to the owning panel's closeWindow.
 */
class ImagePanel$1 extends WindowAdapter {
    private final ImagePanel panel;

    ImagePanel$1(ImagePanel panel) {
        this.panel = panel;
    }

    public void windowClosing(WindowEvent e) {
        panel.closeWindow();
    }
}
