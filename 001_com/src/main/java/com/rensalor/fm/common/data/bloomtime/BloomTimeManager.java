/*
 * Gives typed access to BloomTime records: each public method delegates to an inherited
 * BaseManager method and casts the result to BloomTime. createRecord overrides the base hook to
 * return a new BloomTime.
 */
package com.rensalor.fm.common.data.bloomtime;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

public class BloomTimeManager
    extends BaseManager {
    public BloomTimeManager(DBManager mgr) {
        super(mgr);
    }

    /**
     * Builds a new manager on every call instead of reusing one.
     */
    public static BloomTimeManager getInstance(DBManager manager) {
        return new BloomTimeManager(manager);
    }

    public BloomTime findByID(int ID) throws SQLException {
        return (BloomTime) findRecordByID(ID);
    }

    public BloomTime connect(BloomTime time) {
        return (BloomTime) super.connectRecord(time);
    }

    public BloomTime getNewRecord() {
        return (BloomTime) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new BloomTime();
    }

    /**
     * Calls the two-argument getRecord with true as its second argument.
     */
    public BloomTime getRecord(RecordCore ref_core)
        throws IllegalArgumentException, SQLException {
        return (BloomTime) getRecord(ref_core, true);
    }
}
