/*
 * A panel that uses a border layout and fills its center with one empty inner panel when
 * constructed.
 */
package com.quaterio.components.calendar.view.month;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DayPanel
	extends JPanel
{
	private JPanel centerPanel;
	
    public DayPanel()
	{
		super();
		initComponents();
	}
	
	private void initComponents()
	{
		centerPanel = new JPanel();
		
	    setLayout(new BorderLayout());
		add(centerPanel, BorderLayout.CENTER);
	}
}
