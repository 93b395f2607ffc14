package com.quaterio.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * Holds the modified flag for a source object. Setting it to true fires an ActionEvent from
 * the source, with the command "modified", to every listener.
 */
public class DefaultModifiable implements Modifiable {
    private Object source;
    private boolean modified = false;
    private ArrayList listeners = new ArrayList();

    public DefaultModifiable(Object source) {
        this.source = source;
    }

    public void addActionListener(ActionListener l) {
        listeners.add(l);
    }

    public void removeActionListener(ActionListener l) {
        listeners.remove(l);
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean isModified) {
        modified = isModified;
        if (!isModified) return;
        ActionEvent event = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "modified");
        Object[] copy = listeners.toArray();
        for (int i = 0; i < copy.length; i++)
            ((ActionListener) copy[i]).actionPerformed(event);
    }
}
