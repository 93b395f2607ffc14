/*
 * Adapts a list of rows to the JasperReports JRDataSource cursor. rewind restarts the row
 * iterator, and next advances it and turns the row into an Object[]. getFieldValue finds the
 * field's name in fieldNames, ignoring case, and reads the row entry at that same index. The rows
 * and names come only from initialize, so the no-argument constructor needs an initialize call
 * first.
 */
package com.quaterio.report;

import com.quaterio.components.TableRowData;

import dori.jasper.engine.JRDataSource;
import dori.jasper.engine.JRException;
import dori.jasper.engine.JRField;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;

public class JRTableDataSource implements JRDataSource {

  private ArrayList rows = null;
  private Iterator rowIterator = null;
  private Object[] currentRow = null;
  private String[] fieldNames = null;
  private boolean first;
  /**
   * -1 means whole TableRowData rows are read with getData(); any other value is passed to
   * getData(columnIndex).
   */
  private int columnIndex = -1;



  /**
   * Creates a JRTableDataSource instance.
   * The initialize method must be called before calling any other
   * methods of this class.
   */
  public JRTableDataSource() {}

  public JRTableDataSource(ArrayList r, String[] fNames) throws JRException {
    initialize(r, fNames);
  }

  public JRTableDataSource(ArrayList r, int colIndex, String[] fNames) throws JRException {
    columnIndex = colIndex;
    initialize(r, fNames);
  }

    /**
     * True after rewind until the first successful next.
     */
    public boolean isFirst() throws JRException {
    return first;
  }

  public boolean next() throws JRException {
    if (!rowIterator.hasNext()) {
      return false;
    }

    Object row = rowIterator.next();

    if (row instanceof TableRowData) {

      if (columnIndex != -1) {
        currentRow = ((TableRowData)row).getData(columnIndex);
      }
      else {
        currentRow = ((TableRowData)row).getData();
      }
    } else if (row instanceof Object[]) {
      currentRow = (Object[])row;
    } else {
      // The helper always throws, so rows of other types never reach currentRow.
      throwInvalidTable ("Table must contain only instances of Object[]");
    }
    first = false;

    return true;
  }


  public boolean isLast() throws JRException {
    return !rowIterator.hasNext();
  }

  public Object getFieldValue(JRField jRField) throws JRException {
    Object value;
    String fName = jRField.getName();
    int i = fieldNames.length;

    // Every row must have at least one entry per field name. With three names and a two-entry row,
    // this fails for every field, even the first.
    if (i > currentRow.length) {
      throwInvalidTable ("Every row of the table must contain at least one element for every field name");
    }

    // The search is linear and the first match wins. If there is no match, i ends at
    // fieldNames.length.
    for (i = 0;
        i < fieldNames.length && !fieldNames[i].equalsIgnoreCase(fName);
        i++) {
    }

    if (i < fieldNames.length) {
      value = currentRow[i];
    } else {
      // The helper always throws; the assignment only satisfies definite assignment.
      value = throwFieldNotFound (fName);
    }
    Class expectedClass = jRField.getValueClass();

    Object returnValue = null;

    // A null entry is returned as null, with no type check.
    if (value == null) {
    }
    else if (expectedClass.equals(String.class)) {
      // Any non-null value is converted for a String field, so an Integer 5 becomes "5".
      returnValue = value.toString();
    }
    else {
      Class actualClass = value.getClass();

      // The value must be of the expected class or a subclass, so an Integer is accepted for a
      // Number field.
      if (expectedClass.isAssignableFrom(actualClass)) {
        returnValue = value;
      }
      else {
        throwTypeMismatch (fieldNames[i], expectedClass, actualClass);
      }
    }

    return returnValue;
  }

  public void rewind() {
    rowIterator = rows.iterator();
    first = true;
  }


  /**
   * Setting rows before rewind matters, because rewind takes its iterator from rows.
   */
  protected void initialize(ArrayList r, String[] fNames) {
    rows = r;
    fieldNames = fNames;
    rewind();
  }

  private void throwTypeMismatch(String fieldName, Class expectedClass, Class actualClass) throws JRException {
    String message = MessageFormat.format("Unexpected class accessing field: {0}\nExpected {1}, Found {2}",
        fieldName, expectedClass.getName(), actualClass.getName());
    throw new JRException(message);
  }

  private Object throwFieldNotFound(String fName) throws JRException {
    throw new JRException(MessageFormat.format("Field not found: {0}", fName));
  }

  private void throwInvalidTable(String problem) throws JRException {
    throw new JRException("Invalid table: " + problem);
  }

}
