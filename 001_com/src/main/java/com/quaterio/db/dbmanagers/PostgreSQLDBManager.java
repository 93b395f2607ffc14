/*
 * Adapts DBManager to PostgreSQL: the limit text is appended at the end of the query, and a new
 * key is read with lastval().
 */
package com.quaterio.db.dbmanagers;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * DBManager for PostgreSQL: "... LIMIT count OFFSET start" windowing, lastval() for new IDs.
 */
public class PostgreSQLDBManager extends DBManager
{
	public PostgreSQLDBManager( Database database )
	{
		super( database );
		setWindowingSupported( true );
		setLimitStatementPosition( POSITION_END );
	}

	protected String getLimitClause( int startIndex, int count )
	{
		// A count of zero or less adds no clause, so every row is returned.
		if( count <= 0 )
			return "";
		// startIndex 20 and count 10 give " LIMIT 10 OFFSET 20".
		return " LIMIT " + count + " OFFSET " + startIndex;
	}

	public int getLastInsertedID( Statement stmt, String table )
		throws SQLException
	{
		// lastval() returns the value most recently taken from any sequence in this session.
		ResultSet rs = stmt.executeQuery( "select lastval()" );
		rs.next();
		return rs.getInt( 1 );
	}
}
