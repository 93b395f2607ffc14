/*
 * A panel laid out as a grid of seven rows by seven columns, set in its constructor.
 */
package com.quaterio.components.calendar.view.month;

import java.awt.GridLayout;

import javax.swing.JPanel;

public class MonthPanel
	extends JPanel
{
	public static boolean enabled;
	
	public MonthPanel()
	{
		super();
		initLayout();
	}
	
	private void initLayout()
	{
		setLayout(new GridLayout(7,7));
	}
}
