/*
 * Data-access wrapper for FlowerSoilTypeRel rows, built on BaseManager with a supplied DBManager.
 * Lookup, connect and record-creation calls delegate to the inherited methods and cast their
 * results to FlowerSoilTypeRel. createRecord overrides the base hook to return an empty
 * FlowerSoilTypeRel.
 */
package com.rensalor.fm.common.data.flowersoiltyperel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

public class FlowerSoilTypeRelManager extends BaseManager {

    //----------------------------------------------------------------------------------------------
    public FlowerSoilTypeRelManager(DBManager dbMgr) {
        super(dbMgr);
    }

    //----------------------------------------------------------------------------------------------
    public static FlowerSoilTypeRelManager getInstance(DBManager dbMgr) {
        // Builds a new manager on every call instead of returning a shared one.
        return new FlowerSoilTypeRelManager(dbMgr);
    }

    public FlowerSoilTypeRel findByID(int id) throws SQLException {
        return (FlowerSoilTypeRel) findRecordByID(id);
    }
    

public Collection findAllByFlowerID(int flowerID)  {
    // Filters on the table-qualified column FlowerSoilTypeRel.flowerID; for example, flowerID 7
    // yields the soil-type links of flower 7.
    return findAllBy(FlowerSoilTypeRel.FULL_C_FLOWER_ID, new Integer(flowerID));
}


    public FlowerSoilTypeRel connect(FlowerSoilTypeRel record) {
        return (FlowerSoilTypeRel) super.connectRecord(record);
    }

    //----------------------------------------------------------------------------------------------
    public FlowerSoilTypeRel getNewRecord() {
        return (FlowerSoilTypeRel) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new FlowerSoilTypeRel();
    }

    public FlowerSoilTypeRel getRecord(RecordCore newData) throws IllegalArgumentException, SQLException {
        // Delegates to the inherited two-argument getRecord with true as its second argument.
        return (FlowerSoilTypeRel) getRecord(newData, true);
    }
}
