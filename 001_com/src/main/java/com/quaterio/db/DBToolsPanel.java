/*
 * Swing panel that manages saved database profiles: a toolbar and sorted tree on the left, and on
 * the right a desktop of table windows above a log tab. activate reads the shared DBTools store
 * and adds one tree node per Database, linking nodes and Database objects both ways through two
 * maps. Clicking a database node sets up the connect button, which connects or disconnects and
 * fills or empties that node's table children. Double-clicking a table opens a cached internal
 * frame. Each Database reports status changes back to its node, and closePanel writes the store
 * out again.
 */
package com.quaterio.db;

import com.quaterio.components.JTree2;
import com.quaterio.components.NodeItem;
import com.quaterio.db.dialogs.DBDetailsDialog;
import com.quaterio.db.dialogs.JDBCJarDialog;
import com.quaterio.db.nodes.DatabaseNode;
import com.quaterio.db.nodes.TableNode;
import com.quaterio.db.panels.TablePanel;
import com.quaterio.util.JTextAreaPrintStream;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

public class DBToolsPanel extends JPanel {

    /**
     * One store shared by both dialogs and this panel, so their edits to databases and driver jars
     * land in the same place.
     */
    private DBTools dbTools = new DBTools();
    private JDBCJarDialog jdbcJarDialog;
    private DBDetailsDialog detailsDialog;
    /**
     * Tree node to Database; kept in step with nodeByDatabase by addDatabaseNode and
     * onDeleteButton. Only database nodes are keys, so a lookup with a table node gives null.
     */
    private Map databaseByNode = new HashMap();
    /**
     * Database to tree node, used when a status event arrives and only the Database is known.
     */
    private Map nodeByDatabase = new HashMap();
    private ImageIcon playIcon = new ImageIcon(getClass().getResource("/toolbarButtonGraphics/media/Play16.gif"));
    private ImageIcon stopIcon = new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Stop16.gif"));
    private JTextAreaPrintStream logStream = null;
    /**
     * One internal frame per TableNode, reused when the same table is opened again.
     */
    private Map tableFrames = new HashMap();
    
    public DBToolsPanel() {
        this(null);
    }
    
    public DBToolsPanel(Frame ownerFrame) {
        // Both dialogs are created modal, so their show() calls later block until they are closed.
        this.jdbcJarDialog = new JDBCJarDialog(ownerFrame, true, this.dbTools);
        this.detailsDialog = new DBDetailsDialog(ownerFrame, true, this.dbTools);
        initComponents();
        // Must come after initComponents, because logArea does not exist before it runs.
        this.logStream = new JTextAreaPrintStream(this.logArea);
    }
    
    /**
     * Call once before use: the tree starts empty until this runs. Always returns true.
     */
    public boolean activate() {
        //read the stored configuration
        this.dbTools.readXML();

        //start loading the databases
        this.loadDatabases();
        
        //reset the tree of the jdbc jar dialog
        //needs to have been read already
        this.jdbcJarDialog.reloadTree();
        return true;
    }
    
