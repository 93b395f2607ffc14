/*
 * A Swing dialog for editing two string settings on a CustomRenderer: a jar file path and a
 * renderer class name. When the window opens, the two text fields are loaded from the renderer. OK
 * copies the field text back to the renderer and closes the dialog. Default blanks both the
 * renderer values and the fields straight away. Close and the window's close box dismiss the
 * dialog without copying any edits. Every renderer access checks for null, so the dialog still
 * works with no renderer and simply stores nothing.
 */
package com.quaterio.db.dialogs;

import com.quaterio.db.objects.CustomRenderer;
import com.quaterio.io.JarFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class ObjectBuilderDialog extends JDialog
{

  // Member Variables

  private Dimension preferredSize = new Dimension(500, 200);
  private CustomRenderer renderer = null;
  private JLabel titleLabel;
  private JLabel jarFileLabel;
  private JTextField jarFileField;
  private JButton browseButton;
  private JPanel centerPanel;
  private JButton okButton;
  private JPanel headerPanel;
  private JTextField classpathField;
  private JPanel spacerPanel;
  private JPanel buttonPanel;
  private JButton closeButton;
  private JButton defaultButton;
  private JLabel classpathLabel;
  private JFileChooser fileChooser;

  // Constructors

  public ObjectBuilderDialog(Dialog owner, boolean modal, CustomRenderer renderer)
  {
    super(owner, modal);

    // Both constructors share this set-up. Field initializers have already run by this point, so
    // preferredSize is set before pack() reads it.
    initialize(renderer);
  } // ObjectBuilderDialog(Dialog, boolean, CustomRenderer)

  public ObjectBuilderDialog(Frame owner, boolean modal, CustomRenderer renderer)
  {
    super(owner, modal);

    initialize(renderer);
  } // ObjectBuilderDialog(Frame, boolean, CustomRenderer)

  // Methods

  private void initialize(CustomRenderer renderer)
  {
    this.renderer = renderer;

    buildUi();

    // This must follow buildUi(), because the chooser is only created there. Calling it earlier
    // would throw a NullPointerException.
    fileChooser.setFileFilter(new JarFilter());

  } // initialize()

  private void buildUi()
  {
    // File Chooser and Panels.
    fileChooser = new JFileChooser();
    headerPanel = new JPanel();
    centerPanel = new JPanel();
    spacerPanel = new JPanel();
    buttonPanel = new JPanel();

    // Labels.
    titleLabel = new JLabel();
    jarFileLabel = new JLabel();
    classpathLabel = new JLabel();

    // Text Fields.
    jarFileField = new JTextField();
    classpathField = new JTextField();

    // Buttons.
    browseButton = new JButton();
    okButton = new JButton();
    defaultButton = new JButton();
    closeButton = new JButton();

    // Code for Main Dialog.
    setTitle("Class Renderer");
    addWindowListener(
      new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          hideAndDispose(e);
        }

        public void windowOpened(WindowEvent e)
        {
          // Fields are filled on open rather than in the constructor, so they show the renderer's
          // values at the moment the dialog appears.
          refreshFields(e);
        }
      }
    );

    // Code for Header Panel.
    headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    headerPanel.setBackground(Color.gray);
    headerPanel.setBorder(new EtchedBorder());

    // Code for Title Label.
    titleLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
    titleLabel.setForeground(Color.white);
    titleLabel.setText("Class Renderer");
    headerPanel.add(titleLabel);
    getContentPane().add(headerPanel, BorderLayout.NORTH);

    // Constraints used.
    GridBagConstraints gbc;

    // Code for Main Panel.
    centerPanel.setLayout(new GridBagLayout());

    // Code for Jar File Label.
    jarFileLabel.setText("Jar File:");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    // Rows 1, 3 and 5 are used. The empty rows 0, 2 and 4 get no height in GridBagLayout, so the
    // visible spacing comes only from the insets.
    gbc.gridy = 1;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(10, 10, 0, 0);
    centerPanel.add(jarFileLabel, gbc);

    // Code for Jar File Field.
    jarFileField.setMinimumSize(new Dimension(150, 20));
    jarFileField.setPreferredSize(new Dimension(150, 21));
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    // The jar column takes all extra width. The classpath field in the same column also fills
    // horizontally, so both fields widen together.
    gbc.weightx = 1;
    gbc.insets = new Insets(10, 10, 0, 0);
    centerPanel.add(jarFileField, gbc);

    // Code for Classpath Label.
    classpathLabel.setText("Object Classpath:");
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(2, 10, 0, 0);
    centerPanel.add(classpathLabel, gbc);

    // Code for Classpath Field.
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 3;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(2, 10, 0, 0);
    centerPanel.add(classpathField, gbc);

    // Code for Browse Button.
    browseButton.setText("Browse...");
    browseButton.setPreferredSize(new Dimension(89, 21));
    browseButton.addActionListener(
      new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          browseJarFile(e);
        }
      }
    );
    gbc = new GridBagConstraints();
    // Only the jar row has a third-column button, which is why the classpath row has no button
    // beside it.
    gbc.gridx = 2;
    gbc.gridy = 1;
    gbc.insets = new Insets(10, 2, 0, 10);
    centerPanel.add(browseButton, gbc);

    // Code for Spacer Panel.
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 5;
    // This panel spans all three columns and takes all the extra vertical space, so the input rows
    // stay at the top when the dialog is taller than they need.
    gbc.gridwidth = 3;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    centerPanel.add(spacerPanel, gbc);
    getContentPane().add(centerPanel, BorderLayout.CENTER);

    // Code for Button Panel.
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    buttonPanel.setBorder(new EtchedBorder());

    // Code for OK Button.
    okButton.setText("OK");
    okButton.addActionListener(
      new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          applySettings(e);
        }
      }
    );
    buttonPanel.add(okButton);

    // Code for Default Button.
    defaultButton.setText("Default");
    defaultButton.addActionListener(
      new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          resetFields(e);
        }
      }
    );
    buttonPanel.add(defaultButton);

    // Code for Close Button.
    closeButton.setText("Close");
    closeButton.addActionListener(
      new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          closeDialog(e);
        }
      }
    );
    buttonPanel.add(closeButton);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    // pack() uses the overridden getPreferredSize, so the result is always 500 by 200.
    pack();
  } // buildUi()

  /**
   * Clears both values on the renderer, if there is one, and both fields.
   */
  private void resetFields(ActionEvent e)
  {
    // This writes blanks to the renderer at once, without waiting for OK. A later Close does not
    // bring the old values back.
    if(renderer != null)
    {
      renderer.setJarFileName("");
      renderer.setRendererClassName("");
    } // if()

    jarFileField.setText("");
    classpathField.setText("");
  } // resetFields(ActionEvent)

  private void applySettings(ActionEvent e)
  {
    if(renderer != null)
    {
      // The text is stored exactly as typed, with no trimming or checking, and empty strings are
      // stored too.
      renderer.setJarFileName(jarFileField.getText());
      renderer.setRendererClassName(classpathField.getText());
    } // if()

    // Only this OK path pushes edits to the renderer. Closing any other way throws away what was
    // typed in the fields.
    hideAndDispose(null);
  } // applySettings(ActionEvent)

  private void browseJarFile(ActionEvent e)
  {
    String currentPath = jarFileField.getText();
    File file = null;

    // An empty field leaves the chooser in its last or default folder. Otherwise the typed path
    // seeds the starting location, and JFileChooser falls back to a parent folder when the path is
    // a file or does not exist.
    if(!currentPath.equals(""))
    {
      fileChooser.setCurrentDirectory(
        new File(currentPath));
    } // if()

    // Cancel and error results fall to the default case and leave the field as it was.
    switch(fileChooser.showOpenDialog(this))
    {
      case JFileChooser.APPROVE_OPTION:
      {
        file = fileChooser.getSelectedFile();
        // The full path of the chosen file replaces the field text. The renderer itself is not
        // updated until OK is pressed.
        jarFileField.setText(file.getPath());

        break;
      } // case APPROVE_OPTION:

      default:
        break;

    } // switch()

  } // browseJarFile(ActionEvent)

  private void refreshFields(WindowEvent e)
  {
    if(renderer != null)
    {
      // This overwrites anything left in the fields, so each opening shows the renderer's current
      // values.
      jarFileField.setText(renderer.getJarFileName());
      classpathField.setText(renderer.getRendererClassName());
    } // if()

  } // refreshFields(WindowEvent)

  private void closeDialog(ActionEvent e)
  {
    hideAndDispose(null);
  } // closeDialog(ActionEvent)

  // Always hide and dispose.

  private void hideAndDispose(WindowEvent e)
  {
    // The WindowEvent argument is ignored, which is why button handlers can pass null.
    setVisible(false);
    dispose();

  } // hideAndDispose(WindowEvent)

  // Manual Main Function

  public static void main(String args[])
  {
  } // main(String[])

  public Dimension getPreferredSize()
  {
    return(preferredSize);
  } // getPreferredSize()

} // ObjectBuilderDialog
