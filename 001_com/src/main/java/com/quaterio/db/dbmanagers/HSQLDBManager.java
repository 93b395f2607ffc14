/*
 * Adapts DBManager to HSQLDB: the limit text goes straight after SELECT, and a new row's key is
 * read with IDENTITY().
 */
package com.quaterio.db.dbmanagers;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * DBManager for HSQLDB: "SELECT LIMIT start count ..." windowing, IDENTITY() for new IDs.
 */
public class HSQLDBManager extends DBManager
{
	public HSQLDBManager( Database database )
	{
		super( database );
		setWindowingSupported( true );
		setLimitStatementPosition( POSITION_AFTER_SELECT );
	}

	protected String getLimitClause( int startIndex, int count )
	{
		if( count <= 0 )
			return "";
		// startIndex 20 and count 10 give " LIMIT 20 10", placed directly after the SELECT
		// keyword.
		return " LIMIT " + startIndex + " " + count;
	}

	public int getLastInsertedID( Statement stmt, String table )
		throws SQLException
	{
		// IDENTITY() returns the last identity value generated on this connection.
		ResultSet rs = stmt.executeQuery( "CALL IDENTITY()" );
		rs.next();
		return rs.getInt( 1 );
	}
}
