/*
 * Stand-in for the dori.jasper view's JRViewer, handing on to the viewer panel of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.view;

import dori.jasper.engine.JasperPrint;

public class JRViewer extends net.sf.jasperreports.swing.JRViewer {

  public JRViewer(JasperPrint jasperPrint) {
    super(jasperPrint.getPrint());
  }
}
