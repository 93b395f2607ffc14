/*
 * A Swing dialog that edits a CustomLicenseCertificate: when the window opens, loadFields copies
 * the certificate's jar path and class name into two text fields, Browse fills the jar field from
 * a file chooser filtered by JarFilter, and OK writes both fields back and closes. Close and the
 * window's close box dispose of the dialog without writing anything. The certificate object passed
 * in is the only state shared with the caller, and it changes only through OK.
 */
package com.quaterio.security.license.dialogs;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.io.JarFilter;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

public class SelectCertDialog extends JDialog {
	/* ---------------------------------------------------------------------- */
	// Member Variables.
	/* ---------------------------------------------------------------------- */
	private Dimension preferredSize = new Dimension(500,200);
	/**
	 * The caller's object, edited in place rather than copied; when it is null the fields start
	 * empty and OK stores nothing.
	 */
	private CustomLicenseCertificate certificate = null;

	/* ---------------------------------------------------------------------- */
	// Visual Components.
	/* ---------------------------------------------------------------------- */
	private javax.swing.JLabel titleLabel;
	private javax.swing.JPanel centerPanel;
	private javax.swing.JPanel northPanel;
	private javax.swing.JButton browseButton;
	private javax.swing.JPanel southPanel;
	private javax.swing.JTextField jarFileField;
	private javax.swing.JButton okButton;
	private javax.swing.JTextField classNameField;
	private javax.swing.JLabel classpathLabel;
	private javax.swing.JButton closeButton;
	private javax.swing.JLabel jarFileLabel;
	private JFileChooser fileChooser;

	/** Creates the dialog for the given certificate settings. */
	public SelectCertDialog(
		java.awt.Frame parent,
		boolean modal,
		CustomLicenseCertificate certificate) {

		super();

		// Stored before initComponents so the window listener and button handlers built there see
		// it when they fire.
		this.certificate = certificate;

		initComponents();

		fileChooser.setFileFilter(new JarFilter());

		// errorCount is static, so this counts dialogs built while BaseRecord.checkMode is
		// nonzero, across every instance.
		if (BaseRecord.checkMode != 0)
			errorCount++;
	} // end of SelectCertDialog Constructor(1)

