/*
 * Builds a Swing frame that exercises a set of custom components across four tabs: a calendar
 * picker, lookup combo boxes, a tree, two kinds of table, a bubble tip popup, a wizard dialog and
 * an HTML editor pane. The constructor first runs initComponents, which creates every widget, lays
 * it out and wires each listener to a private handler. Only after that does the constructor fill
 * the editor, the lookup combo, the tree root and the number table. Most handlers call a single
 * component method and print the result to standard output. testList is the data source for both
 * lookup combos, componentController tracks edits to lookupComboBox, and the inner SampleData
 * class supplies typed rows for the JTable2 tab.
 */
package com.quaterio.components;

import com.quaterio.components.wizard.DefaultWizardController;
import com.quaterio.components.wizard.WizardController;
import com.quaterio.components.wizard.WizardDialog;
import com.quaterio.components.wizard.test.Step1;
import com.quaterio.components.wizard.test.Step2;
import com.quaterio.components.wizard.test.Step3;
import com.quaterio.db.Database;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.util.ComponentController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Runs as its own top-level window, and its size comes from the getPreferredSize override near the
 * end of the class.
 */
public class Test extends JFrame
{
	/**
	 * Tracks whether registered components have changed. Only lookupComboBox is registered, in the
	 * constructor, and printModifiedStatus reads this flag and then clears it.
	 */
	private ComponentController componentController = new ComponentController();
	
	
	/**
	 * Read only by endSplash, which calls end on it when it is not null.
	 */
	private SplashScreen2 splashScreen;

	/**
	 * Created during field initialization, with this frame as its argument, before initComponents
	 * runs. hidePopup and onGlassClicked both hide this instance.
	 */
	private BubbleTipPopup tipPopup = new BubbleTipPopup(this);
	
	private javax.swing.JButton searchButton;
	private javax.swing.JButton unlabeledButton;
	private javax.swing.JTextField textField;
	private javax.swing.JButton hideButton;
	private javax.swing.JButton fillButton;
	private javax.swing.JButton longMessageButton;
	private javax.swing.JEditorPane editorPane;
	private javax.swing.JButton removeButton;
	/**
	 * The constructor casts this tree's root node to NodeItem to set its icon, so the root must be
	 * a NodeItem or construction throws ClassCastException.
	 */
	private com.quaterio.components.JTree2 tree;
	private javax.swing.JButton wizardButton;
	private javax.swing.JButton selectedItemButton;
	private com.quaterio.components.calendar.JCalendarPicker calendarPicker;
	private com.quaterio.components.JDBTable dbTable;
	private com.quaterio.components.JTable2 table;
	private javax.swing.JButton resetDateButton;
	private javax.swing.JButton selectItem0Button;
	private javax.swing.JPanel tab4Panel;
	private javax.swing.JPanel dbTablePanel;
	private javax.swing.JButton dateButton;
	private javax.swing.JPanel generalPanel;
	private javax.swing.JButton populate2Button;
	private com.quaterio.components.JLookupComboBox lookupComboBox;
	/**
	 * Gets its column names in initComponents and its three rows in the constructor.
	 */
	private com.quaterio.components.JTable2 numberTable;
	private javax.swing.JTextField sampleTextField;
	private javax.swing.JTabbedPane tabbedPane;
	private javax.swing.JButton tipButton;
	private javax.swing.JComboBox comboBox;
	private javax.swing.JButton setTextButton;
	private javax.swing.JScrollPane treeScrollPane;
	private javax.swing.JPanel tableTabPanel;
	/**
	 * Editable, and filled only when refillComboBoxes pushes testList into it. No refill method is
	 * set on it in this class, unlike lookupComboBox.
	 */
	private com.quaterio.components.JLookupComboBox refillComboBox;
	private javax.swing.JButton appendButton;
	private javax.swing.JPanel tableTab;
	private javax.swing.JButton modifiedButton;
	private javax.swing.JButton addItemButton;
	private javax.swing.JButton selectItemButton;
	private javax.swing.JScrollPane editorScrollPane;
	private javax.swing.JPanel dbTableWrapper;
	private javax.swing.JPanel tableButtonPanel;
	private javax.swing.JScrollPane numberTableScrollPane;
	private javax.swing.JButton removeAllButton;
	private javax.swing.JButton clearButton;
	private javax.swing.JPanel generalTabPanel;
	private javax.swing.JButton button6;
	private javax.swing.JPanel editorPanel;
	private javax.swing.JButton button5;
	private javax.swing.JButton getIdsButton;
	private javax.swing.JScrollPane tableScrollPane;
	
	/**
	 * Read at construction and by toggleTextField. When it is zero, the toggle hides a visible
	 * text field. When it is nonzero, the constructor increments BaseRecord.counter and the toggle
	 * always shows the field.
	 */
	public static int flag=0;
	public static int bT = 0;
	public static int debugLevel = 0;
	
