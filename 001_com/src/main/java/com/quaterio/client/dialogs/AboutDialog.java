/*
 * About box showing a title, a version string read from a classpath properties file, and a table
 * of installed modules that callers fill after construction. The constructor builds the Swing tree
 * in initComponents, then replaces the placeholder version text with loadVersion's result and sets
 * the table's column headings; setModuleList appends rows afterwards. The Close button and the
 * window-close event both go through closeDialog, which hides and disposes the dialog. The version
 * cache is static, so every dialog in the JVM shares it.
 */
package com.quaterio.client.dialogs;

import com.quaterio.components.JTable2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
* About
*/
public class AboutDialog extends JDialog
{
	/**
	 * Applied only by main; the constructor sizes the dialog with pack() instead.
	 */
	public static final int SIZE_W = 402;
	public static final int SIZE_H = 350;

	public static final String VERSION_PROPERTIES = "version.properties";
	public static final String VERSOIN_KEY = "version";

	/**
	 * Shared cache of the loaded version, where empty means not yet loaded, so a failed or missing
	 * lookup is retried by each later loadVersion call.
	 */
	public static String versionStamp = "";

	// ---
	// Table data.
	private String[] columnNames = { "Name", "Version" };

	private JPanel tablePanel;
	private JScrollPane tableScroll;
	private JLabel versionLabel;
	private JPanel mainPanel;
	private JPanel centerPanel;
	private JPanel buttonPanel;
	private JButton closeButton;
	private JLabel modulesLabel;
	private JLabel versionValueLabel;
	private JPanel swatchPanel;
	private JLabel swatchLabel;
	private JTable2 moduleTable;
	private JLabel titleLabel;
	
	public AboutDialog( java.awt.Frame parent, boolean modal )
	{
		super( parent, modal );
		// Must run first, because it creates versionValueLabel and moduleTable, which are null
		// until then.
		initComponents();

		versionValueLabel.setText( loadVersion() );
		moduleTable.setColumnNames( columnNames );
	}

	private void initComponents()
	{
		mainPanel = new JPanel();
		swatchPanel = new JPanel();
		swatchLabel = new JLabel();
		centerPanel = new JPanel();
		versionLabel = new JLabel();
		titleLabel = new JLabel();
		versionValueLabel = new JLabel();
		tablePanel = new JPanel();
		tableScroll = new JScrollPane();
		moduleTable = new JTable2();
		modulesLabel = new JLabel();
		buttonPanel = new JPanel();
		closeButton = new JButton();

		setTitle( "About" );
		setResizable( false );
		addWindowListener( new java.awt.event.WindowAdapter()
		{
			public void windowClosing( java.awt.event.WindowEvent evt )
			{
				closeDialog( evt );
			}
		} );

		mainPanel.setLayout( new BorderLayout() );

		swatchPanel.setLayout( new BorderLayout() );
		swatchPanel.setBackground( Color.white );
		swatchPanel.setBorder( new BevelBorder( BevelBorder.LOWERED ) );
		// White strip down the left edge: BorderLayout.WEST uses only the preferred width of 125
		// pixels and stretches the height of 4 to fill the dialog.
		swatchPanel.setMinimumSize( new Dimension( 125, 4 ) );
		swatchPanel.setPreferredSize( new Dimension( 125, 4 ) );
		swatchLabel.setBackground( Color.white );
		swatchPanel.add( swatchLabel, BorderLayout.CENTER );
		mainPanel.add( swatchPanel, BorderLayout.WEST );

		centerPanel.setLayout( new GridBagLayout() );

		// Grid rows: 0 holds the title across three columns, 1 the version caption and value, 3
		// the module table; no component sits in row 2, so GridBagLayout gives it no height.
		versionLabel.setText( "Version:" );
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints1.insets = new Insets( 2, 10, 0, 0 );
		centerPanel.add( versionLabel, gridBagConstraints1 );

		titleLabel.setFont( new Font( "Dialog", Font.PLAIN, 24 ) );
		titleLabel.setText( "Client" );
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.gridwidth = 3;
		gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints2.insets = new Insets( 10, 10, 0, 10 );
		centerPanel.add( titleLabel, gridBagConstraints2 );

		// Placeholder only; the constructor overwrites it with the loaded version.
		versionValueLabel.setText( "V" );
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 1;
		gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints3.insets = new Insets( 2, 10, 0, 0 );
		centerPanel.add( versionValueLabel, gridBagConstraints3 );

		tablePanel.setLayout( new BorderLayout() );
		moduleTable.setFont( new Font( "Dialog", Font.PLAIN, 11 ) );
		tableScroll.setViewportView( moduleTable );
		tablePanel.add( tableScroll, BorderLayout.CENTER );
		modulesLabel.setText( "Installed Modules" );
		tablePanel.add( modulesLabel, BorderLayout.NORTH );
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 3;
		gridBagConstraints4.gridwidth = 3;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		// Weights of 1.0 give the table panel all spare space when the dialog is larger than its
		// packed size, as it is after main's setSize.
		gridBagConstraints4.weightx = 1.0;
		gridBagConstraints4.weighty = 1.0;
		gridBagConstraints4.insets = new Insets( 5, 10, 10, 10 );
		centerPanel.add( tablePanel, gridBagConstraints4 );

		mainPanel.add( centerPanel, BorderLayout.CENTER );

		buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );
		buttonPanel.setBorder( new EtchedBorder() );
		closeButton.setText( "Close" );
		closeButton.addActionListener( new java.awt.event.ActionListener()
		{
			public void actionPerformed( java.awt.event.ActionEvent evt )
			{
				onCloseClicked( evt );
			}
		} );

		buttonPanel.add( closeButton );

		mainPanel.add( buttonPanel, BorderLayout.SOUTH );

		getContentPane().add( mainPanel, BorderLayout.CENTER );

		// Sizes the dialog to its components' preferred sizes; main later overrides this with
		// SIZE_W by SIZE_H.
		pack();
	}

	/** Close the dialog */
	private void onCloseClicked( ActionEvent evt )
	{
		// closeDialog does not read its event, so null is passed.
		closeDialog( null );
	}

	/** Closes and disposes the dialog. */
	private void closeDialog( WindowEvent evt )
	{
		// Hides first, then dispose releases the native window resources.
		setVisible( false );
		dispose();
	}

	/**
	* Main routine.
	*/
	public static void main( String args[] )
	{
		AboutDialog dialog = new AboutDialog( new JFrame(), true );
		dialog.setSize( SIZE_W, SIZE_H );
		dialog.show();
	}

	private String loadVersion()
	{
		if( versionStamp.equals( "" ) )
		{
			Properties props = new Properties();
			// The leading slash looks the file up at the classpath root rather than beside this
			// class. If the file is absent the stream is null, load throws, and the catch leaves
			// the stamp empty; try-with-resources does not close a null resource.
			try( InputStream in = getClass().getResourceAsStream( "/" + VERSION_PROPERTIES ) )
			{
				props.load( in );
				// A file without the version key also gives an empty stamp.
				versionStamp = props.getProperty( VERSOIN_KEY, "" );
			}
			catch( Exception ex )
			{
				ex.printStackTrace();
				versionStamp = "";
			}
		}
		return versionStamp;
	}

	public void setModuleList( ArrayList list )
	{
		// Each element must be a String[] holding one row's cells, or the cast throws
		// ClassCastException; rows are appended, so a second call adds the entries again, and a
		// null list throws NullPointerException.
		for( int i = 0; i < list.size(); i++ )
		{
			String[] strings = (String[])list.get( i );
			moduleTable.insertRow( strings );
		}
	}
}
