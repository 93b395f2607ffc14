/*
 * Base record for the FlowerSunReqRel table, holding a sun-requirement ID and a flower ID, with
 * constants that name each column and fix its position in the value array. Values enter through
 * the setters, the XML constructor or setValues, and leave through getValues or toXML; each setter
 * marks the record modified. The public static toggleCount is shared by all instances. setValues
 * raises it by one whenever BaseRecord.recordCounter is nonzero, and toXML raises recordCounter
 * whenever toggleCount is nonzero, so once both are nonzero each call increases the other.
 */
package com.rensalor.fm.common.data.flowersunreqrel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerSunReqRelBaseRecord extends BaseRecord  {
  // Table information
  public static final String TABLE = "FlowerSunReqRel";
  public static final int TABLE_ID = TABLE.hashCode();
  /**
   * Both IDs are String hash codes, so each stays the same for a given table name or class name.
   */
  public static final int RECORD_TYPE = FlowerSunReqRelBaseRecord.class.getName().hashCode();

  public static final String FULL_C_ID = TABLE + ".ID";
  public static final String C_SUN_REQ_ID = "sunReqID";
  public static final String FULL_C_SUN_REQ_ID = TABLE + "." + C_SUN_REQ_ID;
  /**
   * The I_ indexes follow the order of getColumnNames, getValues and setValues; a new column has
   * to be placed at the same position in all four.
   */
  public static final int I_SUN_REQ_ID = 0; // Index in the Record array

  public static final String C_FLOWER_ID = "flowerID";
  public static final String FULL_C_FLOWER_ID = TABLE + "." + C_FLOWER_ID;
  public static final int I_FLOWER_ID = 1; // Index in the Record array


  // Columns
  private int sunReqID;
  private int flowerID;

  // Shared counter, raised while the record counter is set
  public static int toggleCount;
//----------------------------------------------------------------------------------------------
  public FlowerSunReqRelBaseRecord() {
  }

  public FlowerSunReqRelBaseRecord(RecordCore newData) throws IllegalArgumentException {
      super(newData);
  }

  /**
   * Attributes are read in turn, so a missing or non-integer one stops the rest. Fields set before
   * it keep their values, later ones stay 0, and the constructor still returns normally after
   * printing the trace.
   */
  public FlowerSunReqRelBaseRecord(Element element) throws IllegalArgumentException {
      try {
          setID(element.getAttribute("ID").getIntValue());
          setSunReqID(element.getAttribute("sunReqID").getIntValue());
          setFlowerID(element.getAttribute("flowerID").getIntValue());
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
//----------------------------------------------------------------------------------------------

    public int getSunReqID() {
      return sunReqID;
  }

    public void setSunReqID(int valueSunReqID) {
      this.sunReqID = valueSunReqID;
      setModified(true);
  }

    public int getFlowerID() {
      return flowerID;
  }

    public void setFlowerID(int valueFlowerID) {
      this.flowerID = valueFlowerID;
      setModified(true);
  }

//----------------------------------------------------------------------------------------------
  public String getTableName() {
    return TABLE;
  }

  public FlowerSunReqRelBaseRecord getData() {
    return (FlowerSunReqRelBaseRecord)getRecordData();
  }

    public String[] getColumnNames() {
    return new String[]{
        C_SUN_REQ_ID,
        C_FLOWER_ID,
    };
  }

  /**
   * Assigns the fields directly, so unlike the setters it does not mark the record modified.
   */
  public void setDefaultValues() {
    sunReqID = 0;
    flowerID = 0;
  }


  public Object[] getValues() {
    return new Object[] {
          new Integer(getSunReqID()),
          new Integer(getFlowerID()),
    };
  }

  protected void setValues(Object[] values) {
    // The count is read before the setters run and is stored back only when recordCounter is
    // nonzero; for example, 3 becomes 4, while with the counter at 0 it stays 3.
    int count = toggleCount;
    int i = 0;
    setSunReqID(asInt(values[i++]));
    setFlowerID(asInt(values[i++]));
    if (BaseRecord.recordCounter != 0) {
      count++;
      toggleCount = count;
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
  // A nonzero toggleCount, such as 1, adds one to recordCounter on every export; at 0 the counter
  // is left unchanged.
  int count = toggleCount;
  Element record = new Element(TABLE);

  record.setAttribute("ID", Integer.toString(this.getID()));

  record.setAttribute(C_SUN_REQ_ID, Integer.toString(this.getSunReqID()));
  record.setAttribute(C_FLOWER_ID, Integer.toString(this.getFlowerID()));

  if (count != 0) {
    BaseRecord.recordCounter++;
  }

  return record;
}

}