	private javax.swing.JButton populateButton;
	
	/**
	 * Every statement after initComponents dereferences component fields that stay null until that
	 * call runs, so it must come first.
	 */
	public Test()
	{	
		super();
		
		// Copies flag before the widgets are built, and this copy decides the counter increment at
		// the end of the constructor.
		int test = flag;
		
		initComponents();
		
		// The content type must be set before setText, so the string is parsed as HTML and shows a
		// line break and bold text instead of literal tags.
		editorPane.setContentType("text/html");
		editorPane.setText("<html>Hello World<br><b>REALLY</b></html>");
		// The refill method is named by a string, so renaming testList must be matched here. The
		// refill request on the next line comes after it so the combo already has a source to fill
		// from.
		lookupComboBox.setRefillMethod(this, "testList", null);
		lookupComboBox.requestImmediateRefill();
		
		((NodeItem)tree.getRootNode()).setIcon("/com/quaterio/images/general/truck.gif");
		
		// These rows are plain Object arrays of strings, not TableRowData objects, and they go
		// straight into numberTable.
		ArrayList data = new ArrayList();
		data.add(new Object[]{"123", "Table Saw", "55"});
		data.add(new Object[]{"456", "Drill", "56"});
		data.add(new Object[]{"789", "Hammer", "57"});
		
		numberTable.setTableData(data);
		
		// Registration follows the initial refill, and setModified(false) then clears the flag, so
		// printModifiedStatus starts from false.
		componentController.registerComponent(lookupComboBox, true, true);
		componentController.setModified(false);
		// With the default flag of 0 the counter is left unchanged.
		if (test!=0)
			BaseRecord.counter++;
	}
	
	/**
	 * Hides tipPopup and logs the click.
	 */
	private void onGlassClicked(MouseEvent evt)
	{
		tipPopup.setVisible(false);
		System.out.println("Glass Clicked");
	}
	
