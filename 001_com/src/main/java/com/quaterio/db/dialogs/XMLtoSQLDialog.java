package com.quaterio.db.dialogs;

import com.quaterio.components.DefaultListItem;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.db.schema.SchemaRenderer;
import com.quaterio.io.SQLFilter;
import com.quaterio.io.XMLFilter;
import com.quaterio.util.ClientProperties;
import com.quaterio.util.JTextAreaPrintStream;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog for generating SQL from an XML schema.
 */
public class XMLtoSQLDialog extends JDialog
{
	// ~ Static class variables
	// *************************************************
	/**
	 * Keys used for storing user interface elements to the Properties file
	 * (optional).
	 */
	private static final String xmlFileKey = "XMLSQL_XMLFile";
	/**
	 * These keys name stored values in the properties file; renaming one loses the value saved
	 * under the old key.
	 */
	private static final String sqlFileKey = "XMLSQL_SQLFile";
	private static final String dbKey = "XMLSQL_DB";

	// ~ Instance Variables
	// *************************************************
	/**
	 * Schema renderer used to read the XML schema and to list the renderer
	 * names (for the dbType List).
	 */
	private SchemaRenderer schemaRenderer = new SchemaRenderer();

	/**
	 * The preferred size of the dialog.
	 */
	private Dimension preferredSize = new Dimension(550, 500);

	/**
	 * PrintStream to used for output to the Log.
	 */
	private JTextAreaPrintStream logPrintStream = null;

	// ~ Default constructor(s)
	// *******************************************
	/**
	 * Creates new form XMLtoSQLDialog.
	 * 
	 * @param parent Frame - The parent frame. May be null.
	 * @param modal boolean - If the dialog is modal or non-modal.
	 */
	public XMLtoSQLDialog( Frame parent, boolean modal )
	{
		// initComponents must run first: it creates logArea and both file choosers, which the
		// print stream and the filter setup below use and which are null until then.
		super( parent, modal );
		//construct the user interface.
		initComponents();
		//construct the print stream.
		logPrintStream = new JTextAreaPrintStream( logArea );
		//initialize the file choosers
		xmlFileChooser.setFileFilter( new XMLFilter() );
		// The renderer list is filled once here, so its item ids are fixed by the order of
		// getRendererNames at construction time.
		sqlFileChooser.setFileFilter( new SQLFilter() );
		//refill the dbTypeComboBox with the renderer names.
		dbTypeComboBox.setRefillData( dbTypesList() );
	}

