package com.quaterio.db.dbmanagers;

import com.quaterio.db.DBManager;
import com.quaterio.db.Database;

/**
 * DBManager for MySQL: "... LIMIT start, count" windowing; new IDs come from LAST_INSERT_ID().
 */
public class MySqlDBManager extends DBManager
{
	public MySqlDBManager( Database database )
	{
		super( database );
		setWindowingSupported( true );
		setLimitStatementPosition( POSITION_END );
	}

	protected String getLimitClause( int startIndex, int count )
	{
		if( count <= 0 )
			return "";
		return " LIMIT " + startIndex + ", " + count;
	}
}
