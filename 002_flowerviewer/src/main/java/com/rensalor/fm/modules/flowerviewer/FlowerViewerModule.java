/*
 * Provides a Swing client module for searching a flower table by name, genus and species and
 * showing one flower's details, images and HTML summary, with toolbar actions to create, edit,
 * delete, print and open help. The constructor builds every component and leaves the per-flower
 * actions disabled; activateModule then gives the table its query and filter fields and runs the
 * first search. A double-click or the View button loads the selected row's ID through
 * FlowerManager into currentFlower, and updateDetails copies that flower into the labels, text
 * areas, image panel and summary pane. Edit, delete, print and the wizard all work on the shared
 * currentFlower, and each of them ends by refreshing the details and re-running the search so the
 * pane and the list stay in step.
 */
package com.rensalor.fm.modules.flowerviewer;

import com.rensalor.fm.common.data.flower.Flower;
import com.rensalor.fm.common.data.flower.FlowerManager;
import com.rensalor.fm.common.data.flowerimage.FlowerImage;
import com.rensalor.fm.modules.flowerviewer.dialogs.FlowerSearchFilterDialog;
import com.rensalor.fm.modules.flowerviewer.wizards.newflower.NewFlowerWizardController;
import com.quaterio.client.modules.ClientModule;
import com.quaterio.components.BubbleTipPopup;
import com.quaterio.components.ImagePanel;
import com.quaterio.components.JDBTable;
import com.quaterio.components.PrintHTMLPage;
import com.quaterio.components.formatter.DecimalFormatter;
import com.quaterio.components.formatter.IntFormatter;
import com.quaterio.components.formatter.PercentFormatter;
import com.quaterio.components.wizard.WizardDialog;
import com.quaterio.db.QueryMaker;
import com.quaterio.util.Util;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.print.PrintServiceLookup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//=====================================================================================================================
/**
  *
  * FlowerViewerModule is the main client module for viewing plants in the database.  This module allows users to
  * search for plants in the database and view their details.  The module also allows users to view the images
  * associated with a plant.
  */
//=====================================================================================================================
public class FlowerViewerModule extends ClientModule
{
  //-------------------------------------------------------------------------------------------------------------------
  //	Attributes:
  //-------------------------------------------------------------------------------------------------------------------
  public static final String REPORT_GROUP = "Flowers";

  private DecimalFormat   intFormatter           = new IntFormatter();
  private DecimalFormat   decimalFormatter       = new DecimalFormatter();
  private DecimalFormat   percentFormatter       = new PercentFormatter();

  public String		  menuGroup                      = "Main Menu";
  
  /**
   * Shared by getModuleName and getModuleTitle, so the module's name and title are always the same
   * text.
   */
  private String          moduleTitle                    = "Flowers";
  /**
   * Returned by getModuleIconName; buildLayout loads the same path directly for the header label's
   * icon.
   */
  private String		iconPath			= "/com/rensalor/fm/modules/flowerviewer/images/flowerv.gif";


  /**
   * The flower shown on the right and the target of edit, delete and print. It is null until a
   * flower is loaded or New is pressed, and updateDetails does nothing while it is null. After a
   * delete it is replaced by a fresh record from getNewRecord rather than set back to null.
   */
  private Flower             currentFlower;
  /**
   * Built once in the constructor around flowerTable and reused on every Filter click.
   */
  private FlowerSearchFilterDialog filterDialog;
  
