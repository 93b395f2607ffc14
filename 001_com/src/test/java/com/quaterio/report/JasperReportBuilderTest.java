/*
 * Runs JasperReportBuilder's command-line entry twice in a temporary folder. The first run
 * compiles the .jrxml design into a .jasper file, and the second fills that file into a .jrprint
 * file. Each option's value is joined to its flag, as in -Tcompile or -F followed by a path, and
 * the test passes if both outputs are non-empty.
 */
package com.quaterio.report;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JasperReportBuilderTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void compilesAndFillsADesignFromTheCommandLine() throws Exception {
    String design = getClass().getResource("/com/hm2/modules/mealplanner/reports/NutritionDetialsReport.jrxml").getPath();
    File compiled = new File(folder.getRoot(), "r.jasper");
    File filled = new File(folder.getRoot(), "r.jrprint");
    JasperReportBuilder.main(new String[] {"-Tcompile", "-F" + design, "-O" + compiled});
    JasperReportBuilder.main(new String[] {"-Tfill", "-F" + compiled, "-O" + filled});
    assertTrue(compiled.length() > 0 && filled.length() > 0);
  }
}
