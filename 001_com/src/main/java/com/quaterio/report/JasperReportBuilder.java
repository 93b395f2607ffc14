package com.quaterio.report;

import dori.jasper.engine.JRDataSource;
import dori.jasper.engine.JREmptyDataSource;
import dori.jasper.engine.JasperCompileManager;
import dori.jasper.engine.JasperFillManager;
import dori.jasper.engine.JasperPrint;
import dori.jasper.view.JasperDesignViewer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * JasperReportBuilder is a class that allows compilation, filling and viewing
 * of a jasper report from an XML file that uses dori.jasper tags.
 */
public class JasperReportBuilder {

  private static final String TASK_COMPILE = "compile";
  private static final String TASK_FILL = "fill";
  private static final String TASK_PRINT = "print";
  private static final String TASK_PDF = "pdf";
  private static final String TASK_XML = "xml";
  private static final String TASK_XML_EMBED = "xmlEmbed";
  private static final String TASK_RUN = "run";
  private static final String TASK_VIEW_DESIGN = "viewDesign";
  private static final String TASK_VIEW_DESIGN_XML = "viewDesignXML";

  private String taskName = null;
  private String inFilename = null;
  private String outFilename = null;

  private long startTime = 0;
  private long endTime = 0;


  /**
   * JasperReportBuilder Constructor
   *
   */
  public JasperReportBuilder() {

  }


  /**
   * Compile an xml design to a serialized design for later filling.
   */
  public void buildReport()
  {
    try {
      // Compiles the -F design into the -O file. Failures are printed, not thrown.
      JasperCompileManager.compileReportToFile(getInFilename(), getOutFilename());
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Fill a compiled report with data and store the results in a file.
   * Data must come from an empty datasource.
   */
  public void fillReport() {

    try {
      // Fills from 20 empty records with no parameters, so every field reads as null.
      JasperFillManager.fillReportToFile(getInFilename(), getOutFilename(), null, new JREmptyDataSource(20));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Fill a compiled report loaded as a resource and return the result.
   * Missing parameters, data source or class loader are replaced by defaults.
   */
  public JasperPrint fillReport(ClassLoader cLoader,
                                String reportPath, Map params, JRDataSource dataSource) {

    // Stays null and is returned if anything below fails. The error is only printed.
    JasperPrint jasperPrint = null;

    try {
      if (params == null)
        params = new HashMap();

      if (dataSource == null)
        dataSource = new JREmptyDataSource(1);

      if (cLoader == null)
        cLoader = this.getClass().getClassLoader();

      // reportPath is resolved from the class loader's root, so it takes no leading slash, for
      // example "com/quaterio/report/r.jasper".
      InputStream is = cLoader.getResourceAsStream(reportPath);
      jasperPrint = JasperFillManager.fillReport(is, params, dataSource);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return jasperPrint;
  }


  /**
   * View an XML report using the format of the design file.
   */
  public void viewDesignXMLReport() {

    try {
      // Uses the -F input filename as the design path.
      viewDesignXMLReport(getInFilename());
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * View an XML report using the format of the design file.
   */
  public void viewDesignXMLReport(String reportPath) {
    try {
      // true marks reportPath as an XML design rather than a compiled report.
      JasperDesignViewer.viewReportDesign(reportPath, true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }


  private void startTimer()
  {
    this.startTime = System.currentTimeMillis();
  }

  private void stopTimer()
  {
    this.endTime = System.currentTimeMillis();
  }

  private void resetTimer()
  {
    this.startTime = 0;
    this.endTime = 0;
  }

  private void printElapsedTime()
  {
    // Prints the milliseconds between startTimer and stopTimer, prefixed by the task name.
    System.out.println(getTaskName()+" time : "+(endTime-startTime));
  }




  //===========================================================================
  //
  //   command line routine
  //
  //===========================================================================
  public static void main(String[] args)
  {
    JasperReportBuilder builder = new JasperReportBuilder();

    // With no arguments no task is chosen and nothing runs.
    if (args.length == 0)
      return;

    // Options carry their value with no space, for example -Tcompile -Fr.xml -Or.jasper. A
    // repeated option keeps its last value, and other arguments are ignored.
    for (int i = 0; args.length > i; i++) {
      if (args[i].startsWith("-T"))
        builder.setTaskName(args[i].substring(2));

      if (args[i].startsWith("-F"))
        builder.setInFilename(args[i].substring(2));

      if (args[i].startsWith("-O"))
        builder.setOutFilename(args[i].substring(2));
    }

    try {
      // Task names must match exactly, including case. Calling equals on the constant lets a
      // missing -T fall through every branch without error.
      if ((TASK_COMPILE).equals(builder.getTaskName()))
        builder.buildReport();
      else if ((TASK_FILL).equals(builder.getTaskName()))
        builder.fillReport();
      else if ((TASK_PRINT).equals(builder.getTaskName()))
        ;
      else if ((TASK_PDF).equals(builder.getTaskName()))
        ;
      else if ((TASK_XML).equals(builder.getTaskName()))
        ;
      else if ((TASK_XML_EMBED).equals(builder.getTaskName()))
        ;
      else if ((TASK_RUN).equals(builder.getTaskName()))
        ;
      else if ((TASK_VIEW_DESIGN_XML).equals(builder.getTaskName()))
        builder.viewDesignXMLReport();
    } catch (Exception ex) {
      ex.printStackTrace();
      System.exit(1);
    }
  }


  //===========================================================================
  // 
  //   getters and setters
  // 
  //===========================================================================
  public String getTaskName() {
    return this.taskName;
  }

  public void setTaskName(String taskName) {
    this.taskName = taskName;
  }

  public String getInFilename() {
    return this.inFilename;
  }

  public void setInFilename(String inFilename) {
    this.inFilename = inFilename;
  }

  public String getOutFilename() {
    return this.outFilename;
  }

  public void setOutFilename(String outFilename) {
    this.outFilename = outFilename;
  }

}
