/*
 * Checks that JLookupComboBox gives null for an unknown ID, and that refilling its model tells
 * listeners the old items were removed.
 */
package com.quaterio.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.Test;

public class JLookupComboBoxTest
{
	@Test
	public void valueOfAnIdNotInTheListIsNull()
	{
		JLookupComboBox comboBox = new JLookupComboBox( comboBoxTestList() );
		assertNull( comboBox.getValueByID( 9 ) );
	}

	@Test
	public void refillingTheModelAnnouncesTheOldItemsAsRemoved()
	{
		JLookupComboBoxModel model = new JLookupComboBoxModel();
		model.setData( comboBoxTestList() );
		// Held in an array so the anonymous listener can change it; it follows the model's size
		// from the events alone.
		final int[] size = { model.getSize() };
		model.addListDataListener( new ListDataListener()
		{
			public void intervalAdded( ListDataEvent e ) { size[0] += e.getIndex1() - e.getIndex0() + 1; }
			public void intervalRemoved( ListDataEvent e ) { size[0] -= e.getIndex1() - e.getIndex0() + 1; }
			public void contentsChanged( ListDataEvent e ) { }
		} );
		ArrayList refill = new ArrayList();
		refill.add( new DefaultListItem( 4, "Four" ) );
		model.setData( refill );
		// Three removed and one added leave 1, which holds only if the removal of the old items is
		// announced.
		assertEquals( 1, size[0] );
	}

	private static ArrayList comboBoxTestList()
	{
		ArrayList list = new ArrayList();
		list.add( new DefaultListItem( 1, "One" ) );
		list.add( new DefaultListItem( 2, "Two" ) );
		list.add( new DefaultListItem( 3, "Three" ) );
		return list;
	}
}
