/*
 * Stand-in for the dori.jasper view's JasperDesignViewer, handing on to the one of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.view;

import dori.jasper.engine.JRException;

public class JasperDesignViewer {

  /**
   * Shows the design in sourceFileName in a window; isXMLFile tells an XML design from a compiled
   * report.
   */
  public static void viewReportDesign(String sourceFileName, boolean isXMLFile) throws JRException {
    try {
      net.sf.jasperreports.view.JasperDesignViewer.viewReportDesign(sourceFileName, isXMLFile);
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }
}
