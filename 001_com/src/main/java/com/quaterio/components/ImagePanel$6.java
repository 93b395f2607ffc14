package com.quaterio.components;

import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;

/**
 * Only ancestor resizes reach the panel's onPanelResized; ancestor moves are dropped.
 */
class ImagePanel$6 implements HierarchyBoundsListener {
    private final ImagePanel panel;

    ImagePanel$6(ImagePanel panel) {
        this.panel = panel;
    }

    public void ancestorMoved(HierarchyEvent e) {}


    public void ancestorResized(HierarchyEvent e) {
        panel.onPanelResized(e);
    }
}
