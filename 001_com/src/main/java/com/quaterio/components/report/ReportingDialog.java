package com.quaterio.components.report;

import com.quaterio.components.JTree2;
import com.quaterio.components.NodeItem;
import com.quaterio.components.report.test.ReportingTester;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.io.PDFFilter;
import com.quaterio.report.JasperReportBuilder;

import dori.jasper.engine.JRException;
import dori.jasper.engine.JasperExportManager;
import dori.jasper.engine.JasperManager;
import dori.jasper.engine.JasperPrint;
import dori.jasper.view.JRViewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.tree.TreePath;

/**
 * ReportingDialog provides a mechanism for grouping different reports
 * under one dialog.  The Reports can be generated, previewed, saved, or
 * printed from this dialog based on the reports that have been added.
 * The reports will show up as nodes in a tree which can optionally 
 * be divided into different groups of reports to make them easier
 * to locate.  Clicking on each report node in the tree will open 
 * up a ReportingPanel which will display the report information
 * and a the interface to generate the report.
 * @see com.quaterio.components.report.ReportingPanel
 */
public class ReportingDialog extends JDialog {

  /**
   * Maps a group title to a TreeMap of content title to ReportingPanel. Both levels sort by title,
   * so the tree lists groups and reports alphabetically. A null group or title fails on insert.
   */
  private Map groups = new TreeMap();
  private ReportingPanel currentPanel = null;

  /**
   * Title-to-node lookups that updateTree fills for showGroup and showReport. reportNodes is keyed
   * by content title alone, so when two groups hold the same title, the group later in sort order
   * owns the entry.
   */
  private Map groupNodes = new HashMap();
  private Map reportNodes = new HashMap();

  // Static JFileChooser for saving
  private static JFileChooser saveChooser = null;

  static {
    // One chooser is shared by every dialog, so the last folder used carries over. It starts two
    // levels above the working directory.
    saveChooser = new JFileChooser(System.getProperty("user.dir") 
      + "/../../");
    saveChooser.setFileFilter(new PDFFilter());
    // Only the PDF filter is offered, which matches the export format used in saveReport.
    saveChooser.setAcceptAllFileFilterUsed(false);
      saveChooser.setDialogTitle("Save report as");
      saveChooser.setMultiSelectionEnabled(false);
      saveChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
  }

	// Class loader to be used when loading resources
	private ClassLoader classLoader;

  /**
   * cl is passed to JasperReportBuilder.fillReport for every print, preview and save.
   */
  public ReportingDialog(Frame parent, boolean modal, ClassLoader cl) {
    super(parent, modal);
		boolean previousFlag = flag;

		classLoader = cl;

    // Create the interface components
    initComponents();

		if (BaseRecord.counter != 0) {
			flag = !previousFlag;
		}
  }

  /**
   * Add the given array of ReportingPanels to this dialog's
   * list of current reports.  These may organized into 
   * different sections depending on the title(s) of the panels.
   */
  public void addReports(ArrayList panels) {
		
		// A null list is ignored. Every element must be a ReportingPanel or the cast fails.
		if(panels == null)
			return;
		
    Iterator pIt = panels.iterator();
    while (pIt.hasNext()) {
      ReportingPanel rp = (ReportingPanel)pIt.next();
      addReport(rp);
    }
  }

  /**
   * Add a single ReportingPanel to this dialog's list of
   * reports.  
   * @param rep the ReportingPanel to add to this dialog
   */
  public void addReport(ReportingPanel rep) {

    // Add the ReportingPanel to it's group of reports
    Map repGroup = (Map)groups.get(rep.getReportContentGroup());
    // The tree is not touched here. New reports appear on the next updateTree, which every show
    // method runs first.
    if (repGroup == null) {
      repGroup = new TreeMap();
      groups.put(rep.getReportContentGroup(), repGroup);
    }
    // A second panel with the same group and content title replaces the first.
    repGroup.put(rep.getReportContentTitle(), rep);
  }

