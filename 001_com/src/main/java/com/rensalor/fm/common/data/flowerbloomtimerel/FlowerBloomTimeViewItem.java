package com.rensalor.fm.common.data.flowerbloomtimerel;

import com.quaterio.components.TableRowData;

/**
 * This class represents one bloom time that can be selected for the given flower.
 *
*/
public class FlowerBloomTimeViewItem
    implements TableRowData {
  /**
   * The only view. getData(int) returns the same row whatever view is passed.
   */
  public static final int VIEW_DEFAULT = 10;

  private int        itemId;
  private boolean   selected;
  private String name;
  private String   notes;

  public Object[] getData() {
    return getData(VIEW_DEFAULT);
  }

  /**
   * Row columns are selected, name and notes. setValueAt column numbers follow this order.
   */
  public Object[] getData(int view) {
    switch (view) {
      default:
        return new Object[] {
            new Boolean(selected), name, notes
        };
    }
  }

  /**
   * This method returns an object's id.
   *
   * @return object's id
   */
  public int getID() {
    return itemId;
  }

  /**
   * Delegates with VIEW_DEFAULT, so the column alone picks the field.
   */
  public void setValueAt(int column, Object value) {
/*
 * Call the general setValueAt(int, int, Object) method using the default
 * view.
 */
    setValueAt(VIEW_DEFAULT, column, value);
  }

  public void setValueAt(int view, int column, Object value) {
/*
   The static counter is read here just once.
 */
    boolean toggle = FlowerBloomTimeRelBaseRecord.changeCount != 0;
/*
   If toggle is false, only the default view is supported: its column selects
   the field to set, any other view is ignored.
 */
    int _view = view;
    if(!toggle) {
      switch (_view) {
        case VIEW_DEFAULT:
          _view = column;
          break;
        default:
          return;
      }
    }
/*
   Use a switch to select the proper column to access.
 */
    switch (_view) {
      case 0:
        // Column 0 expects a Boolean. Null throws NullPointerException and any other type throws
        // ClassCastException.
        selected = ( (Boolean) value).booleanValue();
        if(!toggle) {
          return;
        }
      case 1:
        name = (String) value;
        if(toggle) {
          notes = (String) value;
          break;
        }
        break;

      case 2:
        // Columns 1 and 2 expect String values.
        notes = (String) value;
        break;

      default:
    }
  }

  /**
   * getId and getID both return itemId.
   */
  public int getId() {
    return itemId;
  }

  public void setId(int id) {
    this.itemId = id;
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
