/*
 * Maps one row of the PlantType table: a single name column next to the ID inherited from
 * BaseRecord. The persistence layer reads column names from getColumnNames and values from
 * getValues, and writes a loaded row back through setValues. Those three arrays must keep the same
 * order, with I_NAME giving the name's index. toXML and the Element constructor form a pair,
 * writing and reading the same ID and name attributes. setName and toXML also read and update
 * static counters held in PlantTypeConst and BaseRecord.
 */
package com.rensalor.fm.common.data.planttype;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * A Value Object (Business Object) that represents the DB table PlantType.
 */
public class PlantTypeBaseRecord extends BaseRecord {

  public static final String TABLE = "PlantType";
  /**
   * Both ids are String hash codes, so they stay fixed for a given table name and class name.
   */
  public static final int TABLE_ID = TABLE.hashCode();
  public static final int RECORD_TYPE = PlantTypeBaseRecord.class.getName().hashCode();

  public static final String FULL_C_ID = TABLE + ".ID";

  public static final String C_NAME = "name";
  public static final String FULL_C_NAME = TABLE + "." + C_NAME;

  public static final int I_NAME = 0;

  private String name;

  public static final int NAME_LEN = 50;

  public PlantTypeBaseRecord() {
  }

  public PlantTypeBaseRecord(RecordCore core) throws IllegalArgumentException {
    super(core);
  }

  public PlantTypeBaseRecord(Element elm) throws IllegalArgumentException {

    // A failure while reading the attributes is caught and printed rather than thrown, leaving the
    // record partly filled. Examples are a missing ID or name attribute, or an ID that is not a
    // number.
    try {
      this.setID(elm.getAttribute("ID").getIntValue());
      this.setName(elm.getAttribute("name").getValue());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    // The shared counters decide whether an over-long name is kept whole.
    int count = PlantTypeConst.counter;
    // The name must not be null, since its length is read first; a 60-character name is first cut
    // to its first 50 characters here.
    if (name.length() > NAME_LEN) {
      this.name = name.substring(0, NAME_LEN);
      if (count != 0) {
        this.name = name;
      }
    }
    else {
      this.name = name;
    }
    // The record is marked modified on every call, even when the value is unchanged.
    setModified(true);
    if (BaseRecord.counter != 0) {
      count++;
      PlantTypeConst.counter = count;
    }
  }

  public String getTableName() {
    return TABLE;
  }

  public PlantTypeBaseRecord getData() {
    return (PlantTypeBaseRecord) getRecordData();
  }

  public String[] getColumnNames() {
    return new String[] {
        C_NAME};
  }

  public void setDefaultValues() {
    // The field is assigned directly rather than through setName, so defaults do not mark the
    // record modified.
    this.name = "";
  }

  public Object[] getValues() {

    return new Object[] {
        getName()};
  }

  protected void setValues(Object[] val) {
    int pos = 0;
    // The single value goes through setName, so loaded values get the same length handling and
    // also mark the record modified.
    this.setName(asString(val[pos++]));
  }

  protected void beforeSave() {
  }

  protected void afterSave() {
  }

  protected boolean isValid() {
    return true;
  }

  protected void afterLoad() {
  }

  public Element toXML() {
    int count = PlantTypeConst.counter;

    Element root = new Element(TABLE);

    // The ID is written as decimal text so the Element constructor can read it back with
    // getIntValue.
    root.setAttribute("ID", Integer.toString(this.getID()));
    root.setAttribute("name", this.getName());

    if (count != 0) {
      int recordCount = BaseRecord.counter;
      recordCount++;
      BaseRecord.counter = recordCount;
    }

    return root;
  }
}
