/*
 * Wizard page that places a PlantTypesPanel in the centre of a BorderLayout. onShow hands the
 * shared Flower to the panel with setData. onHide calls getData and ignores what it returns, so
 * the panel itself must carry the choices into the flower. isStepValid returns true, so the page
 * never blocks.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.PlantTypesPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class PlantTypeStep extends WizardStep
{
	private Flower flower;
	private PlantTypesPanel plantTypesPanel;

	public PlantTypeStep(Flower flower)
	{
		this.flower = flower;
		// The layout is set first so that the BorderLayout.CENTER constraint in the next add call
		// applies.
		initLayout();
		plantTypesPanel = new PlantTypesPanel();
		add(plantTypesPanel, BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Plant Type";
	}

	public String getStepInstructions()
	{
		return "Select the plant type(s) that best represents your flower.";
	}

	public String getStepTitle()
	{
		return "Flower Plant Type";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		plantTypesPanel.getData();
	}

	public void onShow()
	{
		plantTypesPanel.setData(flower);
	}
}
