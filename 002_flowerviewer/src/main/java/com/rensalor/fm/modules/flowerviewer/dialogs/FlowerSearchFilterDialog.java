/*
 * Builds a form of text fields and lookup boxes, fills the boxes from the constant lists, and
 * turns the form into a FlowerSearch query that a JDBTable runs. Each run reads every control into
 * the one FlowerSearch the dialog keeps, after resetting it so earlier criteria do not remain.
 * buildLayout must run first because it creates every control the later steps use. clearFields
 * sets the starting selections both when the dialog is built and on Reset.
 */
package com.rensalor.fm.modules.flowerviewer.dialogs;

import com.rensalor.fm.common.FlowerSearch;
import com.rensalor.fm.common.data.bloomtime.BloomTimeConst;
import com.rensalor.fm.common.data.planttype.PlantTypeConst;
import com.rensalor.fm.common.data.plantuse.PlantUseConst;
import com.rensalor.fm.common.data.specialitygarden.SpecialityGardenConst;
import com.rensalor.fm.common.data.sunreq.SunReqConst;
import com.rensalor.fm.common.data.zones.ZoneConst;
import com.quaterio.components.JDBTable;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.db.DBManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * The flower search options. Search hands the FlowerSearch query to the flower table and runs it;
 * Reset clears the options and shows all flowers again; Cancel closes the dialog.
 */
public class FlowerSearchFilterDialog extends JDialog
{
	/**
	 * Index 0 means more than and index 1 less than; applySearch turns them into 1 and -1 for
	 * FlowerSearch.
	 */
	private static final String[] MORE_LESS = {"more than", "less than"};

	/**
	 * The table that receives and runs the rendered search; it is set once in the constructor.
	 */
	private JDBTable flowerTable;
	/**
	 * One search object for the life of the dialog; applySearch resets it before each fill.
	 */
	private FlowerSearch search = new FlowerSearch();

	private JPanel formPanel;
	private JPanel buttonPanel;
	private JTextField commonNameField;
	private JTextField genusField;
	private JTextField speciesField;
	private JTextField synonymField;
	private JTextField bloomColorField;
	private JLookupComboBox plantTypeBox;
	private JLookupComboBox zoneMinBox;
	private JLookupComboBox zoneMaxBox;
	/**
	 * Height is a pair of controls, this box for more or less than and heightField for the inches;
	 * spread works the same way.
	 */
	private JComboBox heightBox;
	private JTextField heightField;
	private JComboBox spreadBox;
	private JTextField spreadField;
	private JLookupComboBox bloomTimeBox;
	private JLookupComboBox sunReqBox;
	private JLookupComboBox useBox;
	private JLookupComboBox gardenBox;
	private JButton searchButton;
	private JButton resetButton;
	private JButton cancelButton;

	/**
	 * modal is passed to JDialog; the form is laid out, the boxes are filled, the fields are
	 * cleared, and pack sizes the dialog.
	 */
	public FlowerSearchFilterDialog(JFrame parent, boolean modal, DBManager dbManager, JDBTable flowerTable)
	{
		super(parent, modal);
		// The query runs through the table's own DBManager; the module may hand over null here.
		this.flowerTable = flowerTable;
		// buildLayout creates every component, so it has to come before the setRefillData calls,
		// which would otherwise find the fields null.
		buildLayout();
		plantTypeBox.setRefillData(PlantTypeConst.getList());
		zoneMinBox.setRefillData(ZoneConst.getList());
		zoneMaxBox.setRefillData(ZoneConst.getList());
		bloomTimeBox.setRefillData(BloomTimeConst.getList());
		sunReqBox.setRefillData(SunReqConst.getList());
		useBox.setRefillData(PlantUseConst.getList());
		gardenBox.setRefillData(SpecialityGardenConst.getList());
		// clearFields runs after the lists are loaded, because its setSelectedID calls choose
		// items from them.
		clearFields();
		// pack sizes the dialog to the preferred sizes of the form and the button row.
		pack();
	}

