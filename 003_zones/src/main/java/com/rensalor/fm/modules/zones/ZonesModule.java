/*
 * A Swing panel module that lets the user pick a state and then a frost area, and shows a regional
 * zone map and that area's frost dates. The constructor builds the whole layout through
 * initComponents. activateModule fills the state list and shows the national map. Choosing a state
 * runs updateStateImage, which swaps the map and refills the area list for that state ID. Choosing
 * an area runs updateAreaInfo, which looks the area up and fills the three value labels. The View
 * All button and the default state case share the same national map file, and mapImagePanel plus
 * the two combos are the state every handler reads or changes.
 */
package com.rensalor.fm.modules.zones;

import com.rensalor.fm.common.data.frostarea.FrostArea;
import com.rensalor.fm.common.data.frostarea.FrostAreaManager;
import com.rensalor.fm.common.data.states.StatesConst;
import com.quaterio.client.modules.ClientModule;
import com.quaterio.components.BubbleTipPopup;
import com.quaterio.components.ImagePanel;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.components.formatter.DecimalFormatter;
import com.quaterio.components.formatter.IntFormatter;
import com.quaterio.components.formatter.PercentFormatter;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Display the map zone for a given US state.
 */
public class ZonesModule extends ClientModule  {
  public static final String REPORT_GROUP = "Zones";

	private DecimalFormat intFormatter= new IntFormatter();
	private DecimalFormat decimalFormatter= new DecimalFormatter();
	private DecimalFormat percentFormatter = new PercentFormatter();
  public String menuGroup = "Main Menu";
	/**
	 * Returned by both getModuleName and getModuleTitle, so one change here alters both values.
	 */
	private String moduleName = "Zones";
	/**
	 * Classpath resource path returned by getModuleIconName. The header titleLabel loads the same
	 * path as a literal in initComponents, so changing this field alone leaves the header icon as
	 * it was.
	 */
	private String moduleIconPath = "/com/rensalor/fm/modules/zones/images/zones.gif";
  private JLabel titleLabel;
  private JPanel headerPanel;
  private JLabel subtitleLabel;
  private JLabel lastFrostLabel;
  private JLabel areaLabel;
  private JPanel searchInfoPanel;
  private JLabel areaValue;
  /**
   * Its items are replaced by updateStateImage on each state change, and its selected ID is what
   * updateAreaInfo looks up.
   */
  private JLookupComboBox areaCombo;
  private JLabel zonesImageLabel;
  private JPanel tabsPanel;
  private JPanel searchPanel;
  private JTabbedPane searchTabs;
  private JButton viewAllButton;
  private JPanel imageTabPanel;
  private JLabel firstFrostLabel;
  private JSplitPane mainSplitPane;
  /**
   * Every map change in this class runs the same three calls on this panel: removeAll, addImage,
   * then setImageIndex(0). The one exception is activateModule, which skips removeAll.
   */
  private ImagePanel mapImagePanel;
  private JToolBar toolBar;
  private JPanel frostDatesPanel;
  private JPanel criteriaPanel;
  private JPanel leftPanel;
  private JLabel firstFrostValue;
  private JButton printButton;
  private JPanel viewAllPanel;
  private JTabbedPane resultTabs;
  private JLabel areasLabel;
  private JPanel southPanel;
  private JPanel rightPanel;
  private JLabel lastFrostValue;
  /**
   * Filled from StatesConst.getList() in activateModule, not at construction. Its selected ID
   * picks both the map and the area list.
   */
  private JLookupComboBox stateCombo;
  private JLabel statesLabel;
  private JButton helpButton;





	//	------------------------------------------------------------------------------
	//	Constructors
	//	------------------------------------------------------------------------------


	/**
	 * Zones module constructor.
	 */
	public ZonesModule() {
		// Must run first: every component field is null until initComponents creates it, so the
		// printButton call below depends on this order.
		initComponents();

		// The button is still added to the toolbar and wired to onPrintClicked; it is only hidden.
		printButton.setVisible(false);

		// disable search on construct
		setSearchEnabled(false);


	}



