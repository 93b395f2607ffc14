package com.quaterio.components.calendar;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Day cell of the month grid: text turns red while today is set, and a red oval marks the selected
 * date.
 */
public class CalendarButton extends JButton
{

	private boolean selectedDate = false;
	private boolean crossoutDate = false;

	private boolean today = false;

	// mantem a cor default utilizada do JButton
	private Color defaultForeground = Color.black;

// Metodo para desenhar o circulo marcando a data
// selecionada
	public void paintComponent(Graphics g) {
        super.paintComponent(g);

			
				// Check where is today
				if (today) {
					// The colour is picked on every paint, so a change to today shows on the next
					// repaint.
					setForeground(Color.red);
				}
				else {
					setForeground(defaultForeground);
				}

		
        if (selectedDate) {
            g.setColor(Color.red);
            // One pixel is taken off the width and height so the oval's right and bottom edges
            // fall inside the button.
            g.drawOval(0,0,getWidth()-1,getHeight()-1);
        }
	}



  public boolean isToday() {
    return today;
  }

  public void setToday(boolean today) {
    this.today = today;
  }

	public static void main (String[] args) {
		JFrame frame = new JFrame ("Calendar");
		frame.getContentPane().add(new CalendarPanel());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.show();
	}



  /**
   * DAYBUTTONS
   * if selectedDate == true, a red circle is drawn around the button.
   * otherwise, no circle is drawn.
   */
    public boolean isSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(boolean selectedDate) {
        this.selectedDate = selectedDate;
        this.repaint();
    }



  /**
   * DAYBUTTONS
   * crossoutDate is only stored; painting does not use it.
   */
    public boolean isCrossoutDate() {
        return crossoutDate;
    }

    public void setCrossoutDate(boolean crossoutDate) {
        this.crossoutDate = crossoutDate;
        this.repaint();
    }
}
