/*
 * Checks that BloomTimeConst.getSelectableList gives six items with IDs 1 to 6 in order, each with
 * its string. Only the IDs passed in are marked, here 2 and 5. getStrings must join the names with
 * a comma and a space in the order the IDs are given.
 */
package com.quaterio.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

import com.rensalor.fm.common.data.bloomtime.BloomTimeConst;

public class ConstUtilTest
{
	@Test
	public void selectableListMarksExactlyTheGivenIdsInKeyOrder()
	{
		ArrayList list = BloomTimeConst.getSelectableList( new int[] { BloomTimeConst.FALL, BloomTimeConst.EARLY_SPRING } );
		assertEquals( 6, list.size() );
		for( int i = 0; i < list.size(); i++ )
		{
			SelectableListItem item = (SelectableListItem)list.get( i );
			assertEquals( i + 1, item.getID() );
			assertEquals( BloomTimeConst.getString( i + 1 ), item.getValue() );
			assertEquals( item.getID() == 2 || item.getID() == 5, item.isSelected() );
		}
		assertEquals( "Fall, Early Spring", BloomTimeConst.getStrings( new int[] { 5, 2 } ) );
	}
}
