/*
 * Builds and drives the new flower wizard around one Flower record. setUpSteps creates the
 * thirteen pages, in order, and hands every page the same Flower instance, so a value that one
 * page writes on hide is seen by the others. finish commits the record and then the database.
 * cancel discards in-memory edits by replacing the held Flower.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.flower.FlowerManager;
import com.quaterio.components.wizard.WizardController;
import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.DBManager;
import com.quaterio.util.Util;

import javax.swing.JOptionPane;

public class NewFlowerWizardController extends WizardController
{
	private DBManager dbManager;
	private Flower flower;

	public NewFlowerWizardController(DBManager dbManager)
	{
		flower = null;
		this.dbManager = dbManager;
		setUpSteps();
	}

	public NewFlowerWizardController(DBManager dbManager, Flower flower)
	{
		this.flower = null;
		this.dbManager = dbManager;
		this.flower = flower;
		setUpSteps();
	}

	/**
	 * If no Flower was supplied, a blank record is taken from the FlowerManager. The order of the
	 * addStep calls is the order in which the pages appear.
	 */
	private void setUpSteps()
	{
		if(flower == null)
		{
			FlowerManager fm = FlowerManager.getInstance(dbManager);
			flower = fm.getNewRecord();
		}
		addStep(new IdentificationStep(flower));
		addStep(new ImageStep(flower));
		addStep(new DimensionsStep(flower));
		addStep(new PlantTypeStep(flower));
		addStep(new SunReqStep(flower));
		addStep(new BloomTimeStep(flower));
		addStep(new SoilTypeStep(flower));
		addStep(new UsesStep(flower));
		addStep(new GardenStep(flower));
		addStep(new PropagationStep(flower));
		addStep(new CharacteristicsStep(flower));
		addStep(new CaringStep(flower));
		addStep(new CommentsStep(flower));
	}

	/**
	 * For an existing record this reloads it by ID, which throws away unsaved edits. If the lookup
	 * fails, the exception is printed and the edited Flower is kept. Otherwise the held flower
	 * becomes a fresh blank record. The steps keep the Flower instance they were built with, so
	 * only getFlower sees the replacement.
	 */
	public void cancel()
	{
		boolean suspended = UsesStep.suspended;
		FlowerManager fm = FlowerManager.getInstance(dbManager);
		if(!suspended && !flower.isNewRecord())
		{
			try
			{
				flower = fm.findByID(flower.getID());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		} else
		{
			flower = fm.getNewRecord();
		}
	}

	/**
	 * dbManager.commit runs only if flower.commit returns normally. Any exception is printed, rolled
	 * back and shown to the user; it never reaches the caller.
	 */
	public void finish()
	{
		try
		{
			flower.commit();
			dbManager.commit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			dbManager.rollback();
			JOptionPane.showMessageDialog(getBaseFrame(), Util.wrapString("The flower could not be saved:\n" + e.getMessage(), 80), "Error saving flower", JOptionPane.ERROR_MESSAGE);
		}
	}

	public String getWizardTitle()
	{
		return "New Flower Wizard";
	}

	public void hidingStep(WizardStep wizardstep)
	{
	}

	public void showingStep(WizardStep wizardstep)
	{
	}

	/**
	 * After cancel this returns the reloaded or fresh record, not the one the pages edited.
	 */
	public Flower getFlower()
	{
		return flower;
	}

	public void setFlower(Flower flower)
	{
		this.flower = flower;
	}
}
