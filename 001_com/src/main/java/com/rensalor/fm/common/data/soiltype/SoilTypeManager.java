package com.rensalor.fm.common.data.soiltype;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

/**
 * Manager for SoilType records. The casts below rely on createRecord() creating SoilType instances.
 */
public class SoilTypeManager extends BaseManager {

    public SoilTypeManager(DBManager db) {
        super(db);
    }

    /**
     * Returns a new instance of a SoilTypeManager.
     */
    public static SoilTypeManager getInstance(DBManager db) {
        // Creates a new manager on every call, and nothing is cached.
        return new SoilTypeManager(db);
    }

    /**
     * Retrieves a record by ID.
     */
    public SoilType findByID(int ID) throws SQLException {
        return (SoilType)findRecordByID(ID);
    }

    public SoilType connect(SoilType record) {
        return (SoilType)super.connectRecord(record);
    }

    
    public SoilType getNewRecord() {
        return (SoilType)createNewRecord();
    }

    /**
     * @return a new, empty <code>SoilType</code> record.
     */
    protected BaseRecord createRecord() {
        return new SoilType();        
    }

    /**
     * Gets a record by RecordCore attributes.
     */
    public SoilType getRecord(RecordCore rec) throws IllegalArgumentException, SQLException {
        return (SoilType)getRecord(rec,true);
    }
}
