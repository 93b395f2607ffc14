/*
 * Manager for FlowerImage rows that narrows BaseManager's generic lookups and record creation to
 * FlowerImage. getInstance() returns a new manager on each call rather than a shared one.
 */
package com.rensalor.fm.common.data.flowerimage;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Data-access wrapper for FlowerImage rows. createRecord() supplies FlowerImage objects, and
 * the casts in the finders rely on that.
 */
public class FlowerImageManager extends BaseManager {
    public FlowerImageManager(DBManager dbmanager) {
        super(dbmanager);
    }

    public static FlowerImageManager getInstance(DBManager dbmanager) {
        return new FlowerImageManager(dbmanager);
    }

    public FlowerImage findByID(int id) throws SQLException {
        return (FlowerImage) findRecordByID(id);
    }

    /**
     * Filters on the table-qualified column text, matching FULL_C_FLOWER_ID, so it selects image
     * rows by flower ID.
     */
    public Collection findAllByFlowerID(int flowerid) {
        return (findAllBy("FlowerImage.flowerID",
                                    new Integer(flowerid)));
    }

    public FlowerImage connect(FlowerImage record) {
        return (FlowerImage) super.connectRecord(record);
    }

    public FlowerImage getNewRecord() {
        return (FlowerImage) createNewRecord();
    }

    protected BaseRecord createRecord() {
        return new FlowerImage();
    }

    /**
     * The boolean passed to the two-argument getRecord is always true here.
     */
    public FlowerImage getRecord(RecordCore record)
        throws IllegalArgumentException, SQLException {
        return (FlowerImage) getRecord(record, true);
    }
}
