/*
 * Shows a month calendar as a 7 by 7 grid: one row of weekday headers, then 42 CalendarButton day
 * cells, with year and month arrows above. The single calendar field holds the chosen date. The
 * setters change it, refresh the month and year labels, rebuild the grid through updateDayButtons
 * when asked, and fire "day", "month" or "year" property changes. Clicking a day cell parses the
 * cell's text as the day number and sets that day. When the panel sits in a JPopupMenu, it then
 * asks the picker editor to apply. The constructor must build the components before it fills names
 * and day cells, and only then sync the grid to the calendar.
 */
package com.quaterio.components.calendar;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.LineBorder;

/**
 * CalendarPanel is a dynamic pure JAVA calendar.  It supports functionality
 * such as "today" and integration with the JCalendarPicker and
 * JCalendarPickerPopup classes.
 */
public class CalendarPanel extends JPanel implements ActionListener
{
	public static int suppressUpdates = 0;

	// Buttons "default"
	private Color defaultButtonColor = new Color(204,204, 255);

	// Buttons to be drawn in "red"
  private Color redButtonColor = new Color(204,204, 255);

	// Buttons to be drawn in "blue"
  private Color blueButtonColor = new Color(204,204, 255);

	// Buttons default background color    
  private Color defaultBackground;

	private Color grayColor = Color.gray;

  /**
   * Used for the calendar and for the month and weekday names, so both follow the default locale's
   * language and first day of week.
   */
  private Locale locale = Locale.getDefault();
  /**
   * The one source of truth for the chosen date. Every getter reads it and every setter writes it.
   * getCalendar hands out this same instance.
   */
  private Calendar calendar = Calendar.getInstance(locale);

  /**
   * Indexed by the Calendar weekday constants 1 (SUNDAY) to 7 (SATURDAY), not from 0.
   */
  private String[] shortWeekdays;
  /**
   * Indexed by Calendar.MONTH (0 to 11). Each entry gets a trailing space in initMonthNames to
   * separate it from the year label.
   */
  private String[] monthNames;

  // arrays to track weekday buttons and day buttons
  private JButton[] weekdayButtons = new JButton[7];
  /**
   * Six weeks of seven cells. The worst case is a 31-day month whose first day falls in the last
   * column (startCell 6), which needs 37 cells, so 42 is always enough.
   */
  private CalendarButton[] dayButtons = new CalendarButton[42];

  /**
   * The cell currently drawn with the red circle. It is null until the first selection.
   */
  private CalendarButton selectedButton = null;
  // Variables declaration - do not modify

  private javax.swing.JLabel yearLabel;
  private javax.swing.JButton saturdayButton;
  private javax.swing.JPanel gridPanel;
  private javax.swing.JButton fridayButton;
  private javax.swing.JButton thursdayButton;
  private javax.swing.JButton wednesdayButton;
  private javax.swing.JButton tuesdayButton;
  private javax.swing.JButton mondayButton;
  private javax.swing.JButton sundayButton;
  private javax.swing.JPanel titlePanel;
  private javax.swing.JButton doubleForwardButton;
  private javax.swing.JButton doubleBackButton;
  private javax.swing.JPanel navigationPanel;
  private javax.swing.JLabel monthLabel;
  private javax.swing.JButton forwardButton;
  private javax.swing.JButton backButton;
  // End of variables declaration

  public CalendarPanel() {
    super();

    // Must run first: it creates gridPanel and the seven header buttons, which the weekdayButtons
    // array and createDayButtons below rely on.
    initComponents();
    // make sure that we can get default colors
    defaultBackground = (new JButton()).getBackground();

    // initialize months
    initMonthNames();

    // initialize weekday arrays
    weekdayButtons[0] = sundayButton;
    weekdayButtons[1] = mondayButton;
    weekdayButtons[2] = tuesdayButton;
    weekdayButtons[3] = wednesdayButton;
    weekdayButtons[4] = thursdayButton;
    weekdayButtons[5] = fridayButton;
    weekdayButtons[6] = saturdayButton;

    // let's get our weekday names
    initWeekdayNames();

    // lets create our day buttons
    createDayButtons();

    // now let's update everything
    updateDayButtons();

    // Re-applies the calendar's own year, month and day. This replaces the placeholder label texts
    // and rebuilds the grid with the selection circle.
    syncToCalendar();
  }

