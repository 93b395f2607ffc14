package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SoilTypePanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 soilTable;
	
	public SoilTypePanel()
	{
		buildLayout();
		// Column 0 holds the checkbox and column 2 the notes; both can be edited.
		soilTable.setColumnNames(new String[]{"Selected", "Name", "Notes"});
		soilTable.setTableColWidthsToFit(new int[] { 25, 150, 250});
		soilTable.setEditableColumns(new int[] { 0, 2 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		soilTable.setTableData(flower.getSoilTypeItems());
	}
	
	public Flower getData()
	{
		// Ends any cell edit first so the checked state and notes read below include it.
		soilTable.stopEditing();
		flower.setSoilTypeItems(soilTable.getTableData());
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		soilTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(soilTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
