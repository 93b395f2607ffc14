/*
 * Persistent record for the SunReq table with a single name column, plus its XML form. The base
 * class works through the methods here: getColumnNames and getValues list columns and values in
 * the same order, setValues reads them back by position, and I_NAME records that position. setName
 * truncates to NAME_LEN and marks the record modified. toXML writes ID and name as attributes, and
 * the Element constructor reads the same attributes back.
 */
package com.rensalor.fm.common.data.sunreq;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

//**************************************************************************************
//
// BaseRecord form of SunReq.
//
//**************************************************************************************
public class SunReqBaseRecord extends BaseRecord
{
//**************************************************************************************
// Installation stuff.
//**************************************************************************************
	public static final String TABLE = "SunReq";
	/**
	 * String.hashCode is fixed by the Java specification, so this ID is the same on every run;
	 * renaming TABLE changes it.
	 */
	public static final int TABLE_ID = TABLE.hashCode();
	/**
	 * Derived from the fully qualified class name, so moving or renaming the class changes the
	 * record type.
	 */
	public static final int RECORD_TYPE = SunReqBaseRecord.class.getName().hashCode();

	public static final String FULL_C_ID = TABLE + ".ID";

	public static final String C_NAME = "name";
	public static final String FULL_C_NAME = TABLE + "." + C_NAME;
	/**
	 * Position of name in getColumnNames, getValues and setValues.
	 */
	public static final int I_NAME = 0;

//**************************************************************************************
// parameters.
//**************************************************************************************
	public static final int NAME_LEN = 50;
	
//**************************************************************************************
// Private data.
//**************************************************************************************
	private String name;
	
//**************************************************************************************
// Accessors.
//**************************************************************************************
	public String getName()
	{
		return name;
	}
	
	public void setName( String name )
	{
		// A null name throws NullPointerException here. Longer names are cut: a 60-character name
		// keeps its first 50 characters.
		if( name.length() > NAME_LEN )
		{
			this.name = name.substring( 0, NAME_LEN );
		}
		else
		{
			this.name = name;
		}
		// Set even when the new value equals the old one.
		setModified( true );
	}
	
//**************************************************************************************
//
// Construction
//
//**************************************************************************************
	public SunReqBaseRecord()
	{
		super();
	}
//--------------------------------------------------------------------------------------
	public SunReqBaseRecord( RecordCore recentCore ) throws IllegalArgumentException
	{
		super( recentCore );
	}
//--------------------------------------------------------------------------------------
	public SunReqBaseRecord( Element element ) throws IllegalArgumentException
	{
		// Plain super() rather than the Element form; the fields are then filled from attributes
		// one by one.
		super();
		try
		{
			// A missing attribute makes getAttribute return null so the call throws, and a
			// non-numeric ID throws DataConversionException; either is printed and dropped, and
			// because ID is read first, a bad ID also leaves name unset.
			setID( element.getAttribute( "ID" ).getIntValue() );
			setName( element.getAttribute( C_NAME ).getValue() );
		} catch( Exception e ) { e.printStackTrace(); }
	}

//**************************************************************************************
// Always required.
//**************************************************************************************
	public String getTableName() { return TABLE; }
	public SunReqBaseRecord getData() { return (SunReqBaseRecord) getRecordData(); }

//**************************************************************************************
// String form of all field names.
//**************************************************************************************
	public String[] getColumnNames()
	{
		// Order must match getValues and setValues.
		return new String[] { C_NAME };
	}

//**************************************************************************************
// Default initialization.
//**************************************************************************************
	public void setDefaultValues()
	{
		name = "";
	}
	
//**************************************************************************************
// Database I/O methods
//**************************************************************************************
	public Object[] getValues()
	{
		return new Object[]
		{
			getName()
		};
	}

	protected void setValues( Object[] values )
	{
		int index = 0;
		// values needs at least one element; index++ lets further columns be read in the same
		// order as getValues lists them.
		setName( asString( values[index++] ));
	}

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
	
	protected void onDelete()
	{
	}
//**************************************************************************************
// XML files.
//**************************************************************************************
//**************************************************************************************
// Store to XML element.
//**************************************************************************************
	public Element toXML()
	{
		Element element = new Element( "SunReq" );
		// Uses the attribute names the Element constructor reads, so this output can be loaded
		// back into a record.
		element.setAttribute( "ID", Integer.toString( getID() ));
		element.setAttribute( C_NAME, getName() );
		return element;
	}
}
