/*
 * Draws a light-gray raised 190x25 rectangle that callers move through setPaintCoordinates as one
 * frame of a sweep animation.
 */
package com.quaterio.components.navigationbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class SweepPanel
	extends JPanel
{
	protected int x	= 0;
	protected int y = 0;
	
    public SweepPanel() {
	initLayout();
    }

    private void initLayout() {
	setLayout(new BorderLayout());
    }

    public void resetPoints()
    {
    	this.x = 0;
    	this.y = 0;
    }
    /**
     * x is replaced but y accumulates: from a reset, calls with y 5 and then 5 return 5 and then
     * 10.
     */
    public long setPaintCoordinates(int x, int y)
    {
    	this.x = x;
    	this.y += y;
    	
    	return this.y;
    }
    public void paintComponent(Graphics g) {
	super.paintComponent(g);
	
    g.setColor(Color.lightGray);
	int wid = 190;
	int ht = 25;
	g.draw3DRect(x, y + 30, wid, ht, true);
    }

}
