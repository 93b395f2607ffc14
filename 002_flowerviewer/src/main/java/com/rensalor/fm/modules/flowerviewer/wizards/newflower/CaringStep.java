/*
 * Wizard step that edits the care attributes of a Flower. Its controls are an ease-of-care lookup
 * combo, a diseases-and-pests text area and a titled Details group of four check boxes, three of
 * which have a notes field under them. The constructor builds the controls, fills the combo and
 * then passes three controls to a ComponentController. onShow copies nine values from the Flower
 * into the controls, and onHide copies the same nine values back in the same pairing. The Flower
 * is held by reference, so onHide changes the object the caller passed in.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.easeofcare.EaseOfCareConst;
import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.components.wizard.WizardStep;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class CaringStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	private JLabel easeOfCareLabel, diseasesLabel;
	private JTextField pinchingNotes, successionNotes, trimBackNotes;
	private JCheckBox frostBox, trimBackBox, pinchingBox, successionBox;
	private JTextArea diseasesArea;
	private JScrollPane diseasesScroll;
	private JLookupComboBox easeOfCareCombo;
	/**
	 * mainPanel holds every control. detailsPanel groups the check boxes and notes fields under an
	 * etched, titled border. spacerPanel fills the last row of detailsPanel and takes its spare
	 * space.
	 */
	private JPanel mainPanel, detailsPanel, spacerPanel;

	//_____________________________________
	//	Constructor.
	public CaringStep(Flower flower)
	{
		this.flower = flower;

		// The controller is created here but used only after buildComponents, because removeTab
		// needs components that buildComponents creates.
		ComponentController cc = new ComponentController();
		buildComponents();

		// Filling the combo has to come after buildComponents, which creates it. onShow later
		// selects an entry in this list by the Flower's ID.
		easeOfCareCombo.setRefillData(EaseOfCareConst.getList());
		cc.removeTab(diseasesArea, successionBox, easeOfCareCombo);

	}

	private void buildComponents()
	{
		mainPanel          = new javax.swing.JPanel();
		diseasesLabel      = new javax.swing.JLabel();
		diseasesScroll     = new javax.swing.JScrollPane();
		diseasesArea       = new javax.swing.JTextArea();
		easeOfCareLabel    = new javax.swing.JLabel();
		easeOfCareCombo    = new JLookupComboBox();
		detailsPanel       = new javax.swing.JPanel();
		frostBox           = new javax.swing.JCheckBox();
		trimBackBox        = new javax.swing.JCheckBox();
		trimBackNotes      = new javax.swing.JTextField();
		pinchingBox        = new javax.swing.JCheckBox();
		pinchingNotes      = new javax.swing.JTextField();
		successionBox      = new javax.swing.JCheckBox();
		successionNotes    = new javax.swing.JTextField();
		spacerPanel        = new javax.swing.JPanel();

		// The step's only child is mainPanel, added at the end of this method. Every other control
		// goes into mainPanel or detailsPanel.
		this.setLayout(new GridBagLayout());

		//	mainPanel
		mainPanel.setLayout(new GridBagLayout());

		//	diseasesLabel
		diseasesLabel.setText("Diseases & Pests:");
		// GridBagLayout orders rows by gridy and gives unused row numbers no height. Row 9 here
		// therefore only places the diseases row below detailsPanel in row 2, and the skipped
		// numbers leave no gap.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		mainPanel.add(diseasesLabel, gridBagConstraints);


		//	diseasesScroll
		diseasesScroll.setPreferredSize(new Dimension(3, 100));

		//	diseasesArea
		diseasesArea.setLineWrap(true);
		// With line and word wrapping, long entries break at the area's width instead of scrolling
		// sideways.
		diseasesArea.setWrapStyleWord(true);
		diseasesScroll.setViewportView(diseasesArea);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 9;
		// The scroll pane's preferred size is 3 wide by 100 tall, so its text does not set the
		// column width. fill BOTH with weights of 1.0 then stretches the pane over all the spare
		// width and height of mainPanel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		// The bottom inset of 20 leaves room under the text area at the bottom edge of mainPanel.
		// The right inset of 10 keeps it off the panel's right edge.
		gridBagConstraints.insets = new Insets(10, 10, 20, 10);
		mainPanel.add(diseasesScroll, gridBagConstraints);


		//	easeOfCareLabel
		easeOfCareLabel.setText("Ease of Care:");
		// gridx and gridy keep their RELATIVE defaults, here and for the combo below. Each of
		// these two components is therefore placed relative to the component added just before it,
		// not in a fixed cell.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		mainPanel.add(easeOfCareLabel, gridBagConstraints);

		//	easeOfCareCombo
		easeOfCareCombo.setFont(new Font("Dialog", Font.PLAIN, 11));
		// Setting the minimum as well as the preferred size
		// stops GridBagLayout from shrinking the combo below 150 by 21 when space is short.
		easeOfCareCombo.setMinimumSize(new Dimension(150, 21));
		// A width of 150 fits the ease-of-care names loaded into the combo in the constructor.
		easeOfCareCombo.setPreferredSize(new Dimension(150, 21));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		mainPanel.add(easeOfCareCombo, gridBagConstraints);

		//	detailsPanel
		detailsPanel.setLayout(new GridBagLayout());
		// The etched, titled border frames the four check boxes and their notes fields as one
		// group inside mainPanel.
		detailsPanel.setBorder(new TitledBorder(new EtchedBorder(), "Details"));

		//	frostBox
		frostBox.setText("Frost Sensitive");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		detailsPanel.add(frostBox, gridBagConstraints);


		//	trimBackBox
		trimBackBox.setText("Trim Back");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		detailsPanel.add(trimBackBox, gridBagConstraints);

		//	trimBackNotes
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Notes fields have a left inset of 30 and check boxes a left inset of 10, so each notes
		// field sits 20 pixels further in, on the row under its box. gridwidth 2 with fill
		// HORIZONTAL stretches the field across the panel. The pinching and succession notes below
		// use the same settings.
		gridBagConstraints.insets = new Insets(2, 30, 0, 10);
		detailsPanel.add(trimBackNotes, gridBagConstraints);


		//	pinchingBox
		pinchingBox.setText("Pinching");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		detailsPanel.add(pinchingBox, gridBagConstraints);

		//	pinchingNotes
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 30, 0, 10);
		detailsPanel.add(pinchingNotes, gridBagConstraints);



		//	successionBox
		successionBox.setText("Succession Planting");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		detailsPanel.add(successionBox, gridBagConstraints);

		//	successionNotes
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(2, 30, 0, 10);
		detailsPanel.add(successionNotes, gridBagConstraints);

		//	spacerPanel
		gridBagConstraints = new GridBagConstraints();
		// The spacer in row 10 takes all of detailsPanel's spare width and height. Without it,
		// GridBagLayout would centre the boxes in the panel instead of keeping them at the top
		// left.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		detailsPanel.add(spacerPanel, gridBagConstraints);



		//	detailsPanel
		gridBagConstraints = new GridBagConstraints();
		// detailsPanel sits in row 2, above the diseases row. It fills its cell but has no weight,
		// so spare space goes to the diseases area.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		mainPanel.add(detailsPanel, gridBagConstraints);


		//	the mainPanel
		gridBagConstraints = new GridBagConstraints();
		// mainPanel is the step's only child. Weights of 1.0 with fill BOTH let it cover the whole
		// step.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 19;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(mainPanel, gridBagConstraints);

	}

	public String getStepTitle()
	{
		return "Flower Caring";
	}

	public String getStepContentTitle()
	{
		return "Caring";
	}

	public String getStepInstructions()
	{
		return "";
	}

	/**
	 * Each control is loaded from the matching Flower value. A new care field needs a line here
	 * and a matching line in onHide, or its edits are lost or never shown.
	 */
	public void onShow()
	{
		easeOfCareCombo.setSelectedID(flower.getCareEaseID());
		frostBox.setSelected(flower.isFrostSensitive());
		trimBackBox.setSelected(flower.isTrimBack());
		trimBackNotes.setText(flower.getTrimBackNotes());
		pinchingBox.setSelected(flower.isPinching());
		pinchingNotes.setText(flower.getPinchingNotes());
		successionBox.setSelected(flower.isSuccessessionPlanting());
		successionNotes.setText(flower.getSuccessessionPlantingNotes());
		diseasesArea.setText(flower.getDiseasesAndPests());
	}

	public void onHide()
	{
		// Each value is written into the Flower held since construction, so anyone else holding
		// that object sees the edits.
		flower.setCareEaseID(easeOfCareCombo.getSelectedID());
		flower.setFrostSensitive(frostBox.isSelected());
		flower.setTrimBack(trimBackBox.isSelected());
		flower.setTrimBackNotes(trimBackNotes.getText());
		flower.setPinching(pinchingBox.isSelected());
		flower.setPinchingNotes(pinchingNotes.getText());
		flower.setSuccessessionPlanting(successionBox.isSelected());
		flower.setSuccessessionPlantingNotes(successionNotes.getText());
		flower.setDiseasesAndPests(diseasesArea.getText());
	}

	/**
	 * Returns true whatever the controls hold, so this step never fails its own validation.
	 */
	public boolean isStepValid()
	{
		return true;
	}
}
