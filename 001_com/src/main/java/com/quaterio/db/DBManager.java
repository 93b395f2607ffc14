package com.quaterio.db;

import com.quaterio.db.dbmanagers.FirebirdDBManager;
import com.quaterio.db.dbmanagers.HSQLDBManager;
import com.quaterio.db.dbmanagers.MySqlDBManager;
import com.quaterio.db.dbmanagers.PostgreSQLDBManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Instead of having a huge DBInterface with several implementations, 
 * the generic functions are in this base class and can be overridden
 * by sub-classes.
 */
public class DBManager
{

	//DBs: firebird, mysql, hsqldb, posgresql

	protected static final String keyPrefix = DBManager.class.getName() + '.';
	/**
	 * Registers each manager class under its lower-case key so that getManager can find it by
	 * name. Running this block overwrites any existing system properties with these keys.
	 */
	static
	{
		System.setProperty( keyPrefix + "default", DBManager.class.getName() );
		System.setProperty( keyPrefix + "firebird", FirebirdDBManager.class.getName() );
		System.setProperty( keyPrefix + "mysql", MySqlDBManager.class.getName() );
		System.setProperty( keyPrefix + "hsqldb", HSQLDBManager.class.getName() );
		System.setProperty( keyPrefix + "postgresql", PostgreSQLDBManager.class.getName() );
	}

	private Database database = null;
	private Connection connection = null;

	/** We use this flag to see if the DB supports limit/offset (windowing)
	 */
	private boolean windowingSupported = false;
	/**
	 * These values serve only as distinct markers compared with limitStatementPosition.
	 */
	protected static final int POSITION_AFTER_SELECT = 10, POSITION_END = 20;
	/**
	 * This default is used only when windowingSupported is true, which it is not until a subclass
	 * calls setWindowingSupported.
	 */
	private int limitStatementPosition = POSITION_END; // default
	// formatters for SQL literals
	private static SimpleDateFormat dateFormat = new SimpleDateFormat( "''yyyy-MM-dd''" );
	private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat( "''yyyy-MM-dd HH:mm:ss''" );
	private static SimpleDateFormat timeFormat = new SimpleDateFormat( "''HH:mm:ss''" );

	/** Create a manager for <code>database</code>. 
	 * Subclasses must have a constructor which takes one <code>Database</code> object,
	 * because <code>getManager(String, Database)</code> uses it.
	 * @param database
	 */
	public DBManager( Database database )
	{
		this.database = database;
	}

	/** Create the default <code>DBManager</code> for this database */
	public static DBManager getManager( Database db ) throws InstantiationException 
	{
		return getManager( "default", db );
	}

	/** Create the <code>DBManager</code> registered under <code>managerName</code> for the indicated Database */
	public static DBManager getManager( String managerName, Database db ) throws InstantiationException 
	{
		try {
			// A null name means "default", and other names are lower-cased, so "MySQL" finds the
			// "mysql" entry. A name with no registered property falls back to the base DBManager.
			if( managerName == null )
				managerName = "default";
			else managerName = managerName.toLowerCase();

			// The class needs a public constructor taking one Database. Any other reflection
			// failure is rethrown as InstantiationException carrying only the original message.
			Class clazz = Class.forName( 
					System.getProperty( keyPrefix + managerName, DBManager.class.getName() ) ); 
			// must have a constructor which takes a Database object
			return (DBManager)
				clazz.getConstructor( new Class[] { Database.class } ).newInstance( new Object[] { db } );
		}
		catch( InstantiationException e )
		{
			throw e;
		}
		catch( Exception e )
		{
			throw new InstantiationException( e.getMessage() );
		}
	}

	/** Call <code>connection.commit();</code>. This method does nothing if there is no open connection.
	 * @see Connection#commit()
	 * @throws SQLException
	 */
	public void commit()
		throws SQLException
	{
		// With no open connection this is a no-op, so it never opens a connection just to commit.
		if( connection == null || connection.isClosed() )
			return;
		connection.commit();
	}

