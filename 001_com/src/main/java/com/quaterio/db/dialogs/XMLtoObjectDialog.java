/*
 * A Swing dialog that reads an XML schema file, lists the tables it names in a lookup combo box,
 * and writes Java object source for one chosen table into an output directory. Generation uses
 * either a DefaultDBObjectBuilder or a DBObjectBuilder class loaded from a jar described by
 * customRenderer. When the window opens, the form fields are restored from ClientProperties and
 * the schema is loaded. The Close button writes the fields back and saves them. schemaRenderer is
 * shared state: loadSchema fills it, and tableList and generate read table names and table data
 * from it.
 */
package com.quaterio.db.dialogs;

import com.quaterio.components.DefaultListItem;
import com.quaterio.components.JLookupComboBox;
import com.quaterio.db.objects.CustomRenderer;
import com.quaterio.db.objects.DBObjectBuilder;
import com.quaterio.db.objects.DefaultDBObjectBuilder;
import com.quaterio.db.schema.SchemaRenderer;
import com.quaterio.io.XMLFilter;
import com.quaterio.util.ClassRenderer;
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
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Component fields are declared at the bottom and stay null until createComponents runs, so no
 * method that touches them may be called before initialize.
 */
public class XMLtoObjectDialog extends JDialog
{

  /**
   * Returned by the getPreferredSize override, so pack() at the end of createComponents sizes the
   * dialog to 550x500 whatever the content needs. Field initializers run before the constructor
   * body, so this is already set when pack() runs.
   */
  private Dimension preferredSize = new Dimension(550, 500);
  /**
   * Writes into logArea, so it can only be built after createComponents has created that text
   * area. generate passes it to the builder as the log target.
   */
  private JTextAreaPrintStream logStream = null;

  // Property keys
  private static final String xmlFileProperty = "XMLOBJ_XMLFile";
  private static final String rendererProperty = "XMLOBJ_Renderer";
  private static final String outputDirProperty = "XMLOBJ_OUTDIR";
  private static final String authorProperty = "XMLOBJ_AUTHOR";
  private static final String versionProperty = "XMLOBJ_VERSION";
  private static final String rendererJarProperty = "XMLOBJ_RENDERERJAR";
  private static final String rendererClassNameProperty = "XMLOBJ_RENDERERCLASSNAME";

  /**
   * Holds the most recently read schema. loadSchema replaces its content, and tableList and
   * generate read from it, so the table list always reflects the last file loaded.
   */
  private SchemaRenderer schemaRenderer = new SchemaRenderer();
  /**
   * The same instance is handed to ObjectBuilderDialog and later read by generate and
   * saveSettings. The null checks on it elsewhere never fire because it is assigned here and never
   * reassigned.
   */
  private CustomRenderer customRenderer = new CustomRenderer();
  /**
   * Replaced with a new dialog on every click of Select.
   */
  private ObjectBuilderDialog builderDialog = null;

  //Creates new form XMLtoObjectDialog
  public XMLtoObjectDialog(Frame parent, boolean modal)
  {
    // super must come first. initialize then builds the components, the log stream and the file
    // filter, in that order.
    super(parent, modal);
    initialize();
  } //end constructor

  private void initialize()
  {
    createComponents();

    // Must follow createComponents, because logArea does not exist before it.
    logStream = new JTextAreaPrintStream(logArea);
    schemaChooser.setFileFilter(new XMLFilter());
  }

  //-------------------------------------------------------------------------

