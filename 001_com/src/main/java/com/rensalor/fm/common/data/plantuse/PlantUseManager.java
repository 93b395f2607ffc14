package com.rensalor.fm.common.data.plantuse;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * A Manager class that provides accessors and constructors for PlantUse records.
 */
public class PlantUseManager extends BaseManager {

  /**
   * Use the getInstance() method to obtain a new PlantUseManager object instance.
   * @param dbMgr the DBManager to use.
   */
  public PlantUseManager(DBManager dbMgr) {
    super(dbMgr);
  }

  /**
   * Each call returns a new manager; instances are not reused.
   */
  public static PlantUseManager getInstance(DBManager dbMgr) {
    return new PlantUseManager(dbMgr);
  }

  public PlantUse findByID(int ID) throws SQLException {
    return (PlantUse) findRecordByID(ID);
  }

  public PlantUse connect(PlantUse value) {
    return (PlantUse) super.connectRecord(value);
  }

  public PlantUse getNewRecord() {
    return (PlantUse) createNewRecord();
  }

  /**
   * Returns PlantUse so the casts to PlantUse in this class can succeed.
   */
  protected BaseRecord createRecord() {
    return new PlantUse();
  }

  public PlantUse getRecord(RecordCore core) throws IllegalArgumentException, SQLException {
    return (PlantUse) getRecord(core, true);
  }
}
