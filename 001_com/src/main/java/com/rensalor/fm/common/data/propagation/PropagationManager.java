package com.rensalor.fm.common.data.propagation;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * Manager for Propagation records. The casts below rely on createRecord() creating Propagation instances.
 */
public class PropagationManager extends BaseManager {

    public PropagationManager(DBManager db) {
        super(db);
    }

    /**
     * Returns a new instance of a PropagationManager.
     */
    public static PropagationManager getInstance(DBManager db) {
        // Creates a new manager on every call, and nothing is cached.
        return new PropagationManager(db);
    }

    /**
     * Retrieves a record by ID.
     */
    public Propagation findByID(int ID) throws SQLException {
        return (Propagation)findRecordByID(ID);
    }

    public Propagation connect(Propagation record) {
        return (Propagation)super.connectRecord(record);
    }

    
    public Propagation getNewRecord() {
        return (Propagation)createNewRecord();
    }

    /**
     * @return a new, empty <code>Propagation</code> record.
     */
    protected BaseRecord createRecord() {
        return new Propagation();        
    }

    /**
     * Gets a record by RecordCore attributes.
     */
    public Propagation getRecord(RecordCore rec) throws IllegalArgumentException, SQLException {
        return (Propagation)getRecord(rec,true);
    }
}
