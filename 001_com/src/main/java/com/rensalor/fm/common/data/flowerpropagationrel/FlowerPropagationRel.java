package com.rensalor.fm.common.data.flowerpropagationrel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * Adds no fields; the save and load hooks below are empty.
 */
public class FlowerPropagationRel
  extends FlowerPropagationRelBaseRecord
{
  /** Constructors */
  public FlowerPropagationRel()
  {
    super();
  }


  public FlowerPropagationRel( RecordCore r )
      throws IllegalArgumentException
  {
    super( r );
  }


  public FlowerPropagationRel( Element el )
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

  /**
   * Two relations are equal when propagation ID and flower ID match; row ID and notes are ignored.
   */
  public boolean equals( Object rec )
  {
    if( !( rec instanceof FlowerPropagationRel ) )
      return false;
    FlowerPropagationRel record = ( FlowerPropagationRel ) rec;
    if( ( record.getPropagationID() == this.getPropagationID() )
        && ( record.getFlowerID() == this.getFlowerID() ) )
      return true;
    return false;
  }

  public int hashCode()
  {
    return getPropagationID() * 31 + getFlowerID();
  }
}
