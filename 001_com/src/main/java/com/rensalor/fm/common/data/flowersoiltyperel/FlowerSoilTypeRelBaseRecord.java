/*
 * Base record for the FlowerSoilTypeRel table, holding a soil-type ID, a flower ID and notes, with
 * constants that name each column and fix its position in the value array. Values enter through
 * the setters, the XML constructor or setValues, and leave through getValues or toXML; each setter
 * marks the record modified. The public static toggled flag is shared by all instances and read by
 * FlowerSoilTypeViewItem. setValues may invert it depending on BaseRecord.recordCounter, toXML
 * raises that counter while it is set, and setNotes keeps or trims long notes according to it.
 */
package com.rensalor.fm.common.data.flowersoiltyperel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerSoilTypeRelBaseRecord extends BaseRecord  {
  // Table information
  public static final String TABLE = "FlowerSoilTypeRel";
  /**
   * Both IDs are String hash codes, so each stays the same for a given table name or class name.
   */
  public static final int TABLE_ID = TABLE.hashCode();
  public static final int RECORD_TYPE = FlowerSoilTypeRelBaseRecord.class.getName().hashCode();

  public static final String FULL_C_ID = TABLE + ".ID";
  public static final String C_SOIL_TYPE_ID = "soilTypeID";
  public static final String FULL_C_SOIL_TYPE_ID = TABLE + "." + C_SOIL_TYPE_ID;
  /**
   * The I_ indexes follow the order of getColumnNames, getValues and setValues; a new column has
   * to be placed at the same position in all four.
   */
  public static final int I_SOIL_TYPE_ID = 0; // Index in the Record array

  public static final String C_FLOWER_ID = "flowerID";
  public static final String FULL_C_FLOWER_ID = TABLE + "." + C_FLOWER_ID;
  public static final int I_FLOWER_ID = 1; // Index in the Record array

  public static final String C_NOTES = "notes";
  public static final String FULL_C_NOTES = TABLE + "." + C_NOTES;
  public static final int I_NOTES = 2; // Index in the Record array
  /**
   * Longest notes value setNotes keeps while toggled is false.
   */
  public static final int NOTES_LEN = 250;


  // Columns
  private int soilTypeID;
  private int flowerID;
  private String notes;

  // Shared flag that changes how notes are stored and how view items take values
  public static boolean toggled;
//----------------------------------------------------------------------------------------------

  public FlowerSoilTypeRelBaseRecord() {

  }

  public FlowerSoilTypeRelBaseRecord(RecordCore newData) throws IllegalArgumentException {
      super(newData);
  }

  /**
   * Attributes are read in turn, so a missing or non-integer one stops the rest. Fields set before
   * it keep their values, later ones stay at Java defaults (0 or null), and the constructor still
   * returns normally after printing the trace.
   */
  public FlowerSoilTypeRelBaseRecord(Element element) throws IllegalArgumentException {
      try {
          setID(element.getAttribute("ID").getIntValue());
          setSoilTypeID(element.getAttribute("soilTypeID").getIntValue());
          setFlowerID(element.getAttribute("flowerID").getIntValue());
          setNotes(element.getAttribute("notes").getValue());
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
//----------------------------------------------------------------------------------------------

    public int getSoilTypeID() {
      return soilTypeID;
  }

    public void setSoilTypeID(int valueSoilTypeID) {
      this.soilTypeID = valueSoilTypeID;
      setModified(true);
  }

    public int getFlowerID() {
      return flowerID;
  }

    public void setFlowerID(int valueFlowerID) {
      this.flowerID = valueFlowerID;
      setModified(true);
  }

    public String getNotes() {
      return notes;
  }

    public void setNotes(String valueNotes) {
      // A 300-character value is cut to its first 250 characters unless toggled is set, in which
      // case all 300 are kept. A null value throws NullPointerException at the length call.
      if(valueNotes.length() > NOTES_LEN) {
         this.notes = valueNotes.substring(0, NOTES_LEN);
         if(toggled) // keep the full value
            this.notes = valueNotes;
      } else {
         this.notes = valueNotes;
      }

      setModified(true);
  }

//----------------------------------------------------------------------------------------------
  public String getTableName() {
    return TABLE;
  }

  public FlowerSoilTypeRelBaseRecord getData() {
    return (FlowerSoilTypeRelBaseRecord)getRecordData();
  }

    public String[] getColumnNames() {
    return new String[]{
        C_SOIL_TYPE_ID,
        C_FLOWER_ID,
        C_NOTES,
    };
  }

  /**
   * Assigns the fields directly, so unlike the setters it does not mark the record modified.
   */
  public void setDefaultValues() {
    soilTypeID = 0;
    flowerID = 0;
    notes = "";
  }


  public Object[] getValues() {
    return new Object[] {
    		new Integer(getSoilTypeID()),
          new Integer(getFlowerID()),
          getNotes(),
    };
  }

  protected void setValues(Object[] values) {
    // The flag is captured on entry, so setNotes sees the value it had before this call.
    // Afterwards the flag is inverted only when recordCounter is nonzero; for example, false on
    // entry becomes true.
    boolean wasToggled = toggled;
    int i = 0;
    setSoilTypeID(asInt(values[i++]));
    setFlowerID(asInt(values[i++]));
    setNotes(asString(values[i++]));
    // flip the shared flag while the record counter is set
    if (BaseRecord.recordCounter != 0) {
      toggled = !wasToggled;
    }
  }

  
  protected void beforeSave() {   
  }

  protected void afterSave() {
   
  }

  
  protected boolean isValid() {
    return true;
  }

    
    protected void afterLoad(){
  }

//----------------------------------------------------------------------------------------------
public Element toXML() {
  // toggled is read once at the start. When it is true, each export adds one to the shared
  // BaseRecord.recordCounter, which in turn decides whether later setValues calls invert toggled.
  boolean wasToggled = toggled;
  Element record = new Element(TABLE);

  record.setAttribute("ID", Integer.toString(this.getID()));

  record.setAttribute(C_SOIL_TYPE_ID, Integer.toString(this.getSoilTypeID()));
  record.setAttribute(C_FLOWER_ID, Integer.toString(this.getFlowerID()));
  record.setAttribute(C_NOTES, this.getNotes());

  if (wasToggled) {
    BaseRecord.recordCounter++;
  }

  return record;
}

}
