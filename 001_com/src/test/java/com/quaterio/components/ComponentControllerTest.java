/*
 * Checks that a JTable2 registered with a ComponentController marks the controller modified when a
 * checkbox in an editable cell is edited.
 */
package com.quaterio.components;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.swing.JCheckBox;

import org.junit.Test;

import com.quaterio.util.ComponentController;

public class ComponentControllerTest
{
	@Test
	public void editingACellOfARegisteredTableMakesItModified()
	{
		JTable2 table = new JTable2();
		table.setColumnNames( new String[]{ "Done", "Name" } );
		table.setEditableColumns( new int[]{ 0 } );
		ArrayList data = new ArrayList();
		// The row carries a third value past the two named columns.
		data.add( new Object[]{ Boolean.FALSE, "Row", new Integer( 12 ) } );
		table.setTableData( data );
		ComponentController controller = new ComponentController();
		controller.registerComponent( table, true );
		assertFalse( controller.isModified() );

		// Starting the edit, clicking the checkbox and stopping the edit puts the new value into
		// the cell.
		table.editCellAt( 0, 0 );
		( (JCheckBox)table.getEditorComponent() ).doClick();
		table.stopEditing();
		assertTrue( controller.isModified() );
	}
}
