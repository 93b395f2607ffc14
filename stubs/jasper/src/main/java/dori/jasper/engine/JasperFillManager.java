/*
 * Stand-in for the dori.jasper engine's JasperFillManager, handing on to the one of
 * net.sf.jasperreports:jasperreports:6.21.5, which reads the records from the given JRDataSource.
 */
package dori.jasper.engine;

import java.io.InputStream;
import java.util.Map;

public class JasperFillManager {

  /**
   * Fills the compiled report read from is.
   */
  public static JasperPrint fillReport(InputStream is, Map params, JRDataSource dataSource) throws JRException {
    try {
      return new JasperPrint(net.sf.jasperreports.engine.JasperFillManager.fillReport(is, params, handOn(dataSource)));
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }

  /**
   * Fills the compiled report in sourceFileName and stores the filled report in destFileName.
   */
  public static void fillReportToFile(String sourceFileName, String destFileName, Map params, JRDataSource dataSource) throws JRException {
    try {
      net.sf.jasperreports.engine.JasperFillManager.fillReportToFile(sourceFileName, destFileName, params, handOn(dataSource));
    } catch (net.sf.jasperreports.engine.JRException ex) {
      throw new JRException(ex);
    }
  }

  private static net.sf.jasperreports.engine.JRDataSource handOn(final JRDataSource dataSource) {
    return new net.sf.jasperreports.engine.JRDataSource() {
      public boolean next() throws net.sf.jasperreports.engine.JRException {
        return dataSource.next();
      }

      public Object getFieldValue(final net.sf.jasperreports.engine.JRField field) throws net.sf.jasperreports.engine.JRException {
        return dataSource.getFieldValue(new JRField() {
          public String getName() {
            return field.getName();
          }

          public Class getValueClass() {
            return field.getValueClass();
          }
        });
      }
    };
  }
}
