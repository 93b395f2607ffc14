/*
 * Drives a WizardController through a Swing dialog: the current step sits in the centre panel, the
 * header shows its titles, and the left list and the buttons mirror the controller's state. Every
 * move goes through the controller in one order: setLastAction, the old step's onHide, hidingStep,
 * nextStep or prevStep, stepChanged, then showStep, which calls showingStep and the new step's
 * onShow. The field currentStep is the one piece of state shared by the button handlers.
 * updateStepList runs after each step change and also whenever the controller fires
 * "contentChanged".
 */
package com.quaterio.components.wizard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows the steps of a WizardController: the list of steps on the left, the current step's titles
 * and instructions on top, the step itself in the middle, and Help, Back, Next, Finish and Cancel
 * buttons below.
 */
public class WizardDialog extends JDialog {
  /**
   * Source of the steps, the current step number and the enabled state of every button; the dialog
   * keeps no step order of its own.
   */
  private WizardController controller;
  /**
   * Set only by showStep; checkStep, leaveStep and onHelp all act on this step.
   */
  private WizardStep currentStep;

  private JPanel stepListPanel;
  private JLabel titleLabel;
  private JLabel instructionsLabel;
  private JPanel stepPanel;
  private JButton helpButton;
  private JButton backButton;
  private JButton nextButton;
  private JButton finishButton;
  private JButton cancelButton;

