/*
 * Wizard step that edits a Flower's minimum and maximum height and spread, shown to the user as
 * inches, in four formatted text fields. The constructor creates one IntFormatter, builds labels
 * and fields in a two-column grid that all use it, and then registers the fields with a
 * ComponentController. onShow loads the four Flower values and puts focus on the first field.
 * onHide reads each field's int value back into the same Flower.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.FormattedTextField;
import com.quaterio.components.formatter.IntFormatter;
import com.quaterio.components.wizard.WizardStep;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DimensionsStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	/**
	 * Created when the object is created, before the constructor body runs, so it exists when the
	 * fields are registered.
	 */
	private ComponentController controller = new ComponentController();

	/**
	 * IntFormatter is stored here as a DecimalFormat, so it is a subclass of DecimalFormat.
	 */
	private DecimalFormat formatter;
	private JLabel heightMinLabel, heightMaxLabel, spreadMinLabel, spreadMaxLabel;
	private FormattedTextField heightMinField, heightMaxField, spreadMinField, spreadMaxField;
	private JPanel spacerPanel;

	//_____________________________________
	//	Constructor.
	public DimensionsStep(Flower flower)
	{
		this.flower = flower;

		// The formatter has to exist before buildComponents, because every field is constructed
		// with it.
		formatter = new IntFormatter();

		buildComponents();

		// Registration has to follow buildComponents, because the four fields are null until it
		// runs.
		controller.registerComponent(heightMinField, true, true);
		controller.registerComponent(heightMaxField, true, true);
		controller.registerComponent(spreadMinField, true, true);
		controller.registerComponent(spreadMaxField, true, true);
	}

	private void buildComponents()
	{
		heightMinLabel = new javax.swing.JLabel();
		heightMaxLabel = new javax.swing.JLabel();
		spreadMinLabel = new javax.swing.JLabel();
		spreadMaxLabel = new javax.swing.JLabel();
		spacerPanel    = new javax.swing.JPanel();
		// All four fields share this one formatter instance rather than each having its own.
		heightMinField = new com.quaterio.components.FormattedTextField(formatter);
		heightMaxField = new com.quaterio.components.FormattedTextField(formatter);
		spreadMinField = new com.quaterio.components.FormattedTextField(formatter);
		spreadMaxField = new com.quaterio.components.FormattedTextField(formatter);

		this.setLayout(new GridBagLayout());

		//	heightMinLabel
		heightMinLabel.setText("Height inches (min):");
		// Column 0 holds the labels and column 1 the fields, in rows 1, 3, 5 and 7. The first row
		// has a top inset of 10 and the rest a top inset of 2, matching the field beside each
		// label.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		this.add(heightMinLabel, gridBagConstraints);

		//	heightMaxLabel
    heightMaxLabel.setText("Height inches (max):");
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    this.add(heightMaxLabel, gridBagConstraints);

		//	spreadMinLabel
    spreadMinLabel.setText("Spread inches (min):");
		gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    this.add(spreadMinLabel, gridBagConstraints);

		//	spreadMaxLabel
    spreadMaxLabel.setText("Spread inches (max):");
		gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 7;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    this.add(spreadMaxLabel, gridBagConstraints);


		//	spacerPanel
		gridBagConstraints = new GridBagConstraints();
		// Row 19 with weights of 1.0 takes all spare space, so the labels and fields stay packed
		// at the top left instead of being centred.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 19;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(spacerPanel, gridBagConstraints);


		//	heightMinField
    heightMinField.setPreferredSize(new Dimension(100, 19));
    // Each field asks for 100 by 19 pixels. Without fill it keeps that size and does not stretch
    // with the step.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
    this.add(heightMinField, gridBagConstraints);

		//	heightMaxField
    heightMaxField.setPreferredSize(new Dimension(100, 19));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		this.add(heightMaxField, gridBagConstraints);

		//	spreadMinField
    spreadMinField.setPreferredSize(new Dimension(100, 19));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    this.add(spreadMinField, gridBagConstraints);

		//	spreadMaxField
    spreadMaxField.setPreferredSize(new Dimension(100, 19));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    this.add(spreadMaxField, gridBagConstraints);

	}

	public String getStepTitle()
	{
		return "Plant Dimensions";
	}

	public String getStepContentTitle()
	{
		return "Plant Dimensions";
	}

	public String getStepInstructions()
	{
		return "Enter the Plant Spread and Height in inches.";
	}

	public void onShow()
	{
		// Each Flower value is wrapped in an Integer before being given to its field.
		heightMinField.setValue(new Integer(flower.getHeightMin()));
		heightMaxField.setValue(new Integer(flower.getHeightMax()));
		spreadMinField.setValue(new Integer(flower.getSpreadMin()));
		spreadMaxField.setValue(new Integer(flower.getSpreadMax()));
		// Puts the cursor in the first height field when the step appears.
		heightMinField.requestFocus();
	}

	public void onHide()
	{
		// getIntValue reads each field's value as an int. The values are stored in the same order
		// that onShow loads them.
		flower.setHeightMin(heightMinField.getIntValue());
		flower.setHeightMax(heightMaxField.getIntValue());
		flower.setSpreadMin(spreadMinField.getIntValue());
		flower.setSpreadMax(spreadMaxField.getIntValue());
	}

	/**
	 * Returns true for any values, so this step never fails its own validation.
	 */
	public boolean isStepValid()
	{
		return true;
	}


}
