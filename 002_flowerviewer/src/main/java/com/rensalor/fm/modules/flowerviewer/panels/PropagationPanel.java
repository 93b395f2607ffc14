package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PropagationPanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 propagationTable;
	
	public PropagationPanel()
	{
		buildLayout();
		// Column 0 holds the checkbox and column 2 the notes; both can be edited.
		propagationTable.setColumnNames(new String[]{"Selected", "Name", "Notes"});
		propagationTable.setTableColWidthsToFit(new int[] { 25, 150, 250});
		propagationTable.setEditableColumns(new int[] { 0, 2 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		propagationTable.setTableData(flower.getPropagationItems());
	}
	
	public Flower getData()
	{
		// Ends any cell edit first so the checked state and notes read below include it.
		propagationTable.stopEditing();
		flower.setPropagationItems(propagationTable.getTableData());
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		propagationTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(propagationTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
