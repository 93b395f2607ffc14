/*
 * Wizard step that puts a BloomTimePanel over the whole step and hands it the Flower given to the
 * constructor. onShow passes that Flower to the panel with setData, and onHide calls the panel's
 * getData, so this step reads and writes no Flower values itself.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.BloomTimePanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class BloomTimeStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	private BloomTimePanel bloomTimePanel;

	//_____________________________________
	//	Constructor.
	public BloomTimeStep(Flower flower)
	{
		this.flower = flower;

		// The BorderLayout has to be set before the panel is added, because the panel is placed
		// with BorderLayout.CENTER.
		initLayout();

		bloomTimePanel = new BloomTimePanel();
		add(bloomTimePanel, BorderLayout.CENTER);
	}

	//_____________________________________
	//  initialize the layout manager.
	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepTitle()
	{
		return "Flower Bloom Times";
	}

	public String getStepContentTitle()
	{
		return "Bloom Times";
	}

	public String getStepInstructions()
	{
		return "Select the Bloom Times that apply for this flower.";
	}

	public void onShow()
	{
		bloomTimePanel.setData(flower);
	}

	public void onHide()
	{
		bloomTimePanel.getData();
	}

	public boolean isStepValid()
	{
		return true;
	}
}
