/*
 * Wraps a message in a scrolling, word-wrapped text area sized by columns and rows (30 by 4 by
 * default). It can be used anywhere a component is accepted as a message.
 */
package com.quaterio.components;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class OptionMessage extends JScrollPane {
    
    private static final int DEFAULT_COLUMNS=30;
    private static final int DEFAULT_ROWS=4;
 
    private JTextArea textArea;
    
    public OptionMessage( String msg ) {
        this( msg, DEFAULT_COLUMNS, DEFAULT_ROWS );
    }
    
    public OptionMessage( String msg, int columns, int rows ) {
        textArea=new JTextArea( msg );
        textArea.setWrapStyleWord( true );
        textArea.setLineWrap( true );
        textArea.setColumns( columns );
        textArea.setRows( rows );
        // Transparent, so the container's background shows behind the text.
        textArea.setOpaque( false );
        
        setViewportView( textArea );
    }
    

}
