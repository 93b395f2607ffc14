/*
 * Shows a small Swing frame with one Preview button. Each click adds a "Names" element and a "Bob"
 * element to one shared Report, then opens a PreviewDialog on that report. Closing the frame ends
 * the whole program.
 */
package com.quaterio.report;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Simple demo program for previewing a report.
 */
public class Demo extends JFrame {

    private Report report;

  /** Creates the demo frame */
  public Demo() {
    initComponents ();

    // The report is built once here and kept across clicks, so each Preview press appends two more
    // elements to the same report instead of starting a fresh one.
    report = new Report();
  }

  private void initComponents() {
        previewButton = new JButton();

        getContentPane().setLayout(new FlowLayout());
    addWindowListener(
       new WindowAdapter() {
           public void windowClosing(WindowEvent we) { closeWindow(we); }
       }
    );

        previewButton.setText("Preview");
        previewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showPreview(e);
            }
        });
        getContentPane().add(previewButton);

        // pack sizes the frame from its preferred size, which getPreferredSize below fixes at 600
        // by 400 instead of the button's small size.
        pack();
    }

    private void showPreview(ActionEvent e)
    {
        PreviewDialog dialog = new PreviewDialog();
        this.report.addReportElement(new StringElement("Names"));
        this.report.addReportElement(new StringElement("Bob", 10.0F));
        dialog.setReport(this.report);
        dialog.show();
    }

    private void closeWindow(WindowEvent we)
    {
       // System.exit stops the whole JVM, not just this window.
       System.exit(0);
    }

    public static void main(String[]args) {
        new Demo().show();
    }

    private JButton previewButton;


    public Dimension getPreferredSize() {
      // Set the preferred size in the screen
      return new Dimension(600, 400);
    }

}