	// Code for JFrame
	private void initComponents()//GEN-BEGIN:initComponents
	{
		// Creates every component first, then configures and places them tab by tab, and finally
		// packs the frame. The constructor relies on all of these fields being non-null once this
		// returns.
		tabbedPane = new javax.swing.JTabbedPane();
		generalTabPanel = new javax.swing.JPanel();
		generalPanel = new javax.swing.JPanel();
		calendarPicker = new com.quaterio.components.calendar.JCalendarPicker();
		dateButton = new javax.swing.JButton();
		lookupComboBox = new com.quaterio.components.JLookupComboBox();
		fillButton = new javax.swing.JButton();
		resetDateButton = new javax.swing.JButton();
		selectedItemButton = new javax.swing.JButton();
		selectItem0Button = new javax.swing.JButton();
		modifiedButton = new javax.swing.JButton();
		addItemButton = new javax.swing.JButton();
		removeButton = new javax.swing.JButton();
		appendButton = new javax.swing.JButton();
		treeScrollPane = new javax.swing.JScrollPane();
		tree = new com.quaterio.components.JTree2();
		numberTableScrollPane = new javax.swing.JScrollPane();
		numberTable = new com.quaterio.components.JTable2();
		textField = new javax.swing.JTextField();
		setTextButton = new javax.swing.JButton();
		selectItemButton = new javax.swing.JButton();
		removeAllButton = new javax.swing.JButton();
		unlabeledButton = new javax.swing.JButton();
		refillComboBox = new com.quaterio.components.JLookupComboBox();
		wizardButton = new javax.swing.JButton();
		button5 = new javax.swing.JButton();
		button6 = new javax.swing.JButton();
		tipButton = new javax.swing.JButton();
		hideButton = new javax.swing.JButton();
		longMessageButton = new javax.swing.JButton();
		comboBox = new javax.swing.JComboBox();
		sampleTextField = new javax.swing.JTextField();
		tableTab = new javax.swing.JPanel();
		tableTabPanel = new javax.swing.JPanel();
		tableScrollPane = new javax.swing.JScrollPane();
		table = new com.quaterio.components.JTable2();
		tableButtonPanel = new javax.swing.JPanel();
		populateButton = new javax.swing.JButton();
		getIdsButton = new javax.swing.JButton();
		populate2Button = new javax.swing.JButton();
		clearButton = new javax.swing.JButton();
		dbTablePanel = new javax.swing.JPanel();
		dbTableWrapper = new javax.swing.JPanel();
		dbTable = new com.quaterio.components.JDBTable();
		searchButton = new javax.swing.JButton();
		tab4Panel = new javax.swing.JPanel();
		editorPanel = new javax.swing.JPanel();
		editorScrollPane = new javax.swing.JScrollPane();
		editorPane = new javax.swing.JEditorPane();
		
		// Closing the window routes to onWindowClosing, which exits the JVM.
		addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent evt)
			{
				onWindowClosing(evt);
			}
		});
		
		generalTabPanel.setLayout(new java.awt.BorderLayout());
		
		// With a null layout, each child keeps only the bounds given by its setBounds call. A
		// component added here without setBounds would have zero size.
		generalPanel.setLayout(null);
		
		// Logs clicks that land on the panel itself rather than on one of its children.
		generalPanel.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent evt)
			{
				onPanelClicked(evt);
			}
		});
		
		calendarPicker.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		generalPanel.add(calendarPicker);
		// Bounds are x, y, width and height in pixels within generalPanel. Every child of this
		// panel is placed this way.
		calendarPicker.setBounds(20, 10, 122, 23);
		
		dateButton.setText("Date");
		dateButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				printDate(evt);
			}
		});
		generalPanel.add(dateButton);
		dateButton.setBounds(150, 10, 63, 25);
		
		lookupComboBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		lookupComboBox.setPreferredSize(new java.awt.Dimension(150, 25));
		lookupComboBox.setUseDefaultItem(true);
		lookupComboBox.setAutoscrolls(true);
		// Each action event from the combo prints the selected id. The key listener below logs
		// pressed, typed and released keys.
		lookupComboBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				printSelectedId(evt);
			}
		});
		// All three key callbacks only print, and none consumes the event, so the combo still
		// handles every key normally.
		lookupComboBox.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyTyped(java.awt.event.KeyEvent evt)
			{
				onKeyTyped(evt);
			}
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				onKeyPressed(evt);
			}
			public void keyReleased(java.awt.event.KeyEvent evt)
			{
				onKeyReleased(evt);
			}
		});
		generalPanel.add(lookupComboBox);
		lookupComboBox.setBounds(20, 80, 150, 25);
		
		fillButton.setText("Fill");
		// Fill reloads both lookup combos from testList, by two different routes.
		fillButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				refillComboBoxes(evt);
			}
		});
		generalPanel.add(fillButton);
		fillButton.setBounds(180, 80, 53, 25);
		
		resetDateButton.setText("Reset Date");
		resetDateButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				resetDate(evt);
			}
		});
		generalPanel.add(resetDateButton);
		resetDateButton.setBounds(220, 10, 101, 25);
		
		selectedItemButton.setText("Selected Item");
		selectedItemButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				printLookupState(evt);
			}
		});
		generalPanel.add(selectedItemButton);
		selectedItemButton.setBounds(240, 80, 117, 25);
		
		selectItem0Button.setText("Select Item 0");
		selectItem0Button.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				selectFirstItem(evt);
			}
		});
		generalPanel.add(selectItem0Button);
		selectItem0Button.setBounds(360, 80, 114, 25);
		
		modifiedButton.setText("Modified");
		modifiedButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				printModifiedStatus(evt);
			}
		});
		generalPanel.add(modifiedButton);
		modifiedButton.setBounds(180, 110, 89, 25);
		
		addItemButton.setText("Add Item");
		addItemButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				addBoxNode(evt);
			}
		});
		generalPanel.add(addItemButton);
		addItemButton.setBounds(190, 170, 130, 25);
		
		removeButton.setText("Remove");
		removeButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				removeSelectedTreeNode(evt);
			}
		});
		generalPanel.add(removeButton);
		removeButton.setBounds(190, 200, 130, 25);
		
		appendButton.setText("Append");
		appendButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				addProductsNode(evt);
			}
		});
		generalPanel.add(appendButton);
		appendButton.setBounds(190, 230, 130, 25);
		
		// The tree sits inside a scroll pane, so nodes added by the Add Item and Append buttons
		// can grow past the 250 by 150 area.
		treeScrollPane.setViewportView(tree);
		
		generalPanel.add(treeScrollPane);
		treeScrollPane.setBounds(330, 160, 250, 150);
		
		// Two column names for the rows the constructor supplies.
		numberTable.setColumnNames(new String[]{"Number", "Description"});
		numberTableScrollPane.setViewportView(numberTable);
		
		generalPanel.add(numberTableScrollPane);
		numberTableScrollPane.setBounds(10, 160, 170, 150);
		
		generalPanel.add(textField);
		textField.setBounds(350, 110, 100, 19);
		
		setTextButton.setText("Set Text");
		setTextButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				setLookupTextFromField(evt);
			}
		});
		generalPanel.add(setTextButton);
		setTextButton.setBounds(460, 110, 84, 25);
		
		selectItemButton.setText("Select Item");
		selectItemButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				selectFourteen(evt);
			}
		});
		generalPanel.add(selectItemButton);
		selectItemButton.setBounds(480, 80, 120, 25);
		
		removeAllButton.setText("Remove All");
		removeAllButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				removeAllNodes(evt);
			}
		});
		generalPanel.add(removeAllButton);
		removeAllButton.setBounds(190, 260, 130, 25);
		
		// Shows and hides textField through toggleTextField.
		unlabeledButton.setText("jButton2");
		unlabeledButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				toggleTextField(evt);
			}
		});
		generalPanel.add(unlabeledButton);
		unlabeledButton.setBounds(550, 110, 88, 25);
		
		refillComboBox.setEditable(true);
		refillComboBox.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		generalPanel.add(refillComboBox);
		refillComboBox.setBounds(20, 110, 150, 23);
		
		wizardButton.setText("Wizard");
		wizardButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				showWizard(evt);
			}
		});
		generalPanel.add(wizardButton);
		wizardButton.setBounds(390, 10, 76, 25);
		
		button5.setText("jButton5");
		button5.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				onUnlabeledButton(evt);
			}
		});
		generalPanel.add(button5);
		button5.setBounds(300, 50, 88, 25);
		
		button6.setText("jButton6");
		button6.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				endSplash(evt);
			}
		});
		generalPanel.add(button6);
		button6.setBounds(390, 50, 88, 25);
		
		tipButton.setText("Tip");
		tipButton.setToolTipText("Show Tip");
		tipButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				showTipPopup(evt);
			}
		});
		generalPanel.add(tipButton);
		tipButton.setBounds(470, 10, 54, 25);
		
		hideButton.setText("Hide");
		hideButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				hidePopup(evt);
			}
		});
		generalPanel.add(hideButton);
		hideButton.setBounds(530, 10, 60, 25);
		
		longMessageButton.setText("Long Message");
		longMessageButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				showLongMessage(evt);
			}
		});
		generalPanel.add(longMessageButton);
		longMessageButton.setBounds(480, 50, 130, 25);
		
		// A plain JComboBox with three fixed strings. Its action listener only logs each
		// selection.
		comboBox.setModel(new DefaultComboBoxModel(new String[]{"a", "b", "c"}));
		comboBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				onComboAction(evt);
			}
		});
		generalPanel.add(comboBox);
		comboBox.setBounds(50, 320, 200, 24);
		
		sampleTextField.setText("jTextField1");
		sampleTextField.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyPressed(java.awt.event.KeyEvent evt)
			{
				onTextFieldKeyPressed(evt);
			}
		});
		sampleTextField.addMouseListener(new java.awt.event.MouseAdapter()
		{
			public void mouseClicked(java.awt.event.MouseEvent evt)
			{
				onTextFieldClicked(evt);
			}
		});
		generalPanel.add(sampleTextField);
		sampleTextField.setBounds(190, 400, 280, 19);
		
		generalTabPanel.add(generalPanel, java.awt.BorderLayout.CENTER);
		
		tabbedPane.addTab("General", generalTabPanel);
		
		tableTab.setLayout(new java.awt.BorderLayout());
		
		tableTabPanel.setLayout(new java.awt.BorderLayout());
		
		// Six columns indexed 0 to 5. The editable and renderer indices in populateTable refer to
		// these positions: 2 is Money, 3 is Percent, 4 is Boolean and 5 is Date.
		table.setColumnNames(new String[]{"ID", "Name", "Money", "Percent", "Boolean", "Date"});
		tableScrollPane.setViewportView(table);
		
		tableTabPanel.add(tableScrollPane, java.awt.BorderLayout.CENTER);
		
		tableTab.add(tableTabPanel, java.awt.BorderLayout.CENTER);
		
		// Stacks the four table buttons vertically on the east side of the tab.
		tableButtonPanel.setLayout(new javax.swing.BoxLayout(tableButtonPanel, javax.swing.BoxLayout.Y_AXIS));
		
		populateButton.setText("Populate");
		populateButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				populateTable(evt);
			}
		});
		tableButtonPanel.add(populateButton);
		
		getIdsButton.setText("Get IDs");
		getIdsButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				printSelectedIds(evt);
			}
		});
		tableButtonPanel.add(getIdsButton);
		
		populate2Button.setText("Populate2");
		populate2Button.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				populateSampleData(evt);
			}
		});
		tableButtonPanel.add(populate2Button);
		
		clearButton.setText("Clear");
		clearButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				clearTable(evt);
			}
		});
		tableButtonPanel.add(clearButton);
		
		tableTab.add(tableButtonPanel, java.awt.BorderLayout.EAST);
		
		tabbedPane.addTab("JTable2", tableTab);
		
		// Another null layout. dbTableWrapper's BorderLayout lets the table fill the 490 by 350
		// area that setBounds gives the wrapper.
		dbTablePanel.setLayout(null);
		
		dbTableWrapper.setLayout(new java.awt.BorderLayout());
		
		dbTable.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		dbTable.setMinimumSize(new java.awt.Dimension(150, 48));
		dbTableWrapper.add(dbTable, java.awt.BorderLayout.CENTER);
		
		dbTablePanel.add(dbTableWrapper);
		dbTableWrapper.setBounds(20, 20, 490, 350);
		
		searchButton.setText("Search");
		searchButton.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				searchDatabase(evt);
			}
		});
		dbTablePanel.add(searchButton);
		searchButton.setBounds(530, 20, 88, 25);
		
		// The third tab holds the database-backed table and its Search button.
		tabbedPane.addTab("JDBTable", dbTablePanel);
		
		tab4Panel.setLayout(new java.awt.BorderLayout());
		
		editorPanel.setLayout(new java.awt.BorderLayout());
		
		editorScrollPane.setViewportView(editorPane);
		
		editorPanel.add(editorScrollPane, java.awt.BorderLayout.CENTER);
		
		tab4Panel.add(editorPanel, java.awt.BorderLayout.CENTER);
		
		tabbedPane.addTab("tab4", tab4Panel);
		
		// The tabbed pane fills the center of the content pane.
		getContentPane().add(tabbedPane, java.awt.BorderLayout.CENTER);
		
		// pack sizes the frame from getPreferredSize, which this class overrides to return 650 by
		// 500.
		pack();
	}//GEN-END:initComponents
	
	private void onTextFieldClicked(MouseEvent evt)//GEN-FIRST:event_onTextFieldClicked
	{//GEN-HEADEREND:event_onTextFieldClicked
	}//GEN-LAST:event_onTextFieldClicked
	
	private void onTextFieldKeyPressed(KeyEvent evt)//GEN-FIRST:event_onTextFieldKeyPressed
	{//GEN-HEADEREND:event_onTextFieldKeyPressed
	}//GEN-LAST:event_onTextFieldKeyPressed
	
	/**
	 * The combo fires this for each selection, including keyboard changes.
	 */
	private void onComboAction(ActionEvent evt)//GEN-FIRST:event_onComboAction
	{//GEN-HEADEREND:event_onComboAction
		System.out.println("Action Performed");
	}//GEN-LAST:event_onComboAction
	
	/**
	 * Runs only for clicks on the panel's empty area, because clicks on child components go to
	 * those components.
	 */
	private void onPanelClicked(MouseEvent evt)//GEN-FIRST:event_onPanelClicked
	{//GEN-HEADEREND:event_onPanelClicked
		System.out.println("Regular panel got the click event also");
	}//GEN-LAST:event_onPanelClicked
	
	private void showLongMessage(ActionEvent evt)//GEN-FIRST:event_showLongMessage
	{//GEN-HEADEREND:event_showLongMessage
		// Passes an OptionMessage object as the dialog message instead of a bare String.
		JOptionPane.showMessageDialog(this, new OptionMessage("This is a  really long message that would normally look really bad in a regular OptionPane.  But because it doesn't wrap by default, this component was built"));
	}//GEN-LAST:event_showLongMessage
	
	private void hidePopup(ActionEvent evt)//GEN-FIRST:event_hidePopup
	{//GEN-HEADEREND:event_hidePopup
		// Hides the instance held in tipPopup.
		tipPopup.setVisible(false);
	}//GEN-LAST:event_hidePopup
	
	private void showTipPopup(ActionEvent evt)//GEN-FIRST:event_showTipPopup
	{//GEN-HEADEREND:event_showTipPopup
		// Uses the static showPopup with the frame, hideButton, a position constant, a title, a
		// message and a message-type constant.
		BubbleTipPopup.showPopup(this, hideButton, BubbleTipPopup.SOUTHWEST, "Hide Popup", "Click here to hide popup", BubbleTipPopup.ERROR_MESSAGE);
	}//GEN-LAST:event_showTipPopup
	
	private void onUnlabeledButton(ActionEvent evt)//GEN-FIRST:event_onUnlabeledButton
	{//GEN-HEADEREND:event_onUnlabeledButton
	}//GEN-LAST:event_onUnlabeledButton
	
	private void endSplash(ActionEvent evt)//GEN-FIRST:event_endSplash
	{//GEN-HEADEREND:event_endSplash
		// Does nothing while splashScreen is null.
		if (splashScreen != null)
			splashScreen.end();
	}//GEN-LAST:event_endSplash
	
	private void populateSampleData(ActionEvent evt)//GEN-FIRST:event_populateSampleData
	{//GEN-HEADEREND:event_populateSampleData
		// Fills the table with TableRowData objects instead of Object arrays. Each SampleData row
		// yields six values, one for each column name set in initComponents.
		ArrayList data = new ArrayList();
		
		data.add(new SampleData(100, "Sample Data 100", 1.25f, 0.0625f, new Boolean(true), new Date()));
		data.add(new SampleData(200, "Sample Data 100", 46.2f, 0.0625f, new Boolean(false), new Date()));
		
		table.setTableData(data);
	}//GEN-LAST:event_populateSampleData
	
	private void clearTable(ActionEvent evt)//GEN-FIRST:event_clearTable
	{//GEN-HEADEREND:event_clearTable
		table.clearData();
	}//GEN-LAST:event_clearTable
	
	private void printSelectedIds(ActionEvent evt)//GEN-FIRST:event_printSelectedIds
	{//GEN-HEADEREND:event_printSelectedIds
		table.getSelectedIDs();
		System.out.println("Selected IDs: " + table.getSelectedIDs());
	}//GEN-LAST:event_printSelectedIds
	
	private void showWizard(ActionEvent evt)//GEN-FIRST:event_showWizard
	{//GEN-HEADEREND:event_showWizard
		// The controller gets this frame as its base frame and the three steps in order. The
		// dialog is built with no owner and modal set to true, so show blocks until the wizard
		// closes.
		WizardController wizardController = new DefaultWizardController();
		wizardController.setBaseFrame(this);
		wizardController.addStep(new Step1());
		wizardController.addStep(new Step2());
		wizardController.addStep(new Step3());
		
		new WizardDialog(null, true, wizardController).show();
	}//GEN-LAST:event_showWizard
	
	private void populateTable(ActionEvent evt)//GEN-FIRST:event_populateTable
	{//GEN-HEADEREND:event_populateTable
		// The second row leaves the Date column null, so the date renderer set below also receives
		// a null value.
		ArrayList data = new ArrayList();
		
		data.add(new Object[]
		{
			new Integer(1), "Sample Data 1", new Float(1.25), new Float(0.0625), new Boolean(true), new java.util.Date(), new Integer(10)
		});
		data.add(new Object[]
		{
			new Integer(2), "Sample Data 2", new Float(1.25), new Float(0.0625), new Boolean(true), null, new Integer(20)
		});
		
		// Only columns 3 (Percent) and 4 (Boolean) accept edits.
		table.setEditableColumns(new int[]
		{
			3, 4
		});
		
		// Renderers are configured before setTableData. If the patterns are applied with
		// java.text.DecimalFormat, 1.25 shows as $1.25 and 0.0625 shows as 6.25%, because a
		// trailing % multiplies the value by 100.
		table.setColumnRenderer(2, "$#,##0.00");
		table.setColumnRenderer(3, "###.##%");
		// Dates use SimpleDateFormat with a month/day/year pattern and are left aligned.
		table.setColumnRenderer(5, new SimpleDateFormat("MM/dd/yyyy"), JLabel.LEFT);
		
		table.setTableData(data);
	}//GEN-LAST:event_populateTable
	
	private void searchDatabase(ActionEvent evt)//GEN-FIRST:event_searchDatabase
	{//GEN-HEADEREND:event_searchDatabase
		// Opens a new Database on each search, using the MySQL driver class and a JDBC URL read
		// from the newhm2.url system property. A built-in URL is used when the property is unset.
		Database prs = new Database("org.gjt.mm.mysql.Driver", System.getProperty("newhm2.url", "jdbc:mysql://192.168.0.11/newhm2"), "root", "");
		
		// Both options are set before init and executeSearch. Those two calls then run the query,
		// given as a select clause plus a from clause over FoodItem.
		dbTable.setAutoGenerateColumnNames(true);
		dbTable.setAutoColumnWidths(true);
		
		dbTable.init(prs, "select * ", " from FoodItem");
		dbTable.executeSearch();
	}//GEN-LAST:event_searchDatabase
	
	private void toggleTextField(ActionEvent evt)//GEN-FIRST:event_toggleTextField
	{//GEN-HEADEREND:event_toggleTextField
		// With flag at 0, a visible field is hidden and the method returns, while a hidden field
		// falls through and is shown, so each press flips it. With flag nonzero, both ifs are
		// skipped and the field is always made visible.
		if (flag==0)
		if (textField.isVisible())
		{
			textField.setVisible(false);
			if (flag==0)
			return;
		}
		textField.setVisible(true);
	}//GEN-LAST:event_toggleTextField
	
	private void onKeyTyped(KeyEvent evt)//GEN-FIRST:event_onKeyTyped
	{//GEN-HEADEREND:event_onKeyTyped
		System.out.println("Key Typed: " + evt.getKeyChar());
		
		// Only the Tab key code gets an extra line. Every other key falls out of the switch after
		// the first print.
		switch (evt.getKeyCode())
		{
			case KeyEvent.VK_TAB:
				System.out.println("Tab Key Typed");
				break;
		}
	}//GEN-LAST:event_onKeyTyped
	
	private void onKeyReleased(KeyEvent evt)//GEN-FIRST:event_onKeyReleased
	{//GEN-HEADEREND:event_onKeyReleased
		System.out.println("Key Released: " + evt.getKeyChar());
		
		switch (evt.getKeyCode())
		{
			case KeyEvent.VK_TAB:
				System.out.println("Tab Key Released");
				break;
		}
	}//GEN-LAST:event_onKeyReleased
	
	private void onKeyPressed(KeyEvent evt)//GEN-FIRST:event_onKeyPressed
	{//GEN-HEADEREND:event_onKeyPressed
		System.out.println("Key Pressed: " + evt.getKeyChar());
		
		switch (evt.getKeyCode())
		{
			case KeyEvent.VK_TAB:
				System.out.println("Tab Key Pressed");
				break;
		}
	}//GEN-LAST:event_onKeyPressed
	
	private void removeAllNodes(ActionEvent evt)//GEN-FIRST:event_removeAllNodes
	{//GEN-HEADEREND:event_removeAllNodes
		// Clears the tree's nodes through JTree2's own removeAllNodes.
		tree.removeAllNodes();
	}//GEN-LAST:event_removeAllNodes
	
	private void selectFourteen(ActionEvent evt)//GEN-FIRST:event_selectFourteen
	{//GEN-HEADEREND:event_selectFourteen
		// Selects the entry whose id is 14, which in testList is FourTeen.
		lookupComboBox.setSelectedID(14);
	}//GEN-LAST:event_selectFourteen
	
	private void setLookupTextFromField(ActionEvent evt)//GEN-FIRST:event_setLookupTextFromField
	{//GEN-HEADEREND:event_setLookupTextFromField
		// Copies whatever textField holds, including an empty string, into the lookup combo's
		// text.
		lookupComboBox.setText(textField.getText());
	}//GEN-LAST:event_setLookupTextFromField
	
	private void addProductsNode(ActionEvent evt)//GEN-FIRST:event_addProductsNode
	{//GEN-HEADEREND:event_addProductsNode
		// Adds a Products child only when a node is selected. With no selection nothing happens.
		NodeItem selectedNode = tree.getSelectedNode();
		
		if (selectedNode != null)
		{
			NodeItem node = new NodeItem();
			node.setText("Products");
			node.setIcon("/com/quaterio/images/general/prod16.gif");
			
			tree.add(node, selectedNode);
		}
	}//GEN-LAST:event_addProductsNode
	
	private void removeSelectedTreeNode(ActionEvent evt)//GEN-FIRST:event_removeSelectedTreeNode
	{//GEN-HEADEREND:event_removeSelectedTreeNode
		tree.removeSelectedNode();
	}//GEN-LAST:event_removeSelectedTreeNode
	
	private void addBoxNode(ActionEvent evt)//GEN-FIRST:event_addBoxNode
	{//GEN-HEADEREND:event_addBoxNode
		// Uses the single-argument add, which leaves placement of the Box node to the tree.
		NodeItem node = new NodeItem();
		node.setText("Box");
		node.setIcon("/com/quaterio/images/general/box.gif");
		
		tree.add(node);
	}//GEN-LAST:event_addBoxNode
	
	private void printModifiedStatus(ActionEvent evt)//GEN-FIRST:event_printModifiedStatus
	{//GEN-HEADEREND:event_printModifiedStatus
		// Reads the flag and then clears it, so each press reports whether lookupComboBox changed
		// since the previous press or since construction.
		System.out.println("Modified status: " + componentController.isModified());
		componentController.setModified(false);
	}//GEN-LAST:event_printModifiedStatus
	
	private void selectFirstItem(ActionEvent evt)//GEN-FIRST:event_selectFirstItem
	{//GEN-HEADEREND:event_selectFirstItem
		// No testList item has id 0, since its ids run from 1 to 5 and from 11 to 15.
		lookupComboBox.setSelectedID(0);
	}//GEN-LAST:event_selectFirstItem
	
	private void printSelectedId(ActionEvent evt)//GEN-FIRST:event_printSelectedId
	{//GEN-HEADEREND:event_printSelectedId
		System.out.println("ActionEvent - Selected ID: " + lookupComboBox.getSelectedID());
	}//GEN-LAST:event_printSelectedId
	
	private void printLookupState(ActionEvent evt)//GEN-FIRST:event_printLookupState
	{//GEN-HEADEREND:event_printLookupState
		// Prints the combo's text, its selected item and its selected id side by side, so a typed
		// text that matches no item can be compared with the selection.
		System.out.println("Text: " + lookupComboBox.getText() + " Selected Item ID: " + lookupComboBox.getSelectedItem() + " ID: " + lookupComboBox.getSelectedID());
	}//GEN-LAST:event_printLookupState
	
	private void resetDate(ActionEvent evt)//GEN-FIRST:event_resetDate
	{//GEN-HEADEREND:event_resetDate
		// Passing null clears the picker's date.
		calendarPicker.setDate(null);
	}//GEN-LAST:event_resetDate
	
	private void refillComboBoxes(ActionEvent evt)//GEN-FIRST:event_refillComboBoxes
	{//GEN-HEADEREND:event_refillComboBoxes
		// lookupComboBox refills through the method registered in the constructor, while
		// refillComboBox receives a fresh list pushed directly.
		lookupComboBox.requestImmediateRefill();
		refillComboBox.setRefillData(testList());
	}//GEN-LAST:event_refillComboBoxes
	
	/**
	 * Public, and referenced by name from setRefillMethod. Each call returns a new list of ten
	 * DefaultListItem entries whose ids jump from 5 to 11.
	 */
	public ArrayList testList()
	{
		ArrayList list = new ArrayList();
		list.add(new DefaultListItem(1, "One"));
		list.add(new DefaultListItem(2, "Two"));
		list.add(new DefaultListItem(3, "Three"));
		list.add(new DefaultListItem(4, "Four"));
		list.add(new DefaultListItem(5, "Five"));
		list.add(new DefaultListItem(11, "OneTeen"));
		list.add(new DefaultListItem(12, "TwoTeen"));
		list.add(new DefaultListItem(13, "ThreeTeen"));
		list.add(new DefaultListItem(14, "FourTeen"));
		list.add(new DefaultListItem(15, "FiveTeen"));
		
		return list;
	}
	
	private void printDate(ActionEvent evt)//GEN-FIRST:event_printDate
	{//GEN-HEADEREND:event_printDate
		// Prints whatever the picker currently holds, which is null after Reset Date.
		System.out.println("Date: " + calendarPicker.getDate());
	}//GEN-LAST:event_printDate
	
	private void onWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_onWindowClosing
	{//GEN-HEADEREND:event_onWindowClosing
		// Ends the whole JVM, so closing this frame ends the program along with any open dialogs.
		System.exit(0);
	}//GEN-LAST:event_onWindowClosing
	
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args)
	{
		// Constructs the frame, which builds and fills every tab, and then makes it visible.
		new Test().show();
	}
	
	/**
	 * Fixed size used by pack in initComponents, whatever sizes the children report.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(650, 500);
	}
	
	/**
	 * A non-static inner class, so each row holds a reference to the enclosing Test. It is the row
	 * type that populateSampleData hands to the JTable2.
	 */
	public class SampleData implements TableRowData
	{
		private int id;
		private String name;
		private float money, percent;
		private Boolean bool;
		private Date date;
		
		/**
		 * Creates a new instance of SampleData
		 */
		public SampleData(int id, String name, float money, float percent, Boolean bool, Date date)
		{
			this.id = id;
			this.name = name;
			this.money = money;
			this.percent = percent;
			this.bool = bool;
			this.date = date;
		}
		
		/**
		 * Boxes the fields in the same order as the table's six column names: ID, Name, Money,
		 * Percent, Boolean, Date.
		 */
		public Object[] getData()
		{
			return new Object[]
			{
				new Integer(id), name, new Float(money), new Float(percent), bool, date
			};
		}
		
		/**
		 * Ignores its id argument and returns the same array as getData().
		 */
		public Object[] getData(int id)
		{
			return getData();
		}
		
		/**
		 * Both setValueAt overloads ignore their arguments. A row's fields change only through the
		 * setters below.
		 */
		public void setValueAt(int column, Object value)
		{
		}
		
		public void setValueAt(int id, int column, Object value)
		{
		}
		
		/**
		 * getID and getId both return the same id field.
		 */
		public int getID()
		{
			return id;
		}
		
		public int getId()
		{
			return id;
		}
		
		public void setId(int id)
		{
			this.id = id;
		}
		
		public String getName()
		{
			return name;
		}
		
		public void setName(String name)
		{
			this.name = name;
		}
		
		public float getMoney()
		{
			return money;
		}
		
		public void setMoney(float money)
		{
			this.money = money;
		}
		
		public float getPercent()
		{
			return percent;
		}
		
		public void setPercent(float percent)
		{
			this.percent = percent;
		}
		
		public Boolean getBool()
		{
			return bool;
		}
		
		public void setBool(Boolean bool)
		{
			this.bool = bool;
		}
		
		public Date getDate()
		{
			return date;
		}
		
		public void setDate(Date date)
		{
			this.date = date;
		}
		
	}
}
