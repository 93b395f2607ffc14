/*
 * Stand-in for the dori.jasper engine's JasperExportManager, handing on to the one of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.engine;

public class JasperExportManager {

  public static void exportReportToPdfFile(JasperPrint jasperPrint, String destFileName) throws JRException {
    try {
      net.sf.jasperreports.engine.JasperExportManager.exportReportToPdfFile(jasperPrint.getPrint(), destFileName);
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }
}
