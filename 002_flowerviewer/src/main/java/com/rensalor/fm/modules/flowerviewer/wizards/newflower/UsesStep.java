/*
 * Wizard page that places a UsesPanel in the centre of a BorderLayout. onShow gives the shared
 * Flower to the panel through setData. onHide calls getData without using its result, so the panel
 * must write the choices to the flower. The class also holds a static flag that other wizard
 * classes read. isStepValid returns true.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.UsesPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class UsesStep extends WizardStep
{
	private Flower flower;
	private UsesPanel usesPanel;

	// Shared flag read and toggled by other classes of the wizard
	public static boolean suspended = false;

	public UsesStep(Flower flower)
	{
		this.flower = flower;
		// The layout is set before the panel is added so that the CENTER constraint takes effect.
		initLayout();
		usesPanel = new UsesPanel();
		add(usesPanel, BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Usage";
	}

	public String getStepInstructions()
	{
		return "Select the Uses that apply for this flower.";
	}

	public String getStepTitle()
	{
		return "Flower Usage";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		usesPanel.getData();
	}

	public void onShow()
	{
		usesPanel.setData(flower);
	}
}
