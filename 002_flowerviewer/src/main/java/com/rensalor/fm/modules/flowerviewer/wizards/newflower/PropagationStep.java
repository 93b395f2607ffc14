/*
 * Wizard page that places a PropagationPanel in the centre of a BorderLayout. onShow passes the
 * shared Flower to the panel through setData. onHide calls getData without using its result, so
 * the panel is the only place where choices can reach the flower. isStepValid returns true, so the
 * page never blocks.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.PropagationPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class PropagationStep extends WizardStep
{
	private Flower flower;
	private PropagationPanel propagationPanel;

	public PropagationStep(Flower flower)
	{
		this.flower = flower;
		// The BorderLayout must exist before the add call that uses BorderLayout.CENTER.
		initLayout();
		propagationPanel = new PropagationPanel();
		add(propagationPanel, BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Propagation";
	}

	public String getStepInstructions()
	{
		return "Select the Propagation that apply for this flower.";
	}

	public String getStepTitle()
	{
		return "Flower Propagation";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		propagationPanel.getData();
	}

	public void onShow()
	{
		propagationPanel.setData(flower);
	}
}
