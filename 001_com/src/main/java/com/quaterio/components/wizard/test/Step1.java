package com.quaterio.components.wizard.test;

import com.quaterio.components.wizard.WizardStep;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * First wizard step. It can only be left once Yes is chosen, and the controller reads its combo
 * box to decide between three and four steps.
 */
public class Step1 extends WizardStep {

  private String invalidStepReason;

  /** Creates new form Step1 */
  public Step1() {
    initComponents();
  }

  private void initComponents() {
    buttonGroup = new javax.swing.ButtonGroup();
    yesButton = new javax.swing.JRadioButton();
    noButton = new javax.swing.JRadioButton();
    agreeLabel = new javax.swing.JLabel();
    stepsLabel = new javax.swing.JLabel();
    stepsComboBox = new javax.swing.JComboBox();

    // With a null layout nothing is positioned automatically, so every component needs the
    // setBounds call that follows it.
    setLayout(null);

    yesButton.setText("Yes");
    buttonGroup.add(yesButton);
    add(yesButton);
    yesButton.setBounds(150, 60, 47, 23);

    // No starts selected, so isStepValid fails until the user picks Yes.
    noButton.setSelected(true);
    noButton.setText("No");
    buttonGroup.add(noButton);
    add(noButton);
    noButton.setBounds(150, 90, 42, 23);

    agreeLabel.setText("Agree?");
    add(agreeLabel);
    agreeLabel.setBounds(100, 50, 45, 15);

    stepsLabel.setText("Steps");
    add(stepsLabel);
    stepsLabel.setBounds(120, 170, 34, 15);

    // The entry order is the contract with getNumberOfStepsToShow: index 0 gives 3 and index 1
    // gives 4. Reordering or adding entries means changing that switch.
    stepsComboBox.setModel(
        new javax.swing.DefaultComboBoxModel(
            new String[] { "3 Steps", "4 Steps" }));
    stepsComboBox.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        onAction(evt);
      }
    });

    add(stepsComboBox);
    stepsComboBox.setBounds(170, 170, 170, 24);
  }

  private void onAction(java.awt.event.ActionEvent evt) {
  }

  /**
   * Gets the invalidStepReason attribute of the Step1 object
   * 
   * @return The invalidStepReason value
   */
  public String getInvalidStepReason() {
    return invalidStepReason;
  }

  /**
   * Gets the stepContentTitle attribute of the Step1 object
   * 
   * @return The stepContentTitle value
   */
  public String getStepContentTitle() {
    return "Agreement";
  }

  /**
   * Gets the stepTitle attribute of the Step1 object
   * 
   * @return The stepTitle value
   */
  public String getStepTitle() {
    return "Agreement";
  }

  /**
   * Gets the stepValid attribute of the Step1 object
   * 
   * @return The stepValid value
   */
  public boolean isStepValid() {

    if (yesButton.isSelected()) {
      return true;
    } else {
      // The reason is written only on failure, so after a later success it still holds this text.
      invalidStepReason = "Yes must be selected";
      return false;
    }
  }

  public void showHelp() {
  }

  public void onHide() {
  }

  public void onShow() {
  }

  /**
   * Gets the stepInstructions attribute of the Step1 object
   * 
   * @return The stepInstructions value
   */
  public String getStepInstructions() {
    return "Step 1 Instructions";
  }

  public int getNumberOfStepsToShow() {
    // getSelectedIndex is -1 when nothing is selected, which gives -1 here. The controller treats
    // any value other than 4 as three steps.
    switch (this.stepsComboBox.getSelectedIndex()) {
      case 0:
        return 3;
      case 1:
        return 4;
      default:
        return -1;
    }
  }

  private ButtonGroup buttonGroup;

  private JRadioButton yesButton;

  private JRadioButton noButton;

  private JLabel stepsLabel;

  private JLabel agreeLabel;

  private JComboBox stepsComboBox;
}
