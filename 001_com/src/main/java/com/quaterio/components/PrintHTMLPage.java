/*
 * Prints HTML through the Java print API. A constructor loads the content into a JEditorPane,
 * either from an HTML string or from a file path turned into a file URL. printContent then selects
 * the given print service, sets margins and request attributes, shows the print dialog and, if the
 * user confirms, runs the job. The job calls print for each page index. print paints the editor's
 * root view shifted up by one imageable height per page until the offset passes the document's
 * height.
 */
package com.quaterio.components;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.PrinterResolution;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

public class PrintHTMLPage implements Printable {
    private JFrame frame = new JFrame();
    private JEditorPane editorPane = new JEditorPane();
    private PrintService printService;


    public PrintHTMLPage(String html, PrintService ps) {
        printService = ps;
        editorPane.setContentType("text/html");
        editorPane.setText(html);
    }

    public PrintHTMLPage(String url, PrintService ps, boolean isURL) {
        printService = ps;

        // The path is treated as a local file. setPage loads the resulting URL only after
        // createDocument has installed the HTML kit and an empty HTML document.
        File file = new File(url);
        URL url_obj = null;

        try {
            url_obj = file.toURL();
        } catch (MalformedURLException e) {
            System.err.println("bad url");
        }

        createDocument();

        try {
            editorPane.setPage(url_obj);
        } catch (IOException e) {
            System.err.println(e.toString());
        }

        editorPane.setVisible(true);
        editorPane.setEditable(false);
        // The frame only holds the editor pane as its content and is kept hidden.
        frame.setContentPane(editorPane);
        frame.setVisible(false);
    }

    public void createDocument() {
        HTMLEditorKit editorKit = new HTMLEditorKit();
        editorPane.setEditorKit(editorKit);
        editorPane.setDocument((HTMLDocument) editorKit.createDefaultDocument());
        editorPane.setContentType("text/html");
    }


    public void printContent() {
        PrinterJob printJob = PrinterJob.getPrinterJob();

        //set print service
        try {
            // Changes the service only when the job's current one differs from the requested one.
            if (!printJob.getPrintService().equals(printService)) {
                printJob.setPrintService(printService);
            }
        } catch (PrinterException e) {
            System.err.println(e.getStackTrace());
        }

        PageFormat pf = printJob.defaultPage();
        // Paper units are points (1/72 inch). The area set below starts 36 pt (half an inch) in
        // and spans 612 - 72 = 540 by 672 - 72 = 600 points. setPaper then stores it back into the
        // format.
        Paper paper = pf.getPaper();
        //set margins 1/2' all around
        paper.setImageableArea(36, 36, 612 - 72, 672 - 72);
        pf.setPaper(paper);

        PrinterResolution pr = new PrinterResolution(300, 300, PrinterResolution.DPI);
        // Expresses the same half-inch margins as a request attribute: 7.5 by 10 inches starting
        // at 0.5, 0.5. The attribute set also asks for 300 dpi.
        MediaPrintableArea pa = new MediaPrintableArea(0.5f, 0.5f, 7.5f, 10.0f, MediaPrintableArea.INCH);

        HashPrintRequestAttributeSet pras = new HashPrintRequestAttributeSet(pr);
        pras.add(pa);

        // Ties the format with the custom paper to this Printable, so the job passes that format
        // to print.
        printJob.setPrintable(this, pf);
        editorPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        //Call print job
        if (printJob.printDialog(pras)) {
            try {
                printJob.print(pras);
            } catch (PrinterException pe) {
                System.err.println("PrinterException:" + pe.getMessage());
            }
        }
    }


    public int print(Graphics g, PageFormat pf, int pageIndex) {
        // Computes where this page starts in the document. With a 600-point imageable height, page
        // 2 starts 1200 points down.
        double pImageableHeight = pageIndex * pf.getImageableHeight();
        View v = editorPane.getUI().getRootView(editorPane);

        // For a document 1000 points tall, page 2 (offset 1200) returns NO_SUCH_PAGE and the job
        // stops. Page 0 always exists, and an offset exactly equal to the height still counts as a
        // page.
        if (pImageableHeight > v.getPreferredSpan(View.Y_AXIS)) {
            return NO_SUCH_PAGE;
        }

        Graphics2D g2d = (Graphics2D) g;
        // Shifting up by the offset brings this page's slice into the imageable area. The
        // allocation below grows by the same amount, so the view lays out everything above the
        // slice as well.
        g2d.translate(0, -pImageableHeight);
        g.setFont(new Font("Monospaced", Font.PLAIN, 8));

        Rectangle allocation = new Rectangle();
        allocation.setRect(pf.getImageableX(), pf.getImageableY(), pf.getImageableWidth(), pf.getImageableHeight() + pImageableHeight);
        v.paint(g, allocation);

        return PAGE_EXISTS;
    }


}
