package com.quaterio.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Every byte written here is dropped, so nothing is kept.
 */
public class JTextAreaOutputStream extends OutputStream 
 {
  /**
   * Discards the written byte.
   *
   * @exception IOException 
   */
  public void write(int aInt) throws IOException 
   {
   }
}
