/*
 * Panel for one entry in a wizard's step list: a bullet label, a number label such as "3." and a
 * wrapping text area. Two methods change how it looks: setSelected uses bold or plain fonts, and
 * setCompleted enables or disables the labels.
 */
package com.quaterio.components.wizard;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * A panel that holds the content of a single step.
 * This includes a number, a bullet label, and text to
 * describe the step.
 */
public class StepContentPanel extends JPanel {
  private int number = 0;
  private String text = "";
  private JLabel numberLabel;
  private JLabel bulletLabel;
  private JTextArea taskArea;

  public StepContentPanel() {
    this.initComponents();
    numberLabel.setText(Integer.toString(1) + ".");
    taskArea.setText("Task that has to be done really soon or else!");
  }

  /**
   * The number is shown with a trailing dot, so i = 2 displays "2."; i is only displayed and not
   * stored.
   */
  public StepContentPanel(int i, String t) {
    this.initComponents();
    numberLabel.setText(Integer.toString(i) + ".");
    taskArea.setText(t);
  }

  /**
   * All three components are placed in grid row 1. The text area is in column 2, spans two rows
   * and takes all extra width and height through its weights of 1.0.
   */
  private void initComponents() {
    GridBagConstraints gridBagConstraints;

    bulletLabel = new JLabel();
    numberLabel = new JLabel();
    taskArea = new JTextArea();

    this.setLayout(new GridBagLayout());

    this.setBackground(Color.white);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(10, 10, 0, 0);
    this.add(bulletLabel, gridBagConstraints);

    numberLabel.setText("1.");

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(10, 2, 0, 0);
    this.add(numberLabel, gridBagConstraints);

    // Word wrap breaks lines at word boundaries rather than mid-word.
    taskArea.setLineWrap(true);
    taskArea.setText("So much to do in this task!");
    taskArea.setWrapStyleWord(true);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridheight = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(10, 5, 0, 10);
    this.add(taskArea, gridBagConstraints);
  }

  /**
   * Set this step as selected which highlights its current position
   * within the wizard.
   * @param flag boolean Selected = true, unselected = false;
   */
  public void setSelected(boolean flag) {
    // Selecting a step first clears its completed state so it is drawn enabled. If
    // WizardStep.flowFlag is false it returns and stays bold. If flowFlag is true it falls through
    // and is reset to plain straight away.
    if (flag) {
      setCompleted(false);
      numberLabel.setFont(numberLabel.getFont().deriveFont(Font.BOLD));
      taskArea.setFont(taskArea.getFont().deriveFont(Font.BOLD));

      if (!WizardStep.flowFlag) {
        return;
      }
    }

    // Reached on deselect, and on select when flowFlag is true.
    numberLabel.setFont(numberLabel.getFont().deriveFont(Font.PLAIN));
    taskArea.setFont(taskArea.getFont().deriveFont(Font.PLAIN));
  }

  /**
   * Set this step complete or not
   * @param flag boolean; Completed = true, not completed = false
   */
  public void setCompleted(boolean flag) {
    Font font = numberLabel.getFont().deriveFont(Font.PLAIN);

    font = taskArea.getFont().deriveFont(Font.PLAIN);

    // A completed step is shown disabled, and a step that is not completed is shown enabled.
    numberLabel.setEnabled( !flag );
    taskArea.setEnabled( !flag );
  }
}