  /**
   * Update the tree with the currently listed groups and
   * reports.
   */
  public void updateTree() {
		
    // Reset the tree
    reportTree.removeAllNodes();

    // Get all the current top-level groups of reports
    Iterator groupIt = groups.entrySet().iterator();
		
    // The tree was emptied first, so rebuilding never duplicates nodes. The panels keep their own
    // nodes, which are re-attached under fresh group nodes.
    while (groupIt.hasNext()) {
      Map.Entry groupItem = (Map.Entry)groupIt.next();

      // Grab the group title and the report in the group
      String groupTitle = (String)groupItem.getKey();
			
      Map groupReports = (Map)groupItem.getValue();

      // Create the group node and then add it into the tree
      ReportGroupNode groupNode = new ReportGroupNode(groupTitle);
      reportTree.add(groupNode);

      // Add the group to the groups list
      groupNodes.put(groupTitle, groupNode);

      // Get all the reports which have been added to the group
      Iterator reportIt = groupReports.entrySet().iterator();

      // Insert the ReportingPanels into the tree
      while (reportIt.hasNext()) {
        Map.Entry reportItem = (Map.Entry)reportIt.next();

        // Grab the title and the reporting panel for the report
        String reportTitle = (String)reportItem.getKey();
        ReportingPanel rep = (ReportingPanel)reportItem.getValue();

        // Add to report nodes list
        reportNodes.put(reportTitle, rep.getTreeNodeItem());

        // Add the report to the group node
        groupNode.add(rep.getTreeNodeItem());
      }
    }
  }

  /**
   * Let the dialog size itself.
   */
  public Dimension getPreferredSize() {
    // This size is fixed and does not depend on the reports added.
    return new Dimension(600, 450);
  }

  /**
   * Show the dialog.
   */
  public void show() {
    // Rebuild first so that reports added since the last show are listed.
    updateTree();
    super.show();
  }

  /**
   * Show the dialog and attempt to set as the current
   * selected group the given group name.
   * @param groupName the name of the group to set as the
   * selected node in the report tree.
   */
  public void showGroup(String groupName) {
    updateTree();

    // Select the correct group in the tree
    setCurrentSelection((NodeItem)groupNodes.get(groupName), null);
    // An unknown group name selects nothing. Selecting a group shows no panel, so the right side
    // keeps whatever was shown before.
    showSelectedReportPanel();

    super.show();
  }

  /**
   * Show the dialog and attempt to set as the current
   * selected report node within its group the given report.
   * @param groupName the name of the group which contains the
   * report which needs to be set as the currently selected
   * report.
   * @param reportName the name of the report which needs
   * to be set as the currently selected report.
   */
  public void showReport(String groupName, String reportName) {
    updateTree();

    // Select the correct group and report in the tree
    setCurrentSelection((NodeItem)groupNodes.get(groupName),
      (NodeItem)reportNodes.get(reportName));
    // An unknown report name falls back to selecting only the group. An unknown group name selects
    // nothing, even if the report exists.
    showSelectedReportPanel();

    super.show();
  }

  /**
   * Set the current selection of the Report tree to this
   * node. Also specify the sub-node if given non-null.
   */
  public void setCurrentSelection(NodeItem node, NodeItem subNode) {

    // Collapse all expanded rows from bottom-up
    reportTree.clearSelection();
    int rows = reportTree.getRowCount();
    // Rows are collapsed from the last one upward, because collapsing a row renumbers the rows
    // below it. A top-down walk would skip rows.
    while (rows > 0) {
      if (reportTree.isExpanded(rows - 1))
        reportTree.collapseRow(rows - 1);
      rows--;
    }

    // A null node leaves every row collapsed and nothing selected.
    if (node == null) 
      return;

    // Construct a path
    if (subNode != null) {
      // Paths start at the hidden root. subNode must be a child of node, or the path matches
      // nothing in the tree.
      TreePath path = new TreePath(new Object[] {
        reportTree.getRootNode(), node, subNode });
      reportTree.expandPath(path);
      reportTree.setSelectionPath(path);
      return;
    }
    TreePath path = new TreePath(new Object[] {
      reportTree.getRootNode(), node });
    reportTree.expandPath(path);
    reportTree.setSelectionPath(path);
  }

