/*
 * Holds an ordered list of wizard steps and a 0-based cursor into it. Callers move the cursor with
 * nextStep, prevStep, firstStep or setCurrentStep, then read the step from getCurrentStep. Each
 * added step gets the controller's base frame, one shared ComponentController and the help
 * manager. Subclasses supply the title, finish, cancel and show/hide hooks. Listeners get
 * "contentChanged" property events.
 */
package com.quaterio.components.wizard;

import com.quaterio.help.HelpManager;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.awt.Frame;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The controller for a wizard.  This manages the steps of a wizard.
 */
public abstract class WizardController {
  /**
   * Action codes for lastAction; setLastAction stores any int without checking it against these.
   */
  public final static int ACTION_NONE = 1;
  public final static int ACTION_INIT = 10;
  public final static int ACTION_BACK = 20;
  public final static int ACTION_NEXT = 30;
  public final static int ACTION_FINISH = 40;
  public final static int ACTION_CANCEL = 50;
  public final static int ACTION_HELP = 60;

  private ArrayList steps = new ArrayList();
  /**
   * Adding or removing steps does not move this index, so after a removal it can point past the
   * end and getCurrentStep will throw.
   */
  private int currentIndex = 0;
  private Dimension preferredStepSize = new Dimension(500, 400);
  private boolean helpEnabled = false;
  private HelpManager helpManager;
  private Frame baseFrame = null;
  /**
   * Created once in the constructor and given to every step added through addStep.
   */
  private ComponentController componentController;
  private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  /**
   * Created lazily and reused, so the same placeholder instance is added and removed.
   */
  private WizardStep indeterminateStep;
  private int lastAction = ACTION_NONE;

  public WizardController() {
    this.componentController = new ComponentController();
  }

  public abstract String getWizardTitle();
  public abstract void finish();
  public abstract void cancel();
  public abstract void showingStep(WizardStep step);
  public abstract void hidingStep(WizardStep step);
  public void stepChanged(WizardStep from, WizardStep to) {
  }

  /**
   * The base frame is copied into the step only here, so a later setBaseFrame call does not reach
   * steps that were already added.
   */
  public void addStep(WizardStep step) {
    this.steps.add(step);
    step.setBaseFrame(baseFrame);
    step.setComponentController(this.componentController);
    initStep(step);
  }

  /**
   * Inserting shifts later steps up by one while currentIndex stays the same. An insert at or
   * before the current position therefore makes the current step a different one.
   */
  public void addStep(WizardStep step, int i) {
    this.steps.add(i, step);
    step.setBaseFrame(baseFrame);
    step.setComponentController(this.componentController);
    initStep(step);
  }

  public void addIndeterminateStep() {
    if (indeterminateStep == null) {
      indeterminateStep = new IndeterminateStep();
    }

    // The contains check keeps the placeholder from being listed twice when this is called
    // repeatedly.
    if (!contains(indeterminateStep)) {
      addStep(indeterminateStep);
    }
  }

  public void removeIndeterminateStep() {
    if (indeterminateStep != null) {
      removeStep(indeterminateStep);
    }
  }

  private void initStep(WizardStep step) {
    step.setHelpManager(helpManager);
  }

  /**
   * Matches by equals and returns false if the step is absent.
   */
  public boolean removeStep(WizardStep step) {
    return this.steps.remove(step);
  }

  public Object removeStep(int i) {
    return this.steps.remove(i);
  }

  public boolean isEmpty() {
    return this.steps.isEmpty();
  }

  public boolean contains(WizardStep step) {
    return this.steps.contains(step);
  }

  /** Returns the 1-based step number that is active */
  public int getCurrentStepNum() {
    // For example, currentIndex 0 is reported as step 1.
    return this.currentIndex + 1;
  }

  public WizardStep getCurrentStep() {
    return (WizardStep) this.steps.get(currentIndex);
  }

