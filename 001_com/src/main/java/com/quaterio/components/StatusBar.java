/*
 * Status bar built from a lowered bevel panel with one row of three cells. The left cell holds a
 * text label and takes all extra width, the middle cell is a raised bevel strip, and the right
 * cell is a wide empty panel. setText and getText pass straight through to the label.
 */
package com.quaterio.components;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StatusBar extends JPanel  {
    private JPanel mainPanel;
    private JPanel rightPanel;
    private JPanel centerPanel;
    private JPanel labelPanel;
    private JLabel label;

    public StatusBar() {
        initComponents();
    }

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText();
    }

    private void initComponents() {
        mainPanel = new JPanel();
        labelPanel = new JPanel();
        label = new JLabel();
        centerPanel = new JPanel();
        rightPanel = new JPanel();

        setLayout(new java.awt.GridBagLayout());

        mainPanel.setLayout(new java.awt.GridBagLayout());
        mainPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // The 20-pixel preferred height sets the bar's height. The width of 10 does not hold,
        // because the outer constraints stretch this panel horizontally.
        mainPanel.setPreferredSize(new java.awt.Dimension(10, 20));

        labelPanel.setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        // weightx 1 with the WEST anchor keeps the label at the left edge as the panel widens.
        gridBagConstraints1.weightx = 1.0;
        labelPanel.add(label, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        // This is the only cell with horizontal weight, so it absorbs all resizing while the other
        // two keep their natural widths.
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        mainPanel.add(labelPanel, gridBagConstraints2);

        centerPanel.setLayout(new java.awt.BorderLayout());
        centerPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        // ipadx 2 widens the raised strip by 2 pixels, so its bevel reads as a separator.
        gridBagConstraints3.ipadx = 2;
        mainPanel.add(centerPanel, gridBagConstraints3);

        rightPanel.setLayout(new java.awt.FlowLayout());

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 2;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
        // ipadx 200 adds 200 pixels to the width the layout gives the right panel, which reserves
        // space even while the panel is empty.
        gridBagConstraints4.ipadx = 200;
        mainPanel.add(rightPanel, gridBagConstraints4);           

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        // The 2-pixel insets leave a margin between the bevel and the bar's own edges.
        gridBagConstraints5.insets = new java.awt.Insets(2, 2, 2, 2);
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        add(mainPanel, gridBagConstraints5);
    }            
 
}
