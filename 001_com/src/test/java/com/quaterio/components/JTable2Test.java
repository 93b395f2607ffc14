/*
 * Checks that clicking a checkbox cell in JTable2 changes which row IDs it reports as checked and
 * unchecked.
 */
package com.quaterio.components;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;

import javax.swing.JCheckBox;

import org.junit.Test;

import com.quaterio.util.SelectableListItem;

public class JTable2Test
{
	@Test
	public void checkBoxEditChangesCheckedAndUncheckedIDs()
	{
		JTable2 table = new JTable2();
		table.setColumnNames( new String[]{ "Selected", "Name" } );
		table.setEditableColumns( new int[]{ 0 } );
		ArrayList data = new ArrayList();
		data.add( new SelectableListItem( true, 7, "Hedge" ) );
		data.add( new SelectableListItem( false, 9, "Culinary" ) );
		// A plain row whose last value, 12, serves as its ID.
		data.add( new Object[]{ Boolean.FALSE, "Row", new Integer( 12 ) } );
		table.setTableData( data );

		// Checks Culinary, so IDs 7 and 9 are checked and only row 12 is not.
		table.editCellAt( 1, 0 );
		( (JCheckBox)table.getEditorComponent() ).doClick();
		table.stopEditing();

		assertArrayEquals( new int[]{ 7, 9 }, table.getSelectedCheckedIDs() );
		assertArrayEquals( new int[]{ 12 }, table.getSelectedUnCheckedIDs() );
	}
}
