/*
 * Checks JRTableDataSource, which feeds a list of Object[] rows to a Jasper report by field name.
 * The first test fills a compiled report from the classpath, exports it to PDF and reads the page
 * text back. The second checks that JRException is thrown for an unknown field, a field asked for
 * with the wrong class, and a row that is not an Object[].
 */
package com.quaterio.report;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import dori.jasper.engine.JRException;
import dori.jasper.engine.JRField;
import dori.jasper.engine.JasperExportManager;
import dori.jasper.engine.JasperPrint;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

public class JRTableDataSourceTest {

  private static final String REPORT = "com/hm2/modules/mealplanner/reports/NutritionDetialsReport.jasper";

  @Test
  public void fillsTheReportWhosePdfHoldsTheRows() throws Exception {
    ArrayList rows = new ArrayList();
    rows.add(new Object[] {"Protein", "12 g"});
    // This row holds an Integer rather than a String, and its 3 still has to show in the PDF.
    rows.add(new Object[] {"Iron", new Integer(3)});
    // Field names match the design's fields whatever their case.
    JRTableDataSource data = new JRTableDataSource(rows, new String[] {"NUTRIENT", "Amount"});
    JasperPrint print = new JasperReportBuilder().fillReport(null, REPORT, null, data);

    File pdf = File.createTempFile("report", ".pdf");
    pdf.deleteOnExit();
    JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
    String text = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
    // The text of page 1 must hold every cell value of both rows.
    assertTrue(text, text.contains("Protein") && text.contains("12 g") && text.contains("Iron") && text.contains("3"));
  }

  @Test
  public void refusesUnknownFieldsWrongClassesAndRowsOfOtherTypes() throws Exception {
    ArrayList rows = new ArrayList();
    rows.add(new Object[] {"Protein"});
    rows.add("Iron");
    JRTableDataSource data = new JRTableDataSource(rows, new String[] {"nutrient"});
    // Moves onto the first row, an Object[] with a single cell for nutrient.
    data.next();
    // amount is not among the declared names, and nutrient is declared but asked for as Integer
    // while it holds a String; both must throw.
    assertRefused(data, field("amount", String.class));
    assertRefused(data, field("nutrient", Integer.class));
    try {
      // The second row is a String and not an Object[], so moving onto it must throw.
      data.next();
      fail();
    } catch (JRException expected) {
    }
  }

  private static void assertRefused(JRTableDataSource data, JRField field) {
    try {
      data.getFieldValue(field);
      fail(field.getName());
    } catch (JRException expected) {
    }
  }

  /**
   * A JRField that answers only with the given name and value class.
   */
  private static JRField field(final String name, final Class valueClass) {
    return new JRField() {
      public String getName() {
        return name;
      }

      public Class getValueClass() {
        return valueClass;
      }
    };
  }
}
