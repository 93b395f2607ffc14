package com.quaterio.components.wizard.test;

import com.quaterio.components.wizard.WizardStep;

/**
 * Optional step. The controller inserts it at index 2 only when Step1 has "4 Steps" selected, and
 * removes it otherwise.
 */
public class Step4 extends WizardStep {


/** Creates new form Step4 */
public Step4() {
    initComponents();
}

private void initComponents() {
	label = new javax.swing.JLabel();
	
	setLayout(new java.awt.BorderLayout());
	
	label.setText("Step4");
	add(label,java.awt.BorderLayout.CENTER);

}

    /**
     *
     * @return String return "";
     */
    public String getInvalidStepReason() {
        // Always empty, since isStepValid never returns false.
        return "";
    }

    /**
     * Gets the stepContentTitle attribute of the Step4 object
     *
     * @return The stepContentTitle value
     */
    public String getStepContentTitle() {
        return "Step4 OV";
    }

    /**
     * Gets the stepTitle attribute of the Step4 object
     *
     * @return The stepTitle value
     */
    public String getStepTitle() {
        return "Step 4 Title";
    }

    /**
     * Gets the stepValid attribute of the Step4 object
     *
     * @return The stepValid value
     */
    public boolean isStepValid() {

        // No checks apply, so the wizard can always proceed from this step.
        return true;
    }

    public void showHelp() {
    }

    /**
     * Gets the stepInstructions attribute of the Step4 object
     *
     * @return The stepInstructions value
     */
    public String getStepInstructions() {
        return "Step 4 Instructions";
    }

    private javax.swing.JLabel label;
    
	 public void onHide() {
	}

	public void onShow() {
	}
}
