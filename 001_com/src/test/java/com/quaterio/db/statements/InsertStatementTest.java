/*
 * Checks how InsertStatement renders values into SQL text. A Timestamp must appear inside single
 * quotes exactly once, a null value must appear as the keyword NULL, and a number must appear
 * unquoted.
 */
package com.quaterio.db.statements;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;

import org.junit.Test;

public class InsertStatementTest
{
	@Test
	public void quotesADateOnce()
	{
		InsertStatement statement = new InsertStatement( "T" );
		statement.addField( "D", Timestamp.valueOf( "2004-05-01 10:30:00" ) );
		assertEquals( "INSERT INTO T (D) VALUES ('2004-05-01 10:30:00')", statement.generateStatement() );
	}

	@Test
	public void writesNullForANullValue()
	{
		InsertStatement statement = new InsertStatement( "T" );
		statement.addField( "A", (Object)null );
		statement.addField( "B", 2 );
		assertEquals( "INSERT INTO T (A, B) VALUES (NULL, 2)", statement.generateStatement() );
	}
}
