package com.quaterio.db.dbmanagers;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * DBManager for Firebird: "SELECT FIRST count SKIP start ..." windowing; the new ID is the
 * highest ID of the table, read in the transaction that inserted it.
 */
public class FirebirdDBManager extends DBManager
{
	public FirebirdDBManager( Database database )
	{
		super( database );
		setWindowingSupported( true );
		setLimitStatementPosition( POSITION_AFTER_SELECT );
	}

	protected String getLimitClause( int startIndex, int count )
	{
		if( count <= 0 )
			return "";
		return " FIRST " + count + " SKIP " + startIndex;
	}

	public int getLastInsertedID( Statement stmt, String table )
		throws SQLException
	{
		ResultSet rs = stmt.executeQuery( "select max(ID) from " + table );
		rs.next();
		return rs.getInt( 1 );
	}
}
