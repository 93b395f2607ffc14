package com.quaterio.util;

import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A PrintStream whose output is appended to a text area. Writes may come from any thread; the
 * text is appended on the event dispatch thread.
 */
public class JTextAreaPrintStream extends PrintStream {

    public JTextAreaPrintStream(final JTextArea textArea) {
        super(new OutputStream() {
            public void write(int b) {
                write(new byte[] { (byte) b }, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                final String text = new String(b, off, len);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        textArea.append(text);
                    }
                });
            }
        }, true);
    }
}