	////////////////////////////////////
	//	Client Module Methods
	//////////////////////
  /**
   * @return   Menu group preferred location.
   */
  public int getMenuGroupPreferredLocation() {
		// Fixed value returned on every call; its effect depends on the values other modules
		// return.
		return 100;
	}

  /**
   * @return   Module menu item preferred location.
   */
  public int getMenuItemPreferredLocation() {
		return 20;
	}



  /**
   * Module name.
   *
   * @return   Module name
   */
	public String getModuleName() {
		return moduleName;
	}


  /**
   * @return   Name of menu group for this module.
   */
  public String getMenuGroup() {
		return "Main";
	}



  /**
   * @return   Module icon path and filename.
   */
  public String getModuleIconName() {
		return moduleIconPath;
	}


  /**
   * Module title.
   *
   * @return   Module title.
   */
  public String getModuleTitle() {
		return moduleName;
	}


	////////////////////////////////////
	//	Private Methods
	//////////////////////


  /**
   * Build components and layout.
   */
  private void initComponents() {
		// Every component is created before any is configured or nested, so the steps below may
		// refer to any field in any order.
		toolBar = new JToolBar();
		printButton = new JButton();
		helpButton = new JButton();
		mainSplitPane = new JSplitPane();
		leftPanel = new JPanel();
		searchTabs = new JTabbedPane();
		searchPanel = new JPanel();
		searchInfoPanel = new JPanel();
		zonesImageLabel = new JLabel();
		frostDatesPanel = new JPanel();
		firstFrostLabel = new JLabel();
		firstFrostValue = new JLabel();
		lastFrostLabel = new JLabel();
		lastFrostValue = new JLabel();
		areaLabel = new JLabel();
		areaValue = new JLabel();
		southPanel = new JPanel();
		criteriaPanel = new JPanel();
		statesLabel = new JLabel();
		viewAllPanel = new JPanel();
		viewAllButton = new JButton();
		stateCombo = new JLookupComboBox();
		areaCombo = new JLookupComboBox();
		areasLabel = new JLabel();
		rightPanel = new JPanel();
		headerPanel = new JPanel();
		titleLabel = new JLabel();
		subtitleLabel = new JLabel();
		tabsPanel = new JPanel();
		resultTabs = new JTabbedPane();
		imageTabPanel = new JPanel();
		mapImagePanel = new ImagePanel();

		toolBar.setFloatable(false);
		// The leading slash makes getResource resolve the path from the classpath root rather than
		// from this class's package.
		printButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Print16.gif")));
		printButton.setToolTipText("Print...");
		// Each anonymous listener only forwards to a private handler, which keeps the handling
		// logic out of the layout code.
		printButton.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					onPrintClicked(evt);
				}
			}
		);

		toolBar.add(printButton);

		helpButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Help16.gif")));
		helpButton.setToolTipText("Help...");
		helpButton.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					onHelpClicked(evt);
				}
			}
		);

		toolBar.add(helpButton);

		// Only mainSplitPane is added to this container, at CENTER. The toolbar is never placed in
		// this layout; it is exposed through getToolBar instead.
		setLayout(new java.awt.BorderLayout());

		mainSplitPane.setOneTouchExpandable(true);
		leftPanel.setLayout(new java.awt.BorderLayout());

		// A minimum width of 215 keeps the search column from being dragged narrower than 215
		// pixels. The one-touch expand arrows can still hide it completely.
		leftPanel.setMinimumSize(new java.awt.Dimension(215, 157));
		leftPanel.setPreferredSize(new java.awt.Dimension(215, 67));
		searchTabs.setPreferredSize(new java.awt.Dimension(150, 139));
		searchPanel.setLayout(new java.awt.BorderLayout());

		searchInfoPanel.setLayout(new java.awt.GridBagLayout());

		// The picture sits at gridy 5, spanning both columns. Its weights of 1.0 give it the spare
		// space of searchInfoPanel, so the frost dates box stays at its natural height.
		zonesImageLabel.setIcon(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/zones77.jpg")));
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		searchInfoPanel.add(zonesImageLabel, gridBagConstraints1);

		frostDatesPanel.setLayout(new java.awt.GridBagLayout());

		frostDatesPanel.setBorder(new TitledBorder(new EtchedBorder(), "Frost Dates"));
		firstFrostLabel.setText("First Frost:");
		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		// Last Frost uses row 1 and First Frost uses row 3. So Last Frost is drawn above First
		// Frost even though First Frost is added first.
		gridBagConstraints2.gridy = 3;
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints2.insets = new java.awt.Insets(2, 10, 10, 0);
		frostDatesPanel.add(firstFrostLabel, gridBagConstraints2);

		java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
		gridBagConstraints3.gridx = 1;
		gridBagConstraints3.gridy = 3;
		// The value labels fill their cells and take the horizontal weight, so long text grows
		// rightward while the captions in column 0 keep their size.
		gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 1.0;
		gridBagConstraints3.insets = new java.awt.Insets(2, 10, 10, 2);
		frostDatesPanel.add(firstFrostValue, gridBagConstraints3);

		lastFrostLabel.setText("Last Frost:");
		java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.gridy = 1;
		gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints4.insets = new java.awt.Insets(2, 10, 0, 0);
		frostDatesPanel.add(lastFrostLabel, gridBagConstraints4);

		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 1;
		gridBagConstraints5.gridy = 1;
		gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints5.insets = new java.awt.Insets(2, 10, 0, 2);
		frostDatesPanel.add(lastFrostValue, gridBagConstraints5);

		areaLabel.setText("Area:");
		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		// Area label and value get no gridx or gridy, so GridBagLayout places them by relative
		// position after the components added before them, not in a fixed row.
		gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints6.insets = new java.awt.Insets(2, 10, 0, 0);
		frostDatesPanel.add(areaLabel, gridBagConstraints6);

		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints7.weightx = 1.0;
		gridBagConstraints7.insets = new java.awt.Insets(2, 10, 0, 2);
		frostDatesPanel.add(areaValue, gridBagConstraints7);

		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		// Spans two columns like the picture, so both line up across the full width of
		// searchInfoPanel.
		gridBagConstraints8.gridwidth = 2;
		gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
		searchInfoPanel.add(frostDatesPanel, gridBagConstraints8);

		searchPanel.add(searchInfoPanel, java.awt.BorderLayout.CENTER);

		// A right-aligned flow panel with an etched border. No component is added to it in this
		// class.
		southPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		southPanel.setBorder(new EtchedBorder());
		searchPanel.add(southPanel, java.awt.BorderLayout.SOUTH);

		criteriaPanel.setLayout(new java.awt.GridBagLayout());

		statesLabel.setText("States:");
		java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		// Criteria grid: States sits in row 1, Areas in row 3 and View All in row 10. Rows with no
		// components take no height in GridBagLayout, so the gaps in the numbering add no space.
		gridBagConstraints9.gridy = 1;
		gridBagConstraints9.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints9.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints9.insets = new java.awt.Insets(2, 2, 0, 0);
		criteriaPanel.add(statesLabel, gridBagConstraints9);

		viewAllPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		viewAllButton.setText("View All");
		viewAllButton.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					onViewAllClicked(evt);
				}
			}
		);

		viewAllPanel.add(viewAllButton);

		java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
		gridBagConstraints10.gridx = 0;
		gridBagConstraints10.gridy = 10;
		gridBagConstraints10.gridwidth = 2;
		gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints10.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints10.weightx = 1.0;
		// weighty 1.0 on the View All row absorbs extra vertical space, which keeps the state and
		// area rows packed at the top.
		gridBagConstraints10.weighty = 1.0;
		criteriaPanel.add(viewAllPanel, gridBagConstraints10);

		// Both lookup combos are editable and report through ActionListener to the handlers below,
		// so the map and frost labels follow their selections.
		stateCombo.setEditable(true);
		stateCombo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		stateCombo.setMinimumSize(new java.awt.Dimension(31, 23));
		stateCombo.setPreferredSize(new java.awt.Dimension(31, 23));		
		stateCombo.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					// A state change drives both the map swap and the refill of the area list
					// through updateStateImage.
					onStateChanged(evt);
				}
			}
		);

		java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
		gridBagConstraints11.gridx = 1;
		gridBagConstraints11.gridy = 1;
		gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints11.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// Same insets and anchor as the area combo at row 3, so the two fields stack flush in
		// column 1.
		gridBagConstraints11.insets = new java.awt.Insets(2, 2, 0, 2);
		criteriaPanel.add(stateCombo, gridBagConstraints11);

		areaCombo.setEditable(true);
		areaCombo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		areaCombo.setMinimumSize(new java.awt.Dimension(31, 23));
		areaCombo.setPreferredSize(new java.awt.Dimension(31, 23));		
		areaCombo.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					onAreaChanged(evt);
				}
			}
		);

		java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.gridy = 3;
		gridBagConstraints12.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints12.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints12.insets = new java.awt.Insets(2, 2, 0, 2);
		criteriaPanel.add(areaCombo, gridBagConstraints12);

		areasLabel.setText("Areas:");
		java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
		gridBagConstraints13.gridx = 0;
		gridBagConstraints13.gridy = 3;
		gridBagConstraints13.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints13.insets = new java.awt.Insets(2, 2, 0, 0);
		criteriaPanel.add(areasLabel, gridBagConstraints13);

		searchPanel.add(criteriaPanel, java.awt.BorderLayout.NORTH);

		// Single tab, with an empty tooltip string.
		searchTabs.addTab("Search", null, searchPanel, "");
		leftPanel.add(searchTabs, java.awt.BorderLayout.CENTER);

		mainSplitPane.setLeftComponent(leftPanel);
		rightPanel.setLayout(new java.awt.BorderLayout());

		headerPanel.setLayout(new java.awt.GridBagLayout());

		// Gray background with white 18-point text for the title and subtitle.
		headerPanel.setBackground(java.awt.Color.gray);
		headerPanel.setBorder(new javax.swing.border.EtchedBorder());
		titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
		titleLabel.setForeground(java.awt.Color.white);
		titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/zones.gif")));
		titleLabel.setText("Zones");
		java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
		gridBagConstraints14.insets = new java.awt.Insets(5, 5, 5, 5);
		headerPanel.add(titleLabel, gridBagConstraints14);

		subtitleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
		subtitleLabel.setForeground(java.awt.Color.white);
		// A minimum width of 400 reserves room in the header for the subtitle cell, which also
		// takes all spare weight.
		subtitleLabel.setMinimumSize(new java.awt.Dimension(400, 0));
		java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
		gridBagConstraints15.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints15.weightx = 1.0;
		gridBagConstraints15.weighty = 1.0;
		gridBagConstraints15.insets = new java.awt.Insets(5, 5, 5, 5);
		headerPanel.add(subtitleLabel, gridBagConstraints15);

		rightPanel.add(headerPanel, java.awt.BorderLayout.NORTH);

		tabsPanel.setLayout(new java.awt.BorderLayout());

		imageTabPanel.setLayout(new java.awt.BorderLayout());

		mapImagePanel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		imageTabPanel.add(mapImagePanel, java.awt.BorderLayout.CENTER);

		// A single tab that holds the map panel. Every map swap in this class targets
		// mapImagePanel inside it.
		resultTabs.addTab("Zones", imageTabPanel);

		tabsPanel.add(resultTabs, java.awt.BorderLayout.CENTER);

		rightPanel.add(tabsPanel, java.awt.BorderLayout.CENTER);

		mainSplitPane.setRightComponent(rightPanel);

		// The split pane fills the whole module: search controls on the left, header and map tabs
		// on the right.
		add(mainSplitPane, java.awt.BorderLayout.CENTER);

	}


	private void onAreaChanged(ActionEvent evt) {
      // The event itself is not read; the handler relies on areaCombo's current selected ID.
      updateAreaInfo();
	}



	private void onStateChanged(ActionEvent evt) {
      // The event is not read; updateStateImage reads stateCombo directly.
      updateStateImage();
      
	}


	private void onViewAllClicked(ActionEvent evt) {
		 
			// Same sequence and file as the default branch of updateStateImage, so View All shows
			// the national map. It leaves both combo selections and the area list unchanged.
			mapImagePanel.removeAll();
			mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/ushzm1a.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
	
	}


	private void updateAreaInfo() {
		FrostArea frostArea;
		// Read once, so the lookup below uses the selection from the moment the event fired.
		int areaID = areaCombo.getSelectedID();

	   try {
      // The manager is fetched through getInstance with the module's database manager on each
      // call. findByID may return null, which the else branch handles.
      frostArea = FrostAreaManager.getInstance(getDbManager()).findByID(areaID);

      // When an area is found, all three labels are filled from the same FrostArea object, so name
      // and dates always belong to one record.
      if (frostArea != null) {
         areaValue.setText(frostArea.getAreaName());
         lastFrostValue.setText(frostArea.getLastFrostShortString());
         firstFrostValue.setText(frostArea.getFirstFrostShortString());
      } else {
         // Blanking all three labels when no area matches keeps the previous area's dates from
         // standing next to a new selection.
         areaValue.setText("");
         lastFrostValue.setText("");
         firstFrostValue.setText("");
      }
   } catch (Exception e) {
      // Any exception is only printed, and the labels keep whatever text they already held, which
      // may be partly updated if the failure came after a setText.
      e.printStackTrace();
   }

	}


	/**
	 * Picks the map for the state ID selected in stateCombo. Several IDs share one regional map
	 * file, Alaska and Hawaii each have their own file, and any other ID, including one not in the
	 * list, falls to the default national map. Moving an ID to another case changes only which
	 * file is shown.
	 */
	private void updateStateImage() {
      // selected state IDs mapped to regional zone maps
      switch(stateCombo.getSelectedID()) {
      case StatesConst.STATE_ALABAMA:
      case StatesConst.STATE_FLORIDA:
      case StatesConst.STATE_GEORGIA:
      case StatesConst.STATE_NORTH_CAROLINA:
      case StatesConst.STATE_SOUTH_CAROLINA:
      case StatesConst.STATE_TENNESSEE:
         // Each branch differs only in the file name. setImageIndex(0) follows addImage so index 0
         // is shown after the swap.
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-se1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_ARKANSAS:
      case StatesConst.STATE_COLORADO:
      case StatesConst.STATE_KANSAS:
      case StatesConst.STATE_LOUISIANA:
      case StatesConst.STATE_MISSISSIPPI:
      case StatesConst.STATE_MISSOURI:
      case StatesConst.STATE_NEW_MEXICO:
      case StatesConst.STATE_OKLAHOMA:
      case StatesConst.STATE_TEXAS:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-sm1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_IOWA:
      case StatesConst.STATE_MINNESOTA:
      case StatesConst.STATE_NEBRASKA:
      case StatesConst.STATE_NORTH_DAKOTA:
      case StatesConst.STATE_SOUTH_DAKOTA:
      case StatesConst.STATE_WISCONSIN:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-nm1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_CONNECTICUT:
      case StatesConst.STATE_DELAWARE:
      // Example: a District of Columbia ID falls through to the same file as New York or Maine.
      case StatesConst.STATE_DISTRICT_OF_COLUMBIA:
      case StatesConst.STATE_ILLINOIS:
      case StatesConst.STATE_INDIANA:
      case StatesConst.STATE_KENTUCKY:
      case StatesConst.STATE_MAINE:
      case StatesConst.STATE_MARYLAND:
      case StatesConst.STATE_MASSACHUSETTS:
      case StatesConst.STATE_MICHIGAN:
      case StatesConst.STATE_NEW_HAMPSHIRE:
      case StatesConst.STATE_NEW_JERSEY:
      case StatesConst.STATE_NEW_YORK:
      case StatesConst.STATE_OHIO:
      case StatesConst.STATE_PENNSYLVANIA:
      case StatesConst.STATE_RHODE_ISLAND:
      case StatesConst.STATE_VERMONT:
      case StatesConst.STATE_VIRGINIA:
      case StatesConst.STATE_WEST_VIRGINIA:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-ne1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_ARIZONA:
      case StatesConst.STATE_CALIFORNIA:
      case StatesConst.STATE_NEVADA:
      case StatesConst.STATE_UTAH:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-sw1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_IDAHO:
      case StatesConst.STATE_MONTANA:
      case StatesConst.STATE_OREGON:
      case StatesConst.STATE_WASHINGTON:
      case StatesConst.STATE_WYOMING:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hzm-nw1.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      // Alaska and Hawaii are the only single-state branches, each with its own file.
      case StatesConst.STATE_ALASKA:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/alaskaph.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      case StatesConst.STATE_HAWAII:
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/hawaiiph.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
       break;
      default:
         // Same national file that activateModule and onViewAllClicked load.
         mapImagePanel.removeAll();
         mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/ushzm1a.jpg")).getImage());
			mapImagePanel.setImageIndex(0);
      }

      // Runs after the switch whichever branch was taken, including default. So the area list
      // follows the state ID even when only the national map is shown. The ID is read from
      // stateCombo a second time here.
      areaCombo.setRefillData(FrostArea.getAreaList(getDbManager(), stateCombo.getSelectedID()));
       
	}


	private void onHelpClicked(ActionEvent evt) {
		// Passes the help topic ID "zones" to the help manager supplied by ClientModule.
		getHelpManager().displayHelpID("zones");
	}


	private void onPrintClicked(ActionEvent evt) {


	}


    ////////////////////////////////////
    //	Client Module Methods
    //////////////////////

	/**
	 *	Activates the module.
	 *
	 *
	 *@return    Always <code>true</code>.
	 */
	public boolean activateModule()  {
		// The state list is filled on activation, so stateCombo is empty between construction and
		// the first activateModule call.
		stateCombo.setRefillData(StatesConst.getList());

		// Sets the national map as the starting view. No removeAll precedes it here, unlike the
		// other map swaps.
		mapImagePanel.addImage(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/zones/images/ushzm1a.jpg")).getImage());
		mapImagePanel.setImageIndex(0);

		// The tip is anchored to the southeast of stateCombo on the base frame, and only when
		// bubble tips are enabled.
		if (isBubbleTipsEnabled()) {
			BubbleTipPopup.showPopup(getBaseFrame(), stateCombo, BubbleTipPopup.SOUTHEAST, "Zone Search", "Enter a State here and an optional Area (below) and then press the 'View' button.");
		}
		return true;
	}


	/**
	 *	Indicates that the toolBar is now shown. Does nothing here.
	 */
	public void toolBarShown() {

	}

	/**
	 * Executes the search. Does nothing in this module.
	 */
	public void executeSearch() {

   }

	/**
	 * Enable/Disable the search panel. Currently does nothing.
	 *
	 * @param enabled  The new searchEnabled value
	 */
	private void setSearchEnabled(boolean enabled) {


   }

	/**
	 *	Returns a toolBar for the frame.
	 *
	 *@return    The toolBar for this module.
	 */
	public JToolBar getToolBar() {
		// Returns the toolbar built in initComponents, which holds the help button and the hidden
		// print button.
		return toolBar;
	}
}
