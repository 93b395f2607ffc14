package com.quaterio.components.wizard;

import com.quaterio.help.HelpManager;
import com.quaterio.util.ComponentController;

import java.awt.Frame;

import javax.swing.JPanel;

/**
 * One page of a wizard. The WizardDialog shows the titles and instructions, asks isStepValid
 * before leaving forward, and calls onShow and onHide as the page comes and goes.
 */
public abstract class WizardStep extends JPanel {
  public static boolean flowFlag;

  private String invalidStepReason = "";
  protected Frame baseFrame;
  protected ComponentController componentController;
  protected HelpManager helpManager;

  public abstract String getStepTitle();
  public abstract String getStepContentTitle();
  public abstract String getStepInstructions();
  public abstract boolean isStepValid();
  public abstract void onShow();
  public abstract void onHide();

  /** Why isStepValid last returned false. */
  public String getInvalidStepReason() {
    return invalidStepReason;
  }

  public void setInvalidStepReason(String reason) {
    this.invalidStepReason = reason;
  }

  public void showHelp() {
  }

  public void setBaseFrame(Frame baseFrame) {
    this.baseFrame = baseFrame;
  }

  public void setComponentController(ComponentController componentController) {
    this.componentController = componentController;
  }

  public void setHelpManager(HelpManager helpManager) {
    this.helpManager = helpManager;
  }
}
