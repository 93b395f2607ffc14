package com.quaterio.report;

import java.awt.event.WindowEvent;

/**
 * Frame with no content of its own. Closing it ends the whole application.
 */
public class PrintPreviewFrame extends javax.swing.JFrame {
    
    /** Creates new form PrintPreviewFrame */
    public PrintPreviewFrame() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });
        
        pack();
    }
        
   private void onWindowClosing(WindowEvent e) {
       // This exits the JVM, not just this window.
       System.exit( 0 );
   }
   
   public static void main(String args[]) {
       new PrintPreviewFrame().show();
   }
   
}
