/*
 * Checks that JTree2 shows nodes added to it under the current root, and that it tells a
 * registered controller it was modified.
 */
package com.quaterio.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaterio.util.ComponentController;

import org.junit.Test;

public class JTree2Test
{
	@Test
	public void addingANodeShowsItAndMakesTheRegisteredControllerModified()
	{
		JTree2 tree = new JTree2( new NodeItem( "root" ) );
		ComponentController controller = new ComponentController();
		// Registered as a modifiable rather than as a component.
		controller.registerModifiable( tree );
		assertFalse( controller.isModified() );
		tree.add( new NodeItem( "leaf" ) );
		assertTrue( controller.isModified() );
		assertEquals( 1, tree.getModel().getChildCount( tree.getModel().getRoot() ) );
	}

	@Test
	public void nodesAddedAfterANewRootShowUnderIt()
	{
		JTree2 tree = new JTree2();
		NodeItem root = new NodeItem( "new root" );
		// Nodes added after setRootNode go under the new root.
		tree.setRootNode( root );
		tree.add( new NodeItem( "leaf" ) );
		assertEquals( root, tree.getModel().getRoot() );
		assertEquals( 1, tree.getModel().getChildCount( root ) );
	}
}
