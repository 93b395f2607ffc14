package com.quaterio.components.wizard.test;

import com.quaterio.components.wizard.WizardStep;

/**
 * Third step, shown only after moving forward from step 2. It has no input and never blocks.
 */
public class Step3 extends WizardStep {


/** Creates new form Step3 */
public Step3() {
    initComponents();
}

private void initComponents() {
	label = new javax.swing.JLabel();
	
	setLayout(new java.awt.BorderLayout());
	
	label.setText("Step3");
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
     * Gets the stepContentTitle attribute of the Step3 object
     *
     * @return The stepContentTitle value
     */
    public String getStepContentTitle() {
        return "Step3 OV";
    }

    /**
     * Gets the stepTitle attribute of the Step3 object
     *
     * @return The stepTitle value
     */
    public String getStepTitle() {
        return "Step 3 Title";
    }

    /**
     * Gets the stepValid attribute of the Step3 object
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
     * Gets the stepInstructions attribute of the Step3 object
     *
     * @return The stepInstructions value
     */
    public String getStepInstructions() {
        return "Step 3 Instructions";
    }

    private javax.swing.JLabel label;

	 public void onHide() {
	}

	public void onShow() {
	}

}
