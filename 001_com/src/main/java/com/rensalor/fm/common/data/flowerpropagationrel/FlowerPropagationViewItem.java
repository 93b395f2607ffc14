/*
 * Holds one editable table row made of a selected flag, a name and notes, served through
 * TableRowData. getData gives a Boolean, name, notes array whose positions are the column indexes
 * setValueAt uses. Edits also read the static boolean keepFullNotes of
 * FlowerPropagationRelBaseRecord, which that record toggles in setValues.
 */
package com.rensalor.fm.common.data.flowerpropagationrel;

import com.quaterio.components.TableRowData;

public class FlowerPropagationViewItem
    implements TableRowData
{
  public FlowerPropagationViewItem()
  {
  }

  public static final int VIEW_DEFAULT = 10;

  /** Returns data array of the default view */
  public Object[] getData()
  {
    return getData( VIEW_DEFAULT );
  }

  /** Returns data array corresponding to given view */
  public Object[] getData( int view )
  {
    // Only a default branch exists, so each view returns the same three-element array.
    switch ( view )
    {
      default:
        return new Object[]
          {
          new Boolean( selected ), name, notes};

    }
  }

  /** Returns object id */
  public int getID()
  {
    return id;
  }

  /** Sets data in "default" view for given column index */
  public void setValueAt( int columnIndex, Object change )
  {
    setValueAt( VIEW_DEFAULT, columnIndex, change );
  }

  /** Sets data in given view for given column index */
  public void setValueAt( int view, int columnIndex, Object change )
  {
    // While the shared flag is false, any view other than VIEW_DEFAULT returns untouched, and
    // columnIndex selects exactly one field. For example, (VIEW_DEFAULT, 1, "rose") sets name to
    // "rose".
    boolean b = FlowerPropagationRelBaseRecord.keepFullNotes;
    int column = view;
    if ( !b )
    switch ( view )
    {
      case VIEW_DEFAULT:
        column = columnIndex;
        break;

      default:
        return;
    }
    switch ( column )
    {
      case 0:
        // Column 0 expects a Boolean and columns 1 and 2 a String; other types make the cast throw
        // ClassCastException.
        setSelected( ( ( Boolean ) change ).booleanValue() );
        if ( !b )
          return;

      case 1:
        setName( ( String ) change );
        if ( !b )
          return;

      case 2:
        setNotes( ( String ) change );
    }
  }

  /**
   * getID, which TableRowData requires, and getId both return this field.
   */
  private int id;
  private boolean selected;
  private String name;
  private String notes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
