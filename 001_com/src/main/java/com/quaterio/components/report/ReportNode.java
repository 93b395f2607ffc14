package com.quaterio.components.report;

import com.quaterio.components.NodeItem;

import javax.swing.ImageIcon;

/**
 * A ReportNode is a Node on a JTree that represents a distinct reportable object
 * that can be selected and updated with current settings before generating the
 * report.  Each ReportNode is tied to a unique ReportingPanel in order to display
 * the report information.
 */
public class ReportNode extends NodeItem {
	
	private ImageIcon paperIcon = new ImageIcon(getClass().getResource("/com/quaterio/images/general/paper.gif"));
	private ReportingPanel reportPanel;
	
	/**
	 * Normally built through ReportingPanel.getTreeNodeItem, which keeps one node per panel.
	 */
	public ReportNode(ReportingPanel reportPanel) {
		this.reportPanel = reportPanel;
		setIcon(paperIcon);
		// The label is read once here, so a later change to the content title does not relabel the
		// node.
		setText(reportPanel.getReportContentTitle());
	}

	/**
	 * Return the reporting panel associated to this object.
	 * @return the reporting panel associated to this object. 
	 */
	public ReportingPanel getReportPanel() {
		return reportPanel;
	}
}
