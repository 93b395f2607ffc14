package com.rensalor.fm.common.data.planttype;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * A Manager class that provides accessors and constructors for PlantType records.
 */
public class PlantTypeManager extends BaseManager {

  /**
   * Use the getInstance() method to obtain a new PlantTypeManager object instance.
   * @param dbMgr the DBManager to use.
   */
  public PlantTypeManager(DBManager dbMgr) {
    super(dbMgr);
  }

  /**
   * Builds a new manager on each call; nothing is cached or shared.
   */
  public static PlantTypeManager getInstance(DBManager dbMgr) {
    return new PlantTypeManager(dbMgr);
  }

  public PlantType findByID(int ID) throws SQLException {
    return (PlantType) findRecordByID(ID);
  }

  public PlantType connect(PlantType value) {
    return (PlantType) super.connectRecord(value);
  }

  public PlantType getNewRecord() {
    return (PlantType) createNewRecord();
  }

  /**
   * Supplies PlantType instances so the casts to PlantType in this class can succeed.
   */
  protected BaseRecord createRecord() {
    return new PlantType();
  }

  public PlantType getRecord(RecordCore core) throws IllegalArgumentException, SQLException {
    return (PlantType) getRecord(core, true);
  }
}
