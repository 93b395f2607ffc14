package com.quaterio.db.objects;

import com.quaterio.db.DBManager;

import java.sql.SQLException;
import java.util.Date;

/**
 * Base class of all records: one row of one table. A subclass names its table and columns and
 * moves its fields to and from an Object[] in column order; this class keeps the ID, the
 * new/modified state and the DBManager the record is connected to, and saves or deletes the row.
 */
public abstract class BaseRecord
{
	public static int debugLevel, errorCount, changeCount, flag, checkMode, suspendCount,
		stateCounter, counter, recordCounter, i, loadCount;

	/** The ID column, which every table has; generated records name it */
	public static final String C_ID = "ID";

	private static long lastKey = 0;

	private long recordKey = ++lastKey;
	private int id = 0;
	private boolean newRecord = true;
	private boolean modified = false;
	private DBManager dbManager = null;

	public BaseRecord()
	{
	}

	/** Restore the record that <code>core</code> was taken from (not connected) */
	public BaseRecord( RecordCore core ) throws IllegalArgumentException
	{
		if( !getClass().getName().equals( core.getClassName() ) )
			throw new IllegalArgumentException( "A " + core.getClassName() +
					" cannot be restored as " + getClass().getName() );
		recordKey = core.getRecordKey();
		id = core.getRecordID();
		newRecord = core.isNewRecord();
		setValues( core.getValues() );
		modified = core.isDirty();
	}

	public abstract String getTableName();

	public abstract String[] getColumnNames();

	public abstract Object[] getValues();

	protected abstract void setValues( Object[] values );

	public abstract void setDefaultValues();

	public int getID()
	{
		return id;
	}

	public void setID( int id )
	{
		this.id = id;
	}

	public long getRecordKey()
	{
		return recordKey;
	}

	public boolean isNewRecord()
	{
		return newRecord;
	}

	public boolean isModified()
	{
		return modified;
	}

	public void setModified( boolean modified )
	{
		this.modified = modified;
	}

	public boolean isConnected()
	{
		return dbManager != null;
	}

	/** The DBManager this record is connected to, or null */
	protected DBManager getDBManager()
	{
		return dbManager;
	}

	void connect( DBManager dbManager )
	{
		this.dbManager = dbManager;
	}

	/** Fill the record from a row read by its manager: clean, not new */
	void load( int id, Object[] values )
	{
		setValues( values );
		this.id = id;
		newRecord = false;
		afterLoad();
		modified = false;
	}

	public BaseRecord getRecordData()
	{
		return this;
	}

	/** Validate, then insert the new or update the modified row. The transaction is left to the caller. */
	public void commit() throws SQLException
	{
		if( !isConnected() )
			throw new SQLException( "Record is not connected: " + getTableName() );
		if( !isValid() )
			throw new SQLException( "Record is not valid: " + getTableName() );
		beforeSave();
		if( newRecord )
		{
			id = dbManager.insert( getTableName(), getColumnNames(), getValues() );
			newRecord = false;
		}
		else if( modified )
			dbManager.update( getTableName(), id, getColumnNames(), getValues() );
		modified = false;
		afterSave();
	}

	/** Delete the row of this record; a new record has none. The transaction is left to the caller. */
	public void delete() throws SQLException
	{
		if( !isConnected() )
			throw new SQLException( "Record is not connected: " + getTableName() );
		if( !newRecord )
			dbManager.delete( getTableName(), id );
	}

	// hooks
	protected void beforeSave()
	{
	}

	protected void afterSave()
	{
	}

	protected boolean isValid()
	{
		return true;
	}

	protected void afterLoad()
	{
	}

	// converters for the values read from a row
	protected static int asInt( Object value )
	{
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	protected static float asFloat( Object value )
	{
		return value instanceof Number ? ((Number)value).floatValue() : 0;
	}

	protected static double asDouble( Object value )
	{
		return value instanceof Number ? ((Number)value).doubleValue() : 0;
	}

	protected static boolean asBoolean( Object value )
	{
		if( value instanceof Boolean )
			return ((Boolean)value).booleanValue();
		return value instanceof Number && ((Number)value).doubleValue() != 0;
	}

	protected static String asString( Object value )
	{
		return value == null ? "" : value.toString();
	}

	protected static char asChar( Object value )
	{
		String s = asString( value );
		return s.length() > 0 ? s.charAt( 0 ) : ' ';
	}

	protected static Date asDate( Object value )
	{
		return (Date)value;
	}
}
