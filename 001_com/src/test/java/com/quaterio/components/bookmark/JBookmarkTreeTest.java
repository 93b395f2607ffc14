/*
 * Exercises JBookmarkTree through its own Swing parts, reaching the JTree and the add button by
 * fixed child positions. It also checks that Category accepts an item only when its parent is
 * already held.
 */
package com.quaterio.components.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class JBookmarkTreeTest
{
	@Test
	public void addNumbersTheNewFoldersAndAnEditedNameShowsInTheFolder()
	{
		JBookmarkTree bookmarks = new JBookmarkTree();
		// Component 0 is the scroll pane around the tree, and component 1 is a panel whose first
		// toolbar's first button adds a folder; changing the layout breaks these casts.
		JTree tree = (JTree)( (JScrollPane)bookmarks.getComponent( 0 ) ).getViewport().getView();
		JButton addButton = (JButton)( (JToolBar)( (JPanel)bookmarks.getComponent( 1 ) ).getComponent( 0 ) ).getComponent( 0 );
		addButton.doClick();
		addButton.doClick();

		DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
		assertEquals( 2, root.getChildCount() );
		// The second click names its folder "New Folder 2", so new folders are numbered by the
		// order they were created in.
		assertEquals( "New Folder 2", root.getChildAt( 1 ).toString() );

		// what the tree's cell editor does when a name is typed in
		tree.getModel().valueForPathChanged( new TreePath( ( (DefaultMutableTreeNode)root.getChildAt( 0 ) ).getPath() ), "Recipes" );
		assertEquals( "Recipes", root.getChildAt( 0 ).toString() );
	}

	@Test
	public void aCategoryTakesChildrenOfPresentCategoriesOnlyAndItsNodeShowsItsName()
	{
		Category category = new Category();
		CategoryItem garden = new CategoryItem( new Integer( 1 ), "Garden" );
		assertTrue( category.add( garden ) );
		assertTrue( category.add( new CategoryItem( new Integer( 2 ), "Roses", new Integer( 1 ) ) ) );
		// Parent 9 was never added, so add returns false and the list stays at two entries.
		assertFalse( category.add( new CategoryItem( new Integer( 3 ), "Tulips", new Integer( 9 ) ) ) );
		assertEquals( 2, category.getCategories().size() );

		// populateNode is called before getNode is read; the node's text is then the item's name.
		garden.populateNode();
		assertEquals( "Garden", garden.getNode().toString() );
	}
}
