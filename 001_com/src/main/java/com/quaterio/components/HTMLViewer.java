/*
 * A Swing window that shows HTML pages in a read-only editor pane under a toolbar of an address
 * field with Go and Exit buttons. Typing an address and pressing Enter, clicking Go, or activating
 * a link in the page all pass through loadURL, which normalizes the address, loads it into the
 * pane and echoes it back into the field. Closing the window or pressing Exit goes through
 * closeWindow, where the app type decides between ending the JVM and only disposing the frame. The
 * preferred size is held in a field and reported to pack().
 */
package com.quaterio.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.HyperlinkEvent;

/**
 * This is a simple web browser window
 */

public class HTMLViewer extends javax.swing.JFrame {
    /**
     * App types read by closeWindow: on one of its paths, any type other than APP_TYPE_DIALOG ends
     * the whole program.
     */
    public static final int APP_TYPE_APPLICATION = 10;
    public static final int APP_TYPE_DIALOG = 20;
    private Dimension size;
    private int appType = APP_TYPE_APPLICATION;
    private boolean showAddressBar = true;
    private JTextField addressField;
    private JPanel addressPanel;
    private JScrollPane scrollPane;
    private JPanel toolbar;
    private JPanel buttonPanel;
    private JPanel northPanel;
    private JButton goButton;
    private JEditorPane editorPane;
    private JButton exitButton;
    private JPanel contentPanel;
    /**
     * Creates a new viewer of the application type
     */
    public HTMLViewer() {
        this(APP_TYPE_APPLICATION);
    } //end constructor()


    /**
     * The size is assigned before initComponents because its final pack() sizes the frame from
     * getPreferredSize, which returns this field.
     */
    public HTMLViewer(int appType) {
        this.appType = appType;
        size = new Dimension(640,480);
        initComponents();
    } //end constructor(int)


    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        contentPanel = new JPanel();
        scrollPane = new JScrollPane();
        editorPane = new JEditorPane();
        northPanel = new JPanel();
        toolbar = new JPanel();
        buttonPanel = new JPanel();
        goButton = new JButton();
        exitButton = new JButton();
        addressPanel = new JPanel();
        addressField = new JTextField();

        setTitle("HTML Viewer");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeWindow(evt);
            }
        });

        contentPanel.setLayout(new BorderLayout());

        // The pane must stay non-editable, because JEditorPane only fires hyperlink events in that
        // state.
        editorPane.setEditable(false);
        editorPane.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                onHyperlinkActivated(evt);
            }
        });

        scrollPane.setViewportView(editorPane);

        contentPanel.add(scrollPane, BorderLayout.CENTER);

        getContentPane().add(contentPanel, BorderLayout.CENTER);

        northPanel.setLayout(new BorderLayout());

        toolbar.setLayout(new BorderLayout());

        goButton.setText("Go");
        goButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onGoClicked(evt);
            }
        });

        buttonPanel.add(goButton);

        exitButton.setText("Exit");
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onExitClicked(evt);
            }
        });

        buttonPanel.add(exitButton);

        toolbar.add(buttonPanel, BorderLayout.EAST);

        // GridBagLayout with horizontal fill and weightx 1.0 lets the address field stretch across
        // the space left of the buttons, with 10-pixel margins on each side.
        addressPanel.setLayout(new GridBagLayout());

        addressField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAddressEntered(evt);
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 10);
        addressPanel.add(addressField, gridBagConstraints1);

        toolbar.add(addressPanel, BorderLayout.CENTER);

        northPanel.add(toolbar, BorderLayout.NORTH);

        getContentPane().add(northPanel, BorderLayout.NORTH);

        pack();
    }//GEN-END:initComponents


    private void onAddressEntered(ActionEvent e) {//GEN-FIRST:event_onAddressEntered
        loadURL(addressField.getText());
    }//GEN-LAST:event_onAddressEntered


    private void onHyperlinkActivated(javax.swing.event.HyperlinkEvent event) {//GEN-FIRST:event_onHyperlinkActivated
        // Only clicks are acted on; the ENTERED and EXITED events fired as the mouse moves over a
        // link are ignored.
        if(event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            loadURL(event.getURL().toString());
        } //end if
    }//GEN-LAST:event_onHyperlinkActivated


    private void onExitClicked(java.awt.event.ActionEvent event) {//GEN-FIRST:event_onExitClicked
        closeWindow(null);
    }//GEN-LAST:event_onExitClicked


    private void onGoClicked(java.awt.event.ActionEvent event) {//GEN-FIRST:event_onGoClicked
        loadURL(addressField.getText());
    }//GEN-LAST:event_onGoClicked


    /**
     * Load the file
     */

    public void loadFile(String fname) {
        loadURL("file:" + fname);
    } //end loadfile


    /**
     * Load the URL
     */

    public void loadURL(String urlString) {
        int point;
        try {
            //if no ":" is specified, add http://
            urlString = ( (urlString.indexOf(":") == -1) ? ("http://" + urlString) : urlString);
            point = urlString.indexOf("file:/");
            //if its a local file and they forgot one / add it :)
            if(point != -1) {
                if(point == 0) {
                    if( (urlString.charAt(6) != '/') && (urlString.charAt(7) != '/')) {
                        urlString = "file:///" + urlString.substring(6);
                    } //end if
                }
            }

            //show the urlString on the command line
            System.out.println("URL -> " + urlString);

            //set the page now
            editorPane.setPage(urlString);
            // The field is updated only after setPage returns, so on failure it keeps what the
            // user typed and the dialog reports the normalized address instead.
            addressField.setText(urlString);
        }
        catch(Exception ignore) {
            JOptionPane.showMessageDialog(this,
                                          "Error displaying page: " + urlString,
                                          "Error", JOptionPane.ERROR_MESSAGE);
        }

    } //end loadURL


    /**
     * Closes the window, exiting the program unless it is a dialog
     */
    private void closeWindow(WindowEvent e) {
        // When bT is nonzero, the switch is skipped and the frame is only disposed, whatever the
        // app type.
        int bT = Test.bT;
        if(bT == 0) {
            switch(appType) {
                // A dialog falls through to dispose, so the rest of the program keeps running.
                case APP_TYPE_DIALOG: {
                    break;
                } //end case
                default: {
                    // For the application type, the JVM is ended here and dispose is never
                    // reached.
                    System.exit(0);
                    if(bT != 0) break;
                    return;
                } //end default
            } //end switch
        }
        this.dispose();
    } //end closeWindow


    /**
     * Startup
     */

    public static void main(String awrgs[]) {
        HTMLViewer view = new HTMLViewer();
        // Shows the toolbar: the address field with its Go and Exit buttons.
        view.setShowAddressBar(true);
        view.show();
        view.loadURL("www.google.com");
    } //end main


    /**
     * Returns the stored default size (640x480 unless changed), which pack() uses to size the
     * frame.
     */
    public java.awt.Dimension getPreferredSize() {
        return (size);
    } //end getPreferredSize


    public boolean isShowAddressBar() {
        return (showAddressBar);
    } //end isShowAddressBar


    public void setShowAddressBar(boolean showAddressBar) {
        this.showAddressBar = showAddressBar;
        // Hiding the toolbar also hides the Go and Exit buttons, since they sit in the same panel.
        toolbar.setVisible(showAddressBar);
    } //end setShowAddressBar


    public Dimension getDefaultSize() {
        return (size);
    } //end getDefaultSize


    public void setDefaultSize(Dimension size) {
        // Only the stored value changes; the frame's current size stays the same until it is
        // packed again.
        this.size = size;
    } //end setDefaultSize


}
