package com.rensalor.fm.common.data.floweruserel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * One FlowerUseRel row linking a flowerID to a plantUseID. The field order in getColumnNames,
 * getValues and setValues must match the I_ index constants.
 */
public class FlowerUseRelBaseRecord extends BaseRecord {

//  the name of the table this class represents
	public static final String TABLE = "FlowerUseRel";
	/**
	 * TABLE_ID and RECORD_TYPE are String hash codes, so they stay fixed only while the table name
	 * and class name stay the same.
	 */
	public static final int TABLE_ID = TABLE.hashCode();
	
	public static final int RECORD_TYPE = FlowerUseRelBaseRecord.class.getName().hashCode();

//  Field Name Constants
	public static final String FULL_C_ID = "FlowerUseRel.ID";
	//  plantUseID
	public static final String C_PLANT_USE_ID = "plantUseID";
	public static final String FULL_C_PLANT_USE_ID = "FlowerUseRel.plantUseID";
	public static final int I_PLANT_USE_ID = 0;
	//  flowerID
	public static final String C_FLOWER_ID = "flowerID";
	public static final String FULL_C_FLOWER_ID = "FlowerUseRel.flowerID";
	public static final int I_FLOWER_ID = 1;

//  Field member variables
	//  plantUseID
	private int plantUseID;
	//  flowerID
	private int flowerID;

	//  alternate handling flag, false by default
	public static boolean toggleFlag;


//  Constructors
	public FlowerUseRelBaseRecord() {
		super();
	}

	public FlowerUseRelBaseRecord( RecordCore r ) throws IllegalArgumentException {
		super( r );
	}

	/**
	 * Reads the attributes written by toXML. A missing or non-integer attribute is printed and not
	 * rethrown, which leaves that field and all later fields unset.
	 */
	public FlowerUseRelBaseRecord( Element el ) throws IllegalArgumentException {
		super();
		try {
			setID( el.getAttribute( "ID" ).getIntValue() );
			setPlantUseID( el.getAttribute( C_PLANT_USE_ID ).getIntValue() );
			setFlowerID( el.getAttribute( C_FLOWER_ID ).getIntValue() );

		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

//  Getter/Setter methods

	//  plantUseID
	public int getPlantUseID() {
		return plantUseID;
	}
	/**
	 * Each setter marks the record modified, even when the value does not change.
	 */
	public void setPlantUseID( int p ) {
		plantUseID = p;
		setModified( true );
	}

	//  flowerID
	public int getFlowerID() {
		return flowerID;
	}
	public void setFlowerID( int f ) {
		flowerID = f;
		setModified( true );
	}



//  Standard DB Methods
	public String getTableName() {
		return TABLE;
	}

	public FlowerUseRelBaseRecord getData() {
		return (FlowerUseRelBaseRecord)getRecordData();
	}

	/**
	 * This order fixes the positions used by getValues and setValues; ID is not listed.
	 */
	public String[] getColumnNames() {
		return new String[] {
			C_PLANT_USE_ID,
			C_FLOWER_ID
		};
	}

	/**
	 * Assigns the fields directly, so unlike the setters this does not mark the record modified.
	 */
	public void setDefaultValues() {
		plantUseID = 0;
		flowerID = 0;
	}

	public Object[] getValues() {
		return new Object[] {
			new Integer( getPlantUseID() ),
			new Integer( getFlowerID() )
		};
	}

	/**
	 * Values are read by position: index 0 is plantUseID and index 1 is flowerID.
	 */
	protected void setValues( Object[] values ) {
		boolean flag = toggleFlag;
		int i = 0;
		setPlantUseID( asInt( values[ i++ ] ) );
		setFlowerID( asInt( values[ i++ ] ) );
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
		Element el = new Element( TABLE );
		el.setAttribute( "ID", Integer.toString( getID() ) );
		el.setAttribute( C_PLANT_USE_ID, Integer.toString( getPlantUseID() ) );
		el.setAttribute( C_FLOWER_ID, Integer.toString( getFlowerID() ) );
		if( flag )
			BaseRecord.counter++;
		return el;
	}
}