  private void createComponents()
  {
    // Every component is created before any is configured, so the listeners and layout code below
    // can refer to any of them.
    schemaChooser = new JFileChooser();
    outputChooser = new JFileChooser();
    headerPanel = new JPanel();
    titleLabel = new JLabel();
    formPanel = new JPanel();
    schemaLabel = new JLabel();
    schemaField = new JTextField();
    outputDirLabel = new JLabel();
    outputDirField = new JTextField();
    tableLabel = new JLabel();
    tableComboBox = new JLookupComboBox();
    schemaBrowseButton = new JButton();
    outputBrowseButton = new JButton();
    generateButton = new JButton();
    logPanel = new JPanel();
    logScrollPane = new JScrollPane();
    logArea = new JTextArea();
    packageLabel = new JLabel();
    packageField = new JTextField();
    rendererLabel = new JLabel();
    rendererField = new JTextField();
    authorLabel = new JLabel();
    versionLabel = new JLabel();
    authorField = new JTextField();
    versionField = new JTextField();
    selectButton = new JButton();
    buttonPanel = new JPanel();
    closeButton = new JButton();

    // The output chooser only returns folders, so the path placed in outputDirField is always a
    // directory the user picked.
    outputChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    setTitle("XML to Java Object");
    // Opening the window triggers the restore of saved settings and the schema load. Closing by
    // the window frame only hides and disposes the dialog, so edits made in that session are not
    // saved.
    addWindowListener(new WindowAdapter()
    {

      public void windowOpened(WindowEvent evt)
      {
        onWindowOpened(evt);
      }

      public void windowClosing(WindowEvent evt)
      {
        closeDialog(evt);
      }
    });

    headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    headerPanel.setBackground(Color.gray);
    headerPanel.setBorder(new EtchedBorder());
    titleLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
    titleLabel.setForeground(Color.white);
    titleLabel.setText("XML to Object");
    headerPanel.add(titleLabel);

    getContentPane().add(headerPanel, BorderLayout.NORTH);

    // Grid rows are 1 renderer, 2 schema, 3 table, 5 output, 7 package, 9 author, 11 version, 13
    // Generate and 15 log. GridBagLayout gives unused rows no height, so the gaps only fix the
    // order.
    formPanel.setLayout(new GridBagLayout());

    schemaLabel.setText("XML Schema:");
    GridBagConstraints gridBagConstraints;
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.anchor = GridBagConstraints.WEST;
    gridBagConstraints.insets = new Insets(2, 10, 0, 0);
    formPanel.add(schemaLabel, gridBagConstraints);

    schemaField.setMinimumSize(new Dimension(150, 20));
    schemaField.setPreferredSize(new Dimension(150, 21));
    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.anchor = GridBagConstraints.WEST;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.insets = new Insets(2, 10, 0, 0);
    formPanel.add(schemaField, gridBagConstraints1);

    outputDirLabel.setText("Output Directory:");
    GridBagConstraints gridBagConstraints2;
    gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 5;
    gridBagConstraints2.anchor = GridBagConstraints.WEST;
    gridBagConstraints2.insets = new Insets(2, 10, 0, 0);
    formPanel.add(outputDirLabel, gridBagConstraints2);

    outputDirField.setMinimumSize(new Dimension(150, 20));
    outputDirField.setPreferredSize(new Dimension(150, 21));
    // Leaving the output directory field recomputes the package name, the same way the Browse path
    // does.
    outputDirField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent evt)
      {
        onOutputDirFocusLost(evt);
      }

    });

    GridBagConstraints gridBagConstraints3;
    gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 1;
    gridBagConstraints3.gridy = 5;
    gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.anchor = GridBagConstraints.WEST;
    gridBagConstraints3.weightx = 1.0;
    gridBagConstraints3.insets = new Insets(2, 10, 0, 0);
    formPanel.add(outputDirField, gridBagConstraints3);

    tableLabel.setText("Table:");
    GridBagConstraints gridBagConstraints4;
    gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 3;
    gridBagConstraints4.anchor = GridBagConstraints.WEST;
    gridBagConstraints4.insets = new Insets(2, 10, 0, 0);
    formPanel.add(tableLabel, gridBagConstraints4);

    // Editable, so the user can type a table name that is not in the list. generate then receives
    // that typed text from getSelectedItem.
    tableComboBox.setEditable(true);
    tableComboBox.setFont(new Font("Dialog", Font.PLAIN, 11));
    tableComboBox.setMinimumSize(new Dimension(150, 20));
    tableComboBox.setPreferredSize(new Dimension(150, 21));
    GridBagConstraints gridBagConstraints5;
    gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 1;
    gridBagConstraints5.gridy = 3;
    gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints5.anchor = GridBagConstraints.WEST;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.insets = new Insets(2, 10, 0, 0);
    formPanel.add(tableComboBox, gridBagConstraints5);

    schemaBrowseButton.setText("Browse...");
    schemaBrowseButton.setMinimumSize(new Dimension(87, 21));
    schemaBrowseButton.setPreferredSize(new Dimension(87, 21));
    schemaBrowseButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent evt)
      {
        browseSchema(evt);
      }
    });

    GridBagConstraints gridBagConstraints6;
    gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 2;
    gridBagConstraints6.gridy = 2;
    gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints6.anchor = GridBagConstraints.WEST;
    gridBagConstraints6.insets = new Insets(2, 2, 0, 10);
    formPanel.add(schemaBrowseButton, gridBagConstraints6);

    outputBrowseButton.setText("Browse...");
    outputBrowseButton.setMinimumSize(new Dimension(87, 21));
    outputBrowseButton.setPreferredSize(new Dimension(87, 21));
    outputBrowseButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent evt)
      {
        browseOutputDir(evt);
      }
    });

    GridBagConstraints gridBagConstraints7;
    gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 2;
    gridBagConstraints7.gridy = 5;
    gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints7.insets = new Insets(2, 2, 0, 10);
    formPanel.add(outputBrowseButton, gridBagConstraints7);

    generateButton.setText("Generate");
    generateButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent evt)
      {
        generate(evt);
      }
    });

    GridBagConstraints gridBagConstraints8;
    gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 1;
    gridBagConstraints8.gridy = 13;
    gridBagConstraints8.anchor = GridBagConstraints.NORTH;
    gridBagConstraints8.insets = new Insets(10, 0, 0, 0);
    formPanel.add(generateButton, gridBagConstraints8);

    logPanel.setLayout(new BorderLayout());

    logPanel.setBorder(new TitledBorder(new EtchedBorder(), "Log"));
    logPanel.setMinimumSize(new Dimension(22, 100));
    logScrollPane.setViewportView(logArea);

    logPanel.add(logScrollPane, BorderLayout.CENTER);

    GridBagConstraints gridBagConstraints9;
    gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 0;
    gridBagConstraints9.gridy = 15;
    gridBagConstraints9.gridwidth = 3;
    gridBagConstraints9.fill = GridBagConstraints.BOTH;
    // Only the log panel has vertical weight, so any extra dialog height goes to the log area.
    gridBagConstraints9.weighty = 1.0;
    gridBagConstraints9.insets = new Insets(2, 10, 20, 10);
    formPanel.add(logPanel, gridBagConstraints9);

    packageLabel.setText("Object Package:");
    GridBagConstraints gridBagConstraints10;
    gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.gridx = 0;
    gridBagConstraints10.gridy = 7;
    gridBagConstraints10.anchor = GridBagConstraints.WEST;
    gridBagConstraints10.insets = new Insets(1, 10, 0, 0);
    formPanel.add(packageLabel, gridBagConstraints10);

    GridBagConstraints gridBagConstraints11;
    gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.gridx = 1;
    gridBagConstraints11.gridy = 7;
    gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints11.anchor = GridBagConstraints.WEST;
    gridBagConstraints11.insets = new Insets(1, 10, 0, 0);
    formPanel.add(packageField, gridBagConstraints11);

    rendererLabel.setText("Renderer:");
    GridBagConstraints gridBagConstraints12;
    gridBagConstraints12 = new GridBagConstraints();
    gridBagConstraints12.gridx = 0;
    gridBagConstraints12.gridy = 1;
    gridBagConstraints12.anchor = GridBagConstraints.WEST;
    gridBagConstraints12.insets = new Insets(10, 10, 0, 0);
    formPanel.add(rendererLabel, gridBagConstraints12);

    // "Default" matches the case-insensitive check in generate that selects the built-in builder.
    // onWindowOpened later overwrites it with the stored class name.
    rendererField.setText("Default");
    GridBagConstraints gridBagConstraints13;
    gridBagConstraints13 = new GridBagConstraints();
    gridBagConstraints13.gridx = 1;
    gridBagConstraints13.gridy = 1;
    gridBagConstraints13.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints13.anchor = GridBagConstraints.WEST;
    gridBagConstraints13.insets = new Insets(10, 10, 0, 0);
    formPanel.add(rendererField, gridBagConstraints13);

    authorLabel.setText("Author:");
    GridBagConstraints gridBagConstraints14;
    gridBagConstraints14 = new GridBagConstraints();
    gridBagConstraints14.gridx = 0;
    gridBagConstraints14.gridy = 9;
    gridBagConstraints14.anchor = GridBagConstraints.WEST;
    gridBagConstraints14.insets = new Insets(2, 10, 0, 0);
    formPanel.add(authorLabel, gridBagConstraints14);

    versionLabel.setText("Version:");
    GridBagConstraints gridBagConstraints15;
    gridBagConstraints15 = new GridBagConstraints();
    gridBagConstraints15.gridx = 0;
    gridBagConstraints15.gridy = 11;
    gridBagConstraints15.anchor = GridBagConstraints.WEST;
    gridBagConstraints15.insets = new Insets(2, 10, 0, 0);
    formPanel.add(versionLabel, gridBagConstraints15);

    GridBagConstraints gridBagConstraints16;
    gridBagConstraints16 = new GridBagConstraints();
    gridBagConstraints16.gridx = 1;
    gridBagConstraints16.gridy = 9;
    gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints16.anchor = GridBagConstraints.WEST;
    gridBagConstraints16.insets = new Insets(2, 10, 0, 0);
    formPanel.add(authorField, gridBagConstraints16);

    versionField.setText("1.0");
    GridBagConstraints gridBagConstraints17;
    gridBagConstraints17 = new GridBagConstraints();
    gridBagConstraints17.gridx = 1;
    gridBagConstraints17.gridy = 11;
    gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints17.anchor = GridBagConstraints.WEST;
    gridBagConstraints17.insets = new Insets(2, 10, 0, 0);
    formPanel.add(versionField, gridBagConstraints17);

    selectButton.setText("Select...");
    selectButton.setMinimumSize(new Dimension(87, 21));
    selectButton.setPreferredSize(new Dimension(87, 21));
    selectButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent evt)
      {
        chooseRenderer(evt);
      }
    });

    GridBagConstraints gridBagConstraints18;
    gridBagConstraints18 = new GridBagConstraints();
    gridBagConstraints18.gridx = 2;
    gridBagConstraints18.gridy = 1;
    gridBagConstraints18.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints18.anchor = GridBagConstraints.WEST;
    gridBagConstraints18.insets = new Insets(10, 2, 0, 10);
    formPanel.add(selectButton, gridBagConstraints18);

    getContentPane().add(formPanel, BorderLayout.CENTER);

    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

    buttonPanel.setBorder(new EtchedBorder());
    closeButton.setText("Close");
    // Close saves the settings before closing, unlike closing through the window frame.
    closeButton.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent evt)
      {
        saveSettings(evt);
      }
    });

    buttonPanel.add(closeButton);

    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    pack();
  }

  /**
   * The builder dialog is modal (true), so show() blocks until it closes. Only after that is the
   * class name read back from customRenderer into rendererField.
   */
  private void chooseRenderer(ActionEvent evt)
  {
    // Show the ObjectBuilderDialog
    builderDialog = new ObjectBuilderDialog(this, true, customRenderer);
    builderDialog.setLocationRelativeTo(this);
    builderDialog.show();
    if (customRenderer != null)
    {

      rendererField.setText(customRenderer.getRendererClassName());
    }
  }

  private void onOutputDirFocusLost(FocusEvent evt)
  {
    updatePackageName();
  }

  /**
   * Field values are restored first so that loadSchema sees the stored schema path and
   * updatePackageName sees the stored output directory.
   */
  private void onWindowOpened(WindowEvent evt)
  {
    System.out.println("FORM OPENED!!!!!!!!!!!!");

    schemaField.setText(ClientProperties.getProperty(xmlFileProperty));
    rendererField.setText(ClientProperties.getProperty(rendererProperty));
    outputDirField.setText(ClientProperties.getProperty(outputDirProperty));
    authorField.setText(ClientProperties.getProperty(authorProperty));
    versionField.setText(ClientProperties.getProperty(versionProperty));

    customRenderer.setJarFileName(ClientProperties.getProperty(rendererJarProperty));
    customRenderer.setRendererClassName(ClientProperties.getProperty(rendererClassNameProperty));
    // Overwrites the value set from rendererProperty, so the field shows the stored renderer class
    // name.
    rendererField.setText(ClientProperties.getProperty(rendererClassNameProperty));

    loadSchema();
    updatePackageName();
  }

  /**
   * Saves both the visible fields and the jar and class name held in customRenderer, then persists
   * everything with saveProperties before closing.
   */
  private void saveSettings(ActionEvent evt)
  {
    ClientProperties.setProperty(xmlFileProperty, schemaField.getText());
    ClientProperties.setProperty(rendererProperty, rendererField.getText());
    ClientProperties.setProperty(outputDirProperty, outputDirField.getText());
    ClientProperties.setProperty(authorProperty, authorField.getText());
    ClientProperties.setProperty(versionProperty, versionField.getText());
    ClientProperties.setProperty(rendererJarProperty, customRenderer.getJarFileName());
    ClientProperties.setProperty(rendererClassNameProperty, customRenderer.getRendererClassName());
    ClientProperties.saveProperties();

    closeDialog(null);
  }

  /**
   * The log is cleared first so it shows only this run. A return from the catch blocks leaves
   * nothing built and only a message in the log.
   */
  private void generate(ActionEvent evt)
  {
    logArea.setText("");

    DBObjectBuilder objBuilder = null;
    String renderName = customRenderer.getRendererClassName();

    // The built-in builder is used when the class name is null, empty, or "Default" in any case.
    // For example, "default" becomes "DEFAULT" and so takes the else branch. Any other name is
    // loaded from the jar.
    if ((customRenderer != null) &&
            (renderName != null) &&
            (!renderName.toUpperCase().equals("DEFAULT")) &&
            (!renderName.equals("")))
    {

      logStream.println("Loading renderer: " + renderName);

      // Try to load the custom renderer
      try
      {
        // The loader searches only the given jar, with the system class loader as parent.
        // DBObjectBuilder therefore resolves to the same type here, which lets the cast succeed.
        // newInstance needs an accessible no-argument constructor.
        File jarFile = new File(customRenderer.getJarFileName());
        URL[] urls = new URL[1];
        urls[0] = jarFile.getAbsoluteFile().toURL();
        URLClassLoader loader = new URLClassLoader(urls);
        objBuilder = (DBObjectBuilder) loader.loadClass(customRenderer.getRendererClassName()).newInstance();
      } catch (ClassNotFoundException classEx)
      {
        logStream.println("Could not find renderer: " + renderName + ".  Make sure it is in the classpath, then try again.");
        return;
      } catch (Exception e)
      {
        logStream.println("ERROR Loading renderer: " + renderName + "!  Error: " + e.getMessage());
        return;
      }
    } else
    {
      //Use default renderer
      logStream.println("Using default renderer...");
      objBuilder = new DefaultDBObjectBuilder();
    }

    // An empty typed entry counts as no selection. A list item is turned into a table name through
    // its toString().
    Object selectedItem = tableComboBox.getSelectedItem();
    if (selectedItem != null && !selectedItem.equals(""))
    {

      // The table is looked up by name in the last loaded schema. Package, output directory,
      // author and version are passed exactly as they appear in the form.
      objBuilder.build(schemaRenderer.getTable(selectedItem.toString()), packageField.getText(), outputDirField.getText(), authorField.getText(), versionField.getText(), logStream);

    } else
    {

      JOptionPane.showMessageDialog(this, "A table must be selected.", "No table selected", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * The chooser opens at the directory currently typed in the field, if any. Cancel leaves the
   * field and the package name unchanged.
   */
  private void browseOutputDir(ActionEvent evt)
  {
    String outputDir = outputDirField.getText();
    if (!outputDir.equals(""))
    {
      outputChooser.setCurrentDirectory(new File(outputDir));
    }
    switch (outputChooser.showOpenDialog(this))
    {
      case JFileChooser.APPROVE_OPTION:
        File fileSelected = outputChooser.getSelectedFile();
        outputDirField.setText(fileSelected.getPath());
        updatePackageName();
        break;
      default:
        break;
    } // end switch
  }

  /**
   * JFileChooser opens at the parent folder when given a path that is not a directory, so the
   * chooser starts next to the current schema file.
   */
  private void browseSchema(ActionEvent evt)
  {
    String filename = schemaField.getText();
    File file = null;

    if (!filename.equals(""))
    {
      schemaChooser.setCurrentDirectory(new File(filename));
    }

    switch (schemaChooser.showOpenDialog(this))
    {
      case JFileChooser.APPROVE_OPTION:
        File fSelection = schemaChooser.getSelectedFile();
        schemaField.setText(fSelection.getPath());
        break;
      default:
        break;
    } // end switch

    // Runs even when the chooser is cancelled, which re-reads whatever file the field still names.
    loadSchema();
  }

  /**
   * With an empty path nothing is read and the combo keeps its previous entries. Otherwise the
   * schema is re-read and the combo is refilled from tableList.
   */
  private void loadSchema()
  {
    String filename = schemaField.getText();

    File file = null;

    if (!filename.equals(""))
    {
      file = new File(filename);

      if (file != null)
      {
        // Read the schema and refill the table list
        schemaRenderer.readXMLSchema(file.getPath(), "");
        tableComboBox.setRefillData(tableList());
      }

    } // end if filename != ""
  }

  /**
   * Derives the package from the output directory text through ClassRenderer, so typing or
   * browsing a new directory replaces any package the user edited by hand.
   */
  private void updatePackageName()
  {
    packageField.setText(ClassRenderer.getPackageFromFilePath(outputDirField.getText()));
  }

  //Close the dialog
  private void closeDialog(WindowEvent evt)
  {
    setVisible(false);
    dispose();
  } //end closeDialog

  /**
   * Static, so one setting applies to every instance of this dialog. 0 selects wrapped list items,
   * and any other value selects the raw name list.
   */
  public static int tableListMode;

  /**
   * In mode 0 each table name becomes a DefaultListItem carrying its index. For example, names
   * ["ORDERS", "ITEMS"] give items (0, ORDERS) and (1, ITEMS), and a null name list gives an empty
   * list. In any other mode the renderer's list is returned as is, including null.
   */
  public ArrayList tableList()
  {
    int mode = tableListMode;
    ArrayList liste = new ArrayList();
    ArrayList tempList = schemaRenderer.getTableNames();

    if (mode == 0)
    {
      if (tempList != null)
      {
        for (int i = 0; mode == 0 ? i < tempList.size() : false; i++)
        {
          liste.add(new DefaultListItem(i, (String) tempList.get(i)));
        }
      }
      return liste;
    }
    return tempList;
  }

  /**
   * Runs the dialog alone with a throwaway parent frame. Because it is modal, show() blocks until
   * the dialog closes.
   */
  public static void main(String[] args)
  {
    new XMLtoObjectDialog(new JFrame(), true).show();
  } //end main

  /**
   * Fixed size, independent of the component layout.
   */
  public Dimension getPreferredSize()
  {
    return preferredSize;
  }
  //---------------------------------------------------------------------------

  private JTextArea logArea;
  private JButton outputBrowseButton;
  private JLabel versionLabel;
  private JLabel titleLabel;
  private JPanel formPanel;
  private JPanel logPanel;
  /**
   * Holds the schema path that loadSchema reads and that saveSettings persists.
   */
  private JTextField schemaField;
  private JPanel headerPanel;
  private JPanel buttonPanel;
  private JScrollPane logScrollPane;
  private JFileChooser outputChooser;
  private JLabel authorLabel;
  private JTextField packageField;
  /**
   * Refilled by loadSchema from tableList, and read by generate for the table name.
   */
  private JLookupComboBox tableComboBox;
  private JTextField versionField;
  private JButton schemaBrowseButton;
  /**
   * Its text drives both the package name and the directory passed to the builder.
   */
  private JTextField outputDirField;
  private JLabel rendererLabel;
  private JButton closeButton;
  private JTextField rendererField;
  private JLabel packageLabel;
  private JLabel tableLabel;
  private JLabel outputDirLabel;
  private JFileChooser schemaChooser;
  private JButton generateButton;
  private JLabel schemaLabel;
  private JButton selectButton;
  private JTextField authorField;
}
