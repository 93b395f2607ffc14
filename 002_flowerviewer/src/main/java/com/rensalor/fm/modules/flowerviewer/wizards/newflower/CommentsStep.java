/*
 * Wizard step with one wrapped text area for free-form comments on a Flower. The constructor
 * builds a label and a scrolled text area in a mainPanel. onShow loads the Flower's notes into the
 * area, and onHide writes the area's text back into the same Flower.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.wizard.WizardStep;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CommentsStep extends WizardStep
{
	// Holds a reference to the Flower.
	private Flower flower;

	private JLabel commentsLabel;
	private JTextArea commentsArea;
	/**
	 * The scroll pane wraps commentsArea; buildComponents sets it as the pane's viewport view.
	 */
	private JScrollPane commentsScroll;
	/**
	 * spacerPanel sits in a row below the text area and takes the spare height.
	 */
	private JPanel mainPanel, spacerPanel;

	//_____________________________________
	//	Constructor.
	public CommentsStep(Flower flower)
	{
		this.flower = flower;

		buildComponents();
	}

	private void buildComponents()
	{
		mainPanel          = new javax.swing.JPanel();
		commentsLabel      = new javax.swing.JLabel();
		commentsScroll     = new javax.swing.JScrollPane();
		commentsArea       = new javax.swing.JTextArea();
		spacerPanel        = new javax.swing.JPanel();

		// The step's only child is mainPanel, added at the end of this method with weights that
		// make it fill the step.
		this.setLayout(new GridBagLayout());

		//	mainPanel
		mainPanel.setLayout(new GridBagLayout());

		//	commentsLabel
		commentsLabel.setText("Comments:");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		mainPanel.add(commentsLabel, gridBagConstraints);


		//	commentsScroll
		commentsScroll.setPreferredSize(new Dimension(3, 200));

		//	commentsArea
		commentsArea.setLineWrap(true);
		// Word wrapping breaks long lines at the area's width, so the pane only ever needs to
		// scroll up and down.
		commentsArea.setWrapStyleWord(true);
		commentsScroll.setViewportView(commentsArea);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Only weightx is set for the text area. The pane widens with the panel from its preferred
		// width of 3 but keeps its preferred height of 200, and the spacer takes the rest of the
		// height.
		gridBagConstraints.weightx = 1.0;
		mainPanel.add(commentsScroll, gridBagConstraints);

		//	spacerPanel
		gridBagConstraints = new GridBagConstraints();
		// Row 4 has weighty 1.0 and takes all spare height. Without it, the label and text area
		// would move to the vertical middle of mainPanel.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		mainPanel.add(spacerPanel, gridBagConstraints);



		//	the mainPanel
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 19;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(mainPanel, gridBagConstraints);

	}

	public String getStepTitle()
	{
		return "Flower Comments";
	}

	public String getStepContentTitle()
	{
		return "Comments";
	}

	public String getStepInstructions()
	{
		return "Enter any comments about the flower.";
	}

	public void onShow()
	{
		// The Flower's notes field holds what the step labels as comments; onHide writes to the
		// same field.
		commentsArea.setText(flower.getNotes());
	}

	public void onHide()
	{
		flower.setNotes(commentsArea.getText());
	}

	public boolean isStepValid()
	{
		// Returns true for any text, so an empty comment is accepted.
		return true;
	}
}
