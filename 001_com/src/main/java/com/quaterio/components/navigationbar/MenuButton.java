/*
 * A JButton that also stores an integer menu ID for its callers.
 */
package com.quaterio.components.navigationbar;

import javax.swing.JButton;

public class MenuButton
	extends JButton
{
	private int	menuID;
	
	public int getMenuID()
	{
		return menuID;
	}

	public void setMenuID(int menuID)
	{
		this.menuID = menuID;
	}
}
