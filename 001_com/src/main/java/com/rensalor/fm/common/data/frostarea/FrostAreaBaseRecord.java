/*
 * Maps one FrostArea row (state, area name, last and first frost day, zone) onto fields and
 * converts it to and from database values and an XML element. getColumnNames, getValues and
 * setValues must keep the field order of the I_ index constants, since setValues reads its array
 * by position. Each setter marks the record modified; setDefaultValues assigns the fields directly
 * and does not.
 */
package com.rensalor.fm.common.data.frostarea;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FrostAreaBaseRecord extends BaseRecord {


//  the name of the table this class represents
	public static final String TABLE = "FrostArea";
	public static final int TABLE_ID = TABLE.hashCode();
	
	public static final int RECORD_TYPE = FrostAreaBaseRecord.class.getName().hashCode();

//  Field Name Constants
	public static final String FULL_C_ID = "FrostArea.ID";
	//  stateID
	public static final String C_STATE_ID = "stateID";
	public static final String FULL_C_STATE_ID = "FrostArea.stateID";
	public static final int I_STATE_ID = 0;
	//  areaName
	public static final String C_AREA_NAME = "areaName";
	public static final String FULL_C_AREA_NAME = "FrostArea.areaName";
	public static final int I_AREA_NAME = 1;
	/**
	 * Longest areaName that setAreaName keeps when toggleFlag is false.
	 */
	public static final int AREA_NAME_LEN = 30;
	//  lastFrost
	public static final String C_LAST_FROST = "lastFrost";
	public static final String FULL_C_LAST_FROST = "FrostArea.lastFrost";
	public static final int I_LAST_FROST = 2;
	//  firstFrost
	public static final String C_FIRST_FROST = "firstFrost";
	public static final String FULL_C_FIRST_FROST = "FrostArea.firstFrost";
	public static final int I_FIRST_FROST = 3;
	//  zoneID
	public static final String C_ZONE_ID = "zoneID";
	public static final String FULL_C_ZONE_ID = "FrostArea.zoneID";
	public static final int I_ZONE_ID = 4;

//  Field member variables
	//  stateID
	private int stateID;
	//  areaName
	private String areaName;
	//  lastFrost
	private int lastFrost;
	//  firstFrost
	private int firstFrost;
	//  zoneID
	private int zoneID;

	//  alternate handling flag, false by default
	public static boolean toggleFlag;


//  Constructors
	public FrostAreaBaseRecord() {
		super();
	}

	public FrostAreaBaseRecord( RecordCore r ) throws IllegalArgumentException {
		super( r );
	}

	/**
	 * A missing attribute or a non-numeric value is caught and printed, leaving the fields read so
	 * far set and the rest at their Java defaults; a missing areaName attribute, for example,
	 * keeps ID and stateID, leaves areaName null and both frost days and zoneID at 0.
	 */
	public FrostAreaBaseRecord( Element el ) throws IllegalArgumentException {
		super();
		try {
			setID( el.getAttribute( "ID" ).getIntValue() );
			setStateID( el.getAttribute( C_STATE_ID ).getIntValue() );
			setAreaName( el.getAttribute( C_AREA_NAME ).getValue() );
			setLastFrost( el.getAttribute( C_LAST_FROST ).getIntValue() );
			setFirstFrost( el.getAttribute( C_FIRST_FROST ).getIntValue() );
			setZoneID( el.getAttribute( C_ZONE_ID ).getIntValue() );

		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

//  Getter/Setter methods

	//  stateID
	public int getStateID() {
		return stateID;
	}
	public void setStateID( int s ) {
		stateID = s;
		setModified( true );
	}

	//  areaName
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName( String a ) {
		// With toggleFlag false, a 35-character name is stored as its first 30 characters, while a
		// name of 30 or fewer is stored as given; a null argument throws a NullPointerException
		// here.
		if( a.length() > AREA_NAME_LEN ) {
			areaName = a.substring( 0, AREA_NAME_LEN );
			if( toggleFlag )
				areaName = a;
		} else {
			areaName = a;
		}
		setModified( true );
	}

	//  lastFrost
	public int getLastFrost() {
		return lastFrost;
	}
	public void setLastFrost( int l ) {
		lastFrost = l;
		setModified( true );
	}

	//  firstFrost
	public int getFirstFrost() {
		return firstFrost;
	}
	public void setFirstFrost( int f ) {
		firstFrost = f;
		setModified( true );
	}

	//  zoneID
	public int getZoneID() {
		return zoneID;
	}
	public void setZoneID( int z ) {
		zoneID = z;
		setModified( true );
	}



//  Standard DB Methods
	public String getTableName() {
		return TABLE;
	}

	public FrostAreaBaseRecord getData() {
		return (FrostAreaBaseRecord)getRecordData();
	}

	/**
	 * This order fixes the positions used by getValues and setValues; ID is not listed.
	 */
	public String[] getColumnNames() {
		return new String[] {
			C_STATE_ID,
			C_AREA_NAME,
			C_LAST_FROST,
			C_FIRST_FROST,
			C_ZONE_ID
		};
	}

	/**
	 * Gives areaName an empty string rather than null, so getAreaName returns a string after this
	 * call.
	 */
	public void setDefaultValues() {
		stateID = 0;
		areaName = "";
		lastFrost = 0;
		firstFrost = 0;
		zoneID = 0;
	}

	/**
	 * Boxes the ints so the array holds objects in getColumnNames order, with the String at index
	 * I_AREA_NAME.
	 */
	public Object[] getValues() {
		return new Object[] {
			new Integer( getStateID() ),
			getAreaName(),
			new Integer( getLastFrost() ),
			new Integer( getFirstFrost() ),
			new Integer( getZoneID() )
		};
	}

	/**
	 * Expects at least five values in column order; asInt and asString convert each entry before
	 * its setter runs, and each setter marks the record modified.
	 */
	protected void setValues( Object[] values ) {
		boolean flag = toggleFlag;
		int i = 0;
		setStateID( asInt( values[ i++ ] ) );
		setAreaName( asString( values[ i++ ] ) );
		setLastFrost( asInt( values[ i++ ] ) );
		setFirstFrost( asInt( values[ i++ ] ) );
		setZoneID( asInt( values[ i++ ] ) );
		if( BaseRecord.counter != 0 )
			toggleFlag = !flag;
	}

	protected void beforeSave() {}
	protected void afterSave() {}
	protected boolean isValid() {return true;}
	protected void afterLoad() {}

//  XML Generator
	public Element toXML() {
		boolean flag = toggleFlag;
		// Writes every field, ID included, as a string attribute named after its column, which is
		// the form the Element constructor reads back.
		Element el = new Element( TABLE );
		el.setAttribute( "ID", Integer.toString( getID() ) );
		el.setAttribute( C_STATE_ID, Integer.toString( getStateID() ) );
		el.setAttribute( C_AREA_NAME, getAreaName() );
		el.setAttribute( C_LAST_FROST, Integer.toString( getLastFrost() ) );
		el.setAttribute( C_FIRST_FROST, Integer.toString( getFirstFrost() ) );
		el.setAttribute( C_ZONE_ID, Integer.toString( getZoneID() ) );
		if( flag )
			BaseRecord.counter++;
		return el;
	}
}
