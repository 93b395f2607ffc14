/*
 * A caret that selects all of a text component's text when it gains focus, with the mode choosing
 * whether this happens for focus by mouse press, by other means such as Tab, or both. mousePressed
 * raises mouseDown, focusGained reads and clears it, and focusLost clears it too. mouseEntered
 * sets awaitingMouseFocus so that clicks on an unfocused field are ignored until focus arrives.
 * install must run before any focus event, because it stores the component used for selecting.
 */
package com.quaterio.util;

import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

public class FocusCaret extends DefaultCaret {
    /**
     * Milliseconds between caret blinks, applied in install.
     */
    public final static int DEFAULT_BLINK_RATE = 750;
    public static final int SELECT_MODE_TAB_ONLY = 10;
    public static final int SELECT_MODE_MOUSE_ONLY = 20;
    public static final int SELECT_MODE_TAB_MOUSE = 30;

    private boolean awaitingMouseFocus = true;
    private JTextComponent component = null;
    private int selectionMode = SELECT_MODE_TAB_ONLY;
    private boolean mouseDown = false;

    public FocusCaret( int selectionMode ) {
        this.selectionMode = selectionMode;
    }

    public void install( JTextComponent component ) {
        setBlinkRate( DEFAULT_BLINK_RATE );
        this.component = component;
        super.install( component );
    }

    public void focusGained( FocusEvent focusEvent ) {
        super.focusGained( focusEvent );
        awaitingMouseFocus = false;
        // For example, in SELECT_MODE_MOUSE_ONLY a Tab into the field leaves the text unselected,
        // while a mouse press selects all of it. The default case covers SELECT_MODE_TAB_ONLY and
        // any unknown value, and selects unless the focus came from a press.
        switch( selectionMode ) {
            case SELECT_MODE_TAB_MOUSE:
                component.selectAll( );
                mouseDown = false;
                break;
            case SELECT_MODE_MOUSE_ONLY:
                if( !mouseDown )
                    break;
                component.selectAll( );
                mouseDown = false;
                break;
            default:
                if( !mouseDown )
                    component.selectAll( );
                mouseDown = false;
                break;
        }
    }

    public void focusLost( FocusEvent focusEvent ) {
        super.focusLost( focusEvent );
        // A press in a field that already had focus brought no focusGained to clear the flag.
        mouseDown = false;
    }

    public void mousePressed( MouseEvent mouseEvent ) {
        // Raised before the default handling so that the focus gain that follows the press sees
        // it.
        mouseDown = true;
        super.mousePressed( mouseEvent );
    }

    public void mouseClicked( MouseEvent mouseEvent ) {
        if( mouseEvent.isConsumed( ) || awaitingMouseFocus )
            return;
        // Clicks are ignored until focus arrives after the pointer entered. After that, only
        // clicks other than a single left click reach the default handling, and they raise
        // mouseDown.
        if( !SwingUtilities.isLeftMouseButton( mouseEvent ) || mouseEvent.getClickCount( ) != 1 ) {
            mouseDown = true;
            super.mouseClicked( mouseEvent );
        }
    }

    public void mouseEntered( MouseEvent mouseEvent ) {
        awaitingMouseFocus = !component.hasFocus( );
    }

    public int getSelectionMode( ) {
        return selectionMode;
    }

    public void setSelectionMode( int selectionMode ) {
        this.selectionMode = selectionMode;
    }
}
