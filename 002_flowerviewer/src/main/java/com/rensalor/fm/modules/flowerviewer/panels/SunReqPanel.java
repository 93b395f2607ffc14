/*
 * Edits a Flower's zone range and its sun requirements: two lookup combo boxes hold the minimum
 * and maximum zone, and a checkable table lists sun requirement entries. The constructor fills
 * both boxes from the zone list. setData then selects the flower's stored zone IDs and fills the
 * table with a selectable list built from its sun requirement IDs. getData copies the selections
 * back onto the Flower given to setData, so setData has to be called first, and it returns that
 * same object.
 */
package com.rensalor.fm.modules.flowerviewer.panels;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.sunreq.SunReqConst;
import com.rensalor.fm.common.data.zones.ZoneConst;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.components.JTable2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class SunReqPanel extends JPanel
{
	private Flower flower;
	
	private JLabel minZoneLabel;
	private JLookupComboBox minZoneBox;
	private JLabel maxZoneLabel;
	private JLookupComboBox maxZoneBox;
	private JScrollPane scrollPane;
	private JTable2 sunTable;
	private JPanel zonePanel;
	
	public SunReqPanel()
	{
		buildLayout();
		// Each box gets its own call with the zone list, so both offer the same choices.
		minZoneBox.setRefillData(ZoneConst.getList());
		maxZoneBox.setRefillData(ZoneConst.getList());
		sunTable.setColumnNames(new String[]{"Selected", "Name"});
		sunTable.setTableColWidthsToFit(new int[] { 25, 250});
		sunTable.setEditableColumns(new int[] { 0 });
	}
	
	////////////////////////////////////////////////////////////////

	public void setData(Flower _flower)
	{
		flower = _flower;
		minZoneBox.setSelectedID(flower.getZoneMinID());
		maxZoneBox.setSelectedID(flower.getZoneMaxID());
		sunTable.setTableData(SunReqConst.getSelectableList(flower.getSunRequirementIDs()));
	}
	
	public Flower getData()
	{
		flower.setZoneMinID( minZoneBox.getSelectedID() );
		flower.setZoneMaxID( maxZoneBox.getSelectedID() );

		// Editing is stopped before the checked and unchecked IDs are read, and checked IDs are
		// added before unchecked ones are removed.
		sunTable.stopEditing();
		int[] chIDs = sunTable.getSelectedCheckedIDs();
		for(int i=0; i<chIDs.length; i++)
		{
			flower.addSunRequirement(chIDs[i]);
		}
		
		int[] unIDs = sunTable.getSelectedUnCheckedIDs();
		for(int i=0; i<unIDs.length; i++)
		{
			flower.removeSunRequirement(unIDs[i]);
		}
		return flower;
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		scrollPane = new JScrollPane();
		sunTable = new JTable2();
		zonePanel = new JPanel();
		minZoneLabel = new JLabel();
		maxZoneLabel = new JLabel();
		minZoneBox = new JLookupComboBox();
		maxZoneBox = new JLookupComboBox();

		this.setLayout(new BorderLayout());
		scrollPane.setViewportView(sunTable);
		this.add(scrollPane, BorderLayout.CENTER);
		zonePanel.setLayout(new GridBagLayout());
		minZoneLabel.setText("Zone (min):");

		// Labels sit in column 0 and boxes in column 1, on grid rows 1 and 3. No cell uses rows 0
		// or 2, so the two pairs sit directly one above the other.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		zonePanel.add(minZoneLabel, gridBagConstraints);
		
		maxZoneLabel.setText("Zone (max):");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		// A bottom inset of 10 leaves space below the max row, above the table.
		gridBagConstraints.insets = new Insets(2, 10, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		zonePanel.add(maxZoneLabel, gridBagConstraints);

		minZoneBox.setFont(new Font("Dialog", Font.PLAIN, 11));
		minZoneBox.setPreferredSize(new Dimension(100, 19));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		zonePanel.add(minZoneBox, gridBagConstraints);

		maxZoneBox.setFont(new Font("Dialog", Font.PLAIN, 11));
		maxZoneBox.setPreferredSize(new Dimension(100, 19));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(2, 10, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Column 1 gets the panel's spare width, which keeps the labels and boxes at the left
		// instead of centred in the north strip.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		zonePanel.add(maxZoneBox, gridBagConstraints);
		
		this.add(zonePanel, BorderLayout.NORTH);
	}

}