  private JButton           searchButton;
  private JLabel            flowerLabel;
  private JTextField        speciesField;
  private JTextField        genusField;
  private JPanel            headerPanel;
  private JLabel            titleLabel;
  private JPanel            tablePanel;
  private JTabbedPane       listTabs;
  private JLabel            genusFilterLabel;
  private JToolBar          toolBar;
  private JTextField        nameField;
  private JPanel            filterPanel;
  private JPanel            summaryPanel;
  private JButton           printButton;
  private JPanel            searchButtonPanel;
  private JTabbedPane       detailTabs;
  private JTextArea         synonymsArea;
  private JLabel            synonymsLabel;
  private JEditorPane       summaryPane;
  /**
   * Shows three visible columns, but activateModule gives it a four-field query whose last field
   * is Flower.ID.
   */
  private JDBTable         flowerTable;
  private JPanel            viewButtonPanel;
  private JLabel            genusNameLabel;
  private JTextArea         commonNameArea;
  private JPanel            detailsPanel;
  private JButton           helpButton;
  private JLabel            nameLabel;
  private JLabel            speciesLabel;
  private ImagePanel        imagePanel;
  private JButton           editButton;
  private JScrollPane       summaryScroll;
  private JLabel            speciesNameLabel;
  private JButton           newButton;
  private JLabel            commonNameLabel;
  private JLabel            detailGenusLabel;
  private JButton           deleteButton;
  private JLabel            familyNameLabel;
  private JPanel            leftPanel;
  private JPanel            rightPanel;
  private JLabel            familyLabel;
  private JSplitPane        splitPane;
  private JButton           viewButton;
  private JPanel            plantDetailsPanel;
  private JPanel            fillerPanel;
  private JButton           filterButton;
  private JScrollPane       commonNameScroll;
  private JPanel            listPanel;
  private JPanel            imageBorderPanel;
  private JPanel            imageContainer;
  private JScrollPane       synonymsScroll;
  private JLabel            filterSpeciesLabel;
  private JPanel            contentPanel;

  //-------------------------------------------------------------------------------------------------------------------
  //	Constructor:
  //-------------------------------------------------------------------------------------------------------------------
  public FlowerViewerModule()
  {

    // Must come first: every line below uses components that buildLayout creates, and calling them
    // earlier would throw NullPointerException.
    buildLayout();
    
    // editing buttons are only shown for license type 4
    boolean showButtons = getLicenseType() == 4;

    newButton.setVisible(showButtons);
    editButton.setVisible(showButtons);
    deleteButton.setVisible(showButtons);
    
    // Widths are given in the order set by setColumnNames: Common Name 125, Genus 75, Species 75.
    flowerTable.getTable().setTableColWidths(new int[]{125, 75, 75});

    // The dialog receives the same table, so its options act on the list shown in this module.
    filterDialog = new FlowerSearchFilterDialog(getBaseFrame(), true, getDbManager(), flowerTable);

    // Flower summary strings are rendered as HTML, and the pane is read-only.
    summaryPane.setContentType("text/html");
    summaryPane.setEditable(false);
    // Nothing is loaded yet, so edit, delete, print and the image panel start disabled until
    // loadSelectedFlower enables them.
    setActionsEnabled(false);
  }

  /**
   * Fixed placement values reported to the host for this module's menu group and menu item.
   */
  @Override
  public int getMenuGroupPreferredLocation() {
      return 100;
  }

  @Override
  public int getMenuItemPreferredLocation() {
      return 10;
  }

  @Override
  public String getModuleName() {
      return moduleTitle;
  }

  @Override
  public String getMenuGroup() {
      return "Main";
  }

  @Override
  public String getModuleIconName() {
      return iconPath;
  }

   @Override
  public String getModuleTitle()
  {
    return moduleTitle;
  }

