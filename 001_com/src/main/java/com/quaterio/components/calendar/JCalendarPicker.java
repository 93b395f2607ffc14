package com.quaterio.components.calendar;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * A JCalendarPicker component which displays a 
 * calendar the user can select dates from.
 *  
 */
public class JCalendarPicker
	extends JComboBox
{
	/** the pattern used to display the date in
	 *  the text editor dropdown of the calendar picker */
	private String dateTextPattern = "MM/dd/yyyy";
	
	/** a simple date format for formatting and parsing dates */
	private SimpleDateFormat dateFormat = new SimpleDateFormat(dateTextPattern);
	
	/** a reference to the calendar panel in the JCalendarPicker */
	private CalendarPanel calendarPanel;
	
	/** whether or not to record the time of the date selected in the calendarPicker */
	private boolean recordTime = false;
	
	/** has a date already been selected */
	private boolean dateSelected = false;
	
	/**
	 * Create an editable JCalendarPicker
	 */
	public JCalendarPicker()
	{
		// JComboBox's constructor calls updateUI before this body runs, so calendarPanel is
		// already set here. The field has no initializer, which keeps that value from being reset.
		setEditable(true);
	}
	
	/**
	 * Sets the text for the item editor of the JCalendarPicker.
	 * An editable picker selects the text in its model, otherwise
	 * all items are replaced by the text.
	 * 
	 * @param text the text to set in the item editor
	 */
	private void setEditorText(String text)
	{
		// While updates are suppressed, the text is only appended as a new item. Nothing is
		// cleared or selected.
		if (CalendarPanel.suppressUpdates == 0)
		{		   
			if (this.isEditable())
			{
		    	this.getModel().setSelectedItem(text);
		    	return;
			}
	    
			// For a non-editable picker the list is emptied, so the text becomes its only item.
			removeAllItems();
		}
	    addItem(text);		
	}
	
	/**
	 * Get the current locale of the JCalendarPicker
	 * 
	 * @return the locale
	 */
	public Locale getLocale()
	{
		// Installing the UI reads the locale before updateUI has assigned calendarPanel.
		if (calendarPanel == null)
		{
			return super.getLocale();
		}
		return calendarPanel.getLocale();
	}
	
	/**
	 * Set the locale of the JCalendarPicker
	 * 
     * @param newLocale the desired <code>Locale</code>
     * for this component
     */
	public void setLocale(Locale newLocale)
	{
		// Skipped until updateUI has assigned calendarPanel.
		if (calendarPanel != null)
		{
			calendarPanel.setLocale(newLocale);
		}
	}
	
	/**
	 * Get the date currently set to in the JCalendarPicker
	 * 
	 * @return the selected date
	 */
	public Date getDate()
	{
		// Returns null when no date is selected, even though the panel still holds a calendar.
		if (isDateSelected())
		{
			Calendar temp = calendarPanel.getCalendar();
			
			if (!recordTime)
			{
				clearTime(temp);	
			}
			
			return temp.getTime();
		}
		
		return null;
	}
	
	/**
	 * Set the date to display in the JCalendarPicker
	 * 
	 * @param time the date to set
	 */
	public void setDate(Date time)
	{
		// Read once so both checks below see the same value. Under suppression the panel and
		// editor are updated, but the method then falls through and clears the text and the
		// selected flag.
		int suppress = CalendarPanel.suppressUpdates;
		if (time != null)
		{
			calendarPanel.setDate(time);
			
			if (suppress == 0)
			{
				if (!recordTime)
				{	
				  clearTime(calendarPanel.getCalendar());
				}
				
		  	  	setDateSelected(true);
			}
			
			apply();
			
			if (suppress == 0)
			{
				return;
			}
		}
		
		// Reached for a null date, or after a suppressed update.
		setEditorText("");	
		setDateSelected(false);
	}
	
	/**
	 * Clear the time on the provided calendar
	 * 
	 * @param cal the calendar to clear the time on
	 */
	private void clearTime(Calendar cal)
	{
		// For example, 14:35:12.250 becomes 00:00:00.000 on the same day.
		cal.set(Calendar.HOUR_OF_DAY, 0);
    	cal.set(Calendar.MINUTE, 0);
    	cal.set(Calendar.SECOND, 0);
    	cal.set(Calendar.MILLISECOND, 0);
	}
	
	/**
	 * Get the date pattern for the JCalendarPicker
	 * 
	 * @return the text date pattern
	 */
	public String getCalendarPattern()
	{
		return dateTextPattern;
	}
	
	/**
	 * Set the date pattern for the JCalendarPicker
	 * 
	 * @param newPattern the pattern the date should
	 * have in the text editor dropdown of the JCalendarPicker
	 */
	public void setCalendarPattern(String newPattern) 
	{
		String oldPattern = dateTextPattern;
		dateTextPattern = newPattern;
		// A malformed pattern makes this constructor throw IllegalArgumentException, so no
		// property change is fired.
		dateFormat = new SimpleDateFormat(dateTextPattern);
		
		if (CalendarPanel.suppressUpdates == 0)
		{
			if (dateFormat != null) 
			{
			  setEditorText(dateFormat.format(calendarPanel.getDate()));
			} else 
			{
  		      setEditorText(calendarPanel.getDate().toString());
			}
		}else
		{
  		   // Under suppression the text comes from Date.toString, not from the pattern.
  		   setEditorText(calendarPanel.getDate().toString());	
		}
		// No event fires when the old and new patterns are equal, as when main sets the default
		// "MM/dd/yyyy" again.
		firePropertyChange("datePattern", oldPattern, dateTextPattern);
	}
	
	/**
	 * Apply the settings to the JCalendarPicker
	 *
	 */
	public void apply()
	{
		// The popup is hidden first. The date counts as selected afterwards even when updates are
		// suppressed.
		hidePopup();
		
		if (CalendarPanel.suppressUpdates == 0)
		{
			if (dateFormat != null) 
			{
			  setEditorText(dateFormat.format(calendarPanel.getDate()));
			} else 
			{
  		      setEditorText(calendarPanel.getDate().toString());
			}
		}else
		{
  		   setEditorText(calendarPanel.getDate().toString());	
		}		
		
		setDateSelected(true);
	}
	
	/**
	 * Update the user interface of the JCalendarPicker
	 *
	 */
	public void updateUI()
	{
		UIManager.getLookAndFeel().getID();
		
		// This is always the Metal delegate, whatever look and feel is installed. Installing it
		// creates a fresh popup and CalendarPanel, so the panel reference is re-read after every
		// call.
		setUI(MetalJCalendarPickerUI.createUI(this));
		
		// This cast requires ui to be a MetalJCalendarPickerUI.
		calendarPanel =  ((MetalJCalendarPickerUI)ui).getPopupEditor();
	}

	/**
	 * Perform actions related to the components action
	 * 
	 * @param ae the action event that was created
	 */
	public void actionPerformed(ActionEvent ae)
	{
		super.actionPerformed(ae);
		
		// Text that does not match the pattern throws ParseException and is handled in the catch.
		// Parsing is lenient by default, so "02/30/2024" is accepted as 03/01/2024.
		try
		{
			//get the editor item string from the JCalendarPicker 
			String value = (String)getEditor().getItem();
			
			//if the value is empty, set empty
			if (CalendarPanel.suppressUpdates == 0 && value.equals(""))
			{
			  // Empty text only clears the flag. The panel's date and the editor text stay as they
			  // are.
			  setDateSelected(false);
			  return;
			}
			
			//set the date
			setDate(dateFormat.parse(value));
		}catch (Exception e)
		{
		  //if there was a problem parsing the date from the text editor
		  //just skip it
			
          //but check to see if we have a valid date already and if so use it
		  //or set the text to empty if no date is selected
          System.out.println(e.getMessage());
          
          // A failed parse or a null editor item restores the text of the previously selected
          // date. With no selection, or under suppression, an empty text is written instead.
          if (CalendarPanel.suppressUpdates == 0 && isDateSelected())
          {
          	apply();
          }else
          {
          	setEditorText("");
          }
		}
	}
	
	/**
	 * The main method to test the JCalendarPicker
	 * 
	 * @param args the command line arguments (unused)
	 */
	public static void main(String[] args)
	{
		JFrame frame = new JFrame("JCalendarPicker");
    	JCalendarPicker picker = new JCalendarPicker();
    	picker.setCalendarPattern("MM/dd/yyyy");
    	frame.getContentPane().add(picker);
    	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	frame.pack();
    	frame.show();
	}

	/**
	 * Has a date been selected from the JCalendarPicker
	 * 
	 * @return the dateSelected flag
	 */
	public boolean isDateSelected()
	{
		return dateSelected;
	}

	/**
	 * Set whether or not a date has been selected from the JCalendarPicker
	 * 
	 * @param dateSelected the new dateSelected flag
	 */
	public void setDateSelected(boolean dateSelected)
	{
		this.dateSelected = dateSelected;
	}

	/**
	 * Get whether or not time should be recorded in selected dates
	 * 
	 * @return the recordTime flag
	 */
	public boolean isRecordTime()
	{
		return recordTime;
	}

	/**
	 * Set the recordTime flag which tells whether or not time
	 * 	should be recorded in selected dates
	 * 
	 * @param recordTime the new recordTime flag
	 */
	public void setRecordTime(boolean recordTime)
	{
		this.recordTime = recordTime;
	}
}
