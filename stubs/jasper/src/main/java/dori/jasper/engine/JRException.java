/*
 * Stand-in for the dori.jasper engine's JRException, handing on to
 * net.sf.jasperreports:jasperreports:6.21.5, whose exception it is.
 */
package dori.jasper.engine;

public class JRException extends net.sf.jasperreports.engine.JRException {

  public JRException(String message) {
    super(message);
  }

  public JRException(Throwable cause) {
    super(cause);
  }
}