  //-------------------------------------------------------------------------------------------------------------------
  //	Declare GUI Objects:
  //-------------------------------------------------------------------------------------------------------------------
  private void buildLayout()
  {
    // Every component is created before any is configured, so the steps below can nest components
    // in any order without meeting a null.
    toolBar = new JToolBar();
    newButton = new JButton();
    editButton = new JButton();
    deleteButton = new JButton();
    printButton = new JButton();
    helpButton = new JButton();
    splitPane = new JSplitPane();
    listPanel = new JPanel();
    listTabs = new JTabbedPane();
    leftPanel = new JPanel();
    tablePanel = new JPanel();
    flowerTable = new JDBTable();
    viewButtonPanel = new JPanel();
    viewButton = new JButton();
    filterPanel = new JPanel();
    nameLabel = new JLabel();
    searchButtonPanel = new JPanel();
    searchButton = new JButton();
    filterButton = new JButton();
    nameField = new JTextField();
    genusFilterLabel = new JLabel();
    genusField = new JTextField();
    filterSpeciesLabel = new JLabel();
    speciesField = new JTextField();
    contentPanel = new JPanel();
    headerPanel = new JPanel();
    flowerLabel = new JLabel();
    titleLabel = new JLabel();
    rightPanel = new JPanel();
    detailTabs = new JTabbedPane();
    summaryPanel = new JPanel();
    imageContainer = new JPanel();
    imageBorderPanel = new JPanel();
    imagePanel = new ImagePanel();
    detailsPanel = new JPanel();
    commonNameLabel = new JLabel();
    familyLabel = new JLabel();
    detailGenusLabel = new JLabel();
    speciesLabel = new JLabel();
    synonymsLabel = new JLabel();
    familyNameLabel = new JLabel();
    genusNameLabel = new JLabel();
    speciesNameLabel = new JLabel();
    fillerPanel = new JPanel();
    commonNameScroll = new JScrollPane();
    commonNameArea = new JTextArea();
    synonymsScroll = new JScrollPane();
    synonymsArea = new JTextArea();
    plantDetailsPanel = new JPanel();
    summaryScroll = new JScrollPane();
    summaryPane = new JEditorPane();
    //--------------------
    toolBar.setFloatable(false);
    //--------------------
    newButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/New16.gif")));
    newButton.setText("New Flower");
    newButton.setToolTipText("New Flower...");
    // Each toolbar listener only forwards the event to an on* handler, which keeps the behaviour
    // out of the layout code.
    newButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onNewFlower(e);
      }
    });
    // Buttons appear in the order they are added: New, Edit, Delete, Print, Help. The toolbar is
    // never added to this panel; the host obtains it through getToolBar.
    toolBar.add(newButton);
    //--------------------
    editButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Edit16.gif")));
    editButton.setToolTipText("Edit Flower...");
    editButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onEditFlower(e);
      }
    });
    toolBar.add(editButton);
    //--------------------
    deleteButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif")));
    deleteButton.setToolTipText("Delete Meal...");
    deleteButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onDeleteFlower(e);
      }
    });
    toolBar.add(deleteButton);
    //--------------------
    printButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Print16.gif")));
    printButton.setToolTipText("Print...");
    printButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onPrint(e);
      }
    });
    toolBar.add(printButton);
    //--------------------
    helpButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Help16.gif")));
    helpButton.setToolTipText("Help...");
    helpButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onHelp(e);
      }
    });
    toolBar.add(helpButton);
    //--------------------
    setLayout(new BorderLayout());
    //--------------------
    splitPane.setOneTouchExpandable(true);
    //--------------------
    listPanel.setLayout(new BorderLayout());
    // JSplitPane honours its children's minimum sizes, so the divider cannot push the list pane
    // narrower than 215.
    listPanel.setMinimumSize(new Dimension(215, 157));
    listPanel.setPreferredSize(new Dimension(215, 67));
    //--------------------
    listTabs.setPreferredSize(new Dimension(150, 139));
    //--------------------
    leftPanel.setLayout(new BorderLayout());
    //--------------------
    tablePanel.setLayout(new BorderLayout());
    //--------------------
    flowerTable.setColumnNames(new String[]{"Common Name", "Genus", "Species"});
    // Every click reaches onTableMouseClick, which acts only on double-clicks.
    flowerTable.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e) {
          onTableMouseClick(e);
      }
    });
    // The left pane puts the table in the centre, the View button in the south and the filter
    // fields in the north (added further down).
    tablePanel.add(flowerTable, BorderLayout.CENTER);
    leftPanel.add(tablePanel, BorderLayout.CENTER);
    //--------------------
    viewButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    viewButtonPanel.setBorder(new EtchedBorder());
    //--------------------
    viewButton.setText("View");
    viewButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onViewFlower(e);
      }
    });
    viewButtonPanel.add(viewButton);
    leftPanel.add(viewButtonPanel, BorderLayout.SOUTH);
    //--------------------
    filterPanel.setLayout(new GridBagLayout());
    //--------------------
    nameLabel.setText("Name:");
    // The filter grid uses rows 1, 3 and 5 for the fields and row 10 for the buttons.
    // GridBagLayout gives unused rows no height, so only the relative order of these numbers
    // matters.
    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 1;
    gridBagConstraints4.fill = GridBagConstraints.BOTH;
    gridBagConstraints4.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints4.insets = new Insets(2, 2, 0, 0);
    filterPanel.add(nameLabel, gridBagConstraints4);
    //--------------------
    searchButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    //--------------------
    searchButton.setText("Search");
    searchButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onSearch(e);
      }
    });
    searchButtonPanel.add(searchButton);
    //--------------------
    filterButton.setText("Filter...");
    filterButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
        onFilterButton(e);
      }
    });
    searchButtonPanel.add(filterButton);
    //--------------------
    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.gridy = 10;
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.anchor = GridBagConstraints.NORTHWEST;
    // This is the only cell in the filter grid with weights, so the button row takes all the spare
    // height and the fields stay packed at the top.
    gridBagConstraints5.weightx = 1.0D;
    gridBagConstraints5.weighty = 1.0D;
    filterPanel.add(searchButtonPanel, gridBagConstraints5);
    //--------------------
    nameField.addActionListener(new ActionListener(){
      public void actionPerformed(java.awt.event.ActionEvent e) {
        onNameFieldAction(e);
        }
    });
    //--------------------
    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 1;
    gridBagConstraints6.gridy = 1;
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.anchor = GridBagConstraints.NORTHWEST;
    // The left inset of 10 separates the field in column 1 from its label in column 0.
    gridBagConstraints6.insets = new Insets(2, 10, 0, 2);
    filterPanel.add(nameField, gridBagConstraints6);
    //--------------------
    genusFilterLabel.setText("Genus:");
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 0;
    gridBagConstraints7.gridy = 3;
    gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints7.insets = new Insets(2, 2, 0, 0);
    filterPanel.add(genusFilterLabel, gridBagConstraints7);
    //--------------------
    genusField.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
          onGenusFieldAction(e);
      }
    });
    //--------------------
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 1;
    gridBagConstraints8.gridy = 3;
    gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints8.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints8.insets = new Insets(2, 10, 0, 0);
    filterPanel.add(genusField, gridBagConstraints8);
    //--------------------
    filterSpeciesLabel.setText("Species:");
    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 0;
    gridBagConstraints9.gridy = 5;
    gridBagConstraints9.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints9.insets = new Insets(2, 2, 0, 0);
    filterPanel.add(filterSpeciesLabel, gridBagConstraints9);
    //--------------------
    speciesField.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
          onSpeciesFieldAction(e);
      }
    });
    //--------------------
    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.gridx = 1;
    gridBagConstraints10.gridy = 5;
    gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints10.insets = new Insets(2, 10, 0, 0);
    filterPanel.add(speciesField, gridBagConstraints10);
    //--------------------
    leftPanel.add(filterPanel, BorderLayout.NORTH);
    //--------------------
    listTabs.addTab("Flowers", null, leftPanel, "");
    listPanel.add(listTabs, BorderLayout.CENTER);
    //--------------------
    splitPane.setLeftComponent(listPanel);
    //--------------------
    contentPanel.setLayout(new BorderLayout());
    //--------------------
    headerPanel.setLayout(new GridBagLayout());
    // The header is a gray strip with white 18-point text: a fixed "Flower:" label with the module
    // icon, then titleLabel, which updateDetails fills with the current common name.
    headerPanel.setBackground(java.awt.Color.gray);
    headerPanel.setBorder(new EtchedBorder());
    //--------------------
    flowerLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
    flowerLabel.setForeground(java.awt.Color.white);
    flowerLabel.setIcon(new ImageIcon(getClass().getResource("/com/rensalor/fm/modules/flowerviewer/images/flowerv.gif")));
    flowerLabel.setText("Flower:");
    GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.insets = new Insets(5, 5, 5, 5);
    headerPanel.add(flowerLabel, gridBagConstraints14);
    //--------------------
    titleLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
    titleLabel.setForeground(java.awt.Color.white);
    // titleLabel has the only weights in the header grid, so it takes all the extra width, and it
    // never shrinks below 400 wide.
    titleLabel.setMinimumSize(new Dimension(400, 0));
    GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.fill = GridBagConstraints.BOTH;
    gridBagConstraints15.weightx = 1.0D;
    gridBagConstraints15.weighty = 1.0D;
    gridBagConstraints15.insets = new Insets(5, 5, 5, 5);
    headerPanel.add(titleLabel, gridBagConstraints15);
    //--------------------
    contentPanel.add(headerPanel, BorderLayout.NORTH);
    //--------------------
    rightPanel.setLayout(new BorderLayout());
    //--------------------
    summaryPanel.setLayout(new BorderLayout());
    //--------------------
    imageContainer.setLayout(new GridBagLayout());
    // Placed in BorderLayout.NORTH, this container is stretched to full width and only its
    // preferred height of 200 counts, so the width of 10 is nominal.
    imageContainer.setPreferredSize(new Dimension(10, 200));
    //--------------------
    imageBorderPanel.setLayout(new BorderLayout());
    imageBorderPanel.setBorder(new EtchedBorder());
    // The image sits in a fixed 250 by 250 frame in column 0, and the details grid sits beside it
    // in column 1 of the same row.
    imageBorderPanel.setMinimumSize(new java.awt.Dimension(250, 250));
    imageBorderPanel.setPreferredSize(new java.awt.Dimension(250, 250));
    imageBorderPanel.add(imagePanel, BorderLayout.CENTER);
    GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
    gridBagConstraints17.gridx = 0;
    gridBagConstraints17.gridy = 1;
    gridBagConstraints17.fill = GridBagConstraints.BOTH;
    gridBagConstraints17.weightx = 1.0D;
    gridBagConstraints17.weighty = 1.0D;
    imageContainer.add(imageBorderPanel, gridBagConstraints17);
    //--------------------
    detailsPanel.setLayout(new GridBagLayout());
    //--------------------
    detailsPanel.setMinimumSize(new Dimension(300, 191));
    detailsPanel.setPreferredSize(new Dimension(200, 265));
    //--------------------
    commonNameLabel.setText("Common Name:");
    GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
    gridBagConstraints18.gridx = 0;
    gridBagConstraints18.gridy = 1;
    gridBagConstraints18.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints18.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(commonNameLabel, gridBagConstraints18);
    //--------------------
    familyLabel.setText("Family:");
    GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
    gridBagConstraints19.gridx = 0;
    gridBagConstraints19.gridy = 3;
    gridBagConstraints19.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints19.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(familyLabel, gridBagConstraints19);
    //--------------------
    detailGenusLabel.setText("Genus:");
    GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
    gridBagConstraints20.gridx = 0;
    gridBagConstraints20.gridy = 5;
    gridBagConstraints20.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints20.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(detailGenusLabel, gridBagConstraints20);
    //--------------------
    speciesLabel.setText("Species:");
    GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
    gridBagConstraints21.gridx = 0;
    gridBagConstraints21.gridy = 7;
    gridBagConstraints21.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints21.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(speciesLabel, gridBagConstraints21);
    //--------------------
    synonymsLabel.setText("Synonymns:");
    GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
    gridBagConstraints22.gridx = 0;
    gridBagConstraints22.gridy = 9;
    gridBagConstraints22.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints22.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(synonymsLabel, gridBagConstraints22);
    //--------------------
    GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
    gridBagConstraints23.gridx = 1;
    gridBagConstraints23.gridy = 3;
    gridBagConstraints23.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints23.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(familyNameLabel, gridBagConstraints23);
    //--------------------
    GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
    gridBagConstraints25.gridx = 1;
    gridBagConstraints25.gridy = 5;
    gridBagConstraints25.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints25.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(genusNameLabel, gridBagConstraints25);
    //--------------------
    GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
    gridBagConstraints26.gridx = 1;
    gridBagConstraints26.gridy = 7;
    gridBagConstraints26.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints26.insets = new Insets(2, 10, 0, 0);
    detailsPanel.add(speciesNameLabel, gridBagConstraints26);
    //--------------------
    GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
    gridBagConstraints27.gridx = 0;
    gridBagConstraints27.gridy = 13;
    gridBagConstraints27.gridwidth = 2;
    gridBagConstraints27.fill = GridBagConstraints.BOTH;
    gridBagConstraints27.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints27.weightx = 1.0D;
    gridBagConstraints27.weighty = 1.0D;
    detailsPanel.add(fillerPanel, gridBagConstraints27);
    //--------------------
    commonNameScroll.setMinimumSize(new Dimension(3, 63));
    commonNameScroll.setPreferredSize(new Dimension(3, 100));
    // The text is read-only and wraps at word boundaries, so the area only scrolls vertically.
    commonNameArea.setEditable(false);
    commonNameArea.setLineWrap(true);
    commonNameArea.setWrapStyleWord(true);
    commonNameScroll.setViewportView(commonNameArea);
    GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
    gridBagConstraints29.gridx = 1;
    gridBagConstraints29.gridy = 1;
    gridBagConstraints29.fill = GridBagConstraints.BOTH;
    gridBagConstraints29.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints29.insets = new Insets(2, 10, 0, 10);
    detailsPanel.add(commonNameScroll, gridBagConstraints29);
    //--------------------
    synonymsScroll.setMinimumSize(new Dimension(3, 63));
    synonymsScroll.setPreferredSize(new Dimension(3, 100));
    synonymsArea.setEditable(false);
    synonymsArea.setLineWrap(true);
    synonymsArea.setWrapStyleWord(true);
    synonymsScroll.setViewportView(synonymsArea);
    GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
    gridBagConstraints30.gridx = 1;
    gridBagConstraints30.gridy = 9;
    gridBagConstraints30.fill = GridBagConstraints.BOTH;
    gridBagConstraints30.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints30.insets = new Insets(2, 10, 0, 10);
    detailsPanel.add(synonymsScroll, gridBagConstraints30);
    //--------------------
    GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
    gridBagConstraints31.gridx = 1;
    gridBagConstraints31.gridy = 1;
    gridBagConstraints31.fill = GridBagConstraints.BOTH;
    gridBagConstraints31.weightx = 1.0D;
    gridBagConstraints31.weighty = 1.0D;
    // The details grid goes to the right of the image frame, in the same row 1 of imageContainer.
    imageContainer.add(detailsPanel, gridBagConstraints31);
    //--------------------
    summaryPanel.add(imageContainer, BorderLayout.NORTH);
    //--------------------
    plantDetailsPanel.setLayout(new BorderLayout());
    //--------------------
    plantDetailsPanel.setBorder(new TitledBorder(new EtchedBorder(), "Plant Details"));
    summaryScroll.setViewportView(summaryPane);
    plantDetailsPanel.add(summaryScroll, BorderLayout.CENTER);
    //--------------------
    summaryPanel.add(plantDetailsPanel, BorderLayout.CENTER);
    //--------------------
    detailTabs.addTab("Summary", summaryPanel);
    //--------------------
    rightPanel.add(detailTabs, BorderLayout.CENTER);
    //--------------------
    contentPanel.add(rightPanel, BorderLayout.CENTER);
    //--------------------
    splitPane.setRightComponent(contentPanel);
    //--------------------
    add(splitPane, BorderLayout.CENTER);
    //--------------------  
  }

    /**
     * Enter in the species field runs the same search as the Search button.
     */
    private void onSpeciesFieldAction(ActionEvent e) {
        executeSearch();
    }

    /**
     * Enter in the genus field runs the same search as the Search button.
     */
    private void onGenusFieldAction(ActionEvent e) {
        executeSearch();
    }

    /**
     * Reuses the dialog built in the constructor and places it relative to this module each time
     * it opens.
     */
    private void onFilterButton(ActionEvent e) {

     filterDialog.setLocationRelativeTo(this);
     filterDialog.show();
    }

    /**
     * Edit opens the same wizard as New, but on the flower currently loaded; the button is enabled
     * only after a flower is loaded.
     */
    private void onEditFlower(ActionEvent e) {

     showFlowerWizard();
    }

    /**
     * Enter in the name field runs the same search as the Search button.
     */
    private void onNameFieldAction(java.awt.event.ActionEvent e) {
     executeSearch();
    }


    
    /**
     * Only a click count of exactly 2 loads the flower. A single click just lets the table select
     * the row, and a third rapid click has a count of 3 and is ignored.
     */
    private void onTableMouseClick(MouseEvent e) {

      if(e.getClickCount() == 2)
        loadSelectedFlower();
    }

    /**
     * The Search button.
     */
    private void onSearch(ActionEvent e) {
     executeSearch();
    }

    /**
     * A fresh record from getNewRecord becomes currentFlower before the wizard opens, so the
     * wizard and the steps after it handle New and Edit the same way.
     */
    private void onNewFlower(ActionEvent e) {

      currentFlower = FlowerManager.getInstance(getDbManager()).getNewRecord();

      showFlowerWizard();
    }

    /**
     * The controller wraps currentFlower, and the flower is read back from it after show(). The
     * steps after show() depend on show() returning only once the wizard is closed.
     * setActionsEnabled is not called here, so the edit, delete and print buttons keep whatever
     * state they had before the wizard.
     */
    private void showFlowerWizard() {
      
      NewFlowerWizardController controller = new NewFlowerWizardController(getDbManager(), currentFlower);
      WizardDialog wizardDialog = new WizardDialog(getBaseFrame(), true, controller);
      wizardDialog.setLocationRelativeTo(this);
      wizardDialog.show();
      // A cancelled wizard hands back the flower as saved, not the edited copy.
      currentFlower = controller.getFlower();

      //refresh the shown plant and the list after the wizard:
      updateDetails();

      // The list is searched again so that an added or renamed flower appears in the table.
      executeSearch();
    }

    private void onHelp(ActionEvent e) {
     
     // Opens the help topic registered under the ID "flowers".
     getHelpManager().displayHelpID("flowers");
    }

    private void onPrint(ActionEvent e) {
     
     // Printing uses getFullSummaryString, not the shorter getSummaryString shown in the pane.
     // lookupDefaultPrintService returns null when the system has no default printer.
     PrintHTMLPage print = new PrintHTMLPage(currentFlower.getFullSummaryString(), PrintServiceLookup.lookupDefaultPrintService());
     print.printContent();
    }

    private void onModuleStateChanged(boolean isOpen) {
    }

    private void onDeleteFlower(ActionEvent e) {

     // The prompt names the flower by its common name. Its null parent means JOptionPane uses its
     // shared default frame, not this module, as the dialog's owner.
     if(JOptionPane.showConfirmDialog(null, "Are you sure want to delete [" + currentFlower.getCommonName() + "]?", "Deleting Flower", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
      {
        try
        {
          // The delete is committed before the view is reset. If delete or commit throws, the
          // stack trace is printed and the rest of this block is skipped, so the deleted flower
          // stays shown and the actions stay enabled.
          currentFlower.delete();
          getDbManager().commit();

          // currentFlower is replaced by a fresh record so the pane no longer refers to the
          // deleted row. The actions are then disabled and the list is searched again so the row
          // disappears.
          currentFlower = FlowerManager.getInstance(getDbManager()).getNewRecord();
          updateDetails();
          setActionsEnabled(false);
          executeSearch();
        }
        catch(Exception ex){
          ex.printStackTrace();
        }
      }
    }

    /**
     * The View button does the same as a double-click on a table row.
     */
    private void onViewFlower(ActionEvent e) {

     loadSelectedFlower();
    }

    /**
     * Copies currentFlower into every part of the right pane: the title, images, name fields,
     * tooltips, synonyms and HTML summary. Both the wizard and delete call it after replacing
     * currentFlower.
     */
    private void updateDetails() {

        if(currentFlower == null)
            return;

        String toolTip;						// tool tip text to be used

        titleLabel.setText(currentFlower.getCommonName());
        // Images from the previously shown flower are cleared first, then each FlowerImage is
        // added by its ID and filename, and the first one is selected.
        imagePanel.removeAll();

        for(Iterator it = currentFlower.getImages().iterator(); it.hasNext(); )
        {
            FlowerImage image = (FlowerImage)it.next();
            imagePanel.addImage(image.getID(), image.getFilename());
        }
        imagePanel.setImageIndex(0);

        //===========================================================================
        // Fill in the details panel:
        //===========================================================================
        commonNameArea.setText(currentFlower.getCommonName());
        // Moving the caret to 0 scrolls a long text back to its start instead of leaving it at the
        // end after setText.
        commonNameArea.setCaretPosition(0);
    
        familyNameLabel.setText(currentFlower.getFamilyName());
        // The family name's tooltip shows the family pronunciation.
        familyNameLabel.setToolTipText(currentFlower.getFamilyPron());
        

        //--------------------------------------------------------------------------------------
        // GENUS DETAILS:
        // Genus label has a tooltip showing the pronounciation and description.
        //--------------------------------------------------------------------------------------
        genusNameLabel.setText(currentFlower.getGenusName());
        // The tooltip is HTML so it can hold line breaks. For example, with pronunciation "X" and
        // an empty description it is "<html>X</html>". With a description it becomes
        // "<html>X<br><br><b>DETAILS:</b><br>" followed by the wrapped description and "</html>".
        toolTip = "<html>" + currentFlower.getGenusPron();

        // The description is wrapped with a width of 30 and "<br>" as the break string, so the
        // wrapped lines become HTML line breaks inside the tooltip.
        if(! currentFlower.getGenusDescription().equals(""))
            toolTip = toolTip + "<br><br><b>DETAILS:</b><br>" + Util.wrapString(currentFlower.getGenusDescription(), 30, "<br>");

        toolTip += "</html>";
        genusNameLabel.setToolTipText(toolTip);
        

        //--------------------------------------------------------------------------------------
        // SPECIES DETAILS:
        // Species label has a tooltip showing the pronounciation.
        //--------------------------------------------------------------------------------------
        speciesNameLabel.setText(currentFlower.getSpeciesName());
        // Unlike the genus tooltip, the species tooltip is plain text holding only the
        // pronunciation.
        speciesNameLabel.setToolTipText(currentFlower.getSpeciesPron());

        //--------------------------------------------------------------------------------------
        // SYNONYMS:
        //--------------------------------------------------------------------------------------
        synonymsArea.setText(currentFlower.getSynonymns());
        synonymsArea.setCaretPosition(0);

        //===========================================================================
        // Fill in the 'Plant Details' pane:
        //===========================================================================
        summaryPane.setText(currentFlower.getSummaryString());
        summaryPane.setCaretPosition(0);
    }

    private void reset()
    {
    }
  //-------------------------------------------------------------------------------------------------------------------
  //	Methods:
  //-------------------------------------------------------------------------------------------------------------------

  /**
   * Sets up the flower table and its filter components and runs the initial search.
   *
   * @return always true.
   */
  public boolean activateModule()
  {
    //------------------------------------
    // Set up flower table:
    //------------------------------------
    QueryMaker query = new QueryMaker();
    query.addTable("Flower");
    query.addField("Flower.commonName");
    query.addField("Flower.genusName");
    query.addField("Flower.speciesName");
    query.addField("Flower.ID");

    // buildQuery must run before getSelectClause and getPostSelectClause are read for
    // flowerTable.init.
    query.buildQuery();

    flowerTable.init(getDbManager(), query.getSelectClause(), query.getPostSelectClause());
    // One type per query field, in the same order; Integer.TYPE goes with Flower.ID.
    flowerTable.setColumnTypes(new Class[]{String.class, String.class, String.class, Integer.TYPE});

    //------------------------------------
    // Add filter components to flower
    // table:
    //------------------------------------
    flowerTable.addFilterComponent("Flower.commonName", nameField);
    flowerTable.addFilterComponent("Flower.genusName", genusField);
    flowerTable.addFilterComponent("Flower.speciesName", speciesField);
    
    // The first search runs only after the filters are registered, so the search includes whatever
    // the fields hold, which is nothing on first activation.
    executeSearch();

    // When bubble tips are on, two hints point at the name field and the View button.
    if(isBubbleTipsEnabled())
    {
      BubbleTipPopup.showPopup(getBaseFrame(), nameField, BubbleTipPopup.SOUTHEAST, "Flower Search", "Enter a name here and then press the 'Search' button; or press the 'Filter...' button for more options.");
      BubbleTipPopup.showPopup(getBaseFrame(), viewButton, BubbleTipPopup.NORTHEAST, "View Flower Button", "Click here to view a flower that is highlighted above.");
    }

    // No step here reports failure, so activation always succeeds.
    return true;
  }

  //-------------------------------------------------------------------------------------------------------------------
  //	Helper Methods:
  //-------------------------------------------------------------------------------------------------------------------

  private void loadSelectedFlower()
  {
    // The wait cursor is shown during the database lookup and reset on every path out of this
    // method.
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    int flowerID = flowerTable.getSelectedID();

    // -1 means no row is selected. The cursor is restored before the message is shown, and
    // currentFlower is left unchanged.
    if(flowerID == -1) {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      JOptionPane.showMessageDialog(getBaseFrame(), "No plant selected to view.", "Error loading plant", JOptionPane.ERROR_MESSAGE);
      return;
    }

    try
    {
      // If findByID throws, the exception is caught and printed, currentFlower keeps its previous
      // value and the actions are not enabled. Because the exception is caught, the cursor reset
      // after this block still runs.
      currentFlower = FlowerManager.getInstance(getDbManager()).findByID(flowerID);
      updateDetails();
      setActionsEnabled(true);
    }
    catch(Exception ex){
      ex.printStackTrace();
    }

    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  public void toolBarShown() {

  }

  /**
   * New is not included, so it stays available whether or not a flower is loaded. The image panel
   * is switched on and off together with the edit, delete and print buttons.
   */
  private void setActionsEnabled(boolean enabled)
  {
    editButton.setEnabled(enabled);
    deleteButton.setEnabled(enabled);
    printButton.setEnabled(enabled);
    imagePanel.setEnabled(enabled);
  }

  /**
   * Public so other code can refresh the list. The table runs the query and uses the filter fields
   * set up in activateModule.
   */
  public void executeSearch()
  {
    flowerTable.executeSearch();
  }

  /**
   * The toolbar is never added to this panel's layout; the host shows it through this getter.
   */
  public JToolBar getToolBar()
  {
      return toolBar;
  }
}
