/*
 * Gives typed access to FlowerPropagationRel rows through a DBManager connection. Each method
 * passes its work to the BaseManager superclass and casts the untyped result, and createRecord
 * decides which class those results are.
 */
package com.rensalor.fm.common.data.flowerpropagationrel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Loads and creates FlowerPropagationRel rows. Each cast here expects records built by
 * createRecord.
 */
public class FlowerPropagationRelManager
  extends BaseManager
{
  public FlowerPropagationRelManager( DBManager con )
  {
    super( con );
  }

  /**
   * Creates a new manager each time it is called; nothing is cached, so instances share only the
   * given DBManager.
   */
  public static FlowerPropagationRelManager getInstance( DBManager con )
  {
    return new FlowerPropagationRelManager( con );
  }

  public FlowerPropagationRel findByID( int id )
      throws SQLException
  {
    return ( FlowerPropagationRel ) findRecordByID( id );
  }

  /**
   * Queries on the table-qualified column FlowerPropagationRel.flowerID and returns all
   * propagation links for that flower. The id is boxed to match the Object parameter of findAllBy.
   */
  public Collection findAllByFlowerID( int id )
  {
    return findAllBy( FlowerPropagationRel.FULL_C_FLOWER_ID, new Integer( id ) );
  }

  public FlowerPropagationRel connect( FlowerPropagationRel FlowerPropagationRel )
  {
    return ( FlowerPropagationRel ) super.connectRecord( FlowerPropagationRel );
  }

  public FlowerPropagationRel getNewRecord()
  {
    return ( FlowerPropagationRel ) createNewRecord();
  }

  protected BaseRecord createRecord()
  {
    return new FlowerPropagationRel();
  }

  /**
   * Hands off to the two-argument getRecord overload, always passing true as its flag.
   */
  public FlowerPropagationRel getRecord( RecordCore rc )
      throws IllegalArgumentException, SQLException
  {
    return ( FlowerPropagationRel ) getRecord( rc, true );
  }
}
