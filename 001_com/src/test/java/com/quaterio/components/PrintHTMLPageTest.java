/*
 * Renders a 30-paragraph HTML page through PrintHTMLPage to the default print service, then reads
 * back the PDF that service writes under the user's PDF folder to check that the content came out
 * as two pages in order. A background thread clicks the Print button of the print dialog that
 * appears while printContent runs. The main thread then polls the folder for a new PDF, parses it
 * with PdfReader and compares page text with whitespace stripped.
 */
package com.quaterio.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.print.PrintServiceLookup;
import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * Prints to the default printer, the PDF printer of CUPS, which writes its files to ~/PDF.
 */
public class PrintHTMLPageTest {

  @Test
  public void printsTheTextOfBothPages() throws Exception {
    StringBuffer html = new StringBuffer("<html><body>");
    for (int i = 0; i < 30; i++)
      html.append("<p>line" + i + "</p>");
    html.append("</body></html>");
    File folder = new File(System.getProperty("user.home"), "PDF");
    // File names already present before printing are recorded so that only files created
    // afterwards are considered; a missing folder counts as empty.
    List before = Arrays.asList(folder.exists() ? folder.list() : new String[0]);

    // Confirms the print dialog as a user would.
    new Thread() {
      public void run() {
        // Tries up to 100 times at 200 ms, about 20 seconds, across every showing window; the
        // thread ends after the first click or when interrupted.
        for (int i = 0; i < 100; i++) {
          Window[] windows = Window.getWindows();
          for (int w = 0; w < windows.length; w++) {
            AbstractButton print = windows[w].isShowing() ? findButton(windows[w], "Print") : null;
            if (print != null) {
              print.doClick();
              return;
            }
          }
          try { Thread.sleep(200); } catch (InterruptedException e) { return; }
        }
      }
    }.start();
    new PrintHTMLPage(html.toString(), PrintServiceLookup.lookupDefaultPrintService()).printContent();

    // Other jobs may land in the folder meanwhile: this one is the new file starting with line0.
    PdfReader pdf = null;
    // Up to 120 checks half a second apart give the job about a minute; a PDF still being written
    // fails to parse, the exception is swallowed below and the file is tried again on the next
    // pass.
    for (int i = 0; i < 120 && pdf == null; i++) {
      Thread.sleep(500);
      String[] names = folder.exists() ? folder.list() : new String[0];
      for (int n = 0; n < names.length && pdf == null; n++) {
        if (!before.contains(names[n]) && names[n].endsWith(".pdf")) {
          try {
            File file = new File(folder, names[n]);
            PdfReader reader = new PdfReader(Files.readAllBytes(file.toPath()));
            if (text(reader, 1).startsWith("line0line1")) {
              pdf = reader;
              // The matched output is removed so it does not pile up in the folder.
              file.delete();
            }
          } catch (Exception notWrittenYet) {
          }
        }
      }
    }
    assertEquals(2, pdf.getNumberOfPages());
    assertTrue(text(pdf, 2), text(pdf, 2).endsWith("line28line29"));
  }

  private static String text(PdfReader pdf, int page) throws Exception {
    // All whitespace, including breaks the extractor puts between paragraphs, is removed, so page
    // 1 compares as "line0line1..." and page 2 must end in "line28line29".
    return new PdfTextExtractor(pdf).getTextFromPage(page).replaceAll("\\s", "");
  }

  /**
   * Depth-first search of the component tree that returns the first AbstractButton whose text
   * equals the given text exactly, or null.
   */
  static AbstractButton findButton(Container container, String text) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (children[i] instanceof AbstractButton && text.equals(((AbstractButton)children[i]).getText()))
        return (AbstractButton)children[i];
      if (children[i] instanceof Container) {
        AbstractButton found = findButton((Container)children[i], text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
