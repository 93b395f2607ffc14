/*
 * Runs a sample wizard whose step list changes as the user moves through it. It starts with Step1,
 * Step2 and an indeterminate placeholder. Leaving Step1 adds or removes Step4 according to Step1's
 * combo choice. Moving forward from Step2 replaces the placeholder with Step3, and going back from
 * Step3 to Step2 restores it. Each change is followed by fireContentChanged.
 */
package com.quaterio.components.wizard.test;

import com.quaterio.components.wizard.WizardDialog;
import com.quaterio.components.wizard.WizardStep;

import javax.swing.JFrame;

public class TestWizardController extends com.quaterio.components.wizard.WizardController {

	  private WizardStep firstStep = new Step1();
	  private WizardStep secondStep = new Step2();
	  private WizardStep thirdStep = new Step3();
	  private WizardStep fourthStep = new Step4();
	  /**
	   * Holds 3 or 4, matching whether Step4 is in the list; it is checked together with contains
	   * so Step4 is never added or removed twice.
	   */
	  private int visibleStepCount =0;
    /**
     * Creates a new instance of TestWizardController
     */
    public TestWizardController() {
        super();
        addStep(firstStep);
        addStep(secondStep);
        addIndeterminateStep();
        this.visibleStepCount =3;
    }

    public void finish() {
    }

    public String getWizardTitle() {
        return "Test Wizard";
    }

    public void hidingStep(WizardStep oldStep) {
        if(oldStep == firstStep) {
        	int steps = ((Step1)oldStep).getNumberOfStepsToShow();
        	switch(steps) {
	        case 4:
	        	if(this.visibleStepCount ==3 && !this.contains(fourthStep)) {
	        		System.out.println("Adding step 4.");
	        		// Index 2 places Step4 right after Step1 and Step2, ahead of the placeholder
	        		// or Step3.
	        		this.addStep(fourthStep, 2);
	        		this.visibleStepCount =4;
	        		this.fireContentChanged();
	        	}
	        	break;
	        // Covers 3 and also -1, which Step1 returns when no combo entry is selected, so both
	        // drop Step4.
	        default:
	        	if(this.visibleStepCount ==4 && this.contains(fourthStep)) {
	        		System.out.println("Removing step4: "+ this.removeStep(fourthStep));
	        		this.visibleStepCount =3;
	        		this.fireContentChanged();
	        	}
        	}
        }
        else if(oldStep == secondStep) {
        	// The contains check keeps a repeated forward move from adding Step3 a second time.
        	if(this.getLastAction() == ACTION_NEXT && !this.contains(thirdStep)) {
	        	this.removeIndeterminateStep();
	        	this.addStep(thirdStep);
	        	this.fireContentChanged();
        	}
        }
    }

    public void showingStep(WizardStep newStep) {
    }

    public void stepChanged(WizardStep oldStep, WizardStep newStep) {
        // Undoes the Step2 swap, so the next forward move from Step2 adds Step3 again.
        if(oldStep == thirdStep && newStep == secondStep) {
        	removeStep(thirdStep);
        	this.addIndeterminateStep();
        	this.fireContentChanged();
        }
    }
    
    public static void main(String args[]){
        TestWizardController controller = new TestWizardController();
      
        WizardDialog wizard = new WizardDialog(new JFrame(), true, controller);

        wizard.show();
    }

    public void cancel() {

    }
}