	/** Call <code>connection.rollback();</code>. This method does nothing if there is no open connection.
	 * @see Connection#rollback()
	 */
	public void rollback()
	{
		try
		{
			// With no open connection this is a no-op. A failed rollback is printed, not thrown.
			if( connection == null || connection.isClosed() )
				return;
			connection.rollback();
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
	}

	/** Retrieve the database object for this manager */
	protected final Database getDatabase()
	{
		return database;
	}

	/** Retrieve the current connection object or create a new one if necessary. 
	 * New connections have <code>autoCommit</code> set to <code>false</code> (it is possible
	 * however to change the transaction level by changing
	 * the connection object directly, changes persist only as long as this connection is maintained)
	 * @see Database#getConnection()
	 * @throws SQLException
	 */
	public final Connection getConnection()
		throws SQLException 
	{
		// we setAutoCommit(false) after getting a new connection
		if( connection != null && !connection.isClosed() ) // use this one
			return connection;
		else // create a new one with autoCommit off
		{
			connection = database.getConnection(); 
			// Every new connection has autoCommit off, so insert, update and delete take effect
			// only after commit(). A reused connection keeps whatever transaction settings were
			// changed on it.
			connection.setAutoCommit( false );
		}
		return connection;
	}

	public void disconnect() 
	{
		database.disconnect();
	}

	/** Retrieve the ResultSet for the indicated <code>tableName</code> and record <code>id</code>
	 * @see DBManager#executeQuery(String)
	 * @param tableName Name of table to select from
	 * @param id The value of the ID column for the desired row
	 * @return The desired record
	 * @throws SQLException
	 */
	public ResultSet selectRecord( String tableName, int id )
		throws SQLException
	{
		StringBuffer query = new StringBuffer();
		// The table name and id are inlined into the SQL without quoting.
		query.append( "select * from " ) // same as "select * from whatever where ID = 10"
			.append( tableName )
			.append( " where " )
			.append( "ID" )
			.append( " = " )
			.append( id );
		return executeQuery( query.toString() );
	}

	/** Execute the query and return an array of all IDs from that query.
	 * If the query does not return any records, or if it throws an Exception,
	 * then a zero length array is returned.
	 *
	 * @param sql The query string, for example "select ID from table where age > 21". The
	 * query must return the ID column
	 * @return An array of <code>ID</code> values for the desired records
	 */                                   
	public final int[] selectRecordIDs( String sql )
	{
		try{ return getRecordIDs( executeQuery( sql ) ); }
		catch( Exception e ) { e.printStackTrace(); }
		return new int[ 0 ];
	}

	/** Retrieve all <i>ID</i> values from the 
	 * indicated <code>table</code> whose <code>columns</code> have the indicated 
	 * <code>values</code>, ordered by ID. If the query does not return any records,
	 * or if it throws an Exception, then a zero length array is returned.
	 *
	 * @param table Table to find records in
	 * @param columns Names of column you desire in your query
	 * @param values Value you desire for your query
	 * @return An array of <code>ID</code> values for the desired records
	 */                                   
	public final int[] selectRecordIDs( 
			String table, 
			String[] columns, 
			Object[] values )
	{
		// The default ordering is by ID.
		return selectRecordIDs( table, columns, values, "ID" );
	}

	/** Retrieve all <i>ID</i> values from the 
	 * indicated <code>table</code> whose <code>columns</code> have the indicated 
	 * <code>values</code>. If the query does not return any records,
	 * or if it throws an Exception, then a zero length array is returned.
	 *
	 * @param table Table to find records in
	 * @param columns Names of column you desire in your query
	 * @param values Value you desire for your query
	 * @param orderBy String to order the returned recordset by
	 * @return An array of <code>ID</code> values for the desired records
	 */                                   
	public final int[] selectRecordIDs( 
			String table, 
			String[] columns, 
			Object[] values,
			String orderBy )
	{
		try
		{
			// Any exception is printed and an empty array is returned. Callers cannot tell a
			// failure apart from "no rows".
			return getRecordIDs( 
					executeQuery( 
						table, 
						new String[] { "ID" }, 
						columns, 
						values, 
						orderBy ) );
		}
		catch( Exception e ) { e.printStackTrace(); }
		return new int[ 0 ];
	}

	/** Retrieve all <i>ID</i> values from the 
	 * records in the <code>ResultSet</code> produced by executing <code>sql</code>. If the 
	 * query does not return any records, or if it throws an Exception,
	 * then a zero length array is returned.
	 * @param sql SQL query
	 * @return An array of <code>ID</code> values for the desired records
	 */                                   
	public final int[] getRecordIDs( String sql )
	{
		try{ return getRecordIDs( executeQuery( sql ) ); }
		catch( Exception e ) { e.printStackTrace(); }
		return new int[ 0 ];
	}

	/** Retrieve all <i>ID</i> values from the 
	 * records in <code>rs</code> and close its statement. If <code>rs</code> is null, a zero length array
	 * is returned; if reading fails, the IDs read so far are returned.
	 * @param rs ResultSet to get IDs from
	 * @return An array of <code>ID</code> values for the desired records
	 */                                   
	public int[] getRecordIDs( ResultSet rs )
	{
		ArrayList idList = new ArrayList( 100 );

		try
		{
			// On a read failure the IDs collected so far are still converted and returned. The ID
			// column must be numeric because each value is cast to Number.
			if( rs == null )
				return new int[ 0 ];

			while( rs.next() ) // add all IDs
				idList.add( rs.getObject( "ID" ) );
			rs.getStatement().close(); // closes rs too
		}
		catch( Exception e ) { e.printStackTrace(); }

		int[] ids = new int[ idList.size() ];
		Iterator iter = idList.iterator();
		for( int i = 0; iter.hasNext(); i++ )
			ids[ i ] = ((Number)iter.next()).intValue();
		return ids;
	}

	/** Call 
	 * <code>executeQuery( table, columns, whereColumns, whereValues, null )</code>
	 * @return Result of the <code>executeQuery( table, columns, whereColumns, whereValues, null )</code> call
	 */
	public final ResultSet executeQuery(
			String table, 
			String[] columns, 
			String[] whereColumns, 
			Object[] whereValues)
		throws SQLException
	{
		// do this so subclasses don't have to
		return executeQuery( table, columns, whereColumns, whereValues, null );
	}

	/** Call 
	 * <code>executeQuery( statement, statementToModify, 0, 0 )</code>
	 * @return Result of the <code>executeQuery( statement, statementToModify, 0, 0 )</code> call
	 */
	public final Object[] executeQuery( String statement, String statementToModify )
		throws SQLException
	{
		// do this so subclasses don't have to
		return executeQuery( statement, statementToModify, 0, 0 );
	}

	/** Execute the query <code>statement</code> plus <code>statementToModify</code> where
	 * <code>statement</code> is the desired query and <code>statementToModify</code> is
	 * the query clause counted with <code>SELECT count(*)</code>. If windowing is supported
	 * and the indicated parameters are not both 0, the limit clause is added to the query.
	 * @param statement The main part of the query to be generated
	 * @param statementToModify The part of the query which is counted and which may
	 * receive the limit clause
	 * @param startIndex The starting index of the desired windowed recordset
	 * @param count The count of the desired windowed recordset
	 * @return An Object[] with length 2. The first element is a <code>ResultSet</code> containing the
	 * desired records, the second element is an <code>Integer</code> which states the number 
	 * of records which were found by the <code>SELECT count(*)</code> version of the desired query
	 * (-1 if it could not be read)
	 * @throws SQLException
	 */
	public final Object[] executeQuery( 
			String statement, 
			String statementToModify,
			int startIndex,
			int count )
		throws SQLException
	{
		// First get the count(*)
		Object[] retval;
		String q;
		int totalCount = -1;
		// q is captured before any limit clause is spliced in. The no-window branch below
		// therefore runs the query unchanged.
		q = statement + statementToModify;
		// statementToModify must stand alone after "SELECT count(*) ", so it has to begin with the
		// FROM part. For example, statement "SELECT a, b" with statementToModify " FROM t WHERE x
		// = 1" counts over " FROM t WHERE x = 1".
		ResultSet rs = executeQuery( "SELECT count(*) " + statementToModify );

		try
		{
			// totalCount stays -1 when the count query returns no row or reading it fails. The
			// error is printed and the data query still runs.
			if( rs.next() )
				totalCount = rs.getInt( 1 );
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
		finally
		{
			rs.getStatement().close();
		}

		// no window requested: run the plain query
		if( startIndex == 0 && count == 0 )
			return new Object[] { executeQuery( q ), new Integer( totalCount ) };

		// Without windowing support, the full query runs even when a window was requested. The
		// caller then has to skip rows itself, as fillWindowedList does.
		if( this.isWindowingSupported() )
		{
			// the added " " at the end insures the style is correct
			switch ( this.getLimitStatementPosition() )
			{
				case DBManager.POSITION_AFTER_SELECT: 
					// Only the first upper-case "SELECT" is matched, and the clause is inserted
					// right after its 6 characters. The statement must therefore contain "SELECT"
					// in that exact case.
					int iSELECT = statement.indexOf( "SELECT" );

					String stmt = this.getLimitClause(
							startIndex, count ) + " ";
					statement = statement.substring( 0, iSELECT + 6 ) +
						stmt + statement.substring( iSELECT + 6, statement.length() );
					break;
				case DBManager.POSITION_END: 
					// The clause is appended only after the count query has run, so totalCount
					// always covers the whole unwindowed result.
					statementToModify += 
						this.getLimitClause( startIndex, count ) + " ";
					break;
				// Others: handle in other cases specifically.
			}
		}

		retval = new Object[ 2 ];

		retval[ 0 ] = executeQuery( statement + statementToModify );
		retval[ 1 ] = new Integer( totalCount );

		return retval;
	}

	/**
	 * Call <code>executeQuery( table, columns, whereColumns, whereValues, orderBy, -1, -1 )</code>
	 * 
	 * @param table name of the table to select from
	 * @param columns columns to be returned
	 * @param whereColumns optional columns used to select rows in the <code>table</code>
	 * @param whereValues objects that correspond to the <code>whereColumns</code>. Use
	 * null for columns that have null values.  
	 * @param orderBy optional order by clause
	 * @return a ResultSet
	 * @throws SQLException if you have problems accessing database.
	 * @see #executeQuery(String)
	 */
	public ResultSet executeQuery(
			String table, 
			String[] columns, 
			String[] whereColumns, 
			Object[] whereValues, 
			String orderBy)
		throws SQLException 
	{
			// The values -1, -1 reach getLimitClause unchanged whenever windowing is supported.
			// The base getLimitClause ignores them and returns "".
			return executeQuery( table, columns, whereColumns, whereValues, orderBy, -1, -1 );

		}
	/**
	 * This method constructs the sql SELECT query from <code>table</code>, the 
	 * list of <code>columns</code> and the where columns and values. Then, it executes
	 * the sql statement with the where values bound as parameters and returns the <code>ResultSet</code>
	 * 
	 * @param table name of the table to select from
	 * @param columns columns to be returned
	 * @param whereColumns optional columns used to select rows in the <code>table</code>
	 * @param whereValues objects that correspond to the <code>whereColumns</code>. Use
	 * null for columns that have null values.  
	 * @param orderBy optional order by clause
	 * @param startIndex start of the window, passed to the limit clause
	 * @param count size of the window, passed to the limit clause
	 * @return a ResultSet
	 * @throws SQLException if you have problems accessing database.
	 * @see #executeQuery(String)
	 */
	public ResultSet executeQuery( 
			String table, 
			String[] columns, 
			String[] whereColumns, 
			Object[] whereValues, 
			String orderBy, 
			int startIndex,
			int count) throws SQLException {

		if( table == null || table.length() < 1 )
			throw new SQLException( "Table name cannot be null!" );
		boolean useWhere = true;
		// A null whereColumns requires a null whereValues. An empty whereColumns array also
		// produces a query without WHERE, but its whereValues must then be an empty array as well.
		if( whereColumns == null )
		{
			if( whereValues != null )
				throw new SQLException( "The number of columns to insert does not match the number of values" );
			useWhere = false;
		}
		else if( whereValues == null || whereColumns.length != whereValues.length )
			throw new SQLException( "The number of columns to insert does not match the number of values" );
		else if( whereColumns.length < 1 )
			useWhere = false;
		if( columns == null || columns.length < 1 )
			throw new SQLException( "The query must return at least one column" );

		StringBuffer sb;
		ArrayList params = new ArrayList();

		sb = new StringBuffer( "SELECT " );	
		int i = 0;
		if( isWindowingSupported() )
		{
			switch ( this.getLimitStatementPosition() )
			{
				case DBManager.POSITION_AFTER_SELECT:
					// In this position the limit clause sits between SELECT and the column list.
					// The trailing space separates it from the first column.
					sb.append( this.getLimitClause( startIndex, count ) + " " );
					break;
				default: // typically DBManager.POSITION_END
					// No need to append anything else here. 
					break;
			}
		}
		sb.append( columns[ i++ ] );	// add first column	
		for( ; i< columns.length; i++ ) // add remaining columns
			sb.append( ", " ).append( columns[ i ] );
		sb.append( " from " ).append( table );

		if( useWhere ) {	  
			sb.append( " where " )
				.append( whereColumns[ 0 ] ).append( " = " ).append( placeholder( whereValues[ 0 ], params ) );
			for( i = 1; i < whereColumns.length; i++ )
				sb.append( " and " )
					.append( whereColumns[ i ] ).append( " = " ).append( placeholder( whereValues[ i ], params ) ); 
		}

		if (orderBy != null && orderBy.length() > 0) //not null or empty string
			sb.append( " order by " ).append( orderBy );

		// The clause is appended directly after the table, WHERE or ORDER BY text with no
		// separator. getLimitClause must therefore supply its own leading space.
		if (isWindowingSupported() && this.getLimitStatementPosition() == DBManager.POSITION_END) {
		    sb.append(getLimitClause(startIndex, count)); // might return "" 
		}

		PreparedStatement ps = getConnection().prepareStatement( 
				sb.toString(),
				ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY );
		setParameters( ps, params );
		return ps.executeQuery(); 
	}

	/** Append <code>value</code> to <code>params</code> and return a parameter marker,
	 * or return NULL for a null value */
	private static String placeholder( Object value, ArrayList params )
	{
		// A null value is written inline as the literal NULL and is not added to params. This
		// keeps the Nth "?" in the SQL paired with the Nth entry in params, which setParameters
		// binds at index N.
		if( value == null )
			return "NULL";
		params.add( value );
		return "?";
	}

	/** Bind <code>params</code> to <code>ps</code> the same way formatObject renders them */
	private static void setParameters( PreparedStatement ps, ArrayList params )
		throws SQLException
	{
		for( int i = 0; i < params.size(); i++ )
		{
			Object v = params.get( i );
			int idx = i + 1;
			// Time must be tested before Date because java.sql.Time is a subclass of
			// java.util.Date. Reordering these branches would bind times through setDate.
			// formatObject depends on the same order.
			if( v instanceof String )
				ps.setString( idx, (String)v );
			else if( v instanceof Time )
				ps.setTime( idx, (Time)v );
			else if( v instanceof Date )
			{
				// A Date at epoch millisecond 0 is bound as an empty string, not as a date. This
				// matches formatDate, which renders that value as ''.
				if( ((Date)v).getTime() == 0 )
					ps.setString( idx, "" );
				else
					ps.setDate( idx, new java.sql.Date( ((Date)v).getTime() ) );
			}
			else if( v instanceof Boolean )
				ps.setInt( idx, ((Boolean)v).booleanValue() ? 1 : 0 );
			else
				ps.setObject( idx, v );
		}
	}

	/**
	 * This method constructs a <code>Statement</code> object and runs the sql 
	 * statement passed to this method
	 * @param sql  string with the sql statement to be executed.
	 * @return a <code>ResultSet</code>
	 * @throws SQLException if you have problems accessing database.
	 */
	public final ResultSet executeQuery( String sql )
		throws SQLException
	{
		Statement stmt = getConnection().createStatement( 
				ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY );  
		return stmt.executeQuery( sql );
	}

	/** Retrieve the SQL "limit clause", if any. This is called 
	 * by the windowed <code>executeQuery</code> methods if windowing is 
	 * supported; <code>getLimitStatementPosition()</code> tells them where to place it.
	 * The base implementation has no limit clause.
	 */
	protected String getLimitClause( int startIndex, int count )
	{
		return "";
	}

	/**
	 * Create an SQL insert statement from the parameters and
	 * try to insert the row into the database. Columns whose value is null
	 * are left out.
	 *
	 * @param table
	 * @param columns
	 * @param values
	 * @return the ID of the inserted row
	 * @exception SQLException
	 */
	public int insert( String table, String[] columns, Object[] values )
		throws SQLException
	{
		if( table == null || table.length() < 1 )
			throw new SQLException( "Table name cannot be null!" );
		if( columns == null || values == null || 
				columns.length < 1 || columns.length != values.length )
			throw new SQLException( 
					"The number of columns to insert does not match the number of values" );
		StringBuffer sb = new StringBuffer( "insert into " );
		ArrayList params = new ArrayList();
		int i=0;
		// Leading null values are skipped so that the first column written has no leading comma.
		// Later nulls are dropped in the loops below. For example, columns {a, b, c} with values
		// {null, 5, null} give "insert into t (b) VALUES(?)". If every value is null, the
		// statement becomes "insert into t () VALUES()".
		for( ; i< values.length && values[ i ] == null; i++ ); // skip leading null values
		sb.append( table ).append( " " ).append( '(' );
		if( i == columns.length )
			sb.append( ") VALUES()" );
		else
		{
			int first = i;
			sb.append( columns[ i ] );

			for( i++ ; i< columns.length; i++ ) {
				if( values[ i ] != null )
					sb.append( ", " ).append( columns[ i ] );
			}

			// values[first] is non-null here, so placeholder always adds it to params and returns
			// "?".
			sb.append( ") VALUES(" ).append( placeholder( values[ first ], params ) );
			for( i = first + 1; i<values.length; i++ ) 
				if( values[ i ] != null )
					sb.append( ", " ).append( placeholder( values[ i ], params ) );
			sb.append( ')' );
		}

		PreparedStatement ps = getConnection().prepareStatement( sb.toString() );
		setParameters( ps, params );
		ps.executeUpdate();
		ps.close();
		Statement stmt = getConnection().createStatement( 
				ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY );
		// The ID is read on the same connection that ran the insert, because getConnection returns
		// the open one. The base getLastInsertedID issues "select LAST_INSERT_ID()".
		int retval = getLastInsertedID( stmt, table );
		stmt.close();

		return retval;
	}

	/** Get the last autoincrement value inserted into some table. Must call
	 * this <b>before</b> closing <code>stmt</code>.
	 * @param stmt
	 * @param table
	 * @return the last inserted ID
	 * @throws SQLException
	 */
	public int getLastInsertedID( Statement stmt, String table )
		throws SQLException
	{
		ResultSet rs = stmt.executeQuery( "select LAST_INSERT_ID() as NEW_ID" );
		rs.next();
		return rs.getInt( "NEW_ID" );
	}

	/**
	 * update(String sql) function executes the sql statement passed to this
	 * method. 
	 * @param sql  string that contains the sql statement to be run 
	 * @return the number of rows affected
	 * @throws SQLException if you have problems accessing database.
	 */
	public final int update( String sql )
		throws SQLException
	{
		Statement stmt = getConnection().createStatement( 
				ResultSet.TYPE_SCROLL_INSENSITIVE,
				ResultSet.CONCUR_READ_ONLY );  
		int retval = stmt.executeUpdate( sql );
		stmt.close();

		return retval;
	}

	/** Update the row of <code>table</code> whose ID is <code>pi</code>,
	 * setting each of <code>columns</code> to the matching value, in one SQL update statement
	 *
	 * @param table a string the contains the name of the table to update.
	 * @param pi is an integer with the unique identifier (primary key) 
	 * of the record
	 * @param columns
	 * @param values an array of columnValues
	 * @exception SQLException if you have problems accessing database.
	 */
	public void update( 
			String table, 
			int pi,
			String[] columns, 
			Object[] values ) 
		throws SQLException 
	{
		if( table == null || table.length() < 1 )
			throw new SQLException( "Table name cannot be null!" );
		if( columns == null || values == null || 
				columns.length < 1 || columns.length != values.length )
			throw new SQLException( 
					"The number of columns to insert does not match the number of values" );
		StringBuffer query = new StringBuffer( "update " );
		ArrayList params = new ArrayList();
		// Unlike insert, a null value here is kept and written as "column = NULL", so that column
		// is set to null. The row ID is inlined as an int, not bound.
		query.append( table ).append( " set " )
			.append( columns[ 0 ] )
			.append( " = " )
			.append( placeholder( values[ 0 ], params ) );
		for( int i = 1; i < columns.length; i++ )
			query.append( ", " )
				.append( columns[ i ] )
				.append( " = " )
				.append( placeholder( values[ i ], params ) );

		query.append( " where " )
			.append( "ID" )
			.append( " = " )
			.append ( Integer.toString( pi ) );
		PreparedStatement ps = getConnection().prepareStatement( query.toString() );
		setParameters( ps, params );
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Create and execute the sql statement for deleting the row whose ID is <code>pi</code>
	 *
	 * @param table a string the contains the name of the table to delete from.
	 * @param pi an integer with the unique identifier (primary key) 
	 * of the record
	 * @exception SQLException if you have problems accessing database.
	 * @see #update
	 */
	public void delete( String table, int pi ) 
		throws SQLException 
	{
		StringBuffer query = new StringBuffer();

		query.append( "delete from " )
			.append( table )
			.append( " where " )
			.append( "ID" )
			.append( " = " )
			.append( pi );
		// This goes through update(String), which does not commit. The delete stays pending until
		// commit() is called.
		update( query.toString() );
	}

	/** Format a string to use with <i>LIKE</i>. Call this method
	 * for all strings which might contain "illegal" characters. The
	 * value returned by this method can then be put in the correct place
	 * in the SELECT statement.
	 * @param column name of column
	 * @param str The string to be formatted for use in the <i>LIKE</i> statement
	 * @return The <i>column LIKE ...</i> clause. A leading or trailing * in str
	 * marks where the SQL wild card (%) goes; with neither or both, % is put on both sides.
	 * The returned string is ready to be put into the overall SQL query
	 */
	public String formatLikeClause( String column, String str )
	{
		// Reminder: all of this is for like queries:
		// 1. No "*" : "like '%" + X + "%'"
		// 2. "*" leading: "like '%" + X (everything after the *) + "'"
		// 3. "*" trailing : "like '" + X (everything before the *) + "%'"
		// 4. "*" leading AND trailing: "like '%" + X + "%'"
		boolean vleadingWild = false, vtrailingWild = false;
		// Only the first and last characters are checked for "*". A "*" in the middle stays
		// literal text. For example, "*abc" gives "col like '%abc'", "abc*" gives "col like
		// 'abc%'", and "abc" or "*abc*" give "col like '%abc%'".
		if( str.indexOf( '*' ) == 0 ) // then we have a leading "*"
		{
			str = str.substring( 1 );
			vleadingWild = true;
		}

		// The length check stops a lone "*" from being stripped twice. Without it, after the
		// leading strip the empty string would match with lastIndexOf -1 == length - 1 and
		// substring(0, -1) would throw.
		if( str.length() > 0 && (str.lastIndexOf( '*' ) == str.length() - 1) ) // then trailing wildcard
		{
			str = str.substring( 0, str.length() - 1 );
			vtrailingWild = true;
		}

		StringBuffer like = new StringBuffer( column );
		// Only single quotes in str are doubled. Any % or _ it contains keeps its LIKE wildcard
		// meaning, and column is inserted as given.
		if( vleadingWild == vtrailingWild ) // wild cards on both sides
			like.append( " like '%" )
				.append( formatString( str, false ) )
				.append( "%'" );
		else if( vleadingWild )
		{
			like.append( " like '%" )
				.append( formatString( str, false ) )
				.append( "'" );
		}
		else // only vtrailingWild is true
			like.append( " like '" )
				.append( formatString( str, false ) )
				.append( "%'" );
		return like.toString();
	}
	/** Format a comparison clause for a column and an int value. The
	 * value returned by this method can then be put in the correct place
	 * in the SELECT statement.
	 * @param column name of column
	 * @param operator negative for "less than", 0 for equal to, positive for "greater than"
	 * @param value Value to compare with
	 * @return The comparison (<i>&lt;, =, &gt;</i>). The
	 * returned string is ready to be put into the overall SQL query
	 */
	public String formatCompareClause( String column, int operator, int value ) {
		// Only the sign of operator matters. For example, operator -5 with value 3 gives "column <
		// 3".
		switch( operator < 0 ? -1 : operator > 0 ? 1 : 0 ) {
			case -1 : column += " < "; break;
			case 0 : column += " = "; break;
			case 1 : column += " > "; break;
		}
		column += Integer.toString( value );
		return column;
	}

	/** Calls the correct formatXXX (XXX in {String, Date, Time, Boolean} ) method. All
	 * other objects are returned without modification
	 */
	public static Object formatObject( Object obj )
	{
		if( obj == null )
			return "NULL";
		else if( obj instanceof String )
			return formatString( ((String)obj) );
		else if( obj instanceof Time )
			return formatTime( (Time)obj );
		else if( obj instanceof Date )
			return formatDate( (Date)obj );
		else if( obj instanceof Boolean )
			return formatBoolean( ((Boolean)obj) );
		return obj;
	}

	/** Put single quotes around the string and double all internal single quotes
	 * @return The string with single quotes around it and all internal single
	 * quotes doubled
	 */
	public static final String formatString( String str )
	{
		return formatString( str, true );
	}

	/** Double all internal single quotes and, if <code>wrapping</code>, put single quotes around the string
	 * @return The string with all internal single quotes doubled
	 */
	public static String formatString( String str, boolean wrapping )
	{
		int len = str.length();
		char[] ar = str.toCharArray();
		StringBuffer sb = new StringBuffer( len + 2 );
		if( wrapping )
			sb.append( '\'' );
		for( int i = 0; i < len; i++ )
		{
			if( ar[ i ] == '\'' )
				sb.append( '\'' );
			sb.append( ar[ i ] );
		}
		if( wrapping )
			sb.append( '\'' );

		return sb.toString();
	}

	/** 
	 * Change <code>d</code> to a properly formatted and quoted string 
	 * @return Properly formatted date string, without time information
	 */
	public static String formatDate( Date d )
	{
		// Both null and epoch 0 produce the empty literal ''. Otherwise the pattern's doubled
		// quotes put single quotes around the formatted date.
		if( d == null || d.getTime() == 0 )
			return "''";
		return dateFormat.format( d );
	}

	/** Change <code>t</code> to a properly formatted and quoted string
	 * suitable for SQL statements (time part only) 
	 * @return the appropriate String
	 */
	public static String formatTime( Time t )
	{
		if( t == null || t.getTime() == 0 )
			return "''";
		return timeFormat.format( t );
	}

	/** Change <code>b</code> to "1" or "0" for SQL statements
	 * @return the appropriate String
	 */
	public static String formatBoolean( Boolean b )
	{
		return b.booleanValue() ? "1" : "0";
	}

	/**
	 * Shows the POSITION_AFTER_SELECT splice: "SELECT" is found at index 0 and the clause is
	 * inserted after its 6 characters.
	 */
	public static void main( String[] args )
	{
		String str = "SELECT bla, bla FROM table";
		int i = str.indexOf( "SELECT" );
		System.out.println( "i: " + i );
		String stmt = 
			str.substring( 0, i + 6 ) +
			" LIMIT 0 100 " + str.substring( i + 6, str.length() );
		System.out.println( "new: " + stmt );
	}

	/** Do we support the "windowing" (limit/offset) syntax?
	 * @return Does this DB support windowing?
	 */
	public boolean isWindowingSupported()
	{
		return windowingSupported;
	}

	protected void setWindowingSupported( boolean windowingSupported )
	{
		this.windowingSupported = windowingSupported;
	}

	public int getLimitStatementPosition()
	{
		return limitStatementPosition;
	}

	public void setLimitStatementPosition( int limitStatementPosition )
	{
		this.limitStatementPosition = limitStatementPosition;
	}

	/** This method fills the <code>list</code> with rows from <code>query</code>
	 * (plus <code>whereClause</code>, if it is not empty).
	 * @param list to fill; each added element is an <code>Object[]</code> with one value per column
	 * @param query to execute
	 * @param whereClause if not null or empty, it is appended to <code>query</code>
	 * and used to count the records
	 * @param columns names of the columns to read; if null, all columns of the result are read
	 * @param columnClasses classes to read the columns as; if null, all columns are read as Strings
	 * @param startIndex first row to add to the list (applied by the database if windowing is
	 * supported and there is a <code>whereClause</code>)
	 * @param count number of rows to read
	 * @return A <code>Object[]</code> of length 2. Element 0 is an Integer which is the total
	 * number of records found by the count query (0 if no count query was run).
	 * Element 1 is the array of column names, or null if there were no records.
	 * @throws Exception
	 */
	public Object[] fillWindowedList(
			ArrayList list,
			String query, 
			String whereClause, 
			String[] columns, 
			Class[] columnClasses,
			int startIndex, 
			int count)
		throws Exception
	{
		ResultSet rs = null;		
		Object[] recordCount = null;
		int totalCount = -1, counter;

		if( this.isWindowingSupported() )
		{
			// With a whereClause the database returns only the window, so reading starts at the
			// first row. Without one the plain query runs unlimited and rows before startIndex
			// are skipped below.
			if( whereClause != null && !whereClause.equals( "" ) )
			{
				recordCount = executeQuery( query, whereClause, startIndex, count );
				startIndex = 0; // the DB already applies the window
			}
			else
				rs = executeQuery( query );
		}
		else
		{
			if( whereClause != null && !whereClause.equals( "" ) )
			{
				recordCount = executeQuery( query, whereClause );
			}
			else
				rs = executeQuery( query );
		}

		if( recordCount != null )
		{
			totalCount = ((Integer)recordCount[ 1 ]).intValue();
			rs = (ResultSet)recordCount[ 0 ];
		}
		else
			totalCount = 0;

		if( rs == null || rs.isAfterLast() )
		{
			if( rs != null )
				rs.getStatement().close();
			return new Object[] { new Integer( totalCount ), null };
		}

		// last row (exclusive) to read
		counter = startIndex + count; 

		list.ensureCapacity( count ); // maximum capacity

		// initialize the columns just once
		if( columns == null ) // only once
		{
			// When no column names are given, they are taken once from the result metadata
			// (1-based), and the same array is returned to the caller.
			columns = new String[ rs.getMetaData().getColumnCount() ];
			for( int i = 0; i < columns.length; i++ )
				columns[ i ] = rs.getMetaData().getColumnName( i + 1 );
		}

		int len = columns.length;
		// rs.next() is evaluated before the bound check, so one row past the window is consumed
		// when the limit is reached.
		for( int rowsInView = 0; rs.next() && rowsInView < counter; rowsInView++ )
		{	    
			if( rowsInView < startIndex )    
				continue;

			Object[] row = new Object[ len ];

			// Without columnClasses every value is read as a String. When columnClasses is given,
			// it needs at least one entry per column.
			if( columnClasses == null )
				for( int col = 0; col < len; col++ )
					row[ col ] = rs.getString( columns[ col ] );				
			else
				for( int col = 0; col < len; col++ )
					row[ col ] =
						getColumnValue( rs, columns[ col ], columnClasses[ col ] );

			list.add( row );
		}
		rs.getStatement().close(); // closes rs too
		return new Object[] { new Integer( totalCount ), columns };	
	}

	/** Retrieve the value of the colName column in the current row of <code>rs</code>,
	 * read as a <code>colClass</code> object where that class is known
	 * @param rs ResultSet to get records from
	 * @param colName Name of column to get
	 * @param colClass Class for object to be instantiated. If null, "" is returned;
	 * unknown classes are read with <code>getObject</code>
	 * @return the column value
	 * @throws Exception
	 */
	protected Object getColumnValue( ResultSet rs, String colName, Class colClass )
		throws Exception
	{
		Object colValue;
        // deal with colclass types
		if( colClass == null )
			colValue = "";
		else if(  colClass.equals( String.class ) )
			colValue = rs.getString( colName );
		else if( colClass.equals( Integer.TYPE ) || 
				colClass.equals( Integer.class ) )
			colValue = new Integer( rs.getInt( colName ) );
		else if( colClass.equals( Boolean.TYPE ) || 
				colClass.equals( Boolean.class ) )
			colValue = new Boolean( rs.getBoolean( colName ) );
		else if( Date.class.isAssignableFrom( colClass ) )
		{

			// Timestamp and Time are read with their own getters, so the time part is kept. Other
			// Date classes are read with getDate; getTimestamp is used only if that throws
			// ClassCastException.
			try			
			{
				if( colClass.equals( Timestamp.class ) )
					colValue = rs.getTimestamp( colName );
				else if( colClass.equals( Time.class ) )
					colValue = rs.getTime( colName );
				else
					colValue = rs.getDate( colName );
			}
			catch( ClassCastException cce )
			{
				colValue = rs.getTimestamp( colName );
			}
		}
		else if( colClass.equals( Float.TYPE ) || 
				colClass.equals( Float.class ) ) 
			colValue = new Float( rs.getFloat( colName ) );
		else if( colClass.equals( Double.TYPE ) || 
				colClass.equals( Double.class ) ) 
			colValue = new Double( rs.getDouble( colName ) );
		else
			colValue = rs.getObject( colName );
		return colValue;
	}

	/** Close this object
	 */
	public void close()
	{
		// Errors from closing the database are printed, not thrown.
		try{ database.close(); }
		catch( Exception e ) { e.printStackTrace(); }
	}
}
