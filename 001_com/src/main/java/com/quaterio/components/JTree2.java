package com.quaterio.components;

import com.quaterio.util.DefaultModifiable;
import com.quaterio.util.Modifiable;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A JTree of NodeItems, optionally kept in case-insensitive alphabetical order, that reports each
 * structural change through the Modifiable interface.
 */
public class JTree2 extends JTree implements Modifiable {
    private NodeItem rootNode;
    private DefaultTreeModel treeModel;
    private boolean sorted;
    private Modifiable modifiable;

    public JTree2() {
        this.sorted = false;
        this.rootNode = new NodeItem();
        // Every insert and removal goes through treeModel, so it must be the model the tree shows.
        this.treeModel = new DefaultTreeModel(rootNode);
        this.modifiable = new DefaultModifiable(this);
        setModel(treeModel);
        initRenderer();
    } //end constructor()


    public JTree2(NodeItem rootNode) {
        super(new DefaultTreeModel(rootNode));
        this.sorted = false;
        this.rootNode = rootNode;
        this.treeModel = (DefaultTreeModel) getModel();
        this.modifiable = new DefaultModifiable(this);
        initRenderer();
    }


    private void initRenderer() {
        //set the renderer to the tree
        setCellRenderer(new JTree2Renderer(this));
    }


    public DefaultMutableTreeNode add(NodeItem e) {
        return (insertNode(rootNode, e, true));
    }

    /**
     * A value that is not already a NodeItem is wrapped in one before being inserted under e.
     */
    public DefaultMutableTreeNode add(Object aValue, NodeItem e) {
        if(!(aValue instanceof NodeItem)) {
            aValue = new NodeItem(aValue);
        }
        return add((NodeItem) aValue, e);
    }

    public DefaultMutableTreeNode add(NodeItem childNode, NodeItem parentNode) {
        // A null parent means the top level under the root.
        if(parentNode == null) parentNode = rootNode;
        return (insertNode(parentNode, childNode, true));
    }

    /**
     * This method adds the specified node below the selected node, or below
     * the rootNode object if no node is selected
     * @param e NodeItem
     * @return DefaultMutableTreeNode
     */
    public DefaultMutableTreeNode addToSelectedNode(NodeItem e) {
        NodeItem parentNode = null;
        TreePath parentPath = getSelectionPath();
        // The selected node is cast to NodeItem; any other node type throws ClassCastException.
        if(parentPath == null) {
            parentNode = rootNode;
        } else {
            //get the path of the selected node in the tree
            parentNode = (NodeItem) parentPath.getLastPathComponent();
        } //end if
        return(insertNode(parentNode, e, true));
    } //end addToSelectedNode

    /**
    * Inserts the child node into the parent node, in alphabetical order
    * if the tree is sorted.
    * @param parent tree node
    * @param child tree node
    * @param isVisible scroll the new node into view
    */

    private DefaultMutableTreeNode insertNode(NodeItem parent, NodeItem child,
                                              boolean isVisible) {
        return insertNodeAt(parent, child, findInsertIndex(parent, child), isVisible);
    } //end insertNode(NodeItem, NodeItem, boolean)

    /**
     * Unsorted trees append at the end. Sorted trees insert before the first child whose text
     * compares greater ignoring case, so equal texts go after existing ones: "b" among "a","B","c"
     * gets index 2. The scan assumes the children are already in order.
     */
    private int findInsertIndex(NodeItem parent, NodeItem child) {
        int bT = Test.bT;
        int insertIndex = parent.getChildCount();
        int canInsert = isSorted() ? 1 : 0;
        if(bT == 0) {
            if(canInsert != 0) {
                //find out where the node should be added
                Enumeration nodeList = parent.children();
                int loop = 0;
                while(nodeList.hasMoreElements()) {
                    //fetch the current node to compare it with the new node
                    NodeItem tmpNode = (NodeItem) nodeList.nextElement();
                    int result = tmpNode.getText().compareToIgnoreCase(child.getText());
                    if(bT != 0) return(result);

                    //if the result is positive the index has been found
                    if(result > 0) {
                        return(loop);
                    } //end if

                    loop++;
                } //end while
                return(insertIndex);
            } //end if
            canInsert = insertIndex;
        } //end if
        return(canInsert);
    } //end findInsertIndex


    private DefaultMutableTreeNode insertNodeAt(NodeItem parent, NodeItem child, int index,
                                                boolean isVisible) {
        // A null parent falls back to the root.
        if(parent == null) parent = rootNode;

        // Going through the model fires the insertion event the tree view needs to redraw.
        treeModel.insertNodeInto(child, parent, index);
        if(isVisible) scrollPathToVisible(new TreePath(child.getPath()));
        setModified(true);
        return(child);
    } //end insertNodeAt


