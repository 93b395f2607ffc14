/*
 * Test report panel that gives ReportingPanel fixed metadata for a group named "Misc Reports" and
 * a title of "Some Report". It returns no data source and a sample parameter map, and it always
 * reports itself as valid.
 */
package com.quaterio.components.report.test;

import com.quaterio.components.report.ReportingPanel;

import dori.jasper.engine.JRDataSource;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

public class MiscReportPanel extends ReportingPanel {
  public MiscReportPanel() {
    this.initLayout2();
  }

  private void initLayout2() {
    this.setLayout(new BorderLayout());
  }

  @Override
  public String getReportClasspath() {
    // The path names a compiled JasperReports file, which is looked up on the classpath and not on
    // the file system.
    return "com/hm2/modules/mealplanner/reports/NutritionDetialsReport.jasper";
  }

  @Override
  public String getReportContentGroup() {
    return "Misc Reports";
  }

  @Override
  public String getReportContentTitle() {
    return "Some Report";
  }

  @Override
  public JRDataSource getReportData() {
    // Returning null means no JRDataSource is supplied to the report.
    return null;
  }

  @Override
  public String getReportInstructions() {
    return "Misc Report";
  }

  @Override
  public Map getReportParameters() {
    // A new map is built on every call, so callers can change it without affecting later calls.
    Map map = new HashMap();
    map.put("userName", "Sample User");
    map.put("dateRange", "some dates");
    return map;
  }

  @Override
  public String getReportTitle() {
    return "Misc Report";
  }

  @Override
  public boolean isReportValid() {
    return true;
  }

  public boolean generateReport() {
    return true;
  }
}
