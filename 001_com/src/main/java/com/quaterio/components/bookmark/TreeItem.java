/*
 * Supplies an item node's icon, tooltip and text to the renderer.
 */
package com.quaterio.components.bookmark;

import javax.swing.ImageIcon;

public interface TreeItem {
	
	/*
	 * Method definitions
	 */
	public ImageIcon getIcon();
	public String getToolTip();
	public String getText();

}
