/*
 * Concrete WizardController with no-op finish, cancel, show and hide hooks and the fixed title
 * "Wizard".
 */
package com.quaterio.components.wizard;

public class DefaultWizardController extends WizardController {
  @Override
  public void finish() {
  }

  @Override
  public void cancel() {
  }

  @Override
  public String getWizardTitle() {
    return "Wizard";
  }

  @Override
  public void showingStep(WizardStep step) {

  }

  @Override
  public void hidingStep(WizardStep step) {

  }
}
