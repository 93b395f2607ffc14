package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class BloomTimePanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 bloomTimeTable;
	
	public BloomTimePanel()
	{
		buildLayout();
		// Column 0 holds the checkbox and column 2 the notes; both can be edited.
		bloomTimeTable.setColumnNames(new String[]{"Selected", "Name", "Notes"});
		bloomTimeTable.setTableColWidthsToFit(new int[] { 25, 150, 250});
		bloomTimeTable.setEditableColumns(new int[] { 0, 2 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		bloomTimeTable.setTableData(flower.getBloomTimeItems());
	}
	
	public Flower getData()
	{
		// Ends any cell edit first so the checked state and notes read below include it.
		bloomTimeTable.stopEditing();
		flower.setBloomTimeItems(bloomTimeTable.getTableData());
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		bloomTimeTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(bloomTimeTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