  /**
   * Find the index of the passed in WizardStep and set the currentIndex
   * to the located index.
   * @param step WizardStep
   */
  public void setCurrentStep(WizardStep step) {
    // If flowFlag is false, it scans from 0 until it finds the same instance (== identity), sets
    // currentIndex and stops; if there is no match, the index stays unchanged. If flowFlag is
    // true, it reads only index 0, marks it found and returns without moving the index; an empty
    // list then throws.
    boolean localFlag = WizardStep.flowFlag;
    boolean found = false;
    int i = 0;
    boolean checkCondition = !localFlag;

    while (true) {
      if (checkCondition) {
        if (i < steps.size() && !found) {
          checkCondition = false;
          continue;
        }
        return;
      }

      WizardStep wizardStep = (WizardStep) this.steps.get(i);

      if (!localFlag) {
        if (step == wizardStep) {
          this.currentIndex = i;
          found = true;
        }
      } else {
        found = true;
      }

      i++;
      checkCondition = true;
    }
  }

  public WizardStep nextStep() {
    // The index is clamped at the last step. With 3 steps and currentIndex 2 it stays 2, and the
    // same step is returned.
    if (this.currentIndex < this.steps.size() - 1) {
      this.currentIndex++;
    }

    return this.getCurrentStep();
  }

  public WizardStep prevStep() {
    // The index is clamped at 0, so calling this on the first step returns the first step again.
    if (this.currentIndex > 0) {
      this.currentIndex--;
    }

    return this.getCurrentStep();
  }

  public boolean hasNext() {
    if (this.currentIndex < this.steps.size() - 1) {
      return true;
    }

    return false;
  }

  public boolean hasPrev() {
    if (this.currentIndex > 0) {
      return true;
    }

    return false;
  }

  public WizardStep firstStep() {
    this.currentIndex = 0;
    return getCurrentStep();
  }

  private WizardStep moveToLastStep() {
    // With 4 steps this sets the index to 3; with an empty list it becomes -1 and the get throws.
    this.currentIndex = this.steps.size() - 1;
    return getCurrentStep();
  }

  public boolean hasHelp() {
    return helpEnabled;
  }

  public void setHasHelp(boolean b) {
    helpEnabled = b;
  }

  public Dimension getPreferredStepSize() {
    return preferredStepSize;
  }

  public void setPreferredStepSize(Dimension newSize) {
    preferredStepSize = newSize;
  }

  /**
   * Return the step for the given index. This
   * assumes starting with 1 for the first step.
   *
   * @param i int
   * @return WizardStep
   */
  public WizardStep getStep(int i) {
    // The index is 1-based: getStep(1) returns list index 0, and getStep(0) throws
    // IndexOutOfBoundsException.
    return (WizardStep) this.steps.get(i - 1);
  }

  public ArrayList getSteps() {
    // Returns the controller's own list, so changes made by the caller change the wizard's steps.
    return this.steps;
  }

  public void setSteps(ArrayList list) {
    // The new list's steps are not given the base frame, component controller or help manager, and
    // currentIndex is kept as it was.
    this.steps = list;
  }

  public Frame getBaseFrame() {
    return this.baseFrame;
  }

  public void setBaseFrame(Frame baseFrame) {
    this.baseFrame = baseFrame;
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    changeSupport.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    changeSupport.removePropertyChangeListener(l);
  }

  public void fireContentChanged() {
    // The old and new values differ (0 and 1), so PropertyChangeSupport fires on every call
    // instead of skipping it as a no-change event.
    changeSupport.firePropertyChange("contentChanged", new Integer(0), new Integer(1));
  }

  public HelpManager getHelpManager() {
    return helpManager;
  }

  public void setHelpManager(HelpManager helpManager) {
    this.helpManager = helpManager;
    Iterator it = this.steps.iterator();
    // When flowFlag is set, the first next() runs without a hasNext check, so an empty list throws
    // NoSuchElementException. Otherwise every step is visited and an empty list simply returns.
    boolean checkNext = !WizardStep.flowFlag;
    while (true) {
      if (checkNext) {
        if (!it.hasNext()) {
          return;
        }
      }
      WizardStep step = (WizardStep) it.next();
      step.setHelpManager(helpManager);
      checkNext = true;
    }
  }

  /**
   * Get the last action taken by the user on the step. If the user has not
   * taken any action, this will return ACTION_NONE;
   *
   * @return int
   */
  public int getLastAction() {
    return this.lastAction;
  }

  /**
   * Set the last action taken on this step
   * @param i int
   */
  protected void setLastAction(int i) {
    this.lastAction = i;
  }
}
