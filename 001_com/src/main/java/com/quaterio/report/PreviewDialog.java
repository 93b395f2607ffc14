/*
 * Shows a report in a scrollable ReportPane inside a dialog with a File menu and a toolbar, and
 * prints that same pane through the Java print API. The constructor builds the widgets, then
 * creates the pane with the printer's default page format and places it in the scroll pane.
 * setReport then hands a Report to that pane. Print and Page Setup, from either the menu or the
 * toolbar, go to print() and pageSetup(), which use reportPane as the Printable and as the holder
 * of the page format. Closing the window or choosing Exit hides and disposes the dialog.
 */
package com.quaterio.report;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JToolBar;

/**
 * Dialog that previews a report with the same rendering the print()
 * method uses. Upon closing the dialog is set to invisible and disposed.
 */
public class PreviewDialog extends javax.swing.JDialog {

    /**
     * The pane that renders and prints; it starts with a null report, so until setReport is called
     * it paints only the white background and the imageable-area border.
     */
    ReportPane reportPane = null;
    /**
     * The last report given to setReport, kept alongside the pane's own reference to it.
     */
    Report report = null;

    /**
     * Creates the dialog with a report pane that uses the default page format.
     */
    public PreviewDialog() {
        // Must run first because it creates scrollPane, which the new pane is placed into below.
        initComponents();
        PrinterJob job = PrinterJob.getPrinterJob();
        // defaultPage() supplies the starting page format; pageSetup can replace it later.
        reportPane = new ReportPane( report, job.defaultPage());
        scrollPane.setViewportView( reportPane );
	}

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        menuBar = new javax.swing.JMenuBar();
        fileMenu = new javax.swing.JMenu();
        printItem = new javax.swing.JMenuItem();
        pageSetupItem = new javax.swing.JMenuItem();
        fileSeparator = new javax.swing.JSeparator();
        exitItem = new javax.swing.JMenuItem();
        toolBar = new javax.swing.JToolBar();
        printButton = new javax.swing.JButton();
        pageSetupButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        forwardButton = new javax.swing.JButton();
        centerPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();

        fileMenu.setText("File");
        printItem.setText("Print...");
        printItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrint(evt);
            }
        });

        fileMenu.add(printItem);

        pageSetupItem.setText("Page Setup...");
        pageSetupItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPageSetup(evt);
            }
        });

        fileMenu.add(pageSetupItem);

        fileMenu.add(fileSeparator);

        exitItem.setText("Exit");
        exitItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onExit(evt);
            }
        });

        fileMenu.add(exitItem);

        menuBar.add(fileMenu);

        setTitle("Print Preview");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Print24.gif")));
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPrintButton(evt);
            }
        });

        toolBar.add(printButton);

        pageSetupButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/PageSetup24.gif")));
        pageSetupButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPageSetupButton(evt);
            }
        });

        toolBar.add(pageSetupButton);

        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Back24.gif")));
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBack(evt);
            }
        });

        toolBar.add(backButton);

        forwardButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/toolbarButtonGraphics/navigation/Forward24.gif")));
        forwardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onForward(evt);
            }
        });

        toolBar.add(forwardButton);

        getContentPane().add(toolBar, java.awt.BorderLayout.NORTH);

        centerPanel.setLayout(new java.awt.BorderLayout());

        centerPanel.add(scrollPane, java.awt.BorderLayout.CENTER);

        getContentPane().add(centerPanel, java.awt.BorderLayout.CENTER);

        setJMenuBar(menuBar);

        // pack() sizes the dialog from getPreferredSize, which is fixed at 650 by 550 below.
        pack();
    }

    private void onPageSetup(ActionEvent e) {
        pageSetup();
    }

    private void onPrint(ActionEvent e) {
        print();
    }

    private void onForward(ActionEvent e) {
    }

    private void onBack(ActionEvent e) {
    }

    private void onPageSetupButton(ActionEvent e) {
        pageSetup();
    }

    private void onPrintButton(ActionEvent e) {
        print();
    }

    private void onExit(ActionEvent e) {
        // onWindowClosing never reads its event argument, so passing null is enough here.
        onWindowClosing(null);
    }

    private void onWindowClosing(WindowEvent e) {
        setVisible(false);
        dispose();
    }

    public static void main(String args[]) {
        // Opens a dialog with no report, so it shows an empty page with only its border.
        new PreviewDialog().show();
    }

    public void pageSetup() {
        PrinterJob job = PrinterJob.getPrinterJob();
        PageFormat currentFormat = reportPane.getPageFormat();
        // If the user cancels, pageDialog returns the format that was passed in, so the pane keeps
        // its current page.
        PageFormat newFormat = job.pageDialog(currentFormat);
        // setPageFormat also resizes the pane to the page width and height times its scale;
        // validate then lays the dialog out again.
        reportPane.setPageFormat(newFormat);
        validate();
    }

    public void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        // ReportPane.print treats only page index 0 as existing, so at most one page is sent to
        // the printer.
        job.setPrintable(reportPane);
        // Nothing is printed if the user cancels the print dialog.
        if ( job.printDialog()) {
            try {
                job.print();
            } catch( PrinterException e) {
                // The exception object itself is passed as the message, so its string form is what
                // the user sees.
                JOptionPane.showMessageDialog( this, e);
            }
        }
    }

    public Dimension getPreferredSize() {
        // A fixed size used by pack(); it does not depend on the pane's own preferred size.
        return new Dimension( 650, 550 );
    }

    public void setReport(Report report) {
        this.report = report;
        // The pane draws the new report's elements the next time it paints.
        reportPane.setReport(report);
    }
    private JMenuBar menuBar;
    private JMenu fileMenu;
    private JMenuItem printItem;
    private JMenuItem pageSetupItem;
    private JSeparator fileSeparator;
    private JMenuItem exitItem;
    private JToolBar toolBar;
    private JButton printButton;
    private JButton pageSetupButton;
    private JButton backButton;
    private JButton forwardButton;
    private JPanel centerPanel;
    private JScrollPane scrollPane;

    public static int debugMode  =  0;

}
