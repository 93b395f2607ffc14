package com.quaterio.components.wizard;

import java.awt.BorderLayout;

/**
 * A placeholder step whose title and instructions are not yet known.
 * It is never valid.
 */
public class IndeterminateStep extends WizardStep {
  /**
   * WizardController keeps one shared instance of this step and adds it at most once; see
   * addIndeterminateStep.
   */
  public IndeterminateStep() {
    this.initLayout();
  }

  private void initLayout() {
    this.setLayout(new BorderLayout());
  }

  public String getStepContentTitle() {
    return "...";
  }

  public String getStepInstructions() {
    return "...";
  }

  public String getStepTitle() {
    return "...";
  }

  public boolean isStepValid() {
    return false;
  }

  public void onHide() {
  }

  public void onShow() {
  }
}
