package com.quaterio.components;

import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

/**
 * A drop-down list's data model. The data model implements
 * the <code>MutableComboBoxModel</code> interface and extends
 * <code>AbstractListModel</code>.
 */

public class JLookupComboBoxModel extends AbstractListModel
                                  implements MutableComboBoxModel, Serializable {
    /**
     * A list passed to the constructor is kept, not copied, so changes made to it from outside
     * fire no list events; getData hands out this same list.
     */
    private ArrayList items;
    private Object selectedItem;

    /**
    * This constructor creates a JComboBoxModel that is full
    * of items. An empty list is used if no list is given.
    * @param aItems ArrayList
    */

    public JLookupComboBoxModel(ArrayList aItems) {
        // A null list is replaced by a new empty one; any other list is used directly.
        int bT = Test.bT;
        if(bT == 0) {
            if(aItems != null) {
                this.items = aItems;
                if(bT == 0) return;
            } //end if
            aItems = new ArrayList();
        } //end if
        this.items = aItems;
    } //end constructor(ArrayList)

    /**
    * Creates an empty model.
    */

    public JLookupComboBoxModel() {
        items = new ArrayList();
    }

    public void addElement(Object anObject) {
        items.add(anObject);
        // Announces the new last index, e.g. 3 after growing from 3 to 4 items.
        fireIntervalAdded(this, items.size()-1, items.size()-1);
    } //end addElement(Object)

    /**
     * Returns the element at the specified index.
     * If <code>index</code> is out of bounds,
     * does nothing but return <code>null</code>.
     *
     * @param index the requested index
     * @returns the element at <code>index</code>
     */
    public Object getElementAt(int index) {
        if ( index >= 0 && index < items.size() ) {
            return items.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns the selected item
     * @return  The selected item or <code>null</code> if there is no selection
     */
     public Object getSelectedItem() {
        return selectedItem;
     }

    /**
     * Returns the number of items in the list
     * @returns the number of items in the list
     */
    public int getSize() {
        return items.size();
    }

    /**
     * Insert the element at the specified index.
     */
    public void insertElementAt(Object anObject, int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index <= getSize().
        items.add(index, anObject);
        fireIntervalAdded(this, index, index);
    }
    
    public void removeElement(Object anObject) {
        int index = items.indexOf(anObject);
        if ( index != -1 ) {
            removeElementAt(index);
        }
    }

    /**
     * Removes the element at <code>index</code>, clearing the selection
     * if that element was selected.
     * @param index the index of the element to remove
     */
    public void removeElementAt(int index) {
        // Compared by identity and checked before removal, while index still points at the
        // element.
        if ( getElementAt(index) == selectedItem ) {
            setSelectedItem(null);
        }

        items.remove(index);
        fireIntervalRemoved(this, index, index);
    }

    public void setSelectedItem(Object anObject) {
        // Fires only when the selection really changes by equals; the -1,-1 range marks a
        // selection change rather than an item change.
        if ((selectedItem != null && !selectedItem.equals( anObject )) ||
            selectedItem == null && anObject != null) {
            selectedItem = anObject;
            fireContentsChanged(this, -1, -1);
        }
    }

    public void removeAllElements() {
        if ( items.size() > 0 ) {
            int firstIndex = 0;
            int lastIndex = items.size() - 1;
            // A new list replaces the old one, so a list got earlier from getData or given to the
            // constructor keeps its items.
            items = new ArrayList();
            selectedItem = null;
            // Indices were taken before clearing, e.g. 5 items give 0 to 4.
            fireIntervalRemoved(this, firstIndex, lastIndex);
        }
    }

    public ArrayList getData() {
        return (items);
    } //end getData

    public void setData(ArrayList aItems) {
        // Copies the list, unlike the constructor; a null list throws NullPointerException. The
        // selection is left as it was. The old items are announced as removed first.
        int oldSize = items.size();
        this.items = new ArrayList();
        if(oldSize > 0) fireIntervalRemoved(this, 0, oldSize-1);
        this.items = new ArrayList(aItems);
        if(aItems.size() > 0) fireIntervalAdded(this, 0, aItems.size()-1);
    } //end setData(ArrayList)

}