	////////////////////////////////////////////////////////////////

	private void onSearch(ActionEvent e)
	{
		// Hiding rather than disposing keeps the dialog and what was typed for the next time it is
		// shown.
		applySearch();
		setVisible(false);
	}

	private void onReset(ActionEvent e)
	{
		// The fields are cleared first so applySearch reads the empty form; the dialog stays open.
		clearFields();
		applySearch();
	}

	private void onCancel(ActionEvent e)
	{
		// No search runs, so the table keeps its last query and the fields keep their text.
		setVisible(false);
	}

	/** Renders the query of the options shown and runs it on the flower table. */
	private void applySearch()
	{
		// Without the reset, a criterion removed from the form would stay in the reused search.
		search.resetSearch();
		// Text is trimmed so spaces around the input do not become part of what is matched.
		search.setCommonName(commonNameField.getText().trim());
		search.setGenus(genusField.getText().trim());
		search.setSpecies(speciesField.getText().trim());
		search.setSynonymn(synonymField.getText().trim());
		search.setBloomColor(bloomColorField.getText().trim());
		// The blank first item of a list has ID 0, which FlowerSearch reads as no filter.
		search.setPlantTypeID(plantTypeBox.getSelectedID());
		search.setZoneMinID(zoneMinBox.getSelectedID());
		search.setZoneMaxID(zoneMaxBox.getSelectedID());
		// Index 0, more than, gives 1, and index 1, less than, gives -1; for example, less than
		// with 30 typed gives setHeight(-1) and setHeightFilter(30).
		search.setHeight(heightBox.getSelectedIndex() == 0 ? 1 : -1);
		// An empty or non-numeric field gives 0.
		search.setHeightFilter(toInt(heightField));
		search.setSpread(spreadBox.getSelectedIndex() == 0 ? 1 : -1);
		search.setSpreadFilter(toInt(spreadField));
		search.setBloomTimeID(bloomTimeBox.getSelectedID());
		search.setSunReqID(sunReqBox.getSelectedID());
		search.setUsageID(useBox.getSelectedID());
		search.setGardensID(gardenBox.getSelectedID());
		// The query is rendered before the table gets the search, so the table receives it ready
		// to run.
		search.renderQuery();

		// The table is given the search and then told to run it.
		flowerTable.setQuery(search);
		flowerTable.executeSearch();
	}

	/**
	 * Puts every control back to its starting value: empty text, ID 0 in the boxes that have a
	 * blank item, ZoneConst.NONE in the zone boxes, and more than for height and spread.
	 */
	private void clearFields()
	{
		commonNameField.setText("");
		genusField.setText("");
		speciesField.setText("");
		synonymField.setText("");
		bloomColorField.setText("");
		plantTypeBox.setSelectedID(0);
		// The zone boxes are not given a default item in buildLayout, so they are set by
		// ZoneConst.NONE.
		zoneMinBox.setSelectedID(ZoneConst.NONE);
		zoneMaxBox.setSelectedID(ZoneConst.NONE);
		heightBox.setSelectedIndex(0);
		heightField.setText("");
		spreadBox.setSelectedIndex(0);
		spreadField.setText("");
		bloomTimeBox.setSelectedID(0);
		sunReqBox.setSelectedID(0);
		useBox.setSelectedID(0);
		gardenBox.setSelectedID(0);
	}

	// inches typed in a field; anything else is 0, no filter
	private static int toInt(JTextField field)
	{
		try
		{
			// For example, " 12 " gives 12 and "-3" gives -3, while "12.5" or "" throws
			// NumberFormatException and gives 0.
			return Integer.parseInt(field.getText().trim());
		}
		catch(NumberFormatException e)
		{
			return 0;
		}
	}

	////////////////////////////////////////////////////////////////

