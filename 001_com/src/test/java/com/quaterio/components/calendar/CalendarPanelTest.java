/*
 * Drives CalendarPanel's navigation buttons and checks that moving into a shorter month, by month
 * or by year, clamps the day to that month's last day.
 */
package com.quaterio.components.calendar;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;

import org.junit.Test;

public class CalendarPanelTest
{
	@Test
	public void stepsToAShorterMonthOrYearKeepTheShownMonthAndTheLastDay()
	{
		CalendarPanel panel = new CalendarPanel();
		Container navigation = (Container)panel.getComponent( 0 );

		// From the 31st of a 31-day month, next month lands on February and its last day, the
		// 28th, in a non-leap year.
		panel.setDate( new GregorianCalendar( 2027, Calendar.JANUARY, 31 ).getTime() );
		( (JButton)navigation.getComponent( 2 ) ).doClick();   // next month
		assertEquals( Calendar.FEBRUARY, panel.getMonth() );
		assertEquals( 28, panel.getDay() );

		// From a leap day, next year keeps February but falls back to the 28th.
		panel.setDate( new GregorianCalendar( 2028, Calendar.FEBRUARY, 29 ).getTime() );
		( (JButton)navigation.getComponent( 3 ) ).doClick();   // next year
		assertEquals( 2029, panel.getYear() );
		assertEquals( Calendar.FEBRUARY, panel.getMonth() );
		assertEquals( 28, panel.getDay() );
	}
}
