package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PlantTypesPanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 plantTypeTable;
	
	public PlantTypesPanel()
	{
		buildLayout();
		// Column 0 holds the checkbox and column 2 the notes; both can be edited.
		plantTypeTable.setColumnNames(new String[]{"Selected", "Name", "Notes"});
		plantTypeTable.setTableColWidthsToFit(new int[] { 25, 150, 250});
		plantTypeTable.setEditableColumns(new int[] { 0, 2 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		plantTypeTable.setTableData(flower.getPlantTypeItems());
	}
	
	public Flower getData()
	{
		// Ends any cell edit first so the checked state and notes read below include it.
		plantTypeTable.stopEditing();
		flower.setPlantTypeItems(plantTypeTable.getTableData());
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		plantTypeTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(plantTypeTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
