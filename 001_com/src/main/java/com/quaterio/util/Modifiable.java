package com.quaterio.util;

import java.awt.event.ActionListener;

/**
 * Something that can be changed and tells its listeners so with an ActionEvent whose command
 * is "modified".
 */
public interface Modifiable {
    public void addActionListener(ActionListener l);

    public void removeActionListener(ActionListener l);

    public boolean isModified();

    public void setModified(boolean isModified);
}
