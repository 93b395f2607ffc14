package com.quaterio.components;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws each NodeItem with its own icon, text and tooltip; any other value keeps the default look.
 */
class JTree2$JTree2Renderer extends DefaultTreeCellRenderer {
    ImageIcon icon;
    private final JTree2 tree;

    public JTree2$JTree2Renderer(JTree2 tree) {
        this.tree = tree;
        icon = new ImageIcon("images/middle.gif");
    } //end constructor(JTree2)

    public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                  boolean sel, boolean exp,
                                                  boolean leaf, int row,
                                                  boolean hasFocus) {

        // The superclass call sets the selection colours and focus border first; the NodeItem
        // values then replace its icon and text.
        super.getTreeCellRendererComponent(tree, value, sel, exp, leaf, row, hasFocus);

        if(value instanceof NodeItem) {
            NodeItem tn = (NodeItem) value;

            setIcon(tn.getIcon());
            setText(tn.getText());
            setToolTipText(tn.getToolTip());
        } // end if

        // One component is reused for every row, so each call sets icon, text and tooltip anew.
        return(this);
    } // end getTreeCellRendererComponent

}
