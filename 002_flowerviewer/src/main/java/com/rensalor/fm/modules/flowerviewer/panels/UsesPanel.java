/*
 * Edits the plant uses recorded on a Flower through a two-column table built from its current use
 * IDs. setData must come before getData, which ends editing, adds the IDs from checked rows,
 * removes those from unchecked rows, and returns the same Flower.
 */
package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.plantuse.PlantUseConst;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UsesPanel extends JPanel
{
	private Flower flower;
	
	private JScrollPane scrollPane;
	private JTable2 useTable;
	
	public UsesPanel()
	{
		buildLayout();
		useTable.setColumnNames(new String[]{"Selected", "Name"});
		useTable.setTableColWidthsToFit(new int[] { 25, 250});
		// Only column 0, the selection mark, can be edited, and the name column stays read-only.
		useTable.setEditableColumns(new int[] { 0 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		useTable.setTableData(PlantUseConst.getSelectableList(flower.getUseIDs()));
	}
	
	public Flower getData()
	{
		useTable.stopEditing();
		int[] chIDs = useTable.getSelectedCheckedIDs();
		for(int i=0; i<chIDs.length; i++)
		{
			flower.addUse(chIDs[i]);
		}
		
		int[] unIDs = useTable.getSelectedUnCheckedIDs();
		for(int i=0; i<unIDs.length; i++)
		{
			flower.removeUse(unIDs[i]);
		}
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		useTable = new JTable2();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(useTable);
		this.add(scrollPane, BorderLayout.CENTER);
	}

}
