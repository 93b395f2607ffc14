/*
 * Shows the jar files registered with DBTools as a tree, with each jar node holding its File and
 * carrying one child per JDBC driver class found in it. The tree is not filled on construction;
 * reloadTree rebuilds it from the DBTools driver map, so callers need it to show jars that are
 * already registered. The add button picks a jar, registers it with DBTools and, on success, adds
 * its node and drivers. The delete button unregisters the selected jar and drops its node, keeping
 * the tree and the DBTools registry in step.
 */
package com.quaterio.db.dialogs;

import com.quaterio.components.JTree2;
import com.quaterio.components.NodeItem;
import com.quaterio.db.DBTools;
import com.quaterio.io.JarZipFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

public class JDBCJarDialog extends javax.swing.JDialog
{
    /**
     * Returned by getPreferredSize, so pack() fixes the non-resizable dialog at 300x400.
     */
    private Dimension dialogSize = new Dimension(300, 400);
    /**
     * Registry of driver jars that this dialog reads and updates; every tree change goes through
     * it as well.
     */
    private DBTools dbTools = null;

    /** Creates the dialog listing jar files with JDBC drivers */
    public JDBCJarDialog (java.awt.Frame parent, boolean modal, DBTools dbTools)
    {
        super(parent, modal);
        this.dbTools = dbTools;
        initComponents();
        fileChooser.setFileFilter(new JarZipFilter());
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents ()
    {
        fileChooser = new JFileChooser();
        headerPanel = new JPanel();
        titleLabel = new JLabel();
        footerPanel = new JPanel();
        closeButton = new JButton();
        contentPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        jarsPanel = new JPanel();
        captionPanel = new JPanel();
        captionLabel = new JLabel();
        listPanel = new JPanel();
        treePanel = new JPanel();
        treeScrollPane = new JScrollPane();
        jarTree = new JTree2();
        eastPanel = new JPanel();
        toolBar = new JToolBar();
        addButton = new JButton();
        deleteButton = new JButton();

        setTitle("Drivers");
        // This makes the dialog modal whatever the constructor's modal argument was.
        setModal(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing (java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }

        });


        headerPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        headerPanel.setBackground(Color.gray);
        headerPanel.setBorder(new EtchedBorder());
        titleLabel.setFont(new Font("Dialog", Font.PLAIN, 18));
        titleLabel.setForeground(Color.white);
        titleLabel.setText("JDBC Drivers");
        headerPanel.add(titleLabel);

        getContentPane().add(headerPanel, BorderLayout.NORTH);

        footerPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        footerPanel.setBorder(new EtchedBorder());
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                closeDialogFromButton(evt);
            }

        });

        footerPanel.add(closeButton);

        getContentPane().add(footerPanel, BorderLayout.SOUTH);

        contentPanel.setLayout(new BorderLayout());

        jarsPanel.setLayout(new BorderLayout());

        captionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        captionPanel.setBorder(new EtchedBorder());
        captionLabel.setText("Jar files containing JDBC drivers");
        captionPanel.add(captionLabel);

        jarsPanel.add(captionPanel, BorderLayout.NORTH);

        listPanel.setLayout(new BorderLayout());

        treePanel.setLayout(new BorderLayout());

        // With the root hidden, jar nodes appear as top-level entries.
        jarTree.setRootVisible(false);
        treeScrollPane.setViewportView(jarTree);

        treePanel.add(treeScrollPane, BorderLayout.CENTER);

        listPanel.add(treePanel, BorderLayout.CENTER);

        eastPanel.setLayout(new BorderLayout());

        // Under BorderLayout EAST only the width of 32 counts, which keeps the vertical toolbar a
        // narrow strip; the height is stretched to fit.
        eastPanel.setPreferredSize(new Dimension(32, 4));
        toolBar.setFloatable(false);
        toolBar.setOrientation(javax.swing.SwingConstants.VERTICAL);
        addButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Add16.gif")));
        addButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                addJar(evt);
            }

        });

        toolBar.add(addButton);

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif")));
        deleteButton.addActionListener(new ActionListener()
        {
            public void actionPerformed (ActionEvent evt)
            {
                removeSelectedJar(evt);
            }

        });

        toolBar.add(deleteButton);

        eastPanel.add(toolBar, BorderLayout.CENTER);

        listPanel.add(eastPanel, BorderLayout.EAST);

        jarsPanel.add(listPanel, BorderLayout.CENTER);

        tabbedPane.addTab("Jars", null, jarsPanel, "");

        contentPanel.add(tabbedPane, BorderLayout.CENTER);

        getContentPane().add(contentPanel, BorderLayout.CENTER);

        pack();
    }

    /**
     * Only jar nodes carry a File user object, since addDriverNodes sets none, so selecting a
     * driver node makes the delete button do nothing.
     */
    private void removeSelectedJar (ActionEvent evt)
    {
        NodeItem node = jarTree.getSelectedNode();
        Object userObject = node.getUserObject();

        if (userObject instanceof File)
        {
            File file = (File) userObject;
            dbTools.removeJDBCJar(file);
            jarTree.removeNode(node);
        }

    }

    private void addJar (ActionEvent evt)
    {
        int option = this.fileChooser.showOpenDialog(this);
        switch (option)
        {
            case JFileChooser.APPROVE_OPTION:
                File file = this.fileChooser.getSelectedFile();
                System.out.println("File: " + file.getName());
                // The tree changes only when DBTools accepts the jar, and the driver list is read
                // back from DBTools after that registration.
                if (dbTools.addJDBCJar(file))
                {
                    NodeItem jarNode = addJarNode(file);
                    ArrayList drivers = dbTools.getStoredDrivers(file);
                    addDriverNodes(jarNode, drivers);
                }
                else
                {
                    JOptionPane.showMessageDialog(this,
                                                  "Could not load file.  Make sure that the file is a valid jar file.",
                                                  "Error loading Jar File",
                                                  JOptionPane.ERROR_MESSAGE);
                }

            // The approve case falls through into this empty default; a cancelled chooser changes
            // nothing.
            default:
        }
        
    }

    /**
     * Any exception thrown while hiding or disposing is swallowed, so the Close button never
     * reports an error.
     */
    private void closeDialogFromButton (ActionEvent evt)
    {
        try
        {
            closeDialog(null);
        }
        catch (Exception ex)
        {
        }
    }

    /** Closes the dialog */
    private void closeDialog (java.awt.event.WindowEvent evt)
    {
        setVisible(false);
        dispose();
    }

    /**
     * @param args the command line arguments
     */
    public static void main (String args[])
    {
    }

    /**
     * Always returns a node, but with a null file it is left empty and is not added to the tree.
     */
    private NodeItem addJarNode (File file)
    {
        NodeItem rn = new NodeItem();

        if (file != null)
        {
            rn.setText(file.getName());
            rn.setIcon("/toolbarButtonGraphics/development/Jar16.gif");
            rn.setUserObject(file);
            jarTree.add(rn);
        }

        return rn;
    }

    /**
     * Each list element must be a Class, and its fully qualified name becomes the child label; for
     * example, a jar holding two drivers gets two children. A null node or list adds nothing.
     */
    private void addDriverNodes (NodeItem node, ArrayList drivers)
    {
        if (node != null && drivers != null)
        {
            for (int i = 0; i < drivers.size(); i++)
            {
                Class driver = (Class) drivers.get(i);
                NodeItem drvNode = new NodeItem();

                drvNode.setText(driver.getName());

                drvNode.setIcon("/toolbarButtonGraphics/development/Bean16.gif");
                jarTree.add(drvNode, node);
                System.out.println("Added node");
            }
        }

    }

    public void reloadTree ()
    {
        // Clearing first means repeated calls rebuild the tree instead of adding duplicate jar
        // nodes.
        jarTree.removeAllNodes();
        // The map must be a TreeMap keyed by jar File with ArrayList values of driver classes;
        // iterating it lists jars in the natural order of File, by pathname.
        TreeMap jdbcDrivers = (TreeMap) dbTools.getJdbcDrivers();

        if (jdbcDrivers == null)
        {
            // A null map leaves the tree empty.
            return;
        }

        Set driverSet = jdbcDrivers.entrySet();

        Iterator iter = driverSet.iterator();

        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry) iter.next();

            File jarFile = (File) entry.getKey();
            ArrayList drivers = (ArrayList) entry.getValue();

            NodeItem jarNode = addJarNode(jarFile);
            addDriverNodes(jarNode, drivers);
        }
    }

    public Dimension getPreferredSize ()
    {
        return dialogSize;
    }
    private JLabel titleLabel;
    private JPanel eastPanel;
    private JScrollPane treeScrollPane;
    private JButton deleteButton;
    private JPanel listPanel;
    private JPanel jarsPanel;
    private JTree2 jarTree;
    private JPanel captionPanel;
    private JButton closeButton;
    private JToolBar toolBar;
    private JTabbedPane tabbedPane;
    private JPanel headerPanel;
    private JPanel treePanel;
    private JPanel footerPanel;
    private JButton addButton;
    private JPanel contentPanel;
    private JLabel captionLabel;
    private JFileChooser fileChooser;

}
