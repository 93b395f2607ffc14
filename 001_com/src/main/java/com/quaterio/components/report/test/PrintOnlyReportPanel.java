/*
 * Test report panel that returns fixed strings for the group "Test Group1" with the title "Plain
 * Report". It also returns no data source and the same sample parameters as the misc panel. It
 * holds a public static counter that ReportingTester reads and updates across runs.
 */
package com.quaterio.components.report.test;

import com.quaterio.components.report.ReportingPanel;

import dori.jasper.engine.JRDataSource;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

public class PrintOnlyReportPanel extends ReportingPanel {
  /**
   * Shared by every instance and written directly by ReportingTester; nothing in this class
   * changes it.
   */
  public static int showCount = 0;
  public PrintOnlyReportPanel() {
    this.initLayout3();
  }

  private void initLayout3() {
    this.setLayout(new BorderLayout());
  }

  @Override
  public String getReportClasspath() {
    return "com/hm2/modules/mealplanner/reports/NutritionDetialsReport.jasper";
  }

  @Override
  public String getReportContentGroup() {
    return "Test Group1";
  }

  @Override
  public String getReportContentTitle() {
    return "Plain Report";
  }

  @Override
  public JRDataSource getReportData() {
    return null;
  }

  @Override
  public String getReportInstructions() {
    return "This report does not require other information";
  }

  @Override
  public Map getReportParameters() {
    // The keys "userName" and "dateRange" are passed as report parameters; the values are fixed
    // sample text.
    Map map = new HashMap();
    map.put("userName", "Sample User");
    map.put("dateRange", "some dates");
    return map;
  }

  @Override
  public String getReportTitle() {
    return "Plain Report";
  }

  @Override
  public boolean isReportValid() {
    return true;
  }

  @Override
  public boolean generateReport() {
    return true;
  }
}