    private void initComponents() //GEN-BEGIN:initComponents
    {
        mainSplit = new JSplitPane();
        leftPanel = new JPanel();
        toolBarPanel = new JPanel();
        toolBar = new JToolBar();
        newButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        connectButton = new JButton();
        treePanel = new JPanel();
        treeScroll = new JScrollPane();
        tree = new JTree2();
        rightPanel = new JPanel();
        contentSplit = new JSplitPane();
        desktopPanel = new JPanel();
        desktopScroll = new JScrollPane();
        desktop = new JDesktopPane();
        bottomPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        logPanel = new JPanel();
        logScroll = new JScrollPane();
        logArea = new JTextArea();

        setLayout(new BorderLayout());

        // Gives the tree side 175 pixels at first.
        mainSplit.setDividerLocation(175);
        leftPanel.setLayout(new BorderLayout());

        // The 1x1 minimum sizes here and below let the split panes shrink either side almost to
        // nothing.
        leftPanel.setMinimumSize(new Dimension(1, 1));
        toolBarPanel.setLayout(new BorderLayout());

        toolBar.setFloatable(false);
        toolBar.setMinimumSize(new Dimension(18, 32));
        toolBar.setPreferredSize(new Dimension(18, 32));
        newButton.setIcon(new ImageIcon(DBToolsPanel.this.getClass().getResource("/toolbarButtonGraphics/general/New16.gif")));
        newButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onNewButton(e);
            }
        });

        toolBar.add(newButton);

        editButton.setIcon(new ImageIcon(DBToolsPanel.this.getClass().getResource("/toolbarButtonGraphics/general/Edit16.gif")));
        editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onEditButton(e);
            }
        });

        toolBar.add(editButton);

        deleteButton.setIcon(new ImageIcon(DBToolsPanel.this.getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif")));
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onDeleteButton(e);
            }
        });

        toolBar.add(deleteButton);

        connectButton.setIcon(new ImageIcon(DBToolsPanel.this.getClass().getResource("/toolbarButtonGraphics/media/Play16.gif")));
        // Stays disabled until a database node is clicked, since connecting needs a selected
        // Database.
        connectButton.setEnabled(false);
        connectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toggleConnection(e);
            }
        });

        toolBar.add(connectButton);

        toolBarPanel.add(toolBar, BorderLayout.CENTER);

        leftPanel.add(toolBarPanel, BorderLayout.NORTH);

        treePanel.setLayout(new BorderLayout());

        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        // Sorting applies to database nodes and to the table nodes loaded under them.
        tree.setSorted(true);
        tree.setAutoscrolls(true);
        tree.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                onTreeMouseClicked(e);
            }
        });

        treeScroll.setViewportView(tree);

        treePanel.add(treeScroll, BorderLayout.CENTER);

        leftPanel.add(treePanel, BorderLayout.CENTER);

        mainSplit.setLeftComponent(leftPanel);

        rightPanel.setLayout(new BorderLayout());

        rightPanel.setMinimumSize(new Dimension(1, 1));
        // The desktop gets the top 475 pixels; the log tab takes the rest.
        contentSplit.setDividerLocation(475);
        contentSplit.setOrientation(JSplitPane.VERTICAL_SPLIT);
        desktopPanel.setLayout(new BorderLayout());

        desktopPanel.setMinimumSize(new Dimension(1, 1));
        desktopScroll.setViewportView(desktop);

        desktopPanel.add(desktopScroll, BorderLayout.CENTER);

        contentSplit.setTopComponent(desktopPanel);

        bottomPanel.setLayout(new BorderLayout());

        bottomPanel.setMinimumSize(new Dimension(1, 1));
        tabbedPane.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);

        logPanel.setLayout(new BorderLayout());

        logScroll.setViewportView(logArea);

        logPanel.add(logScroll, BorderLayout.CENTER);

        tabbedPane.addTab("log", logPanel);

        bottomPanel.add(tabbedPane, BorderLayout.CENTER);

        contentSplit.setBottomComponent(bottomPanel);

        rightPanel.add(contentSplit, BorderLayout.CENTER);

        mainSplit.setRightComponent(rightPanel);

        add(mainSplit, BorderLayout.CENTER);

    }//GEN-END:initComponents

    /**
     * Acts on the tree selection rather than the clicked point, so it relies on the click having
     * selected the node first.
     */
    private void onTreeMouseClicked(MouseEvent e) {
        NodeItem node = this.tree.getSelectedNode();

        if (node == null) {
            return;
        }
        
        boolean isDatabase = node instanceof DatabaseNode;
        
        if(isDatabase) {
            DatabaseNode dbNode = (DatabaseNode)node;
            this.connectButton.setEnabled(true);
            // A database node missing from the map leaves the button enabled but keeps its old
            // icon.
            Database db = (Database) this.databaseByNode.get(dbNode);

            if (db == null) {
                return;
            }

            this.connectButton.setEnabled(true);

            /* we should be dealing with the Database object */
            switch (db.getStatus()) {
                case Database.STATUS_DISCONNECTED:
                    this.connectButton.setIcon(this.playIcon);
                    break;

                case Database.STATUS_CONNECTED:
                case Database.STATUS_CONNECTING:
                case Database.STATUS_DISCONNECTING:
                    this.connectButton.setIcon(this.stopIcon);
                    break;

                default:
                    return;
            }
            
        }
        
        boolean isTable = node instanceof TableNode;
        
        if(isTable) {
            // Table nodes cannot be connected themselves, so the button is turned off while one is
            // selected.
            this.connectButton.setEnabled(false);
            // A single click only selects; a click count of exactly 2 opens the table.
            if(e.getClickCount() != 2) {
                return;
            }
            
            // loadTables adds table nodes directly under their database node, so the parent is
            // taken to be a DatabaseNode.
            DatabaseNode dbNode = (DatabaseNode)node.getParent();
            Database db = dbNode.getDatabase();
            
            this.openTableFrame(db, (TableNode)node);
            
        }
        

    }

    /**
     * Works as a state machine on the selected database's status: the disconnected and error
     * states fall through to a connection attempt after the switch, the connected state
     * disconnects and returns, and in-progress states are ignored.
     */
    private void toggleConnection(ActionEvent e) {
        NodeItem node = this.tree.getSelectedNode();

        if (node == null) {
            return;
        }

        /* we should be dealing with a database node */
        Database db = (Database) this.databaseByNode.get(node);

        switch (db.getStatus()) {
            /* Disconnected, should connect */
            case Database.STATUS_DISCONNECTED:
                break;

            /* In an error state -- should clear error and try to connect */
            case Database.STATUS_ERROR:
                break;

            /* Connected, should disconnect */
            case Database.STATUS_CONNECTED:
                db.disconnect(this.logStream);
                this.connectButton.setIcon(this.playIcon);
                this.tree.collapsePath(tree.getSelectionPath());
                // Drops the table children, so a later connect reloads them fresh through
                // loadTables.
                node.removeAllChildren();
                return;

            /* Connecting... */
            case Database.STATUS_CONNECTING:
                return;

            /* Disconnecting... */
            case Database.STATUS_DISCONNECTING:
                return;

            /* Should never get here */
            default:
                return;

        }

        // Clears the log so it shows only the messages from this attempt.
        this.logArea.setText("");

        // Both checks must pass: createConnection returns null on failure, and the status test
        // also requires that the attempt finished as CONNECTED.
        if (db.createConnection(this.logStream) != null && db.getStatus() == Database.STATUS_CONNECTED) {
            
            this.connectButton.setIcon(this.stopIcon);
            ((DatabaseNode)node).setStatus(Database.STATUS_CONNECTED);

            this.loadTables(node, db);

            this.tree.collapsePath(tree.getSelectionPath());
        }
    }

    /**
     * Replaces the node's children with one TableNode per table name, in the order getTables
     * returns them. Clearing first keeps a repeated load from adding duplicates.
     */
    private void loadTables(NodeItem node, Database db) {
        node.removeAllChildren();

        ArrayList tables = db.getTables();

        for (int i = 0; i < tables.size(); i++) {
            TableNode newTable = new TableNode((String) tables.get(i));
            // The alias is stored on each table node so openTableFrame can title its window
            // "alias.table".
            newTable.setDbName(db.getAlias());
            this.tree.add(newTable, node);
        }
    }

    /**
     * Looks up the cached frame for the node, or builds one and runs its data query once on
     * creation. Reopening a cached frame shows the earlier result without querying again.
     */
    private void openTableFrame(Database db, TableNode node) {
        JInternalFrame tFrame = (JInternalFrame) this.tableFrames.get(node);

        if (tFrame == null) {
            String title = node.getDbName() + "." + node.getTableName();
            
            // The four true flags make the frame resizable, closable, maximizable and iconifiable.
            tFrame = new JInternalFrame(title, true, true, true, true);
            TablePanel tPanel = new TablePanel();

            tPanel.setDatabase(db);
            tPanel.setTableName(node.getTableName());

            tFrame.getContentPane().add(tPanel);

            this.tableFrames.put(node, tFrame);

            tPanel.executeDataQuery();
        }

        // A frame closed by the user has no parent, so it is added back; an iconified one is
        // already on the desktop and only needs restoring.
        if ((!tFrame.isIcon()) && (tFrame.getParent() == null)) {
            this.desktop.add(tFrame, JLayeredPane.DEFAULT_LAYER);
        }

        // Every open resets the frame to 550 by 400 pixels, even one the user resized.
        tFrame.setSize(new Dimension(550, 400));
        tFrame.setVisible(true);
        
        try {
            if (tFrame.isIcon()) {
                tFrame.setIcon(false);
            }
            // setIcon and setSelected can throw PropertyVetoException; a veto is ignored and the
            // frame just stays as it is.
            tFrame.setSelected(true);
        } catch (Exception e) {
        }
    }

    private void onEditButton(ActionEvent e) {
        this.editDatabase();
    }

    private void onDeleteButton(ActionEvent e) {
        // The node leaves the tree first, whatever its type.
        NodeItem node = this.tree.removeSelectedNode();

        if (node != null) {
            Database db = (Database) this.databaseByNode.get(node);
            // A table node has no database of its own: only its tree entry goes.
            if (db == null) {
                return;
            }
            // Removes the profile from the store as well, so it is gone from the file that
            // closePanel writes.
            this.dbTools.removeDatabase(db);
            this.databaseByNode.remove(node);
            this.nodeByDatabase.remove(db);
        }
    }

    private void onNewButton(ActionEvent e) {

        // A blank Database for the dialog to fill in. It is kept only if the dialog reports
        // success, so a cancelled dialog leaves nothing behind.
        Database db = new Database();

        this.detailsDialog.setDb(db);
        this.detailsDialog.setLocationRelativeTo(this);
        // Blocks here because the dialog is modal.
        this.detailsDialog.show();

        if (this.detailsDialog.getSuccess()) {
            this.dbTools.updateDatabase(db);

            this.addDatabaseNode(db);
        }
    }

    private void loadDatabases() {
        ArrayList dbs = this.dbTools.getDatabases();

        Database db = null;

        for (int i = 0; i < dbs.size(); i++) {
            db = (Database) dbs.get(i);

            // Null entries in the store are skipped rather than given a node.
            if (db == null) {
                continue;
            }

            this.addDatabaseNode(db);
        }
    }

    private void addDatabaseNode(Database db) {
        // Registered before the node exists, so the listener relies on nodeByDatabase and skips
        // the node update if no entry is found.
        db.addPropertyChangeListener(
            new PropertyChangeListener()
            {
                public void propertyChange(PropertyChangeEvent evt)
                {
                    onDatabaseStatusChanged(evt);
                }//end propertyChange()
            }//end inner class PropertyChangeListener
        );//end addPropertyChangeListener()
        
        DatabaseNode dbNode = new DatabaseNode(db);
        // The node shows the alias, and editDatabase refreshes it after an edit.
        dbNode.setText(db.getAlias());

        this.tree.add(dbNode);

        this.nodeByDatabase.put(db, dbNode);
        this.databaseByNode.put(dbNode, db);
    }

    public void showJDBCJarDialog() {
        this.jdbcJarDialog.setModal(true);
        this.jdbcJarDialog.setLocationRelativeTo(this);
        this.jdbcJarDialog.show();
        // Reloads drivers after the modal dialog closes, so jars added or removed there take
        // effect for the next connection.
        this.dbTools.reloadJDBCDrivers();
    }
    
    /**
     * Saves the store each time the panel closes. Always returns true.
     */
    public boolean closePanel() {
        this.dbTools.writeXML();
        return true;
    }

    //GEN-BEGIN:variables 
    private JButton connectButton;

    private JPanel treePanel;

    private JTabbedPane tabbedPane;

    private JDesktopPane desktop;

    private JPanel bottomPanel;

    private JScrollPane desktopScroll;

    private JSplitPane contentSplit;

    private JPanel logPanel;

    private JScrollPane logScroll;

    private JTextArea logArea;

    private JPanel toolBarPanel;

    private JScrollPane treeScroll;

    private JButton editButton;

    private JSplitPane mainSplit;

    private JToolBar toolBar;

    private JPanel rightPanel;

    private JPanel desktopPanel;

    private JPanel leftPanel;

    private JButton newButton;

    private JButton deleteButton;

    private JTree2 tree;

    // End of variables declaration//GEN-END:variables

    private void editDatabase() {
        NodeItem node = this.tree.getSelectedNode();
        if(node == null) {
            return;
        }

        // The dialog edits this same Database object in place.
        Database db = (Database) this.databaseByNode.get(node);
        // A table node has no database of its own to edit.
        if (db == null) {
            return;
        }
        this.detailsDialog.setDb(db);
        this.detailsDialog.setLocationRelativeTo(this);
        this.detailsDialog.show();

        // Takes the alias from the Database again whether or not the dialog was confirmed, then
        // repaints the tree so the new text shows.
        node.setText(db.getAlias());
        this.tree.updateUI();
    }

    private void onDatabaseStatusChanged(PropertyChangeEvent evt) {
        // The source is always a Database, because each Database builds its PropertyChangeSupport
        // with itself as source.
        Database db = (Database)evt.getSource();
        DatabaseNode dbNode = (DatabaseNode)this.nodeByDatabase.get(db);
        if(dbNode != null) {
            dbNode.setStatus(db.getStatus());
        }
        // Repaints even when no node was found, so the tree is redrawn on every status event.
        this.tree.updateUI();
    }//end onDatabaseStatusChanged()
    
    /**
     * Returns null when nothing is selected or when the selection is a table node.
     */
    public Database getSelectedDatabase() {
        Database database = null;
        NodeItem node = this.tree.getSelectedNode();
        if(node != null) {
            database = (Database)this.databaseByNode.get(node);
        }
        return database;
    }//end getSelectedDatabase()
    
    /**
     * Starts the tool on its own inside a DBToolsFrame.
     */
    public static void main(String[] args) {
        DBToolsFrame dbToolsFrame = new DBToolsFrame();
        dbToolsFrame.show();
    }
}
