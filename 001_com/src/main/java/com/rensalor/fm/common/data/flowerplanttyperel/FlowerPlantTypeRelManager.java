/*
 * Gives typed access to FlowerPlantTypeRel rows through a DBManager connection. Each method hands
 * its work to the generic BaseManager calls and casts the untyped result, and createRecord is the
 * hook that decides which class those results are.
 */
package com.rensalor.fm.common.data.flowerplanttyperel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Loads and creates FlowerPlantTypeRel rows. Each cast here expects records built by
 * createRecord.
 */
public class FlowerPlantTypeRelManager
  extends BaseManager
{
  public FlowerPlantTypeRelManager( DBManager con )
  {
    super( con );
  }

  /**
   * Builds a fresh manager on every call instead of caching one, so separate callers share only
   * the DBManager they pass in.
   */
  public static FlowerPlantTypeRelManager getInstance( DBManager con )
  {
    return new FlowerPlantTypeRelManager( con );
  }

  public FlowerPlantTypeRel findByID( int id )
      throws SQLException
  {
    return ( FlowerPlantTypeRel ) findRecordByID( id );
  }

  /**
   * Filters on the table-qualified column FlowerPlantTypeRel.flowerID, so it returns every
   * plant-type link for that flower. The int is boxed because findAllBy takes an Object value.
   */
  public Collection findAllByFlowerID( int id )
  {
    return findAllBy( FlowerPlantTypeRel.FULL_C_FLOWER_ID, new Integer( id ) );
  }

  public FlowerPlantTypeRel connect( FlowerPlantTypeRel FlowerPlantTypeRel )
  {
    return ( FlowerPlantTypeRel ) super.connectRecord( FlowerPlantTypeRel );
  }

  public FlowerPlantTypeRel getNewRecord()
  {
    return ( FlowerPlantTypeRel ) createNewRecord();
  }

  protected BaseRecord createRecord()
  {
    return new FlowerPlantTypeRel();
  }

  /**
   * Delegates to the two-argument getRecord overload with its flag set to true.
   */
  public FlowerPlantTypeRel getRecord( RecordCore rc )
      throws IllegalArgumentException, SQLException
  {
    return ( FlowerPlantTypeRel ) getRecord( rc, true );
  }
}
