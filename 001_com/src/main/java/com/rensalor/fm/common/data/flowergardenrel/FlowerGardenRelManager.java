/*
 * Manager for FlowerGardenRel rows that narrows BaseManager's generic lookups to FlowerGardenRel.
 * Callers get an instance with getInstance(), then find, create or connect records through it.
 */
package com.rensalor.fm.common.data.flowergardenrel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Data-access wrapper for FlowerGardenRel rows. createRecord() supplies FlowerGardenRel
 * objects, and the casts in the finders below rely on that.
 */
public class FlowerGardenRelManager extends BaseManager {
    public FlowerGardenRelManager(DBManager dbmanager) {
        super(dbmanager);
    }

    /**
     * Builds a fresh manager on every call; no instance is cached.
     */
    public static FlowerGardenRelManager getInstance(DBManager dbmanager) {
        return new FlowerGardenRelManager(dbmanager);
    }

    public FlowerGardenRel findByID(int id) throws SQLException {
        return (FlowerGardenRel) findRecordByID(id);
    }

    /**
     * Filters on the table-qualified column name, the same text as FULL_C_FLOWER_ID, with the ID
     * boxed as an Integer.
     */
    public Collection findAllByFlowerID(int flowerid) {
        return findAllBy("FlowerGardenRel.flowerID",
                                   new Integer(flowerid));
    }

    public FlowerGardenRel connect(FlowerGardenRel record) {
        return (FlowerGardenRel) super.connectRecord(record);
    }

    public FlowerGardenRel getNewRecord() {
        return (FlowerGardenRel) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new FlowerGardenRel();
    }

    /**
     * The boolean passed to the two-argument getRecord is always true here.
     */
    public FlowerGardenRel getRecord(RecordCore record)
        throws IllegalArgumentException, SQLException {
        return (FlowerGardenRel) getRecord(record, true);
    }
}
