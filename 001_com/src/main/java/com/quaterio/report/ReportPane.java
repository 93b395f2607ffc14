package com.quaterio.report;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A pane capable of rendering a printable report. It is used as the viewport
 * view of the PreviewDialog to display the print preview.
 */
public class ReportPane
extends JPanel
implements Printable {
    
    protected ArrayList elementList;
    
    /**
     * 
     * Internal page format representation.
     *  */
    protected PageFormat pageFormat;
    /**
     * Page currently being previewed.*/
    protected int pageNumber;
    /**
     * Scale factor to draw with.
     * Used for both X and Y directions. */
    protected double scale = 1.0;
    protected boolean fitToPage;
    /**
     * Highest page number that can be selected. */
    protected int pageCount;
    protected List pageList;
    
    protected Report report = null;
    
    public ReportPane(Report report, PageFormat pf) {
        super();
        this.report = report;
        this.pageFormat = pf;
    }
    
    /**
     * Get the page format.
     */
    public PageFormat getPageFormat() {
        return pageFormat;
    }
    
    /**
     * Set the page format.
     */
    public void setPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
        // The size is the page size times scale. For example, a 612 by 792 page at scale 1.0 gives
        // 612 by 792 pixels.
        setSize(
            (int)(pageFormat.getWidth() * scale),
            (int)(pageFormat.getHeight() * scale));
    }
    
    /**
     * Return the current page being displayed.
     */
    public int getPageNumber() {
        return pageNumber;
    }
    
    /**
     * Set the current page to be displayed.
     */
    public void setPageNumber(int pageNumber) {
        // Numbers above pageCount are ignored and lower numbers clamp to 1. With pageCount 3, 0
        // becomes 1 and 5 leaves the page unchanged.
        if (pageNumber <= pageCount)
            this.pageNumber = Math.max(pageNumber, 1);
        repaint();
    }   
    
    public Dimension getPreferredSize() {
        Dimension result = new Dimension();
        if (pageFormat != null) {
            // The preferred size is the imageable area plus 100 pixels. For example, 468 by 648
            // gives 568 by 748.
            result.setSize(
        	(int)pageFormat.getImageableWidth() + 100, 
                (int)pageFormat.getImageableHeight() + 100);
        } else {
            result.setSize(400, 400);
        }
        return result;
    }
    
    public Dimension getMinimumSize() {
        return getSize();
    }
    
    /**
     * Draw the current page.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        // draw background
        Dimension size = getSize();
        getInsets();
        double x = 0;
        double y = 0;
        double w = size.getWidth() - 1;
        double h = size.getHeight() - 1;
        Rectangle2D.Double rect = new Rectangle2D.Double(x, y, w, h);
        g2.setPaint(Color.white);
        g2.fill(rect);
        // draw the page border
        x = pageFormat.getImageableX();
        y = pageFormat.getImageableY();
        w = pageFormat.getImageableWidth();
        h = pageFormat.getImageableHeight();
        Rectangle2D.Float border = new Rectangle2D.Float((float)x, (float)y, (float)w, (float)h);
        g2.setPaint(Color.lightGray);
        g2.draw(border);
        drawPage(g);
    }
    
    /**
     * Implementation of the Printable interface; only a single page is printed. */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        int result = NO_SUCH_PAGE;
        // Only index 0 exists. The pageFormat argument is not passed on, so drawPage uses the
        // pane's own format.
        if (pageIndex >= 1) {
            result = NO_SUCH_PAGE;
        } else {
            drawPage(g);
            result = PAGE_EXISTS;
        }
        return result;
    }
    
    private void drawPage(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        float x = (float)pageFormat.getImageableX();
        float y = (float)pageFormat.getImageableY();
        float w = (float)pageFormat.getImageableWidth();
        float h = (float)pageFormat.getImageableHeight();
        // Each entry advances the baseline by 15, so the third entry sits at the imageable y plus
        // 45.
        float lineHeight = 15;
        
        g2.setPaint(Color.black);
        if (report == null) return;
        ArrayList list = report.getReportElements();
        if (list == null) return;
        // one line per entry: plain strings at the left edge, elements at their indentation
        for( int i = 0; i < list.size(); i++) {
            Object elem = list.get(i);
            // Plain strings are drawn at the left edge. Every other entry must be an Element or
            // the cast fails.
            if ( elem instanceof String) {
                g2.drawString( (String)elem, x, y = y + lineHeight );
            } else {
                Element fe = (Element)elem;
                // getIndentationYPos is added to x, so it shifts the entry horizontally.
                fe.draw( g2, x + fe.getIndentationYPos(), y = y + lineHeight );
            }
        }
    }
    
    public void setReport(Report report) {
        this.report = report;
    }
    
}