	// ~ Methods
	// ****************************************************************

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{
		//Construct the user interface elements:
		{
			xmlFileChooser = new JFileChooser();
			sqlFileChooser = new JFileChooser();
			listBox = new JList();
			headerPanel = new JPanel();
			titleLabel = new JLabel();
			centerPanel = new JPanel();
			xmlSchemaLabel = new JLabel();
			xmlFileField = new JTextField();
			sqlFileLabel = new JLabel();
			sqlFileField = new JTextField();
			dbTypeLabel = new JLabel();
			dbTypeComboBox = new JLookupComboBox();
			browseXmlButton = new JButton();
			browseOutputButton = new JButton();
			logPanel = new JPanel();
			logScrollPane = new JScrollPane();
			logArea = new JTextArea();
			tableComboBox = new JLookupComboBox();
			tableLabel = new JLabel();
			dropTablesCheckBox = new JCheckBox();
			includeInsertsCheckBox = new JCheckBox();
			buttonPanel = new JPanel();
			generateButton = new JButton();
			closeButton = new JButton();
		}

		//Setup the user interface elements:
		{
			//Setup the dialog.
			setTitle( "XML to SQL" );
			addWindowListener( new java.awt.event.WindowAdapter() {
				public void windowOpened( WindowEvent evt )
				{
					// Fills the fields from the stored properties before readXmlSchema, which
					// reads xmlFileField to load the table list.
					onWindowOpened( evt );
				}

				// Closing from the window frame goes straight to closeDialog, so field values are
				// saved only through the Close button.
				public void windowClosing( WindowEvent evt )
				{
					closeDialog( evt );
				}
			} );

			//North
			{
				headerPanel.setLayout( new FlowLayout( FlowLayout.LEFT ) );
				headerPanel.setBackground( Color.gray );
				headerPanel.setBorder( new EtchedBorder() );
				titleLabel.setFont( new Font( "Dialog", Font.PLAIN, 18 ) );
				titleLabel.setForeground( Color.white );
				titleLabel.setText( "XML to SQL" );
				headerPanel.add( titleLabel );
				getContentPane().add( headerPanel, "North" );
			}

			//Center
			{
				// Rows used are 1 (XML), 3 (table), 4 and 5 (check boxes), 6 (database type), 7
				// (output) and 11 (log). Unused rows take no space, so gaps in gridy are harmless.
				centerPanel.setLayout( new GridBagLayout() );
				{
					//xmlSchemaLabel
					{
						xmlSchemaLabel.setText( "XML Schema:" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 0;
						gridBagConstraints.gridy = 1;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						// Only the first row gets a top inset of 10; later rows use 2.
						gridBagConstraints.insets = new Insets( 10, 10, 0, 0 );
						centerPanel.add( xmlSchemaLabel, gridBagConstraints );
					}
					//xmlFileField
					{
						xmlFileField.setMinimumSize( new Dimension( 150, 20 ) );
						xmlFileField.setPreferredSize( new Dimension( 150, 21 ) );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 1;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						// weightx 1.0 on the field column makes it take the spare width, while
						// labels and buttons keep their own size.
						gridBagConstraints.weightx = 1.0;
						gridBagConstraints.insets = new Insets( 10, 10, 0, 0 );
						centerPanel.add( xmlFileField, gridBagConstraints );
					}
					//outputLabel
					{
						sqlFileLabel.setText( "OutputFile:" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 0;
						gridBagConstraints.gridy = 7;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( sqlFileLabel, gridBagConstraints );
					}
					//outputFileField
					{
						sqlFileField.setMinimumSize( new Dimension( 150, 20 ) );
						sqlFileField.setPreferredSize( new Dimension( 150, 21 ) );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 7;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.weightx = 1.0;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( sqlFileField, gridBagConstraints );
					}
					//dbTypeLabel
					{
						dbTypeLabel.setText( "Database Type:" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 0;
						gridBagConstraints.gridy = 6;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( dbTypeLabel, gridBagConstraints );
					}
					//dbTypeCombo
					{
						// Editable, so the value read in generate() comes from getText() and may
						// be typed text that is not one of the listed renderer names.
						dbTypeComboBox.setEditable( true );
						dbTypeComboBox.setFont( new Font( "Dialog", Font.PLAIN, 11 ) );
						dbTypeComboBox.setMinimumSize( new Dimension( 150, 20 ) );
						dbTypeComboBox.setPreferredSize( new Dimension( 150, 21 ) );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 6;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.weightx = 1.0;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( dbTypeComboBox, gridBagConstraints );
					}
					//browseXmlButton
					{
						browseXmlButton.setText( "Browse..." );
						browseXmlButton.setMinimumSize( new Dimension( 87, 21 ) );
						browseXmlButton.setPreferredSize( new Dimension( 87, 21 ) );
						browseXmlButton.addActionListener( new java.awt.event.ActionListener() {
							public void actionPerformed( ActionEvent evt )
							{
								browseXmlFile( evt );
							}
						} );

						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 2;
						gridBagConstraints.gridy = 1;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.insets = new Insets( 10, 10, 0, 10 );
						centerPanel.add( browseXmlButton, gridBagConstraints );
					}
					//browseOutputButton
					{
						browseOutputButton.setText( "Browse..." );
						browseOutputButton.setMinimumSize( new Dimension( 87, 21 ) );
						browseOutputButton.setPreferredSize( new Dimension( 87, 21 ) );
						browseOutputButton.addActionListener( new java.awt.event.ActionListener() {
							public void actionPerformed( ActionEvent evt )
							{
								browseSqlFile( evt );
							}
						} );

						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 2;
						gridBagConstraints.gridy = 7;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 10 );
						centerPanel.add( browseOutputButton, gridBagConstraints );
					}
					//logPanel
					{
						logPanel.setLayout( new BorderLayout() );
						logPanel.setBorder( new TitledBorder( new EtchedBorder(), "Log" ) );
						// Keeps the log at least 100 pixels high when the dialog shrinks.
						logPanel.setMinimumSize( new Dimension( 22, 100 ) );
						logScrollPane.setViewportView( logArea );
						logPanel.add( logScrollPane, "Center" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 0;
						gridBagConstraints.gridy = 11;
						// Spans all three columns. weighty 1.0 below gives the log all the spare
						// height.
						gridBagConstraints.gridwidth = 3;
						gridBagConstraints.fill = GridBagConstraints.BOTH;
						gridBagConstraints.insets = new Insets( 2, 10, 20, 10 );
						gridBagConstraints.weighty = 1.0;
						centerPanel.add( logPanel, gridBagConstraints );
					}
					//tableComboBox
					{
						tableComboBox.setEditable( true );
						tableComboBox.setFont( new Font( "Dialog", Font.PLAIN, 11 ) );
						tableComboBox.setMinimumSize( new Dimension( 150, 20 ) );
						tableComboBox.setPreferredSize( new Dimension( 150, 21 ) );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 3;
						gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
						gridBagConstraints.anchor = GridBagConstraints.WEST;
						gridBagConstraints.weightx = 1.0;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( tableComboBox, gridBagConstraints );
					}
					//tableLabel
					{
						tableLabel.setText( "Table:" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 0;
						gridBagConstraints.gridy = 3;
						gridBagConstraints.anchor = GridBagConstraints.WEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( tableLabel, gridBagConstraints );
					}
					//dropTableCheckBox
					{
						dropTablesCheckBox.setText( "Drop existing table(s)" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 4;
						gridBagConstraints.anchor = GridBagConstraints.WEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( dropTablesCheckBox, gridBagConstraints );
					}
					//includeInsertsCheckBox
					{
						includeInsertsCheckBox.setText( "Include any inserts" );
						GridBagConstraints gridBagConstraints;
						gridBagConstraints = new GridBagConstraints();
						gridBagConstraints.gridx = 1;
						gridBagConstraints.gridy = 5;
						gridBagConstraints.anchor = GridBagConstraints.WEST;
						gridBagConstraints.insets = new Insets( 2, 10, 0, 0 );
						centerPanel.add( includeInsertsCheckBox, gridBagConstraints );
					}
				}
				getContentPane().add( centerPanel, "Center" );
			}

			//South
			{
				buttonPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );
				buttonPanel.setBorder( new EtchedBorder() );
				generateButton.setText( "Generate" );
				generateButton.addActionListener( new java.awt.event.ActionListener() {
					public void actionPerformed( ActionEvent evt )
					{
						generate( evt );
					}
				} );

				buttonPanel.add( generateButton );
				closeButton.setText( "Close" );
				closeButton.addActionListener( new java.awt.event.ActionListener() {
					public void actionPerformed( ActionEvent evt )
					{
						// The only path that writes the three settings back and saves the
						// properties.
						saveAndClose( evt );
					}
				} );

				buttonPanel.add( closeButton );
				getContentPane().add( buttonPanel, "South" );
			}
		}
		// pack() sizes the dialog from the overridden getPreferredSize, so it opens at 550x500
		// whatever the components ask for. Field initializers have run by now, so preferredSize is
		// not null.
		pack();
	}

	/**
	 * Called when the window is opened. Loads user interface settings from the
	 * Properties file (optional).
	 * 
	 * @param evt WindowEvent - The window event.
	 */
	private void onWindowOpened( WindowEvent evt )
	{
		//xml schema filename
		xmlFileField.setText( ClientProperties.getProperty( xmlFileKey ) );
		//output sql file name
		sqlFileField.setText( ClientProperties.getProperty( sqlFileKey ) );
		//database type
		dbTypeComboBox.setText( ClientProperties.getProperty( dbKey ) );
		//read the xml schema.
		readXmlSchema();
	}

	/**
	 * Saves user interface settings to the properties member (optional), and
	 * calls closeDialog();
	 * 
	 * @param evt ActionEvent - The action event.
	 */
	private void saveAndClose( ActionEvent evt )
	{
		//xml schema filename
		ClientProperties.setProperty( xmlFileKey, xmlFileField.getText() );
		//output sql file name
		ClientProperties.setProperty( sqlFileKey, sqlFileField.getText() );
		//database type
		ClientProperties.setProperty( dbKey, dbTypeComboBox.getText() );
		// save all settings to disc.
		ClientProperties.saveProperties();
		//close.
		closeDialog( null );
	}

	/**
	 * Executes the renderer for the selected database type, using the xml
	 * filename input, the sql filename output and the selected table.
	 * 
	 * @param evt ActionEvent
	 */
	private void generate( ActionEvent evt )
	{
		// Cleared first so the log shows only the output of this run.
		logArea.setText( "" );

		//grab the database type.
		String dbType = dbTypeComboBox.getText();
		//create a new renderer.
		SchemaRenderer renderer = SchemaRenderer.getRenderer( dbType );
		renderer.setLogPrintStream( logPrintStream );
		//is a table defined? (null stands for all tables)
		String tableName = null;
		// tableName stays null for all tables. It is still passed as a one-element array, so the
		// renderer receives {null}, never an empty array.
		int selected = tableComboBox.getSelectedID(); 
		// 999999 is the id tableList gives the "All Tables" entry; both places must use the same
		// value. Real table ids run from 0 upward, so they only collide with a schema of 999999 or
		// more tables.
		if ( selected != 999999 )
		{
			tableName = tableComboBox.getText();
			logPrintStream.println( "Generating SQL for table [" + tableName + "]...\n\n" );
		}
		//initialize the renderer.
		renderer.init(this, dbType, xmlFileField.getText(), sqlFileField.getText(), new String[] {tableName}, true, 
				dropTablesCheckBox.isSelected(), includeInsertsCheckBox.isSelected(), logPrintStream);
		//show the progress on the console.
		renderer.setShowConsoleProgress( true );
		//execute the renderer.
		renderer.executeRenderer();
	}

	private void browseSqlFile( ActionEvent evt )
	{
		// set folder directory.
		String dirName = sqlFileField.getText();
		// An empty field leaves the chooser at its current directory.
		if ( !dirName.equals( "" ) )
		{
			// The field usually holds a file path. JFileChooser uses the parent directory when
			// given a non-directory.
			sqlFileChooser.setCurrentDirectory( new File( dirName ) );
		}
		// show open a filechooser, & pick the file.
		switch ( sqlFileChooser.showOpenDialog( this ) )
		{
			// Cancel or error leaves the field unchanged.
			case JFileChooser.APPROVE_OPTION:
				{
					File file = sqlFileChooser.getSelectedFile();
					sqlFileField.setText( file.getPath() );
					break;
				}
		}
	}

	private void browseXmlFile( ActionEvent evt )
	{
		// set folder directory.
		String dirName = xmlFileField.getText();
		// An empty field leaves the chooser at its current directory.
		if ( !dirName.equals( "" ) )
		{
			// The field usually holds a file path. JFileChooser uses the parent directory when
			// given a non-directory.
			xmlFileChooser.setCurrentDirectory( new File( dirName ) );
		}
		// show open a filechooser, & pick the file.
		switch ( xmlFileChooser.showOpenDialog( this ) )
		{
			// Cancel or error leaves the field unchanged.
			case JFileChooser.APPROVE_OPTION:
				{
					File file = xmlFileChooser.getSelectedFile();
					xmlFileField.setText( file.getPath() );
					break;
				}
		}
		// Runs even after Cancel, re-reading whatever file the field names and refilling the table
		// list.
		readXmlSchema();
	}

	/**
	 * Closes the dialog
	 */
	private void closeDialog( WindowEvent evt )
	{
		setVisible( false );
		dispose();
	}

	public static void main( String args[] )
	{
		// The parent frame is never shown. With modal set, the dialog blocks input to it while
		// open.
		XMLtoSQLDialog dialog = new XMLtoSQLDialog( new JFrame(), true );
		dialog.show();
	}

	/**
	 * Write a list of Strings to the console.
	 * 
	 * @param list ArrayList - A list of Strings.
	 */
	public static void display( ArrayList list )
	{
		// An empty list prints nothing. Each element is printed through string concatenation, so
		// any object type is accepted.
		for ( int i = 0; i < list.size(); i++ )
		{
			System.out.println( "Name: " + list.get( i ) );
		}
	}

	/**
	 * Overridden method ... returns the preferedSize member.
	 */
	public Dimension getPreferredSize()
	{
		// Fixed size, independent of layout or content.
		return preferredSize;
	}

	/**
	 * Returns the names of the available schema renderers.
	 * 
	 * @return ArrayList - A list of DefaultListItems containing the renderer
	 *         name and its index in the list.
	 */
	public ArrayList dbTypesList()
	{
		ArrayList list = null;
		ArrayList nameList = schemaRenderer.getRendererNames();
		list = new ArrayList();
			
		for ( int i = 0; i < nameList.size(); i++ )
		{
			// Ids are positions in the renderer name list: the first name gets 0, the second 1,
			// and so on.
			list.add( new DefaultListItem( i, nameList.get( i ) ) );
		}
		
		return list;
	}

	private void readXmlSchema()
	{
		File schemaFile = null;
		// grab the fileName.
		String fileName = xmlFileField.getText();
		// is it a valid string?
		if ( !fileName.equals( "" ) )
		{
			// An empty file name skips the read, so the table list keeps its previous entries.
			schemaFile = new File( fileName );
			if ( schemaFile != null )
			{
				// read the xml schema.
				schemaRenderer.readXMLSchema( schemaFile.getPath(), "" );
				// refill the combo box with the table names.
				tableComboBox.setRefillData( tableList() );
			}
		}
	}

	/**
	 * Returns a list of table names in the XML schema.
	 * 
	 * @return ArrayList - A list of DefaultListItems containing the name and
	 *         the index in the list.
	 */
	public ArrayList tableList()
	{
		//creeate return a list.
		ArrayList list = null;
		list = new ArrayList();
		// grab the list names.
		ArrayList nameList = schemaRenderer.getTableNames();
		// The sentinel id for "All Tables", checked in generate(). It is added first, so it is
		// always present, even when the schema yields no tables.
		int feature = 999999;
		// add an 'all' feature.
		list.add( new DefaultListItem( feature, "All Tables" ) );
		
		// A null name list gives a list holding only "All Tables".
		if ( nameList != null )
		{
			for ( int i = 0; i < nameList.size(); i++ )
			{
				// Table ids are list positions, e.g. three tables give ids 0, 1, 2. The cast
				// requires every name to be a String.
				list.add( new DefaultListItem( i, (String) nameList.get( i ) ) );
			}
		}

		return list;
	}

	// ~ Instance Variables
	// *******************************************

	// ************ COMPONENTS ************
	// ----North-----
	private JPanel headerPanel;
	private JLabel titleLabel;

	// ----Center----
	private JPanel centerPanel;

	//XML 
	private JLabel xmlSchemaLabel;
	private JTextField xmlFileField;

	//SQL Output
	private JLabel sqlFileLabel;
	private JTextField sqlFileField;
	private JLookupComboBox dbTypeComboBox;
	private JLabel dbTypeLabel;
	private JButton browseXmlButton;
	private JButton browseOutputButton;

	//Table
	private JLookupComboBox tableComboBox;
	private JLabel tableLabel;
	private JCheckBox dropTablesCheckBox;
	private JCheckBox includeInsertsCheckBox;

	//Log
	private JPanel logPanel;
	private JScrollPane logScrollPane;
	private JTextArea logArea;

	//-----South-----
	private JPanel buttonPanel;
	private JButton generateButton;
	private JButton closeButton;

	private JFileChooser xmlFileChooser;
	private JFileChooser sqlFileChooser;

	private JList listBox;
}