	/**
	 * Adds the 42 cells after the seven headers. GridLayout fills row by row, so cell i lands in
	 * row i / 7 + 1, column i % 7.
	 */
	private void createDayButtons() {
    for (int i = 0; i < dayButtons.length; ++i) {
      CalendarButton button = new CalendarButton();

      button.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      button.setBorder(null);
      button.setFocusPainted(false);
      button.setMargin(new Insets(0, 0, 0, 0));
      button.setRequestFocusEnabled(false);
      // Not opaque, so the grid panel's white background shows behind each cell.
      button.setOpaque(false);
      // this registers the actionListener.
      button.addActionListener(this);
      // Adding order is the display order; updateDayButtons indexes dayButtons on that assumption.
      gridPanel.add(button);
      dayButtons[i] = button;
    }
	}

	/**
	 * Lays out the navigation bar and the header row. The images are loaded from the classpath by
	 * absolute resource path.
	 */
	private void initComponents() {
    navigationPanel = new JPanel();
    doubleBackButton = new JButton();
    backButton = new JButton();
    forwardButton = new JButton();
    doubleForwardButton = new JButton();
    titlePanel = new JPanel();
    monthLabel = new JLabel();
    yearLabel = new JLabel();
    gridPanel = new JPanel();
    sundayButton = new JButton();
    mondayButton = new JButton();
    tuesdayButton = new JButton();
    wednesdayButton = new JButton();
    thursdayButton = new JButton();
    fridayButton = new JButton();
    saturdayButton = new JButton();
    setLayout(new java.awt.BorderLayout());
    navigationPanel.setLayout(new java.awt.GridBagLayout());
    doubleBackButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/quaterio/images/navigation/DoubleBack16.gif")));
    doubleBackButton.setFocusPainted(false);
    doubleBackButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    doubleBackButton.setPreferredSize(new java.awt.Dimension(22, 21));
    doubleBackButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        previousYear(evt);
      }
    }
    );

    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    navigationPanel.add(doubleBackButton, gridBagConstraints2);

    backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/quaterio/images/navigation/Back16.gif")));
    backButton.setFocusPainted(false);
    backButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    backButton.setPreferredSize(new java.awt.Dimension(21, 21));
    backButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        previousMonth(evt);
      }
    }
    );

    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 1;
    navigationPanel.add(backButton, gridBagConstraints1);

    forwardButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/quaterio/images/navigation/Forward16.gif")));
    forwardButton.setFocusPainted(false);
    forwardButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    forwardButton.setPreferredSize(new java.awt.Dimension(21, 21));
    forwardButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        nextMonth(evt);
      }
    }
    );

    java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
    gridBagConstraints3.gridx = 6;
    gridBagConstraints3.gridy = 1;
    navigationPanel.add(forwardButton, gridBagConstraints3);

    doubleForwardButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/quaterio/images/navigation/DoubleForward16.gif")));
    doubleForwardButton.setFocusPainted(false);
    doubleForwardButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    doubleForwardButton.setPreferredSize(new java.awt.Dimension(22, 21));
    doubleForwardButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        nextYear(evt);
      }
    }
    );

    java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
    gridBagConstraints4.gridx = 7;
    gridBagConstraints4.gridy = 1;
    navigationPanel.add(doubleForwardButton, gridBagConstraints4);

    monthLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    monthLabel.setText("January ");
    titlePanel.add(monthLabel);

    yearLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
    // Placeholder only; applyYear overwrites it during the constructor's syncToCalendar.
    yearLabel.setText("2002");
    titlePanel.add(yearLabel);

    // The title has weightx 1.0, so it takes all spare width. That pushes the back arrows to the
    // left edge and the forward arrows to the right.
    java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
    gridBagConstraints6.gridx = 3;
    gridBagConstraints6.gridy = 1;
    gridBagConstraints6.weightx = 1.0;
    navigationPanel.add(titlePanel, gridBagConstraints6);

    add(navigationPanel, java.awt.BorderLayout.NORTH);

    // Seven rows: the header row plus six week rows for the 42 day cells.
    gridPanel.setLayout(new java.awt.GridLayout(7, 7));
    gridPanel.setBackground(java.awt.Color.white);
		gridPanel.setBorder(new LineBorder(new Color(0,0,0)));

    sundayButton.setBackground(java.awt.Color.gray);
    sundayButton.setForeground(java.awt.Color.white);
    // The English header texts are replaced by initWeekdayNames with locale names in
    // first-day-of-week order.
    sundayButton.setText("Sun");
    sundayButton.setBorder(null);
    sundayButton.setFocusPainted(false);
    sundayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    sundayButton.setRequestFocusEnabled(false);
    gridPanel.add(sundayButton);

    mondayButton.setBackground(java.awt.Color.gray);
    mondayButton.setForeground(java.awt.Color.white);
    mondayButton.setText("Mon");
    mondayButton.setBorder(null);
    mondayButton.setFocusPainted(false);
    mondayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    mondayButton.setRequestFocusEnabled(false);
    gridPanel.add(mondayButton);

    tuesdayButton.setBackground(java.awt.Color.gray);
    tuesdayButton.setForeground(java.awt.Color.white);
    tuesdayButton.setText("Tue");
    tuesdayButton.setBorder(null);
    tuesdayButton.setFocusPainted(false);
    tuesdayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    tuesdayButton.setRequestFocusEnabled(false);
    gridPanel.add(tuesdayButton);

    wednesdayButton.setBackground(java.awt.Color.gray);
    wednesdayButton.setForeground(java.awt.Color.white);
    wednesdayButton.setText("Wed");
    wednesdayButton.setBorder(null);
    wednesdayButton.setFocusPainted(false);
    wednesdayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    wednesdayButton.setRequestFocusEnabled(false);
    gridPanel.add(wednesdayButton);

    thursdayButton.setBackground(java.awt.Color.gray);
    thursdayButton.setForeground(java.awt.Color.white);
    thursdayButton.setText("Thu");
    thursdayButton.setBorder(null);
    thursdayButton.setFocusPainted(false);
    thursdayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    thursdayButton.setRequestFocusEnabled(false);
    gridPanel.add(thursdayButton);

    fridayButton.setBackground(java.awt.Color.gray);
    fridayButton.setForeground(java.awt.Color.white);
    fridayButton.setText("Fri");
    fridayButton.setBorder(null);
    fridayButton.setFocusPainted(false);
    fridayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    fridayButton.setRequestFocusEnabled(false);
    gridPanel.add(fridayButton);

    saturdayButton.setBackground(java.awt.Color.gray);
    saturdayButton.setForeground(java.awt.Color.white);
    saturdayButton.setText("Sat");
    saturdayButton.setBorder(null);
    saturdayButton.setFocusPainted(false);
    saturdayButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
    saturdayButton.setRequestFocusEnabled(false);
    gridPanel.add(saturdayButton);

    add(gridPanel, java.awt.BorderLayout.CENTER);

  }

  /**
   * Keeps the month. applyYear cuts February 29 to 28 if the target year has no 29th.
   */
  private void nextYear(ActionEvent evt) {
    setYear(getYear() + 1);
  }

  private void previousYear(ActionEvent evt) {
    setYear(getYear() - 1);
  }

  /**
   * December (11) wraps to January of the next year. Each of the two calls rebuilds the grid and
   * fires its own property change.
   */
  private void nextMonth(ActionEvent evt) {
    if (getMonth() != 11) {
      setMonth(getMonth() + 1);
    } else {
      setYear(getYear() + 1);
      setMonth(0);
    }
  }

  /**
   * January wraps to December of the previous year. The year is set first, then month 11.
   */
  private void previousMonth(ActionEvent evt) {
    if (getMonth() != 0) {
      setMonth(getMonth() - 1);
    } else {
      setYear(getYear() - 1);
      setMonth(11);
    }
  }

  /**
   * The arguments are read from calendar before set starts changing it. set rebuilds the grid
   * once, in its final setDay.
   */
  private void syncToCalendar() {
    set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
  }

  /**
   * DateFormatSymbols gives localized month names in Calendar.MONTH order.
   */
  private void initMonthNames() {
    monthNames = new DateFormatSymbols(locale).getMonths();

    for (int i = 0; i < monthNames.length; ++i) {
      monthNames[i] = monthNames[i] + " ";
    }
  }

  /**
   * Fills the header starting at the locale's first day of week and wraps 7 back to 1. For
   * example, with Monday (2) first, the texts run Mon to Sat, then 7 - 6 = 1 gives Sun. This
   * matches the startCell offset in updateDayButtons.
   */
  private void initWeekdayNames() {
    shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();

    int weekday = calendar.getFirstDayOfWeek();
    for (int i = 0; i < weekdayButtons.length; ++i) {
      weekdayButtons[i].setText(shortWeekdays[weekday]);
      weekday = weekday < 7 ? weekday + 1 : weekday - 6;
    }
  }

	/**
	 * Lays the chosen month onto the 42 cells. It labels and shows one cell per day, marks today,
	 * circles the chosen day and hides the rest.
	 */
	private void updateDayButtons() {
    // The current moment, used only to flag today's cell.
    Calendar currentCal = Calendar.getInstance(locale);
    // A clone, so walking through the month never moves the chosen date.
    Calendar countCal = (Calendar)calendar.clone();
    int firstDayOfWeek = countCal.getFirstDayOfWeek();
    countCal.set(Calendar.DAY_OF_MONTH, 1);
    // The column of day 1, counted from the first day of week. Example: first day Sunday (1), the
    // month starts Wednesday (4), so startCell is 3. With Monday (2) first and a Sunday start, -1
    // + 7 gives 6.
    int startCell = countCal.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek;

    if (startCell < 0) {
			startCell += 7; // pad for dow before first day of week
			
		}

    // make sure leading buttons are hidden and unlabeled
    for (int i = 0; i < startCell; ++i) {
      if (dayButtons[i] == null) {
        return;
      }
      dayButtons[i].setVisible(false);
      dayButtons[i].setText("");
    }

    // enable and label dates for this month
    countCal.add(Calendar.MONTH, 1);
    // Day 1 of the next month is the loop's end point. Adding and then removing a month from day 1
    // returns countCal exactly to day 1.
    Date nextMo = countCal.getTime();
    countCal.add(Calendar.MONTH, -1);

    Date d = countCal.getTime();
    int i = 0;
    getForeground();
    // Walks one day at a time until the next month begins, so i ends as the month's length.
    while (d.before(nextMo)) {
      dayButtons[startCell + i].setText(Integer.toString(i + 1));
      dayButtons[startCell + i].setVisible(true);

      // Today is matched on day-of-year plus year, so the same date in another year is not
      // flagged.
      if (countCal.get(Calendar.DAY_OF_YEAR) == currentCal.get(Calendar.DAY_OF_YEAR) && countCal.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR)) {
        dayButtons[startCell + i].setToday(true);
      } else {
        dayButtons[startCell + i].setToday(false);
      }

      // Only the cell whose number equals the calendar's day goes through selectDayButton, which
      // also clears the old circle. Every other cell is explicitly cleared.
      if (i + 1 != calendar.get(Calendar.DAY_OF_MONTH)) {
        dayButtons[startCell + i].setSelectedDate(false);
      } else if (countCal.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
        dayButtons[startCell + i].setSelectedDate(false);
      } else if (countCal.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
        dayButtons[startCell + i].setSelectedDate(false);
      } else {
        selectDayButton(dayButtons[startCell + i]);
      }
      ++i;

      countCal.add(Calendar.DATE, 1);
      d = countCal.getTime();
    }

    // hide and unlabel the buttons after the last day of the month
    for (int j = startCell + i; j < dayButtons.length; ++j) {
      dayButtons[j].setVisible(false);
      dayButtons[j].setText("");
    }
	}

	private void styleDefaultButton(JButton jb, String text, boolean selected) {
		jb.setBackground(defaultButtonColor);
		jb.setText(text);
	}

	private void styleRedButton(JButton jb, String text, boolean selected) {
		jb.setBackground(redButtonColor);
		jb.setText(text);
    jb.setForeground(Color.red);
	}

	private void styleBlueButton(JButton jb, String text, boolean selected) {
		jb.setBackground(blueButtonColor);
		jb.setText(text);
    jb.setForeground(Color.blue);
	}


  /**
   * Selects the given day button and deselects the previously selected one.
   */
  private void selectDayButton(CalendarButton db) {
    // On the first selection there is no previous cell, so db stands in. The next line then clears
    // db itself before it is set again, which avoids a null call.
    if (selectedButton == null) {
        selectedButton = db;
    }
    selectedButton.setSelectedDate(false);
    selectedButton = db;
    selectedButton.setSelectedDate(true);
  }


  /**
   * Does not rebuild the grid. The circle moves only if a visible cell already shows day d.
   */
  public void setDay(int d) {setDay(d, false);}

  /**
   * set DAY OF THE MONTH
   */
  public void setDay(int d, boolean update) {
    // The old day is kept for the "day" property change.
    int prevDay = calendar.get(Calendar.DAY_OF_MONTH);
    if (d < 1) {
      d = 1;
    }

    // find the last day of the current month
    Calendar lastDayCal = (Calendar)calendar.clone();
    // Last day of the month: go to day 1, add a month, step back a day. For February in a leap
    // year, March 1 minus one day gives 29.
    lastDayCal.set(Calendar.DAY_OF_MONTH, 1);
    lastDayCal.add(Calendar.MONTH, 1);
    lastDayCal.add(Calendar.DAY_OF_MONTH, -1);
    int maxDay = lastDayCal.get(Calendar.DAY_OF_MONTH);
    // Out-of-range days are clamped, not rejected. For example, 31 in April becomes 30, and 0 or
    // negative becomes 1.
    if (d > maxDay) {
      d = maxDay;
    }
    calendar.set(Calendar.DAY_OF_MONTH, d);

    // Matches cells by their text. Hidden cells have empty text and never match, so this only
    // works while the grid shows the calendar's month.
    for (int i = 0; i < dayButtons.length; ++i) {
      if (dayButtons[i].getText().equals(Integer.toString(d))) {
        selectDayButton(dayButtons[i]);
        break;
      }
    }

    if (update) {
      updateDayButtons();
    }
    // JComponent's int variant notifies listeners only when the old and new values differ.
    firePropertyChange("day", prevDay, d);
  }


  public int getDay() {
    return calendar.get(Calendar.DAY_OF_MONTH);
  }


	/**
	 * m is a Calendar.MONTH value, 0 to 11. It is also the index into monthNames.
	 */
	public void setMonth(int m) {
    applyMonth(m, true);

  }


  /**
   * set MONTH
   */
  private void applyMonth(int m, boolean update) {
    // The old month is kept for the "month" property change.
    int prevMonth = calendar.get((Calendar.MONTH));

    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // Day 1 first, so that a day past the new month's end (January 31 to February) does not run
    // into the month after; the day is then kept or cut to the month's last day.
    calendar.set(calendar.get(Calendar.YEAR), m, 1);
    calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    monthLabel.setText(monthNames[m]);
    // Callers that set several fields, such as set, pass false and leave the single rebuild to
    // setDay.
    if (update) {
      updateDayButtons();
    }
    firePropertyChange("month" , prevMonth , m);
  }


  public int getMonth() {
    return calendar.get(Calendar.MONTH);
  }


	public void setYear(int y) {
    applyYear(y, true);

	}


  /**
   * set YEAR
   */
  private void applyYear(int y, boolean update) {
    // The old year is kept for the "year" property change.
    int prevYear = calendar.get(Calendar.YEAR);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // As in applyMonth: February 29 becomes February 28 in a year that has no 29th.
    calendar.set(y, calendar.get(Calendar.MONTH), 1);
    calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    // The year label shows the plain integer, without grouping.
    yearLabel.setText(Integer.toString(y));
    if (update) {
      updateDayButtons();
    }
    firePropertyChange("year", prevYear, y);
  }


  public int getYear() {
    return calendar.get(Calendar.YEAR);
  }


  /**
   * Order matters: year and month each keep the current day cut to fit, then setDay clamps the
   * requested day to the final month and rebuilds once. For example, set(y, 1, 31) ends on
   * February 28 or 29.
   */
  public void set(int y, int m, int d) {
    applyYear(y, false);
    applyMonth(m, false);
    setDay(d, true);

  }


	/**
	 * Copies the moment into calendar, then refreshes the labels and grid through syncToCalendar.
	 */
	public void setDate(Date d) {
    calendar.setTime(d);
    syncToCalendar();
	}


  /**
   * Calendar.getTime builds a new Date, so changing the result does not move the panel's date.
   */
  public Date getDate() {
    return calendar.getTime();
  }


	/**
	 * Returns the live instance. Changes made through it are not shown until a setter or setDate
	 * runs.
	 */
	public Calendar getCalendar() {
		return calendar;
	}


  /**
   * ACTION LISTENER
   * causes buttons to reset the date
   */
  public void actionPerformed(ActionEvent evt) {
    // Only the day cells are registered with this listener, and a visible cell's text is always
    // its day number, so the parse gets a valid day.
    setDay(Integer.parseInt(((JButton)evt.getSource()).getText()));

    // propagate changes to JCalendarPicker if used in a popup
    Container parent = getParent();
    // When shown inside the picker popup, the panel pushes the chosen date to the popup's editor
    // right away.
    if (parent instanceof JPopupMenu) {
      ((JCalendarPicker)((JCalendarPickerPopup)parent).getEditor()).apply();
    }
  }


  /**
   * A fixed size, whatever the locale's name lengths; pack in main uses it.
   */
  public Dimension getPreferredSize() {
    return new Dimension(212, 150);
  }


	/**
	 * Opens the panel alone in a window that exits the program when closed.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("Calendar");

		frame.getContentPane().add(new CalendarPanel());

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.pack();
		frame.show();
	}
}
