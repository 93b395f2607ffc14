/*
 * Stand-in for the dori.jasper engine's JRField, a report field as a data source sees it;
 * JasperFillManager hands on the fields of net.sf.jasperreports:jasperreports:6.21.5 through it.
 */
package dori.jasper.engine;

public interface JRField {

  public String getName();

  public Class getValueClass();
}