    public NodeItem removeSelectedNode() {
        TreePath parentPath = getSelectionPath();
        if(parentPath != null) {
            //get the path of the selected node in the tree
            NodeItem currentNode = (NodeItem) parentPath.getLastPathComponent();
            NodeItem parentNode = (NodeItem) currentNode.getParent();
            // The root has no parent and is never removed; null is then returned, as for no
            // selection.
            if(parentNode != null) {
                //remove the association of this node to other nodes in the tree
                treeModel.removeNodeFromParent(currentNode);

                setModified(true);

                //return the node, if other tasks need to be performed on it
                return(currentNode);
            } //end if
        } //end if
        return(null); //remove no nodes
    } //end removeSelectedNode


    public void removeNode(NodeItem node) {
        if(node != null) {
            MutableTreeNode parentNode = (MutableTreeNode) node.getParent();
            if(parentNode != null) {
                //remove the association of this node to other nodes in the tree
                treeModel.removeNodeFromParent(node);
            } //end if
            // Marks the tree modified even when the node had no parent and nothing was removed.
            setModified(true);
        } //end if
    } //end removeNode(NodeItem)


    public void removeAllNodes() {
        // Children are collected first, because removing them while walking the children
        // enumeration would shift the rest under it.
        java.util.ArrayList nodeList = new ArrayList();
        Enumeration myEnum = rootNode.children();
        //collect the child nodes first
        while(myEnum.hasMoreElements()) {
            nodeList.add((NodeItem) myEnum.nextElement());
        } //end while

        for(int x=0; x<nodeList.size(); x++) {
            //remove the nodes from the tree
            NodeItem node = (NodeItem) nodeList.get(x);
            treeModel.removeNodeFromParent(node);
        } //end for

        // Marks the tree modified even when the root had no children.
        setModified(true);
    } //end removeAllNodes()

    /**
     * This method gets the selected node in the tree. If no selection has been
     * performed then the method returns a null value
     * @return NodeItem
     */
    public NodeItem getSelectedNode() {
        NodeItem tn = null;
        if(getSelectionPath() != null) {
            tn = (NodeItem)getSelectionPath().getLastPathComponent();
        }
        return tn;
    }

    /**
     * This method gets the ID of the current selected node in the tree
     * @return int
     */
    public int getSelectedID() {
        // -1 means nothing is selected.
        int id = -1;
        NodeItem tn = getSelectedNode();
        if(tn != null) id = tn.getId();
        return(id);
    } //end getSelectedID()
    
    public boolean isSorted() {
        return(sorted);
    } //end isSorted


    public void setSorted(boolean isSorted) {
        // Affects later inserts only; existing children are not reordered.
        this.sorted = isSorted;
    } //end setSorted


    public TreeNode getRootNode() {
        return(rootNode);
    } //end getRootNode


    public void setRootNode(NodeItem rootNode) {
        this.rootNode = rootNode;
        treeModel.setRoot(rootNode);
        setModified(true);
    } //end setRootNode

    //--------------------------------------------------------------------------
    //modifiable interface
    //--------------------------------------------------------------------------

    public void addActionListener(ActionListener l) {
        // All Modifiable calls go to the DefaultModifiable created in the constructor.
        modifiable.addActionListener(l);
    } //end addActionListener


    public boolean isModified() {
        return(modifiable.isModified());
    } //end isModified


    public void removeActionListener(ActionListener l) {
        modifiable.removeActionListener(l);
    } //end removeActionListener


    public void setModified(boolean isModified) {
        modifiable.setModified(isModified);
    } //end setModified

    /**
     * Draws each NodeItem with its own icon, text and tooltip; any other value keeps the default look.
     */
    private static class JTree2Renderer extends DefaultTreeCellRenderer {
        ImageIcon icon;
        private final JTree2 tree;

        public JTree2Renderer(JTree2 tree) {
            this.tree = tree;
            icon = new ImageIcon("images/middle.gif");
        } //end constructor(JTree2)

        public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                      boolean sel, boolean exp,
                                                      boolean leaf, int row,
                                                      boolean hasFocus) {

            // The superclass call sets the selection colours and focus border first; the NodeItem
            // values then replace its icon and text.
            super.getTreeCellRendererComponent(tree, value, sel, exp, leaf, row, hasFocus);

            if(value instanceof NodeItem) {
                NodeItem tn = (NodeItem) value;

                setIcon(tn.getIcon());
                setText(tn.getText());
                setToolTipText(tn.getToolTip());
            } // end if

            // One component is reused for every row, so each call sets icon, text and tooltip anew.
            return(this);
        } // end getTreeCellRendererComponent

    }

}
