/*
 * Stand-in for the dori.jasper engine's JRDataSource; JasperFillManager hands it on to the fill of
 * net.sf.jasperreports:jasperreports:6.21.5.
 */
package dori.jasper.engine;

public interface JRDataSource {

  public boolean next() throws JRException;

  public Object getFieldValue(JRField jrField) throws JRException;
}
