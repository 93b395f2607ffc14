/*
 * Holds one line of text for a Report. draw writes the text at the baseline point it is given, and
 * ReportPane.drawPage supplies x as the imageable left edge plus getIndentationYPos(). Size,
 * alignment and area are only stored and returned.
 */
package com.quaterio.report;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class StringElement implements Element { 
    private String text = "";
    private Dimension size = new Dimension(100, 15);
    /**
     * A horizontal offset that drawPage adds to x, despite its accessor names; ReportUtils sets
     * 200 for titles.
     */
    private float indentation = 0f;
    private int   alignment = 0;

    public StringElement(String s ) {
        text = s;
    }
    public StringElement(String s, float indentation ) {
        text = s;
        this.indentation = indentation;
    }
    
    public void draw( Graphics2D g, float x, float y ){
        g.drawString( text, x, y );
    }

    public void setSize( Dimension size ) {
        this.size = size;
    }

    public Dimension getSize() {
        return size;
    }

    public void setIndentationYPos( float indentation) {
        this.indentation = indentation;
    }

    public float getIndentationYPos( ) {
        return this.indentation;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public Rectangle2D getArea() {
        return null;
    }
}
