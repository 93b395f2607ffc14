/*
 * Builds a ReportingDialog with two test report panels and checks how their groups and reports
 * appear in the dialog's tree. It then saves the selected report as PDF by answering the file
 * chooser and the confirmation message, and reads the PDF back from a temporary folder with
 * PdfTextExtractor. waitFor polls every showing window for a component, and find does a
 * depth-first search under one container.
 */
package com.quaterio.components.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.quaterio.components.NodeItem;
import com.quaterio.components.report.test.MiscReportPanel;
import com.quaterio.components.report.test.PrintOnlyReportPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportingDialogTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void listsTheGroupsAndSavesTheSelectedReportAsPdf() throws Exception {
    ReportingDialog dialog = new ReportingDialog(new JFrame(), false, null);
    dialog.addReport(new PrintOnlyReportPanel());
    dialog.addReport(new MiscReportPanel());
    // The report is chosen by group and report name; the selected row 1 checked below confirms it.
    dialog.showReport("Misc Reports", "Some Report");
    JTree tree = (JTree)find(dialog, JTree.class, null);
    // Rows 0 to 2 show the Misc Reports group expanded with its report, followed by Test Group1.
    assertEquals("Misc Reports", ((NodeItem)tree.getPathForRow(0).getLastPathComponent()).getText());
    assertEquals("Some Report", ((NodeItem)tree.getPathForRow(1).getLastPathComponent()).getText());
    assertEquals("Test Group1", ((NodeItem)tree.getPathForRow(2).getLastPathComponent()).getText());
    assertTrue(tree.isRowSelected(1));

    // Save... asks for a file name as a user would answer it: without the extension.
    final AbstractButton save = (AbstractButton)find(dialog, AbstractButton.class, "Save...");
    // The click is queued on the event thread so this thread stays free to find and answer the
    // chooser it opens.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        save.doClick();
      }
    });
    final JFileChooser chooser = (JFileChooser)waitFor(JFileChooser.class, null);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // The name is given without ".pdf", yet the file read below is misc.pdf, so saving adds
        // the extension.
        chooser.setSelectedFile(new File(folder.getRoot(), "misc"));
        chooser.approveSelection();
      }
    });
    // After saving, a message pane appears and is closed with its OK button.
    waitFor(JOptionPane.class, null);
    ((AbstractButton)waitFor(AbstractButton.class, "OK")).doClick();
    dialog.dispose();

    String text = new PdfTextExtractor(new PdfReader(new File(folder.getRoot(), "misc.pdf").getPath())).getTextFromPage(1);
    assertTrue(text, text.contains("Sample User") && text.contains("some dates"));
  }

  /**
   * Checks every showing window up to 100 times, 100 ms apart, about ten seconds, and fails with
   * the type's name when nothing turns up.
   */
  private static Component waitFor(Class type, String text) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      Window[] windows = Window.getWindows();
      for (int w = 0; w < windows.length; w++) {
        Component found = windows[w].isShowing() ? find(windows[w], type, text) : null;
        if (found != null)
          return found;
      }
      Thread.sleep(100);
    }
    throw new AssertionError(type.getName());
  }

  private static Component find(Container container, Class type, String text) {
    Component[] children = container.getComponents();
    for (int i = 0; i < children.length; i++) {
      // A non-null text is only meaningful with a button type, because the match is cast to
      // AbstractButton to read its text.
      if (type.isInstance(children[i]) && (text == null || text.equals(((AbstractButton)children[i]).getText())))
        return children[i];
      if (children[i] instanceof Container) {
        Component found = find((Container)children[i], type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
