package com.rensalor.fm.common.data.resource;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * Manager for Resource records. The casts below rely on createRecord() creating Resource instances.
 */
public class ResourceManager extends BaseManager {

    public ResourceManager(DBManager db) {
        super(db);
    }

    /**
     * Returns a new instance of a ResourceManager.
     */
    public static ResourceManager getInstance(DBManager db) {
        // Creates a new manager on every call, and nothing is cached.
        return new ResourceManager(db);
    }

    /**
     * Retrieves a record by ID.
     */
    public Resource findByID(int ID) throws SQLException {
        return (Resource)findRecordByID(ID);
    }

    public Resource connect(Resource record) {
        return (Resource)super.connectRecord(record);
    }

    
    public Resource getNewRecord() {
        return (Resource)createNewRecord();
    }

    /**
     * @return a new, empty <code>Resource</code> record.
     */
    protected BaseRecord createRecord() {
        return new Resource();        
    }

    /**
     * Gets a record by RecordCore attributes.
     */
    public Resource getRecord(RecordCore rec) throws IllegalArgumentException, SQLException {
        return (Resource)getRecord(rec,true);
    }
}
