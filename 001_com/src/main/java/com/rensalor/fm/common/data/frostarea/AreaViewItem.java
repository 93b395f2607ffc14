package com.rensalor.fm.common.data.frostarea;

import com.quaterio.components.ListItem;
import com.quaterio.components.TableRowData;

/**
 * An id and label pair for one frost area, used in lists and tables. Edits through setValueAt and
 * setValue are ignored.
 */
public class AreaViewItem implements TableRowData, ListItem {
	public static final int VIEW_DEFAULT = 10;

	private int id;
	private String label;

	public AreaViewItem( int id, String label ) {
		this.id = id;
		this.label = label;
	}

	public Object[] getData() {
		return this.getData( VIEW_DEFAULT );
	}

	/**
	 * Every view, known or unknown, yields a single column that holds the label.
	 */
	public Object[] getData( int view ) {
		Object[] data = null;
		switch ( view ) {
				case VIEW_DEFAULT:
				default:
					data = new Object[] { this.label };
					break;
		}
		return data;
	}
	
	//  getID method for ListItem and TableRowData
	public int getID() { 
		return this.id; 
	}

	public String toString() { 
		return this.label; 
	}

	public void setValueAt( int index, Object val ) {}
	public void setValueAt( int viewID, int index, Object val ) {}
	 
	//  returns the label shown for this item
	public Object getValue() {
		return this.label;
	}

	//  does nothing; the value is only set through the constructor
	public void setValue( Object val ) {}

	//  setter method for the ID
	public void setID( int id ) {
		this.id = id;
	}
}
