/*
 * A modal dialog that edits one number, a row limit kept in the JVM system property "Max Rows".
 * setData fills the text field from that property, using 100 when it is absent. OK parses the text
 * and writes it back before closing, while Cancel and the window's close box only hide and dispose
 * the dialog. The static rangeChanged flag and BaseRecord.changeCount are tied together:
 * construction increments the counter when the flag is set, and setData inverts the flag whenever
 * the counter is nonzero.
 */
package com.quaterio.components.dialogs;

import com.quaterio.db.objects.BaseRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class DBRangeDialog
	extends JDialog
{
	private Dimension preferredSize = new Dimension(200, 150);
	private JLabel propertiesLabel;
	private JPanel headerPanel;
	private JPanel buttonPanel;
	private JTextField maxRowsField;
	private JPanel formPanel;
	private JButton okButton;
	private JLabel maxRowsLabel;
	private JButton cancelButton;
	private JPanel centerPanel;
	private JLabel titleLabel;
	public static boolean rangeChanged;
	
	public DBRangeDialog()
	{
		super();
		// The flag is read before the components are built, so its value at construction decides
		// whether the shared counter goes up.
		boolean changed = rangeChanged;
		initComponents();
		if (changed)
		{
		  BaseRecord.changeCount++;
		}
	}
	
	private void initComponents()
	{
		titleLabel = new JLabel();
		headerPanel = new JPanel();
		propertiesLabel = new JLabel();
		centerPanel = new JPanel();
		formPanel = new JPanel();
		maxRowsField = new JTextField();
		maxRowsLabel = new JLabel();
		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();

		setTitle("Address Details");
		setModal(true);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				close(evt);
			}
		});

		titleLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
		titleLabel.setForeground(Color.white);
		titleLabel.setText("Add Food Item");
		getContentPane().add(titleLabel, BorderLayout.CENTER);

		headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		headerPanel.setBackground(Color.gray);
		headerPanel.setBorder(new EtchedBorder());
		propertiesLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
		propertiesLabel.setForeground(Color.white);
		propertiesLabel.setText("Properties");
		headerPanel.add(propertiesLabel);

		getContentPane().add(headerPanel, BorderLayout.NORTH);

		centerPanel.setLayout(new BorderLayout());

		formPanel.setLayout(new GridBagLayout());

		// Fixing both sizes keeps the field 75 by 21 pixels, rather than sizing it to its empty
		// text.
		maxRowsField.setMinimumSize(new Dimension(75, 21));
		maxRowsField.setPreferredSize(new Dimension(75, 21));
		GridBagConstraints gbc_maxRowsField = new GridBagConstraints();
		gbc_maxRowsField.gridx = 1;
		gbc_maxRowsField.gridy = 1;
		gbc_maxRowsField.gridwidth = 3;
		gbc_maxRowsField.anchor = GridBagConstraints.NORTHWEST;
		gbc_maxRowsField.weightx = 1.0;
		gbc_maxRowsField.weighty = 1.0;
		gbc_maxRowsField.insets = new Insets(10, 10, 0, 10);
		formPanel.add(maxRowsField, gbc_maxRowsField);

		maxRowsLabel.setText("Max Rows:");
		GridBagConstraints gbc_maxRowsLabel = new GridBagConstraints();
		gbc_maxRowsLabel.gridx = 0;
		gbc_maxRowsLabel.gridy = 1;
		gbc_maxRowsLabel.anchor = GridBagConstraints.NORTHWEST;
		gbc_maxRowsLabel.insets = new Insets(10, 10, 0,  0);
		formPanel.add(maxRowsLabel, gbc_maxRowsLabel);

		centerPanel.add(formPanel, BorderLayout.CENTER);

		// BorderLayout holds one component per region, so centerPanel takes the CENTER slot from
		// titleLabel, which was added there earlier.
		getContentPane().add(centerPanel, BorderLayout.CENTER);

		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.setBorder(new EtchedBorder());
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onOk(evt);
			}
		});

		buttonPanel.add(okButton);

		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onCancel(evt);
			}
		});

		buttonPanel.add(cancelButton);

		getContentPane().add(buttonPanel, BorderLayout.SOUTH);

		// pack sizes the dialog from getPreferredSize, which here always returns the fixed 200 by
		// 150.
		pack();
	}
	
	private void onOk(ActionEvent evt)
	{
		saveMaxRows();
		close(null);
	}

	private void onCancel(ActionEvent evt)
	{
		close(null);		
	}
	
	private void close(WindowEvent e)
	{
		// Hiding and then disposing ends the modal wait of the caller and frees the window's
		// native resources.
		setVisible(false);
		dispose();
	}
	
	private void saveMaxRows()
	{
		int temp = 0;
		
		try
		{
			// Parsing comes first, so a non-numeric entry such as "abc" throws before the property
			// is written, and the stored value stays as it was.
			temp = Integer.valueOf(maxRowsField.getText()).intValue();
			System.setProperty("Max Rows", maxRowsField.getText());
		}catch(Exception e)
		{
			/** not a number: keep the previous value */
		}
	}
	
	public void setData()
	{
		boolean changed = rangeChanged;
		// The row limit is read as text, so with no property set the field shows "100".
		maxRowsField.setText(System.getProperty("Max Rows", Integer.toString(100)));
		
		// When the counter is nonzero the flag is inverted, so false becomes true and true becomes
		// false; at zero the flag keeps its value.
		if (BaseRecord.changeCount != 0) 
		{
			rangeChanged = !changed;
		}
	}
	
	public Dimension getPreferredSize()
	{
		return preferredSize;
	}
}
