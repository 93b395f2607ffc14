package com.quaterio.db;

import java.util.ArrayList;

/**
 * Builds a SELECT query from fields, tables and conditions (joined with AND).
 * buildQuery() fixes the two parts: the select clause ("SELECT a, b") and the
 * post-select clause (" FROM t1, t2 WHERE ..."), which DBManager counts rows with.
 */
public class QueryMaker
{
	/** Operator codes of addJoinCompare */
	public static final int LESS = 40, MORE = 50, LIKE = 60;

	private ArrayList fields = new ArrayList();
	private ArrayList tables = new ArrayList();
	private ArrayList conditions = new ArrayList();
	private String selectClause, postSelectClause;

	public void addField( String field )
	{
		fields.add( field );
	}

	public void addTable( String table )
	{
		tables.add( table );
	}

	/** column1 = column2 */
	public void addJoin( String column1, String column2 )
	{
		conditions.add( column1 + " = " + column2 );
	}

	/** column = value */
	public void addJoin( String column, int value )
	{
		conditions.add( column + " = " + value );
	}

	/** column LIKE '%value%' for LIKE, else column &lt; or &gt; 'value' */
	public void addJoinCompare( String column, int operator, String value )
	{
		if( operator == LIKE )
			value = "%" + value + "%";
		conditions.add( column + operator( operator ) + DBManager.formatString( value ) );
	}

	/** column &lt; value for LESS, column &gt; value for MORE */
	public void addJoinCompare( String column, int operator, int value )
	{
		conditions.add( column + operator( operator ) + value );
	}

	private static String operator( int operator )
	{
		switch( operator )
		{
			case LESS: return " < ";
			case MORE: return " > ";
			case LIKE: return " like ";
		}
		return " = ";
	}

	/** Build the select and post-select clauses and return the whole query */
	public String buildQuery()
	{
		selectClause = "SELECT " + list( fields, ", " );
		postSelectClause = " FROM " + list( tables, ", " );
		if( conditions.size() > 0 )
			postSelectClause += " WHERE " + list( conditions, " AND " );
		return selectClause + postSelectClause;
	}

	private static String list( ArrayList items, String separator )
	{
		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < items.size(); i++ )
		{
			if( i > 0 )
				sb.append( separator );
			sb.append( items.get( i ) );
		}
		return sb.toString();
	}

	public String getSelectClause()
	{
		return selectClause;
	}

	public String getPostSelectClause()
	{
		return postSelectClause;
	}
}
