package com.quaterio.components;

/**
 * Data pattern for all tables:
 * Must have id
 */
public interface TableRowData {
    /**
     * SerialTableRowData.toObjectArray relies on getData() to turn each row into an array.
     */
    int getID();
    Object[] getData();
    Object[] getData(int referentIdRow);
    void setValueAt(int rowid, Object object);
    void setValueAt(int referentIdRow, int columnIndex, Object object);
}
