/*
 * Edits which speciality gardens a Flower belongs to through a two-column table whose rows are
 * built from the flower's current garden IDs. setData must run before getData, since getData
 * writes the table's choices onto the Flower stored by setData and returns that same object.
 */
package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.specialitygarden.SpecialityGardenConst;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class GardensPanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 gardenTable;
	
	public GardensPanel()
	{
		buildLayout();
		gardenTable.setColumnNames(new String[]{"Selected", "Name"});
		// Narrow first column for the selection mark, wide second column for the name.
		gardenTable.setTableColWidthsToFit(new int[] { 25, 250});
		gardenTable.setEditableColumns(new int[] { 0 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		gardenTable.setTableData(SpecialityGardenConst.getSelectableList(flower.getGardenIDs()));
	}
	
	public Flower getData()
	{
		// Editing is ended before the IDs are read, and checked IDs are added before unchecked
		// ones are removed.
		gardenTable.stopEditing();
		int[] chIDs = gardenTable.getSelectedCheckedIDs();
		for(int i=0; i<chIDs.length; i++)
		{
			flower.addGarden(chIDs[i]);
		}
		
		int[] unIDs = gardenTable.getSelectedUnCheckedIDs();
		for(int i=0; i<unIDs.length; i++)
		{
			flower.removeGarden(unIDs[i]);
		}
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		gardenTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(gardenTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
