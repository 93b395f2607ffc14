/*
 * Stand-in for the dori.jasper engine's JasperCompileManager, handing on to the one of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.engine;

public class JasperCompileManager {

  /**
   * Compiles the XML design in sourceFileName to the serialized report destFileName.
   */
  public static void compileReportToFile(String sourceFileName, String destFileName) throws JRException {
    try {
      net.sf.jasperreports.engine.JasperCompileManager.compileReportToFile(sourceFileName, destFileName);
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }
}
