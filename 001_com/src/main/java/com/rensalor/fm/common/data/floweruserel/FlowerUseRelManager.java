/*
 * Gives table-level access to FlowerUseRel rows by handing each call to the BaseManager methods
 * and casting the records they return to FlowerUseRel, while createRecord supplies the concrete
 * type those methods build.
 */
package com.rensalor.fm.common.data.floweruserel;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;
import java.util.Collection;

public class FlowerUseRelManager extends BaseManager {

	public FlowerUseRelManager( DBManager dbMgr ) {
		super(dbMgr);
	}

  /**
   * Builds a new manager on every call, so callers that want to share one must keep the returned
   * instance.
   */
  public static FlowerUseRelManager getInstance( DBManager dbMgr ) {
		return new FlowerUseRelManager( dbMgr );
	}

	public FlowerUseRel findByID( int id ) throws SQLException {
		return (FlowerUseRel)findRecordByID( id );
	}

	//  find all FlowerUseRel rows with a certain foreign key flowerID
	public Collection findAllByFlowerID( int id ) {
		// Matches on the table-qualified column name, passing the id boxed as an Integer.
		return findAllBy( FlowerUseRel.FULL_C_FLOWER_ID, new Integer( id ) );
	}

	public FlowerUseRel connect( FlowerUseRel fu ) {
		return (FlowerUseRel)super.connectRecord( fu );
	}

	public FlowerUseRel getNewRecord() {
		return (FlowerUseRel)createNewRecord();
	}

	protected BaseRecord createRecord() {
		return new FlowerUseRel();
	}

	public FlowerUseRel getRecord( RecordCore r ) throws IllegalArgumentException, SQLException {
		return (FlowerUseRel)getRecord( r, true );
	}

}
