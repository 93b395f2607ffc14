/*
 * Stand-in for the dori.jasper engine's JREmptyDataSource, handing on to the one of
 * net.sf.jasperreports:jasperreports:6.21.5: count records whose fields are all null.
 */
package dori.jasper.engine;

public class JREmptyDataSource implements JRDataSource {

  private net.sf.jasperreports.engine.JREmptyDataSource empty;

  public JREmptyDataSource(int count) {
    empty = new net.sf.jasperreports.engine.JREmptyDataSource(count);
  }

  public boolean next() {
    return empty.next();
  }

  public Object getFieldValue(JRField jrField) {
    return null;
  }
}