	/* ---------------------------------------------------------------------- */
	// Initialize visual components.
	/* ---------------------------------------------------------------------- */
	private void initComponents() {//GEN-BEGIN:initComponents
		fileChooser = new JFileChooser();
		northPanel = new javax.swing.JPanel();
		titleLabel = new javax.swing.JLabel();
		centerPanel = new javax.swing.JPanel();
		jarFileLabel = new javax.swing.JLabel();
		jarFileField = new javax.swing.JTextField();
		classpathLabel = new javax.swing.JLabel();
		classNameField = new javax.swing.JTextField();
		browseButton = new javax.swing.JButton();
		southPanel = new javax.swing.JPanel();
		okButton = new javax.swing.JButton();
		closeButton = new javax.swing.JButton();

		setTitle("Class Renderer");
		// The fields are filled on windowOpened rather than in the constructor, so setter calls on
		// the certificate made after construction but before the dialog is shown still appear.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowOpened(java.awt.event.WindowEvent evt) {
				loadFields(evt);
			}
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		northPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 5));

		northPanel.setBackground(java.awt.Color.gray);
		northPanel.setBorder(new javax.swing.border.EtchedBorder());
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
		titleLabel.setForeground(java.awt.Color.white);
		titleLabel.setText("Class Renderer");
		northPanel.add(titleLabel);

		getContentPane().add(northPanel, java.awt.BorderLayout.NORTH);

		centerPanel.setLayout(new java.awt.GridBagLayout());

		jarFileLabel.setText("Jar File:");
		java.awt.GridBagConstraints gridBagConstraints;
		// The grid uses rows 1 and 3 and columns 0 to 2: labels in column 0, text fields in column
		// 1 and Browse in column 2 next to the jar field; empty rows take no space.
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 0);
		centerPanel.add(jarFileLabel, gridBagConstraints);

		jarFileField.setMinimumSize(new java.awt.Dimension(150, 20));
		jarFileField.setPreferredSize(new java.awt.Dimension(150, 21));
		java.awt.GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 10, 0, 0);
		centerPanel.add(jarFileField, gridBagConstraints1);

		classpathLabel.setText("Object Classpath:");
		java.awt.GridBagConstraints gridBagConstraints2;
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 3;
		gridBagConstraints2.insets = new java.awt.Insets(2, 10, 0, 0);
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
		centerPanel.add(classpathLabel, gridBagConstraints2);

		java.awt.GridBagConstraints gridBagConstraints3;
		gridBagConstraints3 = new java.awt.GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 3;
		gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.insets = new java.awt.Insets(2, 10, 0, 0);
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// The class name row takes all spare vertical space, which keeps both rows pressed to the
		// top.
		gridBagConstraints3.weighty = 1.0;
		centerPanel.add(classNameField, gridBagConstraints3);

		browseButton.setText("Browse...");
		browseButton.setPreferredSize(new java.awt.Dimension(89, 21));
		browseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				browseForJarFile(evt);
			}
		});

		java.awt.GridBagConstraints gridBagConstraints4;
		gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 2;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.insets = new java.awt.Insets(10, 2, 0, 10);
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints4.weightx = 1.0;
		centerPanel.add(browseButton, gridBagConstraints4);

		getContentPane().add(centerPanel, java.awt.BorderLayout.CENTER);

		southPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 5));

		southPanel.setBorder(new javax.swing.border.EtchedBorder());
		okButton.setText("OK");
		okButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				applyAndClose(evt);
			}
		});

		southPanel.add(okButton);

		closeButton.setText("Close");
		closeButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				onCloseButton(evt);
			}
		});

		southPanel.add(closeButton);

		getContentPane().add(southPanel, java.awt.BorderLayout.SOUTH);

		// pack sizes the window from getPreferredSize, which is overridden to return the fixed 500
		// by 200 size; that field is already set here because field initializers run before the
		// constructor body calls initComponents.
		pack();
	}//GEN-END:initComponents

	/* ---------------------------------------------------------------------- */
	// Store the entered values in the certificate and close.
	/* ---------------------------------------------------------------------- */
	private void applyAndClose(ActionEvent evt) {
		// Text is stored as typed, so a blank field becomes an empty string rather than null, and
		// load() still attempts to load a non-null pair.
		if (certificate != null) {
			certificate.setJarFileName(jarFileField.getText());
			certificate.setClassName(classNameField.getText());
		}
		closeDialog(null);
	}

	/* ---------------------------------------------------------------------- */
	// Handle File Browse button click.
	/* ---------------------------------------------------------------------- */
	private void browseForJarFile(ActionEvent evt) {
		int buttonPressed = -1;
		File currentFile = null;
		String chooserPath = jarFileField.getText();

		// An empty field leaves the chooser in its last or default directory; a typed file path
		// also works, because JFileChooser uses the parent folder when given a non-directory.
		if (!chooserPath.equals(""))
			fileChooser.setCurrentDirectory(new File(chooserPath));

		buttonPressed = fileChooser.showOpenDialog(this);

		// Only APPROVE_OPTION changes the field; cancel and error results leave the previous path
		// as it was.
		switch (buttonPressed) {
			case JFileChooser.APPROVE_OPTION :
					currentFile = fileChooser.getSelectedFile();
					jarFileField.setText(currentFile.getPath());

					break;
			case JFileChooser.CANCEL_OPTION:

					break;
		}
	}

	/* ---------------------------------------------------------------------- */
	// Load UI fields with data passed in.
	/* ---------------------------------------------------------------------- */
	private void loadFields(WindowEvent evt) {
		// Runs once, when the window first opens, so values set on the certificate after that are
		// not shown.
		if (certificate != null) {
			jarFileField.setText(certificate.getJarFileName());
			classNameField.setText(certificate.getClassName());
		}
	}

	/* ---------------------------------------------------------------------- */
	// Handle Close button click
	/* ---------------------------------------------------------------------- */
	private void onCloseButton(ActionEvent evt) {
		closeDialog(null);
	}

	/* ---------------------------------------------------------------------- */
	// Handle Close Window event.
	/* ---------------------------------------------------------------------- */
	private void closeDialog(WindowEvent evt) {
		// Every close path, OK included, comes through here, so the window is hidden and its
		// native resources are released in the same way.
		setVisible(false);
		dispose();
	}

	public static void main (String args[]) {

	}

	/* ---------------------------------------------------------------------- */
	// Fixed preferred size of the dialog.
	/* ---------------------------------------------------------------------- */
	public Dimension getPreferredSize() {
		// A fixed size, whatever the layout asks for; changing the field before pack runs changes
		// the window size.
		return preferredSize;
	}

	/**
	 * Shared by all dialogs and never reset in this class.
	 */
	public static int errorCount = 0;
}
