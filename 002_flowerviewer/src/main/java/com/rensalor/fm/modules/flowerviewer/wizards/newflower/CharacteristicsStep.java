/*
 * Wizard step that shows six check boxes for yes-or-no traits of a Flower in one column. The
 * constructor stores the Flower and builds the controls. onShow sets each box from the matching
 * Flower value, and onHide writes each box's state back into that same Flower object.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.wizard.WizardStep;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class CharacteristicsStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	/**
	 * One check box per Flower trait. onShow and onHide each pair these six boxes with the same
	 * six Flower properties, so the two methods must stay in step.
	 */
	private JCheckBox deadheadBox, droughtBox, fragrantBox, attractBox, invasiveBox, selfSeedingBox;
	private JPanel mainPanel;

	//_____________________________________
	//	Constructor.
	public CharacteristicsStep(Flower flower)
	{
		this.flower = flower;
		buildComponents();
	}

	private void buildComponents()
	{
		mainPanel = new JPanel();
		deadheadBox = new JCheckBox();
		droughtBox  = new JCheckBox();
		fragrantBox = new JCheckBox();
		attractBox  = new JCheckBox();
		invasiveBox = new JCheckBox();
		selfSeedingBox = new JCheckBox();

		// The step holds a single mainPanel, and that panel lays the boxes out in its own grid.
		this.setLayout(new GridBagLayout());

		//	mainPanel
		mainPanel.setLayout(new GridBagLayout());

		//	deadheadBox
		deadheadBox.setText("Deadhead");
		// The boxes use odd rows from 1 to 11. GridBagLayout gives the empty even rows no height,
		// so the gaps in numbering add no space between boxes.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(deadheadBox, gridBagConstraints);

		//	droughtBox
		droughtBox.setText("Drought Tolerant");
    gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(droughtBox, gridBagConstraints);

		//	fragrantBox
		fragrantBox.setText("Fragrant");
    gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(fragrantBox, gridBagConstraints);

		//	attractBox
		attractBox.setText("Attract Birds, Bees, Insects");
    gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(attractBox, gridBagConstraints);

		//	invasiveBox
		invasiveBox.setText("Invasive");
    gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(invasiveBox, gridBagConstraints);

		//	selfSeedingBox
		selfSeedingBox.setText("Self Seeding");
    gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(2, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only the last box carries weights. It takes all the spare space in mainPanel, and its
		// NORTHWEST anchor keeps the whole column at the top left, so no separate spacer panel is
		// needed.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		mainPanel.add(selfSeedingBox, gridBagConstraints);


		//	the mainPanel
		gridBagConstraints = new GridBagConstraints();
		// mainPanel is the step's only child. Weights of 1.0 and fill BOTH make it cover the whole
		// step, while row 19 and gridwidth 2 have no other component to line up with.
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
		return "Flower Characteristics";
	}

	public String getStepContentTitle()
	{
		return "Characteristics";
	}

	public String getStepInstructions()
	{
		return "Identify the characteristics of the flower.";
	}

	/**
	 * Loads each box from the Flower's current value, so returning to the step shows any edits
	 * already saved by onHide.
	 */
	public void onShow()
	{
		deadheadBox.setSelected(flower.isDeadhead());
		droughtBox.setSelected(flower.isDroughtTolerant());
		fragrantBox.setSelected(flower.isFragrant());
		attractBox.setSelected(flower.isAttractBirdBees());
		invasiveBox.setSelected(flower.isInvasive());
		selfSeedingBox.setSelected(flower.isSelfSeeding());
	}

	/**
	 * Writes straight into the Flower passed to the constructor; no copy is made, so the caller's
	 * object changes.
	 */
	public void onHide()
	{
		flower.setDeadhead(deadheadBox.isSelected());
		flower.setDroughtTolerant(droughtBox.isSelected());
		flower.setFragrant(fragrantBox.isSelected());
		flower.setAttractBirdBees(attractBox.isSelected());
		flower.setInvasive(invasiveBox.isSelected());
		flower.setSelfSeeding(selfSeedingBox.isSelected());
	}

	/**
	 * Returns true for every combination of boxes, since each trait is a plain yes or no.
	 */
	public boolean isStepValid()
	{
		return true;
	}
}
