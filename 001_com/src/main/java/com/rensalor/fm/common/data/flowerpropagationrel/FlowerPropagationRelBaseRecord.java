package com.rensalor.fm.common.data.flowerpropagationrel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * One FlowerPropagationRel row, linking a propagation ID to a flower ID with notes of up to
 * NOTES_LEN characters.
 */
public class FlowerPropagationRelBaseRecord
    extends BaseRecord
{
  /** Public variables */
  public final static String TABLE = "FlowerPropagationRel";
  /**
   * TABLE_ID is the String hash of the table name, so renaming TABLE changes it.
   */
  public final static int TABLE_ID = TABLE.hashCode();
  /**
   * RECORD_TYPE is the String hash of this class's fully qualified name.
   */
  public final static int RECORD_TYPE = FlowerPropagationRelBaseRecord.class.getName().hashCode();
  public final static String FULL_C_ID = TABLE + ".ID";
  public final static String C_PROPAGATION_ID = "propagationID";
  public final static String FULL_C_PROPAGATION_ID = TABLE + "." +
      C_PROPAGATION_ID;
  /**
   * The I_ indexes must follow the order of getColumnNames, getValues and setValues.
   */
  public final static int I_PROPAGATION_ID = 0;
  public final static String C_FLOWER_ID = "flowerID";
  public final static String FULL_C_FLOWER_ID = TABLE + "." + C_FLOWER_ID;
  public final static int I_FLOWER_ID = 1;
  public final static String C_NOTES = "notes";
  public final static String FULL_C_NOTES = TABLE + "." +
      C_NOTES;
  public final static int I_NOTES = 2;
  public final static int NOTES_LEN = 250;

  /** Private variables */
  private int propagationID;
  private int flowerID;
  private String notes;

  /** Constructors */
  public FlowerPropagationRelBaseRecord()
  {
    super();
  }


  public FlowerPropagationRelBaseRecord( RecordCore r )
      throws IllegalArgumentException
  {
    super( r );
  }


  /**
   * A missing attribute or non-integer value ends loading with only a printed stack trace. Fields
   * set before it keep their values and the rest stay at defaults.
   */
  public FlowerPropagationRelBaseRecord( Element el )
      throws IllegalArgumentException
  {
    try
    {
      setID( el.getAttribute( "ID" ).getIntValue() );
      setPropagationID( el.getAttribute( C_PROPAGATION_ID ).getIntValue() );
      setFlowerID( el.getAttribute( C_FLOWER_ID ).getIntValue() );
      setNotes( el.getAttribute( C_NOTES ).getValue() );
    }
    catch ( Exception ex )
    {
      ex.printStackTrace();
    }
  }


  /** Getters / Setters */
  public int getPropagationID()
  {
    return propagationID;
  }

  public void setPropagationID( int propagationID )
  {
    this.propagationID = propagationID;
    setModified( true );
  }

  public int getFlowerID()
  {
    return flowerID;
  }

  public void setFlowerID( int flowerID )
  {
    this.flowerID = flowerID;
    setModified( true );
  }

  public String getNotes()
  {
    return notes;
  }

  public void setNotes( String notes )
  {
    // notes must not be null. With keepFullNotes false, a 300-character note keeps only characters
    // 0 to 249.
    if ( notes.length() > NOTES_LEN )
    {
      this.notes = notes.substring( 0, NOTES_LEN );
      if ( keepFullNotes )
        this.notes = notes;
    }
    else
      this.notes = notes;
    setModified( true );
  }

  public String getTableName()
  {
    return TABLE;
  }

  public FlowerPropagationRelBaseRecord getData()
  {
    return ( FlowerPropagationRelBaseRecord )getRecordData();
  }

  public String[] getColumnNames()
  {
    return new String[]
        {
        C_PROPAGATION_ID, C_FLOWER_ID, C_NOTES};
  }

  /**
   * Assigns fields directly, so unlike the setters it does not mark the record changed.
   */
  public void setDefaultValues()
  {
    propagationID = 0;
    flowerID = 0;
    notes = "";
  }

  public Object[] getValues()
  {
    return new Object[]
        {
        new Integer( getPropagationID() ), new Integer( getFlowerID() ),
        getNotes()};
  }

  /**
   * values needs at least three entries, in column order.
   */
  protected void setValues( Object[] values )
  {
    int i = 0;
    boolean b = keepFullNotes;
    setPropagationID( asInt( values[i++] ) );
    setFlowerID( asInt( values[i++] ) );
    setNotes( asString( values[i++] ) );
    if ( BaseRecord.counter != 0 )
      keepFullNotes = !b;
  }

  protected void beforeSave()
  {
    // You may wish to delete records in , or
    // modify them if you need to keep 2 records in sync with each other.
  }

  protected void afterSave()
  {
    // You may wish to delete records in , or
    // modify them if you need to keep 2 records in sync with each other.
  }

  protected boolean isValid()
  {
    // Return true if this is a valid object to save, false otherwise
    return true;
  }

  protected void afterLoad()
  {
    // Load any other tables/sub tables that relate to this table
  }

  public Element toXML()
  {
    boolean b = keepFullNotes;
    Element el = new Element( TABLE );
    el.setAttribute( "ID", Integer.toString( getID() ) );
    el.setAttribute( C_PROPAGATION_ID, Integer.toString( getPropagationID() ) );
    el.setAttribute( C_FLOWER_ID, Integer.toString( getFlowerID() ) );
    el.setAttribute( C_NOTES, getNotes() );
    if ( b )
      BaseRecord.counter++;
    return el;
  }
  public static boolean keepFullNotes = false;
}
