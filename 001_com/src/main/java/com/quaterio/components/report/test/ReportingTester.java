/*
 * Manual harness that builds a ReportingDialog with test panels and shows it. It passes counts in
 * both directions through two static fields, PrintOnlyReportPanel.showCount and
 * BaseRecord.counter.
 */
package com.quaterio.components.report.test;

import com.quaterio.components.report.ReportingDialog;
import com.quaterio.db.objects.BaseRecord;

import javax.swing.JFrame;

public class ReportingTester {
  public ReportingTester() {
  }

  public void execute() {
    int showCount = PrintOnlyReportPanel.showCount;
    ReportingDialog rDialog = new ReportingDialog( new JFrame(), true, null);

    rDialog.addReport( new PrintOnlyReportPanel());
    rDialog.show();

    // showCount is only written back to the static field when BaseRecord.counter is non-zero.
    if (BaseRecord.counter != 0) {
      showCount++;
      PrintOnlyReportPanel.showCount = showCount;
    }
  }

  public static void main(String[] args) {
    int showCount = PrintOnlyReportPanel.showCount;
    ReportingDialog rDialog = new ReportingDialog(new JFrame(), true, null);

    rDialog.addReport(new PrintOnlyReportPanel());
    rDialog.addReport(new MiscReportPanel());
    // These two strings match MiscReportPanel's content group and content title.
    rDialog.showReport("Misc Reports", "Some Report");

    if (showCount != 0) {
      BaseRecord.counter++;
    }
  }
}
