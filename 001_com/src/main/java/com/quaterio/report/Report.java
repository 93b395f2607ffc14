package com.quaterio.report;

import java.util.ArrayList;

/**
 * A class that contains the elements of a report consisting of Elements that can be
 * drawn to a Graphics2D. Null elements are ignored.
 */
public class Report {
    
    ArrayList elements = new ArrayList();
    
    /**
     * Returns the live list, not a copy. Adding to it directly skips the null check below.
     */
    public ArrayList getReportElements() {
        return elements;
    }

    public void addReportElement(Element re) {
        if ( re != null) elements.add( re );
    }

    public Report() {
    }
    
}
