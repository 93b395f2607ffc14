/*
 * Tree node that carries its own text, icon and tooltip for display. toString returns text, so a
 * JTree shows that text rather than the user object, and it shows null until setText is called.
 */
package com.quaterio.components;

import javax.swing.ImageIcon;
import javax.swing.tree.MutableTreeNode;

public class NodeItem extends javax.swing.tree.DefaultMutableTreeNode {
    private String text;
    /**
     * Each node loads this default icon from the classpath when it is constructed. setIcon(String)
     * resolves another resource the same way.
     */
    private ImageIcon icon = new ImageIcon(getClass().getResource("/com/quaterio/images/general/paper.gif"));
    private String toolTip = "";
    private int id;
    private Object data;
    private MutableTreeNode parent = null;


    public NodeItem() {
        super();
    }

    public NodeItem(Object item) {
        // The item becomes the node's user object, but the tree does not display it.
        super(item);
    }

    public String toString() {
        return text;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }

    public void setIcon(String resourceURI) {
        this.icon = new ImageIcon(getClass().getResource(resourceURI));
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
