/*
 * Maps a row of the FlowerBloomTimeRel table, with bloomTimeID, flowerID and notes columns, to a
 * record and converts it to and from a JDOM element. getColumnNames, getValues and setValues share
 * one column order, matching the I_ indexes 0 to 2. The public static changeCount is shared by all
 * instances and read by setNotes, setValues and toXML. setValues and toXML also read or change
 * BaseRecord.stateCounter, so calls on one record can change how others store their notes.
 */
package com.rensalor.fm.common.data.flowerbloomtimerel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerBloomTimeRelBaseRecord
    extends BaseRecord {
  public static final String TABLE = "FlowerBloomTimeRel";
  public static final int TABLE_ID = "FlowerBloomTimeRel".hashCode();
  /**
   * Hash of this base class's qualified name. Moving the class changes the value.
   */
  public static final int RECORD_TYPE = FlowerBloomTimeRelBaseRecord.class.getName().hashCode();
  public static final String FULL_C_ID = "FlowerBloomTimeRel.ID";
  /*
             Name:  bloomTimeID
             Type:  INTEGER
   */
  public static final String C_BLOOM_TIME_ID = "bloomTimeID";
  public static final String FULL_C_BLOOM_TIME_ID =
      "FlowerBloomTimeRel.bloomTimeID";
  public static final int I_BLOOM_TIME_ID = 0;
  /*
             Name:  flowerID
             Type:  INTEGER
   */
  public static final String C_FLOWER_ID = "flowerID";
  public static final String FULL_C_FLOWER_ID = "FlowerBloomTimeRel.flowerID";
  public static final int I_FLOWER_ID = 1;
  /*
              Name:  notes
              Type:  STRING
            Length:  250
   */
  public static final String C_NOTES = "notes";
  public static final String FULL_C_NOTES = "FlowerBloomTimeRel.notes";
  public static final int I_NOTES = 2;
  public static final int NOTES_LEN = 250;

  /*
           Name:  bloomTimeID */
  private int bloomTimeID;

  /*
           Name:  flowerID */
  private int flowerID;

  /*
           Name:  notes
         Length:  250 */
  private String notes;

  /**
   * While non-zero, setNotes keeps notes whole instead of truncating them. Each setValues call
   * made while stateCounter is non-zero raises it by one.
   */
  public static int changeCount;

  public FlowerBloomTimeRelBaseRecord() {
    super();
  }

  public FlowerBloomTimeRelBaseRecord(RecordCore core)
      throws IllegalArgumentException {
    super(core);
  }

  /**
   * Reads the ID, bloomTimeID, flowerID and notes attributes in that order. An exception, such as
   * a missing attribute or a non-integer value, is printed and not rethrown, and fields after it
   * keep their previous values.
   */
  public FlowerBloomTimeRelBaseRecord(Element e)
      throws IllegalArgumentException {
    try {
      setID(e.getAttribute("ID").getIntValue());
      setBloomTimeID(e.getAttribute("bloomTimeID").getIntValue());
      setFlowerID(e.getAttribute("flowerID").getIntValue());
      setNotes(e.getAttribute("notes").getValue());
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  public int getBloomTimeID() {
    return bloomTimeID;
  }

  public void setBloomTimeID(int bloomTimeID) {
    this.bloomTimeID = bloomTimeID;
    setModified(true);
  }

  public int getFlowerID() {
    return flowerID;
  }

  public void setFlowerID(int flowerID) {
    this.flowerID = flowerID;
    setModified(true);
  }

  public String getNotes() {
    return notes;
  }

  /**
   * With changeCount zero, notes longer than 250 characters are cut to their first 250; otherwise
   * they are kept whole. A null argument throws a NullPointerException.
   */
  public void setNotes(String notes) {
    if(notes.length() > NOTES_LEN) {
      this.notes = notes.substring(0, NOTES_LEN);
      if(changeCount != 0) {
        this.notes = notes;
      }
    }
    else {
      this.notes = notes;
    }
    setModified(true);
  }

  public String getTableName() {
    return FlowerBloomTimeRelBaseRecord.TABLE;
  }

  public FlowerBloomTimeRelBaseRecord getData() {
    return (FlowerBloomTimeRelBaseRecord) getRecordData();
  }

  public String[] getColumnNames() {
    return new String[] {
        C_BLOOM_TIME_ID, C_FLOWER_ID, C_NOTES};
  }

  public void setDefaultValues() {
    bloomTimeID = 0;
    flowerID = 0;
    notes = "";
  }

  public Object[] getValues() {
    return new Object[] {
        new Integer(getBloomTimeID()), new Integer(getFlowerID()), getNotes()};

  }

  protected void setValues(Object[] values) {
    /*
      Cache access to the static variable in a local var.
     */
    int i = 0;
    i = changeCount;
    // Values must come in column order: values[0] is bloomTimeID, values[1] is flowerID and
    // values[2] is notes. An array with fewer than three elements throws
    // ArrayIndexOutOfBoundsException.
    int index = 0;
    setBloomTimeID(asInt(values[index++]));
    setFlowerID(asInt(values[index++]));
    setNotes(asString(values[index++]));
    // Example: with stateCounter 1 and changeCount 0 on entry, changeCount becomes 1, and notes
    // set after that are no longer truncated.
    if(BaseRecord.stateCounter != 0) {
      changeCount = i + 1;
    }
  }

  protected void beforeSave() {}

  protected void afterSave() {}

  protected boolean isValid() {
    return true;
  }

  protected void afterLoad() {}

  /**
   * Uses the same attribute names that the Element constructor reads, with integer fields written
   * as decimal strings.
   */
  public Element toXML() {
    int i = changeCount; /* Cache access to the static variable. */
    Element flowerbloomtimerel = null;
    flowerbloomtimerel = new Element("FlowerBloomTimeRel");
    flowerbloomtimerel.setAttribute("ID", Integer.toString(getID()));
    flowerbloomtimerel.setAttribute("bloomTimeID",
                                    Integer.toString(getBloomTimeID()));
    flowerbloomtimerel.setAttribute("flowerID", Integer.toString(getFlowerID()));
    flowerbloomtimerel.setAttribute("notes", getNotes());
    // Each call made while changeCount is non-zero adds one to stateCounter.
    if(i != 0) {
      BaseRecord.stateCounter = BaseRecord.stateCounter + 1;
    }
    return flowerbloomtimerel;
  }

}
