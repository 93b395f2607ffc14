/*
 * Gives access to FrostArea rows through the BaseManager methods, casting each returned record to
 * FrostArea, while createRecord supplies the concrete type those methods build.
 */
package com.rensalor.fm.common.data.frostarea;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

public class FrostAreaManager extends BaseManager {

	public FrostAreaManager( DBManager dbMgr ) {
		super(dbMgr);
	}

  /**
   * Returns a fresh manager on every call rather than a shared one.
   */
  public static FrostAreaManager getInstance( DBManager dbMgr ) {
		return new FrostAreaManager( dbMgr );
	}

	public FrostArea findByID( int id ) throws SQLException {
		return (FrostArea)findRecordByID( id );
	}

	public FrostArea connect( FrostArea fa ) {
		return (FrostArea)super.connectRecord( fa );
	}

	public FrostArea getNewRecord() {
		return (FrostArea)createNewRecord();
	}

	protected BaseRecord createRecord() {
		return new FrostArea();
	}

	public FrostArea getRecord( RecordCore r ) throws IllegalArgumentException, SQLException {
		return (FrostArea)getRecord( r, true );
	}

}
