/*
 * A plain panel that sets a border layout when built, ready for child components.
 */
package com.quaterio.components.calendar.view.month;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DayOfWeekPanel
	extends JPanel
{
	public DayOfWeekPanel()
	{
		super();
		initLayout();
	}
	
	private void initLayout()
	{
		setLayout(new BorderLayout());
	}
	
}
