/*
 * Appends a JTable2's contents to a Report as text lines. These are an optional title indented by
 * 200 plus a blank line, one header line of column names, one line per data row, and a closing
 * blank line.
 */
package com.quaterio.report;

import com.quaterio.components.JTable2;

import java.util.ArrayList;

public class ReportUtils {   
    
    public static void addTableToReport(final String sTitle, final JTable2 tbl, final Report rep ) {
        // A null or empty title adds neither the title nor its spacer line.
        if ( sTitle != null && !sTitle.equals( "" ) ) {
            rep.addReportElement( new com.quaterio.report.StringElement(sTitle, 200f ) );
            rep.addReportElement( new com.quaterio.report.StringElement( "" ) );
        }
        ArrayList al = tbl.getTableData();
        String ss[] = tbl.getColumnNames();
        
        if ( ss != null ) {
            String str = "";
            // Joins the names with " / ", so {"Name","Qty"} becomes "Name / Qty".
            for( int i=0; i < ss.length; i++ ) {
                if ( i != 0 ) str += " / ";
                str += ss[i];
            }
            rep.addReportElement( new com.quaterio.report.StringElement( str ) );
        }
        
        if ( al != null && al.size() > 0 ) {
            for( int j=0; j < al.size(); j++ ) {
                // Each row must be a String[]; a null cell appears as "null" through string
                // concatenation.
                String[] sss = (String[])al.get( j );
                String spl = "";
                for( int l=0; l < sss.length; l++ ) {
                    if ( l != 0 ) spl += " / ";
                    spl += sss[l];
                }
                rep.addReportElement( new com.quaterio.report.StringElement( spl ) );
            }
        }
        rep.addReportElement( new com.quaterio.report.StringElement( "" ) );
    }
}
