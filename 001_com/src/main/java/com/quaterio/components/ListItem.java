package com.quaterio.components;

/**
 * Items with an integer ID and a value. Re-declaring hashCode and toString adds no obligation,
 * since Object already supplies them.
 */
public interface ListItem {

    /**
     * Returns the ID for this list item.
     */
    public int getID();

    /**
     * Sets the ID for this list item.
     */
    public void setID( int anID );

    /**
     * Returns the value of this list item.
     */
    public Object getValue();

    /**
     * Sets the value of this list item.
     */
    public void setValue(Object aValue);

    /**
     * Returns a hashcode for this object.
     */
    public int hashCode();

    /**
     * Returns a string representation of this item.
     */
    public String toString();
}
