package com.quaterio.components;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Table row data that can be converted to and from plain object arrays.
 */
public abstract class SerialTableRowData implements TableRowData {
    public abstract int getID();
    public abstract Object[] getData();
    public abstract Object[] getData(int row);
    public abstract void setData(Object[] row);

    /**
     * Converts a list of row data objects to a list of their data arrays
     */
    public static ArrayList toObjectArray(ArrayList rows) {
        // Every element must be a TableRowData; getData() of each becomes one output entry, in the
        // same order.
        ArrayList output = new ArrayList(rows.size());
        for(Iterator iter = rows.iterator(); iter.hasNext();) {
            output.add(((TableRowData)iter.next()).getData());
        } 
        return output;
    }

    public static ArrayList toTableRowData(ArrayList rows, Class rowType)
    throws IllegalArgumentException {
        if (rows == null)
            throw new IllegalArgumentException("Invalid inData: NULL");

        ArrayList template = new ArrayList(rows.size());
        try
        {
            for(Iterator iter = rows.iterator(); iter.hasNext();) {
                Object[] row = (Object[])iter.next();
                // rowType needs a public no-argument constructor and must extend
                // SerialTableRowData. The first failure stops the loop, and only the rows
                // converted so far are returned.
                SerialTableRowData ro = (SerialTableRowData)rowType.newInstance();

                ro.setData(row);
                template.add(ro);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return template;
    }
}
