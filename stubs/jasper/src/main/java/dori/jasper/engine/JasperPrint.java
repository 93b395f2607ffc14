/*
 * Stand-in for the dori.jasper engine's JasperPrint: a filled report of
 * net.sf.jasperreports:jasperreports:6.21.5, which the other stand-ins hand on.
 */
package dori.jasper.engine;

public class JasperPrint {

  private net.sf.jasperreports.engine.JasperPrint print;

  public JasperPrint(net.sf.jasperreports.engine.JasperPrint print) {
    this.print = print;
  }

  public net.sf.jasperreports.engine.JasperPrint getPrint() {
    return print;
  }
}
