/*
 * Draws tree rows with the icon and tooltip that each TreeFolder or TreeItem node supplies; other
 * values get the base renderer's drawing only.
 */
package com.quaterio.components.bookmark;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class JDCTreeCellRenderer extends DefaultTreeCellRenderer {
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

	   if (value instanceof TreeFolder) {

		   TreeFolder folder = (TreeFolder)value;

		   setIcon(folder.getIcon());
		   // Also setting the leaf icon makes the base renderer pick this icon on a row without
		   // children.
		   setLeafIcon(folder.getIcon());
		   setToolTipText(folder.getToolTip());

		   super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		   // On a row with children the base renderer took the open or closed icon instead.
		   setIcon(folder.getIcon());
		   return this;
	   }
	   if (value instanceof TreeItem) {

		   TreeItem item = (TreeItem)value;

		   setIcon(item.getIcon());
		   setLeafIcon(item.getIcon());
		   setToolTipText(item.getToolTip());

		   super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		   setIcon(item.getIcon());
		   return this;
	   }
	   // Values of other types, such as plain wrapped nodes, are drawn by the base renderer alone.
	   super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
	   return this;
   }
}
