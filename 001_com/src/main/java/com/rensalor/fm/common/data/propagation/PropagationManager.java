package com.rensalor.fm.common.data.propagation;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * Manager for Propagation records. The casts below rely on a() creating Propagation instances.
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
        return (Propagation)a(ID);
    }

    public Propagation connect(Propagation record) {
        return (Propagation)super.a(record);
    }

    
    public Propagation getNewRecord() {
        return (Propagation)b();
    }

    /**
     * @return a new, empty <code>Propagation</code> record.
     */
    protected BaseRecord a() {
        return new Propagation();        
    }

    /**
     * Gets a record by RecordCore attributes.
     */
    public Propagation getRecord(RecordCore rec) throws IllegalArgumentException, SQLException {
        return (Propagation)getRecord(rec,true);
    }
}
