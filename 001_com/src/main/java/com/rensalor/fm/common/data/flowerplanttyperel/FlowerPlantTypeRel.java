package com.rensalor.fm.common.data.flowerplanttyperel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * Adds plantTypeName, which is not among the base record's columns, values or XML attributes, so
 * it is never stored with the row.
 */
public class FlowerPlantTypeRel
  extends FlowerPlantTypeRelBaseRecord
{
  /** Private variables */
  private String plantTypeName;

  /** Constructors */
  public FlowerPlantTypeRel()
  {
    super();
  }


  public FlowerPlantTypeRel( RecordCore r )
      throws IllegalArgumentException
  {
    super( r );
  }


  public FlowerPlantTypeRel( Element el )
      throws IllegalArgumentException
  {
    super( el );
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

  /**
   * Every record is accepted for saving.
   */
  protected boolean isValid()
  {
    // Return true if this is a valid object to save, false otherwise
    return true;
  }

  protected void afterLoad()
  {
    // Load any other tables/sub tables that relate to this table
  }

  public String getPlantTypeName()
  {
    return this.plantTypeName;
  }

  public void setPlantTypeName( String plantType )
  {
    this.plantTypeName = plantType;
  }

  /**
   * Two relations are equal when plant type ID and flower ID match; row ID, notes and
   * plantTypeName are ignored.
   */
  public boolean equals( Object rec )
  {
    if( !( rec instanceof FlowerPlantTypeRel ) )
      return false;
    FlowerPlantTypeRel record = ( FlowerPlantTypeRel ) rec;
    if( ( record.getPlantTypeID() == this.getPlantTypeID() )
        && ( record.getFlowerID() == this.getFlowerID() ) )
      return true;
    return false;
  }

  public int hashCode()
  {
    return getPlantTypeID() * 31 + getFlowerID();
  }
}
