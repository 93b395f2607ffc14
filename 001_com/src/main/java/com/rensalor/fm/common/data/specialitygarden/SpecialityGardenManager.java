package com.rensalor.fm.common.data.specialitygarden;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

public class SpecialityGardenManager extends BaseManager {
	public SpecialityGardenManager(DBManager dbManager) {
		super(dbManager);
	}

	/**
	 * Each call builds a new manager; nothing is cached.
	 */
	public static SpecialityGardenManager getInstance(DBManager dbManager) {
		return new SpecialityGardenManager(dbManager);
	}

	public SpecialityGarden findByID(int id) throws SQLException {
		// The casts in this class hold because createRecord always creates a
		// SpecialityGarden.
		return (SpecialityGarden) findRecordByID(id);
	}

	public SpecialityGarden connect(SpecialityGarden record) {
		return (SpecialityGarden) super.connectRecord(record);
	}

	public SpecialityGarden getNewRecord() {
		return (SpecialityGarden) createNewRecord();
	}

	/**
	 * Creates an empty record of the type handled by this manager.
	 */
	protected BaseRecord createRecord() {
		return new SpecialityGarden();
	}

	public SpecialityGarden getRecord(RecordCore core) throws IllegalArgumentException, SQLException {
		return (SpecialityGarden) getRecord(core, true);
	}
}
