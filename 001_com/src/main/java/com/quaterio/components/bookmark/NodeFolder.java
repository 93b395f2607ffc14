package com.quaterio.components.bookmark;

import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Folder node in the bookmark tree. It supplies text, icon and tooltip to JDCTreeCellRenderer.
 */
public class NodeFolder extends DefaultMutableTreeNode implements TreeFolder {

	/**
	 * NodeFolder stored in tree
	 */
	private int id;
	private String text;
	private int parentID = 0;
	/**
	 * Each instance loads its icon from the classpath when it is created.
	 */
	private ImageIcon icon = new ImageIcon(this.getClass().getResource("/com/quaterio/images/general/java_folder.gif"));
	private String toolTip = "";
	/**
	 * @return Returns the text.
	 */
	public String toString() {
		// The tree shows this value, so a folder renders as null text until setText is called.
		return text;
	}
	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return Returns the parentID.
	 */
	public int getParentID() {
		return parentID;
	}
	/**
	 * @param parentID The parentID to set.
	 */
	public void setParentID(int parentID) {
		this.parentID = parentID;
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
	public static boolean flag;
}
