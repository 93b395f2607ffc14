/*
 * Wizard page that places a SoilTypePanel in the centre of a BorderLayout. onShow passes the
 * shared Flower to the panel through setData. onHide calls getData and ignores what it returns, so
 * any change to the flower happens inside the panel. isStepValid returns true, so the page never
 * blocks.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.SoilTypePanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class SoilTypeStep extends WizardStep
{
	private Flower flower;
	private SoilTypePanel soilTypePanel;

	public SoilTypeStep(Flower flower)
	{
		this.flower = flower;
		// The layout is set before the add call so that the CENTER constraint takes effect.
		initLayout();
		soilTypePanel = new SoilTypePanel();
		add(soilTypePanel, java.awt.BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Soil";
	}

	public String getStepInstructions()
	{
		return "Select the Soil Types that apply for this flower.";
	}

	public String getStepTitle()
	{
		return "Flower Soil Details";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		soilTypePanel.getData();
	}

	public void onShow()
	{
		soilTypePanel.setData(flower);
	}
}
