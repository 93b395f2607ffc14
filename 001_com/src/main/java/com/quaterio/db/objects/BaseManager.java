package com.quaterio.db.objects;

import com.quaterio.db.DBManager;

import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base class of the managers: finds, creates and connects the records of one table
 * through a DBManager. Each manager says which record class it makes with createRecord().
 */
public abstract class BaseManager
{
	private DBManager dbManager;

	public BaseManager( DBManager dbManager )
	{
		this.dbManager = dbManager;
	}

	/** Create an empty record of the class this manager handles */
	protected abstract BaseRecord createRecord();

	/** Load the record whose ID is <code>id</code>, or return null if there is no such row */
	public BaseRecord findRecordByID( int id ) throws SQLException
	{
		ResultSet rs = dbManager.selectRecord( createRecord().getTableName(), id );
		BaseRecord record = rs.next() ? readRecord( rs ) : null;
		rs.getStatement().close();
		return record;
	}

	/** Load all records whose <code>column</code> equals <code>value</code>, ordered by ID.
	 * Errors are printed and the records read so far are returned. */
	public Collection findAllBy( String column, Object value )
	{
		ArrayList list = new ArrayList();
		try
		{
			ResultSet rs = dbManager.executeQuery( createRecord().getTableName(), new String[] { "*" },
					new String[] { column }, new Object[] { value }, "ID" );
			while( rs.next() )
				list.add( readRecord( rs ) );
			rs.getStatement().close();
		}
		catch( SQLException e )
		{
			e.printStackTrace();
		}
		return list;
	}

	private BaseRecord readRecord( ResultSet rs ) throws SQLException
	{
		BaseRecord record = createRecord();
		String[] columns = record.getColumnNames();
		Object[] values = new Object[ columns.length ];
		for( int i = 0; i < columns.length; i++ )
			values[ i ] = rs.getObject( columns[ i ] );
		record.connect( dbManager );
		record.load( rs.getInt( "ID" ), values );
		return record;
	}

	/** Connect <code>record</code> to this manager's database so that it can be committed */
	public BaseRecord connectRecord( BaseRecord record )
	{
		record.connect( dbManager );
		return record;
	}

	/** Create a new, connected record holding the default values */
	public BaseRecord createNewRecord()
	{
		BaseRecord record = createRecord();
		record.setDefaultValues();
		record.connect( dbManager );
		return record;
	}

	/** Restore the record <code>core</code> was taken from, connected if <code>connect</code> is true.
	 * A core of another record class is refused with an IllegalArgumentException. */
	public BaseRecord getRecord( RecordCore core, boolean connect )
		throws IllegalArgumentException, SQLException
	{
		BaseRecord record;
		try
		{
			record = (BaseRecord)createRecord().getClass()
				.getConstructor( new Class[] { RecordCore.class } ).newInstance( new Object[] { core } );
		}
		catch( InvocationTargetException e )
		{
			if( e.getCause() instanceof RuntimeException )
				throw (RuntimeException)e.getCause();
			throw new IllegalArgumentException( e.getCause().toString() );
		}
		catch( Exception e )
		{
			throw new IllegalArgumentException( e.toString() );
		}
		if( connect )
			record.connect( dbManager );
		return record;
	}
}
