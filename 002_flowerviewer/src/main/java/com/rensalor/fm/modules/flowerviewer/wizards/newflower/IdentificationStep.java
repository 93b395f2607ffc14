/*
 * Wizard page for a flower's identification text: common names, family, genus and species with
 * their pronunciations, synonyms, genus description and reference. onShow copies the Flower's
 * values into the editors, and onHide writes every editor's text back through the matching
 * setters. The Flower holds edits made here only once the page has been hidden. The constructor
 * builds the Swing layout first and then registers the editors with a ComponentController.
 * isStepValid returns true, so this page never stops the user moving on.
 */
package com.rensalor.fm.modules.flowerviewer.wizards.newflower;

import com.rensalor.fm.common.data.flower.Flower;
import com.quaterio.components.wizard.WizardStep;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IdentificationStep extends WizardStep
{
	/**
	 * The record this page reads and writes; it is handed in by the caller and never replaced
	 * here.
	 */
	private Flower flower;
	/**
	 * Receives the editors after they exist; see the constructor.
	 */
	private ComponentController componentController;
    private JLabel synonymLabel;
    private JLabel genusLabel;
    private JTextField genusPronField;
    private JTextField genusField;
    private JScrollPane commonNameScroll;
    private JLabel commonNameLabel;
    private JTextField referenceField;
    private JLabel familyPronLabel;
    private JLabel familyLabel;
    private JTextField speciesField;
    private JTextField familyField;
    private JScrollPane synonymsScroll;
    private JLabel genusDescriptionLabel;
    private JTextField familyPronField;
    private JLabel speciesPronLabel;
    private JTextField speciesPronField;
    private JPanel referencePanel;
    private JTextArea synonymsArea;
    private JLabel speciesLabel;
    private JTextArea genusDescriptionArea;
    private JScrollPane genusDescriptionScroll;
    private JTextArea commonNameArea;
    private JLabel referenceLabel;
    private JLabel genusPronLabel;

    /**
     * Registration has to follow initComponents, because until then every editor field is still
     * null. referenceField is the only editor that is not registered.
     */
    public IdentificationStep(Flower flower)
	{
		boolean suspended = UsesStep.suspended;
		this.flower = flower;
		componentController = new ComponentController();
		initComponents();
		componentController.registerComponent(commonNameArea, true, true);
		componentController.registerComponent(familyField, true, true);
		componentController.registerComponent(familyPronField, true, true);
		componentController.registerComponent(genusField, true, true);
		componentController.registerComponent(genusPronField, true, true);
		componentController.registerComponent(speciesField, true, true);
		componentController.registerComponent(speciesPronField, true, true);
		componentController.registerComponent(synonymsArea, true, true);
		componentController.registerComponent(genusDescriptionArea, true, true);
		componentController.removeTab(commonNameArea, commonNameArea, familyField);
		componentController.removeTab(synonymsArea, speciesPronField, genusDescriptionArea);
		componentController.removeTab(genusDescriptionArea, synonymsArea, genusDescriptionArea);
		if(suspended)
		{
			int count = BaseRecord.suspendCount;
			count++;
			BaseRecord.suspendCount = count;
		}
	}

	public String getStepContentTitle()
	{
		return "Plant Identification";
	}

	/**
	 * An empty string, so this page shows no instruction text.
	 */
	public String getStepInstructions()
	{
		return "";
	}

	public String getStepTitle()
	{
		return "Plant Identification";
	}

	/**
	 * No field is required and nothing is checked, so any content, blanks included, is accepted.
	 */
	public boolean isStepValid()
	{
		return true;
	}

	/**
	 * Copies each editor's text into the Flower exactly as typed, with no trimming, parsing or
	 * checks. It covers all ten editors, referenceField included, and each setter takes one
	 * editor, so the order of the calls does not matter.
	 */
	public void onHide()
	{
		flower.setCommonName(commonNameArea.getText());
		flower.setFamilyName(familyField.getText());
		flower.setFamilyPron(familyPronField.getText());
		flower.setGenusName(genusField.getText());
		flower.setGenusPron(genusPronField.getText());
		flower.setSpeciesName(speciesField.getText());
		flower.setSpeciesPron(speciesPronField.getText());
		flower.setSynonymns(synonymsArea.getText());
		flower.setGenusDescription(genusDescriptionArea.getText());
		flower.setReference(referenceField.getText());
	}

	/**
	 * Loads the Flower's current values into the editors, so returning to this page shows what
	 * onHide last stored. JTextComponent.setText treats null as an empty document, so an unset
	 * value leaves its editor blank.
	 */
	public void onShow()
	{
		boolean suspended = UsesStep.suspended;
		commonNameArea.setText(flower.getCommonName());
		familyField.setText(flower.getFamilyName());
		familyPronField.setText(flower.getFamilyPron());
		genusField.setText(flower.getGenusName());
		genusPronField.setText(flower.getGenusPron());
		speciesField.setText(flower.getSpeciesName());
		speciesPronField.setText(flower.getSpeciesPron());
		synonymsArea.setText(flower.getSynonymns());
		genusDescriptionArea.setText(flower.getGenusDescription());
		referenceField.setText(flower.getReference());
		// Puts the keyboard cursor in the first editor each time the page is shown.
		commonNameArea.requestFocus();
		if(BaseRecord.suspendCount != 0)
		{
			UsesStep.suspended = !suspended;
		}
	}

    /**
     * Lays out a two-column GridBagLayout. Column 0 holds the labels and column 1 the editors, on
     * the odd rows 1 to 17. The reference panel sits on row 19 and spans both columns.
     * GridBagLayout gives no height to rows that hold no component, so the unused even rows add no
     * space. The gaps between rows come only from the insets.
     */
    private void initComponents()
    {
        commonNameLabel = new JLabel();
        familyLabel = new JLabel();
        familyPronLabel = new JLabel();
        genusLabel = new JLabel();
        genusPronLabel = new JLabel();
        speciesLabel = new JLabel();
        speciesPronLabel = new JLabel();
        synonymLabel = new JLabel();
        genusDescriptionLabel = new JLabel();
        familyField = new JTextField();
        familyPronField = new JTextField();
        genusField = new JTextField();
        genusPronField = new JTextField();
        speciesField = new JTextField();
        speciesPronField = new JTextField();
        referencePanel = new JPanel();
        referenceLabel = new JLabel();
        referenceField = new JTextField();
        commonNameScroll = new JScrollPane();
        commonNameArea = new JTextArea();
        synonymsScroll = new JScrollPane();
        synonymsArea = new JTextArea();
        genusDescriptionScroll = new JScrollPane();
        genusDescriptionArea = new JTextArea();

        setLayout(new GridBagLayout());

        // The first row gets a top inset of 10, while the rows below get 2. This separates the
        // form from the top of the page.
        commonNameLabel.setText("Common Name(s):");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        // NORTHWEST aligns this label with the top of the taller scroll area beside it.
        // Single-line labels use WEST, so they stay centred on their text field.
        gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new Insets(10, 10, 0, 0);
        add(commonNameLabel, gridBagConstraints1);

        familyLabel.setText("Family:");
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(2, 10, 0, 0);
        add(familyLabel, gridBagConstraints2);

        familyPronLabel.setText("Family: Pronunciation:");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 5;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        gridBagConstraints3.insets = new Insets(2, 10, 0, 0);
        add(familyPronLabel, gridBagConstraints3);

        genusLabel.setText("Genus:");
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 7;
        gridBagConstraints4.anchor = GridBagConstraints.WEST;
        gridBagConstraints4.insets = new Insets(2, 10, 0, 0);
        add(genusLabel, gridBagConstraints4);

        genusPronLabel.setText("Genus: Pronunciation:");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 9;
        gridBagConstraints5.anchor = GridBagConstraints.WEST;
        gridBagConstraints5.insets = new Insets(2, 10, 0, 0);
        add(genusPronLabel, gridBagConstraints5);

        speciesLabel.setText("Species:");
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 11;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        gridBagConstraints6.insets = new Insets(2, 10, 0, 0);
        add(speciesLabel, gridBagConstraints6);

        speciesPronLabel.setText("Species Pronunciation:");
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 13;
        gridBagConstraints7.anchor = GridBagConstraints.WEST;
        gridBagConstraints7.insets = new Insets(2, 10, 0, 0);
        add(speciesPronLabel, gridBagConstraints7);

        // The synonym and genus description labels use NORTHWEST for the same reason as the common
        // name label: each one sits beside a multi-line area.
        synonymLabel.setText("Synonymn(s):");
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 15;
        gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints8.insets = new Insets(2, 10, 0, 0);
        add(synonymLabel, gridBagConstraints8);

        genusDescriptionLabel.setText("Genus Description(s):");
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 17;
        gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints9.insets = new Insets(2, 10, 0, 0);
        add(genusDescriptionLabel, gridBagConstraints9);

        // Each single-line editor fills horizontally with weightx 1.0, so column 1 takes all the
        // extra width and the labels keep their preferred width. The right inset of 10 keeps the
        // field off the page edge.
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 3;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = GridBagConstraints.WEST;
        gridBagConstraints10.weightx = 1.0;
        gridBagConstraints10.insets = new Insets(2, 10, 0, 10);
        add(familyField, gridBagConstraints10);

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 1;
        gridBagConstraints11.gridy = 5;
        gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.anchor = GridBagConstraints.WEST;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.insets = new Insets(2, 10, 0, 10);
        add(familyPronField, gridBagConstraints11);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 1;
        gridBagConstraints12.gridy = 7;
        gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints12.anchor = GridBagConstraints.WEST;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.insets = new Insets(2, 10, 0, 10);
        add(genusField, gridBagConstraints12);

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 9;
        gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints13.anchor = GridBagConstraints.WEST;
        gridBagConstraints13.weightx = 1.0;
        gridBagConstraints13.insets = new Insets(2, 10, 0, 10);
        add(genusPronField, gridBagConstraints13);

        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 11;
        gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints14.anchor = GridBagConstraints.WEST;
        gridBagConstraints14.weightx = 1.0;
        gridBagConstraints14.insets = new Insets(2, 10, 0, 10);
        add(speciesField, gridBagConstraints14);

        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 13;
        gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.anchor = GridBagConstraints.WEST;
        gridBagConstraints15.weightx = 1.0;
        gridBagConstraints15.insets = new Insets(2, 10, 0, 10);
        add(speciesPronField, gridBagConstraints15);

        // referencePanel keeps the JPanel default FlowLayout, so the label and the field sit side
        // by side at their preferred sizes.
        referenceLabel.setText("Reference:");
        referencePanel.add(referenceLabel);

        // FlowLayout sizes components by their preferred size, so this fixes the reference field
        // at 100 by 19 pixels however wide the page is.
        referenceField.setPreferredSize(new Dimension(100, 19));
        referencePanel.add(referenceField);

        // This panel is the only component with weighty. It therefore takes all the spare vertical
        // space, which keeps every row above it packed at the top of the page. Its gridwidth of 2
        // spans both columns.
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 19;
        gridBagConstraints16.gridwidth = 2;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        gridBagConstraints16.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints16.weightx = 1.0;
        gridBagConstraints16.weighty = 1.0;
        add(referencePanel, gridBagConstraints16);

        // Word wrapping breaks lines at word boundaries inside the visible width. Long entries
        // grow downward and scroll vertically instead of sideways.
        commonNameArea.setLineWrap(true);
        commonNameArea.setWrapStyleWord(true);
        commonNameScroll.setViewportView(commonNameArea);

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 1;
        gridBagConstraints17.gridy = 1;
        gridBagConstraints17.fill = GridBagConstraints.BOTH;
        // ipady adds 42 pixels to the scroll pane's minimum height. An empty area is therefore
        // tall enough to show several lines rather than one. The synonyms and genus description
        // panes repeat this below.
        gridBagConstraints17.ipady = 42;
        gridBagConstraints17.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints17.weightx = 1.0;
        gridBagConstraints17.insets = new Insets(10, 10, 0, 10);
        add(commonNameScroll, gridBagConstraints17);

        synonymsArea.setLineWrap(true);
        synonymsArea.setWrapStyleWord(true);
        synonymsScroll.setViewportView(synonymsArea);

        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 1;
        gridBagConstraints18.gridy = 15;
        gridBagConstraints18.fill = GridBagConstraints.BOTH;
        gridBagConstraints18.ipady = 42;
        gridBagConstraints18.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints18.weightx = 1.0;
        gridBagConstraints18.insets = new Insets(2, 10, 0, 10);
        add(synonymsScroll, gridBagConstraints18);

        genusDescriptionArea.setLineWrap(true);
        genusDescriptionArea.setWrapStyleWord(true);
        genusDescriptionScroll.setViewportView(genusDescriptionArea);

        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 17;
        gridBagConstraints19.fill = GridBagConstraints.BOTH;
        gridBagConstraints19.ipady = 42;
        gridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints19.weightx = 1.0;
        gridBagConstraints19.insets = new Insets(2, 10, 0, 10);
        add(genusDescriptionScroll, gridBagConstraints19);
    }
}
