/*
 * Gives typed access to FlowerBloomTimeRel records by delegating to inherited BaseManager methods
 * and casting the results. createRecord overrides the base hook to return a new
 * FlowerBloomTimeRel.
 */
package com.rensalor.fm.common.data.flowerbloomtimerel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

public class FlowerBloomTimeRelManager
    extends BaseManager {
  public FlowerBloomTimeRelManager(DBManager mgr) {
    super(mgr);
  }

  /**
   * Returns a new manager on each call.
   */
  public static FlowerBloomTimeRelManager getInstance(DBManager manager) {
    return new FlowerBloomTimeRelManager(manager);
  }

  public FlowerBloomTimeRel findByID(int ID) throws SQLException {
    return (FlowerBloomTimeRel) findRecordByID(ID);
  }

  /**
   * Queries by the table-qualified column name FlowerBloomTimeRel.flowerID, passing the ID boxed
   * as an Integer. The type of the collection's elements depends on findAllBy.
   */
  public Collection findAllByFlowerID(int flowerID) {
    return findAllBy(FlowerBloomTimeRel.FULL_C_FLOWER_ID, new Integer(flowerID));
  }

  public FlowerBloomTimeRel connect(FlowerBloomTimeRel rel) {
    return (FlowerBloomTimeRel) super.connectRecord(rel);
  }

  public FlowerBloomTimeRel getNewRecord() {
    return (FlowerBloomTimeRel) createNewRecord();
  }

  protected BaseRecord createRecord() {
    return new FlowerBloomTimeRel();
  }

  public FlowerBloomTimeRel getRecord(RecordCore ref_core)
      throws IllegalArgumentException, SQLException {
    // Passes true as the second argument of the inherited two-argument getRecord.
    return (FlowerBloomTimeRel) getRecord(ref_core, true);
  }
}
