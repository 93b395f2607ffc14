/*
 * Wizard step that puts a GardensPanel over the whole step and hands it the Flower given to the
 * constructor. onShow passes that Flower to the panel with setData, and onHide calls the panel's
 * getData, so this step reads and writes no Flower values itself.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.GardensPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class GardenStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	private GardensPanel gardensPanel;

	//_____________________________________
	//	Constructor.
	public GardenStep(Flower flower)
	{
		this.flower = flower;

		// The BorderLayout has to be set before the panel is added, because the panel is placed
		// with BorderLayout.CENTER.
		initLayout();

		gardensPanel = new GardensPanel();
		add(gardensPanel, BorderLayout.CENTER);
	}

	//_____________________________________
	//  initialize the layout manager.
	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepTitle()
	{
		return "Flower Speciality Gardens";
	}

	public String getStepContentTitle()
	{
		return "Speciality Gardens";
	}

	public String getStepInstructions()
	{
		return "Select the Speciality Gardens that apply for this flower.";
	}

	public void onShow()
	{
		gardensPanel.setData(flower);
	}

	public void onHide()
	{
		gardensPanel.getData();
	}

	public boolean isStepValid()
	{
		return true;
	}
}
