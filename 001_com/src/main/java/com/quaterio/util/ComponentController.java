/*
 * Tracks whether a form's Swing components have been edited: each registered component gets this
 * object as its document, item, action, list-selection, focus or cell-editor listener, and every
 * such event funnels into setModified(true). registerComponent also records which components must
 * not be empty, and verifyContents later checks them in one pass, focusing the failing one it
 * finds first. Modifiable helpers join through registerModifiable and report edits by firing an
 * action with the command "modified", and setModified(false) clears them together with the local
 * flag. removeTab stores neighbours so that Tab in a text area moves focus instead of inserting a
 * tab.
 */
package com.quaterio.util;

import com.quaterio.components.JLookupComboBox;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

public class ComponentController implements ActionListener,
                                            KeyListener,
                                            FocusListener,
                                            DocumentListener,
                                            ListSelectionListener,
                                            ItemListener,
                                            CellEditorListener
{
    /**
     * Raised by any listener event; lowered only through setModified(false).
     */
    private boolean modified = false;
    /**
     * Grows by one slot per new registration and never holds null or two entries that are equal.
     */
    private Modifiable[] modifiables = new Modifiable[0];

    /**
     * Keyed by the text areas passed to removeTab; the value is the component that plain Tab
     * focuses.
     */
    Map nextFocus = new HashMap( );
    /**
     * Same keys as nextFocus; the value is the component that Shift+Tab focuses.
     */
    Map previousFocus = new HashMap( );

    /**
     * Maps each component registered with notEmpty to its message; registering the same component
     * again replaces the message.
     */
    Map errorMessages = new HashMap( );

    public static boolean bypassChecks = false;


    /**
     * Null and any modifiable already present by equals are ignored, so this adds the listener at
     * most once per distinct modifiable.
     */
    public void registerModifiable( Modifiable modifiable ) {
        if( modifiable == null ) return;
        boolean found = false;
        for( int i = 0, n = modifiables.length; !found && i < n; i++ )
            if( modifiables[ i ].equals( modifiable ))
                found = true;
        if( !found ) {
            // Copies into an array one longer and appends; for example 2 existing entries become
            // 3, with the new one at index 2.
            Modifiable[] newModifiables = new Modifiable[ modifiables.length + 1 ];
            System.arraycopy( modifiables, 0, newModifiables, 0, modifiables.length );
            newModifiables[ modifiables.length ] = modifiable;
            modifiables = newModifiables;
            // Its events reach actionPerformed, where only the "modified" command counts as an
            // edit.
            modifiable.addActionListener( this );
        }
    }

    /**
     * The shorter overloads pass false for each omitted flag and no message, ending in the
     * six-argument version.
     */
    public void registerComponent( Component component, boolean changeListener ) {
        registerComponent( component, changeListener, false );
    }

    public void registerComponent( Component component,
                                   boolean changeListener,
                                   boolean keyListener )
    {
        registerComponent( component, changeListener, keyListener, false );
    }

    public void registerComponent( Component component,
                                   boolean changeListener,
                                   boolean keyListener,
                                   boolean focusCaretListener )
    {
        registerComponent( component, changeListener, keyListener, focusCaretListener, false, null );
    }

    /**
     * changeListener hooks the event that signals an edit for the component's type. For text
     * components keyListener and focusCaretListener choose when the caret selects all text, and
     * for combo boxes either flag adds a focus listener. Component types not matched here get no
     * listener, and verifyContents only checks the kinds it tests.
     */
    public void registerComponent( Component component,
                                   boolean changeListener,
                                   boolean keyListener,
                                   boolean focusCaretListener,
                                   boolean notEmpty,
                                   String notEmptyErrorMessage)
    {
        boolean assigned = false;
        if( component instanceof JTextComponent ) {
            JTextComponent textComponent = (JTextComponent)component;
            if( changeListener )
                textComponent.getDocument( ).addDocumentListener( this );
            if( keyListener || focusCaretListener )
                assigned = true;
            if( assigned ) {
                // select the text on tab focus, on mouse focus or on both
                int focusTraverse = keyListener && focusCaretListener ?
                                    FocusCaret.SELECT_MODE_TAB_MOUSE :
                                    keyListener ? FocusCaret.SELECT_MODE_TAB_ONLY : FocusCaret.SELECT_MODE_MOUSE_ONLY;
                // For example keyListener true with focusCaretListener false gives
                // SELECT_MODE_TAB_ONLY, and both true give SELECT_MODE_TAB_MOUSE.
                textComponent.setCaret( new FocusCaret( focusTraverse ));
            }
        } else if( component instanceof JComboBox ) {
            if( changeListener )
                ((JComboBox)component).addItemListener( this );
            if( keyListener || focusCaretListener )
                assigned = true;
            if( assigned )
                component.addFocusListener( this );
        } else if( component instanceof JCheckBox ) {
            if( changeListener )
                ((JCheckBox)component).addItemListener( this );
        } else if( component instanceof JRadioButton ) {
            if( changeListener )
                ((JRadioButton)component).addItemListener( this );
        } else if( component instanceof JButton ) {
            if( changeListener )
                ((JButton)component).addActionListener( this );
        } else if( component instanceof JList ) {
            if( changeListener )
                ((JList)component).addListSelectionListener( this );
        } else if( component instanceof JTable ) {
            // getCellEditor is null while no cell is edited, so the default editors of Object,
            // Number and Boolean cells are listened to.
            if( changeListener ) {
                ((JTable)component).getDefaultEditor( Object.class ).addCellEditorListener( this );
                ((JTable)component).getDefaultEditor( Number.class ).addCellEditorListener( this );
                ((JTable)component).getDefaultEditor( Boolean.class ).addCellEditorListener( this );
            }
        }

        if( notEmpty )
            errorMessages.put( component, notEmptyErrorMessage );
    }

    /**
     * Returns the message of the first empty registered component found, or null when every check
     * passes. HashMap order is unspecified, so when several fields are empty, which one is
     * reported can vary. Empty text fields and combo boxes are also given focus, so the user lands
     * on the field at fault.
     */
    public String verifyContents() {
        for( Iterator iterator = errorMessages.keySet( ).iterator( ); iterator.hasNext( ); ) {
            Component component = (Component)iterator.next( );

            if( component instanceof JTextComponent ) {
                JTextComponent textField = (JTextComponent)component;
                // Text made only of whitespace counts as empty.
                if( textField.getText( ).trim( ).length( ) == 0 ) {
                    textField.requestFocus( );
                    textField.selectAll( );
                    return (String)errorMessages.get( component );
                }
                if( textField.getText( ).trim( ).equals( "" )) {
                    textField.requestFocus( );
                    textField.selectAll( );
                    return (String)errorMessages.get( component );
                }
            } else if( component instanceof JLookupComboBox ) {
                JLookupComboBox lookupComboBox = (JLookupComboBox)component;
                if( lookupComboBox.getSelectedID( ) <= 0 )
                    return (String)errorMessages.get( component );
            } else if( component instanceof JComboBox ) {
                JComboBox comboBox = (JComboBox)component;
                if( comboBox.getSelectedItem( ) == null ) {
                    comboBox.requestFocus( );
                    // The popup opens only when the box is on screen.
                    if( comboBox.isShowing( ))
                        comboBox.showPopup( );
                    return (String)errorMessages.get( component );
                }
            } else if( component instanceof JList ) {
                JList list = (JList)component;
                // -1 means no row is visible, which includes an empty list.
                if( list.getLastVisibleIndex( ) < 0 )
                    return (String)errorMessages.get( component );
            } else if( component instanceof JTable ) {
                // A table passes once it has at least one row.
                if( ((JTable)component).getRowCount( ) <= 0 )
                    return (String)errorMessages.get( component );
            }
        }
        return null;
    }

    /**
     * Registers this as key listener so keyPressed can move focus out of the area; prev and next
     * must not be null, because keyPressed calls requestFocus on them directly.
     */
    public void removeTab( JTextArea textArea, Component prev, Component next ) {
        textArea.addKeyListener( this );
        nextFocus.put( textArea, next );
        previousFocus.put( textArea, prev );
    }

    /**
     * Events from ordinary buttons always mark the form modified; events from a Modifiable count
     * only with the "modified" command.
     */
    public void actionPerformed( ActionEvent event ) {
        Object source = event.getSource( );
        if( !(source instanceof Modifiable)) {
            setModified( true );
        } else {
            if( event.getActionCommand( ).equals( "modified" ))
                setModified( true );
        }
    }

    /**
     * Added only for combo boxes registered with keyListener or focusCaretListener; it selects the
     * editor text so that typing replaces it.
     */
    public void focusGained( FocusEvent e ) {
        Object source = e.getSource( );
        if( source instanceof JComboBox ) {
            JComboBox comboBox = (JComboBox)source;
            if( comboBox.isEditable( ))
                comboBox.getEditor( ).selectAll( );
        }
    }

    public void focusLost( FocusEvent e ) { }

    /**
     * All three kinds of document change count as edits.
     */
    public void changedUpdate( DocumentEvent documentEvent ) {
        setModified( true );
    }

    public void insertUpdate( DocumentEvent documentEvent ) {
        setModified( true );
    }

    public void removeUpdate( DocumentEvent documentEvent ) {
        setModified( true );
    }

    /**
     * Shift+Tab with no other modifier moves to the stored previous component without consuming
     * the event. Any other Tab is consumed, so the area gets no tab character, and focus moves to
     * the next component. For example Ctrl+Tab does not equal SHIFT_MASK alone, so it goes
     * forward.
     */
    public void keyPressed( KeyEvent keyEvent ) {
        Object source = keyEvent.getSource( );
        if( source instanceof JTextArea && keyEvent.getKeyCode( ) == KeyEvent.VK_TAB ) {
            int modifiers = keyEvent.getModifiers( );
            if( modifiers == KeyEvent.SHIFT_MASK )
                ((Component)previousFocus.get( source )).requestFocus( );
            else {
                keyEvent.consume( );
                ((Component)nextFocus.get( source )).requestFocus( );
            }    
        }
    }

    public void keyReleased( KeyEvent keyEvent ) { }

    /**
     * Here only the text areas passed to removeTab carry this key listener, so any key typed in
     * them marks the form modified.
     */
    public void keyTyped( KeyEvent keyEvent ) {
        setModified( true );
    }

    public void itemStateChanged( ItemEvent itemEvent ) {
        setModified( true );
    }

    public boolean isModified( ) {
        return modified;
    }


    /**
     * True only raises the flag. False first clears every registered Modifiable, so a later
     * "modified" action from one of them reflects a new edit, and then lowers the local flag.
     */
    public void setModified( boolean modified ) {
        if( modified ) {
            this.modified = modified;           
        } else {
            for( int i = 0; i < modifiables.length; i++ )
                modifiables[ i ].setModified( false );
            this.modified = modified;
        }
    }

    public void valueChanged( ListSelectionEvent listSelectionEvent ) {
        setModified( true );
    }

    /**
     * A cancelled cell edit leaves the flag as it is, while a stopped edit counts as a change even
     * if the value is unchanged.
     */
    public void editingCanceled( ChangeEvent changeEvent ) { }

    public void editingStopped( ChangeEvent changeEvent ) {
        setModified( true );
    }
}
