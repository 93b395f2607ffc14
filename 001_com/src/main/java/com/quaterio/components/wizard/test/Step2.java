package com.quaterio.components.wizard.test;

import com.quaterio.components.wizard.WizardStep;

/**
 * Second step. It accepts only a positive whole number typed into the field.
 */
public class Step2 extends WizardStep {


/** Creates new form Step2 */
public Step2() {
    initComponents();
}

private void initComponents() {
    positiveLabel = new javax.swing.JLabel();
    numberField = new javax.swing.JTextField();
    
    setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    positiveLabel.setText("Positive Number:");
    add(positiveLabel);

    // The starting text "0" fails the val > 0 check, so the user must change it before moving on.
    numberField.setText("0");
    numberField.setPreferredSize(new java.awt.Dimension(100, 19));
    add(numberField);

}

    /**
     * Gets the stepContentTitle attribute of the Step2 object
     *
     * @return The stepContentTitle value
     */
    public String getStepContentTitle() {
        return "Step2 OV";
    }

    /**
     * Gets the stepTitle attribute of the Step2 object
     *
     * @return The stepTitle value
     */
    public String getStepTitle() {
        return "Step 2 Title";
    }

    /**
     * Gets the stepValid attribute of the Step2 object
     *
     * @return The stepValid value
     */
    public boolean isStepValid() {

        try {
            // parseInt does not trim, so " 5", an empty field, "abc" or a number beyond int range
            // all throw NumberFormatException. The catch below handles it.
            int val = Integer.parseInt(numberField.getText());

            if (val > 0)
                return true;
            else {
                this.setInvalidStepReason("Number must be greater than 0");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // For bad text the reason is the parser's message, e.g. 'For input string: "abc"'.
            this.setInvalidStepReason(e.getMessage());
            return false;
        }
    }

    public void showHelp() {
    }

    /**
     * Gets the stepInstructions attribute of the Step2 object
     *
     * @return The stepInstructions value
     */
    public String getStepInstructions() {
        return "Step 2 Instructions";
    }

 private javax.swing.JLabel positiveLabel;
 private javax.swing.JTextField numberField;

	 public void onHide() {
	}

	public void onShow() {
	}

}
