/*
 * Shows an editable, single-selection tree below a toolbar with add, edit and delete buttons. New
 * nodes go under the selected node, or under the hidden root when nothing is selected, through
 * addObject, which inserts them via the shared DefaultTreeModel. A model listener copies an edited
 * cell's new value back into the node's text, and JDCTreeCellRenderer draws the folder and item
 * icons. buildLayout creates tree, so the constructor calls it before setting any tree properties.
 */
package com.quaterio.components.bookmark;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class JBookmarkTree extends JPanel {

	private DefaultMutableTreeNode root = new DefaultMutableTreeNode();
	private DefaultTreeModel treeModel = new DefaultTreeModel(root);
	private JScrollPane scrollPane;
	private JTree tree;
	/**
	 * Numbers default folder names; it starts at 1, rises by one per added folder and is never
	 * reused.
	 */
	private int folderCount = 1;
	private JPanel panel;
	private JToolBar toolBar;
	private JButton addButton;
	private JButton editButton;
	private JButton deleteButton;



	public JBookmarkTree() {
		super();

		// Add listener
		treeModel.addTreeModelListener (new EditableTreeModelListener (this));
		buildLayout();

		// Set tree properties
		tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
		tree.setCellRenderer( new JDCTreeCellRenderer());
		tree.setShowsRootHandles(true);

	}

	private void buildLayout() {
		scrollPane = new JScrollPane();
		tree = new JTree(treeModel);
		panel = new JPanel();
		toolBar = new JToolBar();
		addButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();

		setLayout(new BorderLayout());
		tree.setEditable(true);
		scrollPane.setViewportView(tree);
		add(scrollPane, BorderLayout.CENTER);
		panel.setLayout(new BorderLayout());
		toolBar.setFloatable(false);
		addButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Add16.gif")));
		addButton.setToolTipText("Add");
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addFolder(e);
			}
		});

		toolBar.add(addButton);
		editButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Edit16.gif")));
		editButton.setToolTipText("Edit");
		editButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onEdit(e);
			}
		});

		toolBar.add(editButton);
		deleteButton.setIcon(new ImageIcon(getClass().getResource("/toolbarButtonGraphics/general/Delete16.gif")));
		deleteButton.setToolTipText("Delete");
		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printSelectedNode(e);
			}
		});

		toolBar.add(deleteButton);
		panel.add(toolBar, BorderLayout.CENTER);
		add(panel, BorderLayout.NORTH);
	}

	private void printSelectedNode(ActionEvent e) {

		System.out.println("Selected Node: " + getSelectedNode());

	}

	private void onEdit(ActionEvent e) {


	}

	private void addFolder(ActionEvent e) {

		NodeFolder dmtn = new NodeFolder();
		// Post-increment uses the count and then raises it, so the first click gives "New Folder
		// 1" and the next "New Folder 2".
		dmtn.setText("New Folder " +folderCount++);
		add (dmtn);

	}

	public static void main(String[] args) {
		JFrame frame = new JFrame("Test Frame");
		JBookmarkTree tree = new JBookmarkTree();
		tree.populateTree();
		frame.setSize (400, 300);
		frame.getContentPane().add(tree);
		frame.pack();
		frame.setVisible(true);
	}
	public void populateTree() {

	}

	public Dimension getPreferredSize() {
		return new Dimension(400,300);
	}

	/**
	 * Appends the folder as the last child of the selected node, or of the root when nothing is
	 * selected, and scrolls it into view. Because NodeFolder is itself a DefaultMutableTreeNode,
	 * addObject inserts it directly instead of wrapping it.
	 */
	public DefaultMutableTreeNode add(NodeFolder dmtn) {
		DefaultMutableTreeNode currentNode = null;

		TreePath p = tree.getSelectionPath();
		if (p == null) {
			currentNode = root;
		} else {
			currentNode = (DefaultMutableTreeNode)p.getLastPathComponent();
		}

		return addObject(currentNode, dmtn, true);
	}

	public void remove(NodeFolder dmtn) {

	}

	public void update(NodeFolder dmtn) {

	}

	/**
	 * Uses the same placement as the folder overload, so a selected item node can end up with a
	 * child.
	 */
	public DefaultMutableTreeNode add(NodeItem dmtn) {
		DefaultMutableTreeNode currentNode = null;

		TreePath p = tree.getSelectionPath();
		if (p == null) {
			currentNode = root;
		} else {
			currentNode = (DefaultMutableTreeNode)p.getLastPathComponent();
		}

		return addObject(currentNode, dmtn, true);
	}

	public void remove(NodeItem dmtn) {

	}

	public void update(NodeItem dmtn) {

	}

	public DefaultMutableTreeNode addObject(DefaultMutableTreeNode parentNode, Object user, boolean shouldBeVisible) {

	   DefaultMutableTreeNode childNode = null;

	   // Tree nodes are inserted as they are; any other object becomes the user object of a new
	   // plain node.
	   if (user instanceof DefaultMutableTreeNode){
		   childNode = (DefaultMutableTreeNode)user;
	   } else {
		   childNode = new DefaultMutableTreeNode(user);
	   }

	   if (parentNode == null) parentNode = root;
	   // Inserting through the model fires treeNodesInserted, so the JTree refreshes; the index
	   // getChildCount puts the child last.
	   treeModel.insertNodeInto(childNode, parentNode, parentNode.getChildCount());

	   if (shouldBeVisible) {
		   tree.scrollPathToVisible(new TreePath(childNode.getPath()));
	   }

		return childNode;
	}

	public DefaultMutableTreeNode getSelectedNode() {
		// Returns null when nothing is selected.
		return (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
	}

	class EditableTreeModelListener implements TreeModelListener {
		private final JBookmarkTree tree;
		EditableTreeModelListener (JBookmarkTree tree) { this.tree = tree; }

		public void treeNodesChanged (TreeModelEvent e) {

			DefaultMutableTreeNode node;
			// For a changed child, the event path ends at its parent and the child indices name
			// the node. When the root itself changed, getChildIndices returns null, and the catch
			// keeps the path's last component.
			node = (DefaultMutableTreeNode)(e.getTreePath().getLastPathComponent());
			try {
				node = (DefaultMutableTreeNode)(node.getChildAt(e.getChildIndices()[0]));
			} catch (NullPointerException npe) {
			}
			if (node instanceof NodeFolder) {
				NodeFolder nodeFolder = (NodeFolder)(node);
				// After an in-place edit the model stores the typed string as the user object, and
				// copying it into text makes toString, and so the label, show the new name.
				nodeFolder.setText(node.getUserObject().toString());
			} else if (node instanceof NodeItem) {
				NodeItem nodeItem = (NodeItem)(node);
				nodeItem.setText(node.getUserObject().toString());
			}
			// Redraws the whole tree so the renamed label appears.
			tree.tree.updateUI();



		}

		public void treeNodesInserted (TreeModelEvent e) {

		}

		public void treeNodesRemoved (TreeModelEvent e) {

		}

		public void treeStructureChanged (TreeModelEvent e) {

		}
	}

}