  public WizardDialog(Frame parent, boolean modal, WizardController controller) {
    super(parent, modal);
    this.controller = controller;
    initComponents();

    // The controller fires "contentChanged" when it adds or removes steps.
    controller.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        if ("contentChanged".equals(evt.getPropertyName())) {
          updateStepList();
        }
      }
    });

    // The last action is set before the first step is shown, so showingStep and that step's onShow
    // run with ACTION_INIT as the last action.
    controller.setLastAction(WizardController.ACTION_INIT);
    // Runs before pack, so the packed size already includes the header texts and the filled step
    // list.
    showStep(controller.firstStep());
    pack();
    setLocationRelativeTo(parent);
  }

  private void initComponents() {
    setTitle(controller.getWizardTitle());
    // Closing the window goes to onCancel through the listener below, so controller.cancel runs
    // exactly as it does for the Cancel button.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        onCancel();
      }
    });

    // Zero rows and one column: the grid grows by one row per step added in updateStepList.
    stepListPanel = new JPanel(new GridLayout(0, 1));
    stepListPanel.setBackground(Color.white);
    JPanel listPanel = new JPanel(new BorderLayout());
    listPanel.setBackground(Color.white);
    // In the NORTH slot the rows keep their preferred height at the top instead of being stretched
    // over the whole scroll pane.
    listPanel.add(stepListPanel, BorderLayout.NORTH);
    JScrollPane listScrollPane = new JScrollPane(listPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    listScrollPane.setBorder(BorderFactory.createEtchedBorder());
    // The width is fixed at 180; the small height lets the centre and button regions decide the
    // dialog's height.
    listScrollPane.setPreferredSize(new Dimension(180, 10));
    getContentPane().add(listScrollPane, BorderLayout.WEST);

    JPanel mainPanel = new JPanel(new BorderLayout());

    JPanel headerPanel = new JPanel(new GridLayout(2, 1));
    headerPanel.setBackground(Color.white);
    headerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
        BorderFactory.createEmptyBorder(5, 10, 5, 10)));
    titleLabel = new JLabel();
    titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 14f));
    headerPanel.add(titleLabel);
    instructionsLabel = new JLabel();
    headerPanel.add(instructionsLabel);
    mainPanel.add(headerPanel, BorderLayout.NORTH);

    stepPanel = new JPanel(new BorderLayout());
    // Every step is shown in an area of the same preferred size, so pack sizes the dialog once and
    // it does not jump between steps.
    stepPanel.setPreferredSize(controller.getPreferredStepSize());
    mainPanel.add(stepPanel, BorderLayout.CENTER);
    getContentPane().add(mainPanel, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel(new BorderLayout());
    buttonPanel.setBorder(BorderFactory.createEtchedBorder());
    helpButton = new JButton("Help");
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onHelp();
      }
    });
    JPanel helpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    helpPanel.add(helpButton);
    buttonPanel.add(helpPanel, BorderLayout.WEST);

    backButton = new JButton("< Back");
    backButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onBack();
      }
    });
    nextButton = new JButton("Next >");
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onNext();
      }
    });
    finishButton = new JButton("Finish");
    finishButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onFinish();
      }
    });
    cancelButton = new JButton("Cancel");
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        onCancel();
      }
    });
    JPanel navigationPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    navigationPanel.add(backButton);
    navigationPanel.add(nextButton);
    navigationPanel.add(finishButton);
    navigationPanel.add(cancelButton);
    buttonPanel.add(navigationPanel, BorderLayout.EAST);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
  }

  private void showStep(WizardStep step) {
    currentStep = step;
    controller.showingStep(step);
    step.onShow();

    // Only one step is ever inside stepPanel; revalidate and repaint below are needed because
    // children changed after layout.
    stepPanel.removeAll();
    stepPanel.add(step, BorderLayout.CENTER);
    titleLabel.setText(step.getStepContentTitle());
    instructionsLabel.setText(step.getStepInstructions());
    // Called after controller.showingStep, so the step number it reads already reflects the new
    // step.
    updateStepList();
    stepPanel.revalidate();
    stepPanel.repaint();
  }

  /** Rebuilds the step list and the button states from the controller's current steps. */
  private void updateStepList() {
    stepListPanel.removeAll();
    ArrayList steps = controller.getSteps();
    int current = controller.getCurrentStepNum();
    StepContentPanel selected = null;
    for (int i = 0; i < steps.size(); i++) {
      StepContentPanel content = new StepContentPanel(i + 1, ((WizardStep) steps.get(i)).getStepTitle());
      // The step number is 1-based against i + 1: with step 3 of 5 current, rows 1 and 2 are
      // completed, row 3 is selected, and rows 4 and 5 are neither.
      content.setCompleted(i + 1 < current);
      content.setSelected(i + 1 == current);
      stepListPanel.add(content);
      if (i + 1 == current) {
        selected = content;
      }
    }
    stepListPanel.revalidate();
    stepListPanel.repaint();
    // the list scrolls to the current step once it is laid out
    final StepContentPanel shown = selected;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // shown stays null when the current number matches no row, for example 0, and then nothing
        // is scrolled.
        if (shown != null) {
          // The rectangle is in the row's own coordinates, starting at 0,0, so it covers the whole
          // row.
          shown.scrollRectToVisible(new Rectangle(shown.getSize()));
        }
      }
    });

    helpButton.setEnabled(controller.hasHelp());
    backButton.setEnabled(controller.hasPrev());
    nextButton.setEnabled(controller.hasNext());
    // Finish is enabled exactly when Next is not, so on the last step Finish is the only way
    // forward.
    finishButton.setEnabled(!controller.hasNext());
  }

  /** Shows why the current step is not valid; true when it is. */
  private boolean checkStep() {
    if (currentStep.isStepValid()) {
      return true;
    }
    // The message is whatever the step last stored with setInvalidStepReason; the dialog stays on
    // the same step.
    JOptionPane.showMessageDialog(this, currentStep.getInvalidStepReason(), "Invalid Step", JOptionPane.WARNING_MESSAGE);
    return false;
  }

  /**
   * The last action is recorded first, so the step's onHide and the controller's hidingStep can
   * tell which button caused the move.
   */
  private void leaveStep(int action) {
    controller.setLastAction(action);
    currentStep.onHide();
    controller.hidingStep(currentStep);
  }

  private void onNext() {
    // Only forward moves are validated; onBack leaves an invalid step without any check.
    if (!checkStep()) {
      return;
    }
    // Kept before the move because showStep overwrites currentStep, and stepChanged needs both
    // steps.
    WizardStep oldStep = currentStep;
    leaveStep(WizardController.ACTION_NEXT);
    WizardStep newStep = controller.nextStep();
    controller.stepChanged(oldStep, newStep);
    showStep(newStep);
  }

  private void onBack() {
    WizardStep oldStep = currentStep;
    leaveStep(WizardController.ACTION_BACK);
    WizardStep newStep = controller.prevStep();
    controller.stepChanged(oldStep, newStep);
    showStep(newStep);
  }

  private void onFinish() {
    if (!checkStep()) {
      return;
    }
    // Finish validates and hides the step like Next does, but no new step is shown; the dialog is
    // disposed after controller.finish.
    leaveStep(WizardController.ACTION_FINISH);
    controller.finish();
    dispose();
  }

  private void onCancel() {
    // Cancel skips validation, onHide and hidingStep; only the last action and controller.cancel
    // are run.
    controller.setLastAction(WizardController.ACTION_CANCEL);
    controller.cancel();
    dispose();
  }

  private void onHelp() {
    controller.setLastAction(WizardController.ACTION_HELP);
    // WizardStep.showHelp does nothing unless a step overrides it.
    currentStep.showHelp();
  }
}
