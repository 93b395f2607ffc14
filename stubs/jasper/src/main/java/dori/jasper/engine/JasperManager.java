/*
 * Stand-in for the dori.jasper engine's JasperManager, handing on to the JasperPrintManager of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.engine;

public class JasperManager {

  /**
   * Prints the filled report on the default printer, first letting the user pick one when
   * withPrintDialog is true.
   */
  public static boolean printReport(JasperPrint jasperPrint, boolean withPrintDialog) throws JRException {
    try {
      return net.sf.jasperreports.engine.JasperPrintManager.printReport(jasperPrint.getPrint(), withPrintDialog);
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }
}
