/*
 * Typed access to SunReq records through BaseManager: each public method calls a base-class
 * operation and casts its result to SunReq. createRecord is the factory hook that supplies new
 * SunReq instances, so the casts hold for records built that way. getInstance makes a new manager
 * on each call, bound to the given DBManager.
 */
package com.rensalor.fm.common.data.sunreq;

import com.quaterio.db.DBManager;
import com.quaterio.db.objects.BaseManager;
import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import java.sql.SQLException;

public class SunReqManager extends BaseManager
{

    public SunReqManager(DBManager manager)
    {
        super(manager);
    }
	
    public static SunReqManager getInstance(DBManager dbManager) {
        // No caching: two calls give two separate managers.
        return new SunReqManager(dbManager);
    }
	/**
	 * find the record that has the desired database id.
	 */
	public SunReq findByID( int id ) throws SQLException
	{
		// Throws ClassCastException if the base returns a record of another type.
		return (SunReq) findRecordByID( id );
	}
	//----------------------------------------------------------------------------------
	// get an sunreq record connected to the database.
	//----------------------------------------------------------------------------------
	public SunReq connect( SunReq sunreq )
	{
		return (SunReq) super.connectRecord( sunreq );
	}

	//----------------------------------------------------------------------------------
	// Create an empty record of the desired type
	//----------------------------------------------------------------------------------
	public SunReq getNewRecord()
	{
		return (SunReq) createNewRecord();
	}

	//----------------------------------------------------------------------------------
	// Create the empty record.
	//----------------------------------------------------------------------------------
	protected BaseRecord createRecord()
	{
		return new SunReq();
	}
	 
	//----------------------------------------------------------------------------------
	// get an sunreq record.
	//----------------------------------------------------------------------------------
	public SunReq getRecord( RecordCore recentCore )
            throws IllegalArgumentException, SQLException
	{
		// Calls the base class's two-argument getRecord with true; this one-argument overload is a
		// separate method, so there is no recursion.
		return (SunReq) getRecord( recentCore, true );
	}	
}
