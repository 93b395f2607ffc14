/*
 * Wizard page that places a SelectImagesPanel in the centre of a BorderLayout. onShow passes the
 * shared Flower to the panel with setData. onHide calls getData but does not use its result, so
 * any change to the flower has to happen inside the panel. isStepValid returns true, so the page
 * never blocks.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.SelectImagesPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class ImageStep extends WizardStep
{
	private Flower flower;
	private SelectImagesPanel imagesPanel;

	public ImageStep(Flower flower)
	{
		this.flower = flower;
		// The BorderLayout must be set before the add call that uses BorderLayout.CENTER.
		initLayout();
		imagesPanel = new SelectImagesPanel();
		add(imagesPanel, BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Flower Images";
	}

	public String getStepInstructions()
	{
		return "Select the Images for this flower.";
	}

	public String getStepTitle()
	{
		return "Flower Images";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		imagesPanel.getData();
	}

	public void onShow()
	{
		imagesPanel.setData(flower);
	}
}
