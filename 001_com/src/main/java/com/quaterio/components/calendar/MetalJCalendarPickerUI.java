package com.quaterio.components.calendar;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Sets the UI for the JCalendarPicker component with the Metal Look and Feel
 */
public class MetalJCalendarPickerUI
	extends MetalComboBoxUI
{
	/** The panel in the popup where the calendar appears */
	protected CalendarPanel calendarPanel;
	
	/**
	 * Returns a new delegate per call because each one holds its own calendar panel. The argument
	 * is not used.
	 */
	public static ComponentUI createUI(JComponent component) 
	{
    	return new MetalJCalendarPickerUI();
  	}
	
	/**
	 * Create the popup with a calendar panel as a child 
	 * for the combo box
	 * 
	 * @return the popup with the calendar panel in it
	 */
	protected ComboPopup createPopup()
	{
		// A new panel is made for each popup. getPopupEditor returns null until this runs.
		calendarPanel = new CalendarPanel();
		
		JCalendarPickerPopup popup = new JCalendarPickerPopup(comboBox, calendarPanel);

		popup.getAccessibleContext().setAccessibleParent(comboBox);

		return popup;
	}

	/**
	 * Get the popup editor (the calendar panel)
	 * 
	 * @return the calendar panel
	 */
	public CalendarPanel getPopupEditor()
	{
		return calendarPanel;
	}
}
