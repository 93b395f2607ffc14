/*
 * Wizard page that places a SunReqPanel, covering zones and sun needs, in the centre of a
 * BorderLayout. onShow passes the shared Flower to the panel with setData. onHide calls getData
 * but does not use the returned value, so the panel must apply the choices itself. isStepValid
 * returns true, so the page never blocks.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.modules.flowerviewer.panels.SunReqPanel;
import com.quaterio.components.wizard.WizardStep;

import java.awt.BorderLayout;

public class SunReqStep extends WizardStep
{
	private Flower flower;
	private SunReqPanel sunReqPanel;

	public SunReqStep(Flower flower)
	{
		this.flower = flower;
		// The layout is set before the add call so that BorderLayout.CENTER applies.
		initLayout();
		sunReqPanel = new SunReqPanel();
		add(sunReqPanel, java.awt.BorderLayout.CENTER);
	}

	private void initLayout()
	{
		setLayout(new BorderLayout());
	}

	public String getStepContentTitle()
	{
		return "Sun Requirements";
	}

	public String getStepInstructions()
	{
		return "Select the Min/Max Zone and the Sun Requirements that apply for this flower.";
	}

	public String getStepTitle()
	{
		return "Flower Sun Requirements";
	}

	public boolean isStepValid()
	{
		return true;
	}

	public void onHide()
	{
		sunReqPanel.getData();
	}

	public void onShow()
	{
		sunReqPanel.setData(flower);
	}
}
