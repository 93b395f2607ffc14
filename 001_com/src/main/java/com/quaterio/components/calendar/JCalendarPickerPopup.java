package com.quaterio.components.calendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * A popup containing the calendarpicker panel
 */
public class JCalendarPickerPopup
	extends BasicComboPopup
{
	/** the calendar panel within the popup */
	protected CalendarPanel calendarPanel;
	
	/**
	 * BasicComboPopup's constructor calls configurePopup before calendarPanel is assigned here, so
	 * configurePopup must not use that field.
	 */
	public JCalendarPickerPopup(JComboBox combo,
								 CalendarPanel calendar)
	{
		super(combo);
		
		this.calendarPanel = calendar;
		// Runs before the panel is added. A null selection leaves the panel's date untouched.
		setDateFromSelection();
		add(calendarPanel);
	}

	/**
	 * Set the date on the calendar panel from the selection
	 * made from the combo drop down editor
	 *
	 */
	private void setDateFromSelection()
	{
		//get the selected item from the editor
		Object selectedItem = comboBox.getModel().getSelectedItem();

		//if a previous selection was made
		if (selectedItem != null)
		{
			//set the selection in the calendar panel
			SimpleDateFormat format = new SimpleDateFormat();
			
			// The combo box must be a JCalendarPicker, and this cast sits outside the try.
			format.applyPattern(((JCalendarPicker)comboBox).getCalendarPattern());
			
			try
			{
				// Text that does not match the pattern, or a non-String item, is caught and
				// printed. The panel keeps its previous date.
				calendarPanel.setDate(format.parse((String)selectedItem));
			}catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	    //set the focus off (recursively) on all the components of the calendar panel
		setFocusEnabledRecursive(calendarPanel, false);
	}
	
	/**
     * Sets the "requestFocusEnabled" property on all child components recursively
     *
	 * @param component the root of the components to set focusEnabled on (optional)
	 * @param enabled what to set the focus to
	 */
	protected void setFocusEnabledRecursive(Component component, boolean enabled)
	{
		if (component == null)
		{
			return;
		}

		//set the component property
		if (component instanceof JComponent)
		{
			JComponent comp = (JComponent) component;
			// The property is only set when it differs from the requested value.
			if (enabled != comp.isRequestFocusEnabled())
			{
				comp.setRequestFocusEnabled(enabled);
			}
		}
	
		//recurse
		if (component instanceof Container)
		{
			// Walks every descendant, depth-first.
			Component[] children = ((Container) component).getComponents();
	
			for (int i = 0; i < children.length; i++)
			{
				setFocusEnabledRecursive(children[i], enabled);
			}
		}
	}


	/**
	 * Configure the popup's settings for use with our combo editor
	 * 
	 */
	protected void configurePopup()
	{
		// Replaces the default setup, so the base class's list scroller is never added. The
		// calendar panel is the popup's only content.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setBorderPainted(true);
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black),
													 BorderFactory.createEmptyBorder(2,2,2,2)));
		setOpaque(false);
		setDoubleBuffered(true);
		setRequestFocusEnabled(false);
	}
	
	/**
	 * Show the popup on the editor with the correct
	 * bounds and settings for use with our combo editor panel
	 */
	public void show()
	{
		//if there is no content in the popup editor
		if (calendarPanel == null)
		{
			return;
		}
		
		//size a copy of the combo box size to the maximum row count
		Dimension popupSize = comboBox.getSize();
		popupSize.setSize(popupSize.width, getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
		
		//get the appropriate bounds for the popup
		Rectangle popupBounds = computePopupBounds(0, comboBox.getBounds().height, calendarPanel.getWidth(), calendarPanel.getHeight());
		 
		// The bounds above open the popup at the combo's bottom edge, sized to the calendar panel.
		// The light-weight setting is copied on each show, so later changes on the combo take
		// effect.
		setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
		
		//show the popup
		show(comboBox, popupBounds.x, popupBounds.y);
	}
	
	/**
	 * Get the combo box for this popup editor
	 * 
	 * @return the combo box on which this popup is being shown
	 */
	public JComboBox getEditor()
	{
		// Returns the combo box, not the calendar panel.
		return comboBox;
	}
}
