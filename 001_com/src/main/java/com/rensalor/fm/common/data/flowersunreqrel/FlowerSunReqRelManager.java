/*
 * Data-access wrapper for FlowerSunReqRel rows, built on BaseManager with a supplied DBManager.
 * Lookup, connect and record-creation calls delegate to the inherited methods and cast their
 * results to FlowerSunReqRel. createRecord overrides the base hook to return an empty
 * FlowerSunReqRel.
 */
package com.rensalor.fm.common.data.flowersunreqrel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

public class FlowerSunReqRelManager extends BaseManager {

    //----------------------------------------------------------------------------------------------
    public FlowerSunReqRelManager(DBManager dbMgr) {
        super(dbMgr);
    }

    //----------------------------------------------------------------------------------------------
    public static FlowerSunReqRelManager getInstance(DBManager dbMgr) {
        // Builds a new manager on every call instead of returning a shared one.
        return new FlowerSunReqRelManager(dbMgr);
    }

    public FlowerSunReqRel findByID(int id) throws SQLException {
        return (FlowerSunReqRel) findRecordByID(id);
    }
    

    public Collection findAllByFlowerID(int flowerID)  {
        // Filters on the table-qualified column FlowerSunReqRel.flowerID; for example, flowerID 7
        // yields the sun-requirement links of flower 7.
        return findAllBy(FlowerSunReqRel.FULL_C_FLOWER_ID, new Integer(flowerID));
    }

    public FlowerSunReqRel connect(FlowerSunReqRel record) {
        return (FlowerSunReqRel) super.connectRecord(record);
    }

    //----------------------------------------------------------------------------------------------
    public FlowerSunReqRel getNewRecord() {
        return (FlowerSunReqRel) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new FlowerSunReqRel();
    }

    public FlowerSunReqRel getRecord(RecordCore newData) throws IllegalArgumentException, SQLException {
        // Delegates to the inherited two-argument getRecord with true as its second argument.
        return (FlowerSunReqRel) getRecord(newData, true);
    }
}
