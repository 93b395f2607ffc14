/*
 * Tree node for one named report group, shown with the closed-folder icon and the group name as
 * its text.
 */
package com.quaterio.components.report;

import com.quaterio.components.NodeItem;
import com.quaterio.db.objects.BaseRecord;

import javax.swing.ImageIcon;

public class ReportGroupNode extends NodeItem {

	private ImageIcon folderIcon = new ImageIcon(getClass().getResource("/com/quaterio/images/general/folder.gif"));
	private ImageIcon folderOpenIcon = new ImageIcon(getClass().getResource("/com/quaterio/images/general/folderOpen.gif"));
	private String groupName;
	
	public ReportGroupNode(String groupName) {
		boolean flag = ReportingDialog.flag;
		this.groupName = groupName;
		setIcon(folderIcon);
		setText(groupName);
		// Each group node built while ReportingDialog.flag is set increments the shared
		// BaseRecord.counter, which ReportingDialog's constructor reads.
		if (flag) {
			BaseRecord.counter++;
		}
	}
}