	private void buildLayout()
	{
		// Every component is created before any layout so that addRow, the listeners and later
		// calls can refer to the fields.
		formPanel = new JPanel();
		buttonPanel = new JPanel();
		commonNameField = new JTextField();
		genusField = new JTextField();
		speciesField = new JTextField();
		synonymField = new JTextField();
		bloomColorField = new JTextField();
		plantTypeBox = new JLookupComboBox();
		zoneMinBox = new JLookupComboBox();
		zoneMaxBox = new JLookupComboBox();
		// Both choice boxes share MORE_LESS, so index 0 means more than in each.
		heightBox = new JComboBox(MORE_LESS);
		// Five columns set the preferred width of the inch fields.
		heightField = new JTextField(5);
		spreadBox = new JComboBox(MORE_LESS);
		spreadField = new JTextField(5);
		bloomTimeBox = new JLookupComboBox();
		sunReqBox = new JLookupComboBox();
		useBox = new JLookupComboBox();
		gardenBox = new JLookupComboBox();
		searchButton = new JButton();
		resetButton = new JButton();
		cancelButton = new JButton();

		setTitle("Flower Search Filter");
		getContentPane().setLayout(new BorderLayout());
		formPanel.setLayout(new GridBagLayout());

		// The zones list has its own "None" with ID 0; the other lists get a blank item with ID 0.
		plantTypeBox.setUseDefaultItem(true);
		bloomTimeBox.setUseDefaultItem(true);
		sunReqBox.setUseDefaultItem(true);
		useBox.setUseDefaultItem(true);
		gardenBox.setUseDefaultItem(true);

		// Rows 0 to 13 in order; only the height and spread rows pass a second component, which
		// addRow puts in column 2.
		addRow(0, "Common Name:", commonNameField, null);
		addRow(1, "Genus:", genusField, null);
		addRow(2, "Species:", speciesField, null);
		addRow(3, "Synonyms:", synonymField, null);
		addRow(4, "Bloom Colors:", bloomColorField, null);
		addRow(5, "Plant Type:", plantTypeBox, null);
		addRow(6, "Zone (min) above:", zoneMinBox, null);
		addRow(7, "Zone (max) above:", zoneMaxBox, null);
		addRow(8, "Height (in.):", heightBox, heightField);
		addRow(9, "Spread (in.):", spreadBox, spreadField);
		addRow(10, "Bloom Time:", bloomTimeBox, null);
		addRow(11, "Sun Requirement:", sunReqBox, null);
		addRow(12, "Use:", useBox, null);
		addRow(13, "Speciality Garden:", gardenBox, null);
		// The form takes the centre of the content pane and the buttons the bottom edge.
		getContentPane().add(formPanel, BorderLayout.CENTER);

		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.setBorder(new EtchedBorder());
		searchButton.setText("Search");
		// Each button's listener only forwards to its onSearch, onReset or onCancel method.
		searchButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				onSearch(e);
			}
		});
		buttonPanel.add(searchButton);
		resetButton.setText("Reset");
		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				onReset(e);
			}
		});
		buttonPanel.add(resetButton);
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				onCancel(e);
			}
		});
		buttonPanel.add(cancelButton);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
	}

	// a label in column 0, the field in column 1, or a choice in column 1 and the field in column 2
	private void addRow(int row, String label, JComponent field, JComponent field2)
	{
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = row;
		// Labels sit at the left of their cell, 10 pixels in from the edge.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 2, 0);
		formPanel.add(new JLabel(label), gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = row;
		// Without a second component the field spans columns 1 and 2, so single fields end where
		// the paired rows end.
		gridBagConstraints.gridwidth = field2 == null ? 2 : 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Column 1 takes all the extra width; the column 2 field has no weight and keeps its
		// preferred width.
		gridBagConstraints.weightx = 1.0;
		// The 10-pixel right margin goes on whichever component ends the row: here if the field is
		// alone, otherwise on field2.
		gridBagConstraints.insets = new Insets(2, 10, 2, field2 == null ? 10 : 0);
		formPanel.add(field, gridBagConstraints);

		if(field2 != null)
		{
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = row;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.insets = new Insets(2, 5, 2, 10);
			formPanel.add(field2, gridBagConstraints);
		}
	}
}
