/*
 * Pairs an integer id with a display value for combo box items, with static helpers that select an
 * item by id and read the selected id.
 */
package com.quaterio.components;

import java.io.Serializable;

import javax.swing.JComboBox;

public class DefaultListItem implements ListItem, java.io.Serializable {
	/** Identifier of the item */
	private int itemId = 0;
	private Object value = "";

	public String toString() {
		return value.toString();
	}

	public DefaultListItem(int pId, Object pValue) {
		this.setID(pId);
		this.setValue(pValue);
	}

	/**
	 * Selects the first item whose id matches, and leaves the selection unchanged when none does.
	 * Every item must be a ListItem or the cast fails.
	 */
	public static void selectListItem(JComboBox pListBox, int pSelectionValue) {
		for (int i = 0; i < pListBox.getItemCount(); i++) {
			ListItem lItem = (ListItem) pListBox.getItemAt(i);
			if (lItem.getID() == pSelectionValue) {
				pListBox.setSelectedIndex(i);
				break;
			}
		}

	}

	public static int getSelectedID(JComboBox pListBox) {
		// Returns -1 when nothing is selected or the selection is not a ListItem.
		int lRet = -1;
		Object lObject = pListBox.getSelectedItem();
		if (lObject instanceof ListItem)
			lRet = ((ListItem) lObject).getID();
		else
			System.out.println("Selected Object is NOT a instance of ListItem!");
		return lRet;
	}

	public int getID() {
		return itemId;
	}

	public void setID(int id) {
		itemId = id;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * The hash code for a DefaultListItem is its itemId.
	 * 
	 * @return int
	 */
	public int hashCode() {
		return this.itemId;
	}

}
