package com.quaterio.components.bookmark;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Bookmark entry node. It supplies text, icon and tooltip to JDCTreeCellRenderer.
 */
public class NodeItem extends DefaultMutableTreeNode implements TreeItem {

	/**
	 * NodeItem stored in tree
	 */
	private String text;
	private ImageIcon icon = new ImageIcon(this.getClass().getResource("/com/quaterio/images/general/java_paper.gif"));
	private String toolTip = "";
	/**
	 * @return Returns the text.
	 */
	public String toString() {
		// The tree shows this value, so the item renders as null text until setText is called.
		return text;
	}
	/**
	 * @return Returns the icon.
	 */
	public ImageIcon getIcon() {
		return icon;
	}
	/**
	 * @param icon The icon to set.
	 */
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}
	/**
	 * @return Returns the toolTip.
	 */
	public String getToolTip() {
		return toolTip;
	}
	/**
	 * @param toolTip The toolTip to set.
	 */
	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}
	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text The text to set.
	 */
	public void setText(String text) {
		this.text = text;
	}
}
