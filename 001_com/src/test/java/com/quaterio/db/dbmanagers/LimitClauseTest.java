/*
 * Checks the row-window clause each database manager builds for offset 10 and count 20, and that a
 * request of -1 and -1 adds nothing. The managers are built with null, since only string building
 * is exercised.
 */
package com.quaterio.db.dbmanagers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LimitClauseTest
{
	@Test
	public void limitClauses()
	{
		// Arguments are offset then count, as the PostgreSQLDBManager form " LIMIT 20 OFFSET 10"
		// shows.
		assertEquals( " LIMIT 10 20", new HSQLDBManager( null ).getLimitClause( 10, 20 ) );
		assertEquals( " LIMIT 10, 20", new MySqlDBManager( null ).getLimitClause( 10, 20 ) );
		assertEquals( " LIMIT 20 OFFSET 10", new PostgreSQLDBManager( null ).getLimitClause( 10, 20 ) );
		assertEquals( " FIRST 20 SKIP 10", new FirebirdDBManager( null ).getLimitClause( 10, 20 ) );
		// executeQuery( table, ... ) without a window asks for ( -1, -1 )
		assertEquals( "", new HSQLDBManager( null ).getLimitClause( -1, -1 ) );
		assertEquals( "", new MySqlDBManager( null ).getLimitClause( -1, -1 ) );
	}
}
