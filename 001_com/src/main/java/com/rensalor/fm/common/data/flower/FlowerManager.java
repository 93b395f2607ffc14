/*
 * Gives typed access to Flower records: each public method delegates to an inherited BaseManager
 * method and casts the result to Flower. createRecord overrides the base hook to return a new
 * Flower.
 */
package com.rensalor.fm.common.data.flower;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

public class FlowerManager
    extends BaseManager {
    public FlowerManager(DBManager mgr) {
        super(mgr);
    }

    public static FlowerManager getInstance(DBManager manager) {
        return new FlowerManager(manager);
    }

    public Flower findByID(int ID) throws SQLException {
        return (Flower) findRecordByID(ID);
    }

    public Flower connect(Flower flower) {
        return (Flower) super.connectRecord(flower);
    }

    public Flower getNewRecord() {
        return (Flower) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new Flower();
    }

    /**
     * Calls the two-argument getRecord with true as its second argument.
     */
    public Flower getRecord(RecordCore ref_core)
        throws IllegalArgumentException, SQLException {
        return (Flower) getRecord(ref_core, true);
    }
}
