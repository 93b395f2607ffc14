package com.quaterio.util;

import com.quaterio.components.TableRowData;

/**
 * <P>A default implementation of {@link com.quaterio.components.TableRowData}.
 * </P>
 * 
 */
public class SelectableListItem implements TableRowData {

	/**
	 * This is the only view number setValueAt acts on; getData returns the same columns for every
	 * view.
	 */
	public static final int VIEW_DEFAULT = 10;
	private boolean selected;
	private int id;
	private String value; 

	public SelectableListItem() {
	}
	
	public SelectableListItem(boolean selected, int id, String value) {
		this.selected = selected;
		this.id = id;
		this.value = value;
	}

	public Object[] getData() {
		return getData(VIEW_DEFAULT);
	}

	public Object[] getData(int viewNumber) {
		switch (viewNumber) {
			default: {		
        Boolean bool = new Boolean(selected);
        // Column 0 is the selection flag as a Boolean and column 1 is the value; setValueAt uses
        // the same indexes.
        Object[] objArray = {bool, value};
				return objArray;
			}
		}
	}

	public void setValueAt(int index, Object val) {
		setValueAt(VIEW_DEFAULT,index,val);
	}
	
	public void setValueAt(int viewNumber, int index, Object val) {
		switch (viewNumber) {
			case (VIEW_DEFAULT): {
				switch (index) {
					case (0): {
						// val must be a Boolean here and a String for index 1, or the cast throws
						// ClassCastException. Other indexes are ignored.
						selected = ((Boolean)val).booleanValue();
						break;
					}
					case (1): {
						value = ((String)val);
						break;
					}
					default: break;
				}
				break;
			}
			default: break;
		}
  }
  /**
   * This returns the same field as getId.
   */
  public int getID() {
    return id;
  }

	/**
	 * @return Returns the selected.
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * @param selected The selected to set.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value The value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
