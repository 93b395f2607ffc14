/*
 * Row model for a table of soil types attached to a flower, holding a selected flag, a name, notes
 * and a row ID. getData returns the first three as an array in column order, and setValueAt writes
 * an edited cell back by column. How setValueAt maps its view type and column, and how many fields
 * one call writes, depends on the shared FlowerSoilTypeRelBaseRecord.toggled flag.
 */
package com.rensalor.fm.common.data.flowersoiltyperel;

import com.quaterio.components.TableRowData;

public class FlowerSoilTypeViewItem implements TableRowData {

    public static final int VIEW_DEFAULT = 10;

    private int rowId;
    private boolean selected;
    private String name;
    private String notes;

    //----------------------------------------------------------------------------------------------
    public Object[] getData() {
        // Column order is selected, name, notes, matching the numbering 0, 1, 2 that setValueAt
        // uses.
        return getData(VIEW_DEFAULT);
    }

    public Object[] getData(int viewType) {
        switch (viewType) {
            //----------------------------------------------------------------
            case VIEW_DEFAULT:
            // Every view type, known or not, yields the same three-column layout.
            default:
                return new Object[]{
                            new Boolean(selected),
                            name,
                            notes,
                        };
        }
    }

    public int getID() {
        return rowId;
    }

    public void setValueAt(int column, Object obj) {
        setValueAt(VIEW_DEFAULT, column, obj);
    }

    /**
     * Without the shared flag only the default view maps to a column; with it set,
     * the view type is used as the column and the value also falls through to the
     * following columns.
     */
    public void setValueAt(int viewType, int column, Object obj){
        int view = viewType;

        // With the flag set, viewType itself becomes the case label, so VIEW_DEFAULT (10) matches
        // none of cases 0 to 2 and nothing is written.
        if(!FlowerSoilTypeRelBaseRecord.toggled) {
            switch(viewType) {
                //------------------------------------------------------------------
                case (VIEW_DEFAULT):
                    view = column;
                break;
                //------------------------------------------------------------------
                default: // Change nothing
                return;
            }
        }

        // With the flag set there is no return after cases 0 and 1, so view 0 passes the same obj
        // through selected, name and notes in turn, casting it to each field's type.
        switch(view) {
            //----------------------------------------------------------------------
            case 0:
                 // obj must be a Boolean here; any other type throws ClassCastException, and null
                 // throws NullPointerException.
                 selected = ((Boolean)obj).booleanValue();
                 if(!FlowerSoilTypeRelBaseRecord.toggled)
                    return;
            case 1: 
                 name = (String) obj;                            
                 if(!FlowerSoilTypeRelBaseRecord.toggled)
                    return;
            case 2: 
                 notes = (String) obj;
                 return;
        }
    }

    //----------------------------------------------------------------------------------------------
    public int getId() {
        // Returns the same rowId as getID.
        return rowId;
    }

    public void setId(int aRowId) {
        this.rowId = aRowId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean aSelected) {
        this.selected=aSelected;
    }

    public String getName() {
        return name;
    }

    public void setName(String aName) {
        this.name=aName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String aNotes) {
        this.notes=aNotes;
    }

}