  /**
   * Initialize the ui components in this dialog.
   */
  private void initComponents () {
    //GEN-BEGIN:initComponents
    headerPanel = new JPanel();
    headerLabel = new JLabel();
    buttonPanel = new JPanel();
    printButton = new JButton();
    previewButton = new JButton();
    saveButton = new JButton();
    closeButton = new JButton();
    mainPanel = new JPanel();
    splitPane = new JSplitPane();
    treePanel = new JPanel();
    treeScroll = new JScrollPane();
    reportTree = new JTree2();
    rightPanel = new JPanel();
    titleBarPanel = new JPanel();
    reportTitleLabel = new JLabel();
    headerSeparator = new JSeparator();
    detailsPanel = new JPanel();
    reportHolderPanel = new JPanel();
    instructionsArea = new JTextArea();
    setTitle("Reports");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog(e);
      }
    });
    headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    headerPanel.setBackground(Color.gray);
    headerPanel.setBorder(new EtchedBorder());
    headerLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
    headerLabel.setForeground(Color.white);
    headerLabel.setIcon(new ImageIcon(""));
    headerLabel.setText("Reports");
    headerPanel.add(headerLabel);
    getContentPane().add(headerPanel, "North");
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.setBorder(new EtchedBorder());
    printButton.setText("Print...");
    printButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
				printReport(evt);
      }
    });
    buttonPanel.add(printButton);
    previewButton.setText("Preview...");
    previewButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
				previewReport(evt);
      }
    });
    buttonPanel.add(previewButton);
    saveButton.setText("Save...");
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
				saveReport(evt);
      }
    });
    buttonPanel.add(saveButton);
    closeButton.setText("Close");
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        handleCloseButton(evt);
      }
    });
    buttonPanel.add(closeButton);
    getContentPane().add(buttonPanel, "South");
    mainPanel.setLayout(new BorderLayout());
    // The tree gets 200 pixels of width to start with.
    splitPane.setDividerLocation(200);
    treePanel.setLayout(new BorderLayout());
    // The root is hidden, so groups show as top-level rows.
    reportTree.setRootVisible(false);
    reportTree.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        handleTreeClick(evt);
      }
    });
    treeScroll.setViewportView(reportTree);
    treePanel.add(treeScroll, "Center");
    splitPane.setLeftComponent(treePanel);
    rightPanel.setLayout(new BorderLayout());
    titleBarPanel.setLayout(new GridBagLayout());
    reportTitleLabel.setText("Report Title");
    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
    titleBarPanel.add(reportTitleLabel, gridBagConstraints1);
    headerSeparator.setBackground(Color.black);
    headerSeparator.setForeground(Color.black);
    headerSeparator.setPreferredSize(new Dimension(0, 1));
    GridBagConstraints gridBagConstraints2;
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 1;
    gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    gridBagConstraints2.insets = new Insets(2, 10, 2, 10);
    titleBarPanel.add(headerSeparator, gridBagConstraints2);
    rightPanel.add(titleBarPanel, "North");
    detailsPanel.setLayout(new GridBagLayout());
    reportHolderPanel.setLayout(new BorderLayout());
    GridBagConstraints gridBagConstraints3;
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 2;
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints3.weightx = 1.0;
    gridBagConstraints3.weighty = 1.0;
    gridBagConstraints3.insets = new Insets(10, 10, 10, 10);
    detailsPanel.add(reportHolderPanel, gridBagConstraints3);
    instructionsArea.setEditable(false);
    instructionsArea.setLineWrap(true);
    instructionsArea.setWrapStyleWord(true);
    instructionsArea.setOpaque(false);
    GridBagConstraints gridBagConstraints;
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.insets = new Insets(10, 10, 0, 10);
    detailsPanel.add(instructionsArea, gridBagConstraints);
    rightPanel.add(detailsPanel, "Center");
    splitPane.setRightComponent(rightPanel);
    mainPanel.add(splitPane, "Center");
    getContentPane().add(mainPanel, "Center");
    pack();
    //GEN-END:initComponents
  }

  //GEN-BEGIN:variables
  private JPanel headerPanel;
  private JLabel headerLabel;
  private JButton previewButton;
  private JPanel mainPanel;
  private JScrollPane treeScroll;
  private JLabel reportTitleLabel;
  private JSeparator headerSeparator;
  private JSplitPane splitPane;
  private JPanel detailsPanel;
  private JPanel treePanel;
  private JButton closeButton;
  private JPanel reportHolderPanel;
  private JTree2 reportTree;
  private JTextArea instructionsArea;
  private JButton saveButton;
  private JPanel rightPanel;
  private JPanel buttonPanel;
  private JButton printButton;
  private JPanel titleBarPanel;
  //GEN-END:variables

  private void handleTreeClick(MouseEvent e) {
    showSelectedReportPanel();
  }

  /**
   * Show the selected ReportingPanel.
   */
  public void showSelectedReportPanel () {
    // Only report nodes change the panel. Clicks on groups or empty space keep the current one.
    NodeItem selectedNode = reportTree.getSelectedNode();
    if (selectedNode instanceof ReportNode) {
      ReportingPanel selectedRep = ((ReportNode)selectedNode).
        getReportPanel();
      showReportingPanel(selectedRep); 
    }
  }

  /**
   * Set the given ReportingPane as the panel that this
   * dialog will display.
   * @param rep the ReportingPanel which will be displayed
   * next in this dialog.
   */
  public void showReportingPanel (ReportingPanel rep) {
    reportTitleLabel.setText(rep.getReportTitle());
    instructionsArea.setText(rep.getReportInstructions());
    // The holder shows one panel at a time. currentPanel is the panel that Print, Preview and Save
    // act on.
    reportHolderPanel.removeAll();
    reportHolderPanel.add(rep, BorderLayout.CENTER);
    currentPanel = rep;
    // Paints at once instead of waiting for the next queued repaint.
    update(getGraphics());
  }

  private void handleCloseButton(ActionEvent event) {
    closeDialog(null);
  }

  /**
   * currentPanel stays null until a report node has been shown, so the buttons refuse to run
   * before that.
   */
  private boolean hasSelectedReport () {
    if (currentPanel == null) {
      JOptionPane.showMessageDialog(null,
        "No Report Selected", "Error Printing",
        JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  private void printReport(ActionEvent event) {
    if (hasSelectedReport()) {
      if (prepareReport()) {
        currentPanel.generateReport();

        // Fill and print the report
        try {
          JasperReportBuilder jrb = new JasperReportBuilder();
          JasperPrint jp = jrb.fillReport(classLoader,
            currentPanel.getReportClasspath(),
            currentPanel.getReportParameters(),
            currentPanel.getReportData());
          // The true argument lets the user pick a printer first. Fill and print failures only
          // reach the error stream.
          JasperManager.printReport(jp, true);
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else return;
    }
  }

  private void previewReport (ActionEvent event) {
    if (hasSelectedReport()) {
      if (prepareReport()) {
        // Generate the report
        JasperReportBuilder jrb = new JasperReportBuilder();
        JasperPrint jp = jrb.fillReport(classLoader,
          currentPanel.getReportClasspath(),
          currentPanel.getReportParameters(),
          currentPanel.getReportData());

        // Display the report in a viewer
        try {
          JRViewer viewer = new JRViewer(jp);
          // The viewer dialog is a modal child, so show() blocks until it is closed. dispose then
          // frees it.
          JDialog dialog = new JDialog(this, true);
          dialog.setTitle(currentPanel.getReportTitle());
          dialog.getContentPane().add(viewer);
          dialog.pack();
          // Called after pack so that the fixed size overrides the packed size.
          dialog.setSize(780, 550);
          dialog.setLocationRelativeTo(this);
          dialog.show();
          dialog.dispose();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else return;
    }
  }

  private void saveReport (ActionEvent event) {
    if (hasSelectedReport()) {
      if (prepareReport()) {
        // Display the Save panel
        int showDialogVal = saveChooser.showSaveDialog(
          this.getParent());
        // The report has already been validated and generated before the chooser opens. Cancelling
        // returns without exporting.
        if (showDialogVal != JFileChooser.APPROVE_OPTION)
          return;

        // Save the PDF file based on user choice
        String fileName = saveChooser.getSelectedFile()
          .getAbsolutePath();
        // The extension check ignores case, so "a.PDF" is kept as is and "a" becomes "a.pdf".
        if (!fileName.toLowerCase().endsWith(".pdf"))
          fileName = fileName + ".pdf";
        try {
          // Generate the report
          JasperReportBuilder jrb = new JasperReportBuilder();
          JasperPrint jp = jrb.fillReport(classLoader, 
            currentPanel.getReportClasspath(),
            currentPanel.getReportParameters(),
            currentPanel.getReportData());
          // On a JRException the success message is skipped and the trace goes to the error
          // stream.
          JasperExportManager.exportReportToPdfFile(jp, fileName);
          String msgStr = "Report successfully saved as: "
            + fileName;
          JOptionPane.showMessageDialog(this.getParent(), msgStr,
            "Report saved", JOptionPane.INFORMATION_MESSAGE);
        } catch (JRException ex) {
          ex.printStackTrace();
        }
      }
    } else return;
  }

  /**
   * Requires a non-null currentPanel, which callers check through hasSelectedReport first. Both
   * failures show the panel's invalid-report reason, so a panel must set that reason before
   * returning false.
   */
  private boolean prepareReport () {
    // Make sure the report is ready to be generated
    if (!currentPanel.isReportValid()) {
      JOptionPane.showMessageDialog(this,
        currentPanel.getInvalidReportReason(),
        "Report Error",
        JOptionPane.ERROR_MESSAGE);
      return false;
    }

    // Generate the report
    if (!currentPanel.generateReport()) {
      JOptionPane.showMessageDialog(this,
        currentPanel.getInvalidReportReason(),
        "Report Error",
        JOptionPane.ERROR_MESSAGE);
      return false;
    }
    return true;
  }

  /** Closes the dialog */
  private void closeDialog(WindowEvent evt) {
    // Hides the window and releases it. The Close button passes a null event, which is never read.
    setVisible(false);
    dispose();
  }

  public static void main(String[] args) {
		new ReportingTester().execute();
	}
	
	public static boolean flag;
}
