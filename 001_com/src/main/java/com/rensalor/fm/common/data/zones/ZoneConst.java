/*
 * Codes and display labels for climate zones, with whole zones and their a and b halves numbered
 * in one consecutive run from 0 (None) to 29. The labels map is filled once in a static block, and
 * the lookup and list helpers hand it to ConstUtil, so lists follow code order. A code is a
 * position in that run, not the zone number: ZONE_5 is 11 and ZONE_5a is 12.
 */
package com.rensalor.fm.common.data.zones;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

//**************************************************************************************
//
// Constants for Zones.
//
//**************************************************************************************
public class ZoneConst
{
	/**
	 * NONE has a label of its own, so it takes part in lists and lookups like any zone.
	 */
	public static final int NONE	= 0;
	/**
	 * Each whole zone is followed by its a and b codes, three codes per zone; zones 1 and 11 have
	 * no halves, so for zones 2 to 10 the whole-zone code is 3n - 4, e.g. ZONE_2 = 2 and ZONE_10 =
	 * 26.
	 */
	public static final int ZONE_1	= 1;
	public static final int ZONE_2	= 2;
	public static final int ZONE_2a	= 3;
	public static final int ZONE_2b	= 4;
	public static final int ZONE_3	= 5;
	public static final int ZONE_3a	= 6;
	public static final int ZONE_3b	= 7;
	public static final int ZONE_4	= 8;
	public static final int ZONE_4a	= 9;
	public static final int ZONE_4b	= 10;
	public static final int ZONE_5	= 11;
	public static final int ZONE_5a	= 12;
	public static final int ZONE_5b	= 13;
	public static final int ZONE_6	= 14;
	public static final int ZONE_6a	= 15;
	public static final int ZONE_6b	= 16;
	public static final int ZONE_7	= 17;
	public static final int ZONE_7a	= 18;
	public static final int ZONE_7b	= 19;
	public static final int ZONE_8	= 20;
	public static final int ZONE_8a	= 21;
	public static final int ZONE_8b	= 22;
	public static final int ZONE_9	= 23;
	public static final int ZONE_9a	= 24;
	public static final int ZONE_9b	= 25;
	public static final int ZONE_10	= 26;
	public static final int ZONE_10a= 27;
	public static final int ZONE_10b= 28;
	/**
	 * Last code in the run; a new code takes the next free value and needs its own label in the
	 * block below.
	 */
	public static final int ZONE_11	= 29;
//**************************************************************************************
// NOTE: Labels must be set up manually.
//**************************************************************************************
	private static Map labels = new TreeMap();
	/**
	 * Integer keys in a TreeMap iterate in code order (Zone 1, 2, 2a, 2b, 3 and so on) rather than
	 * alphabetical label order, which would put Zone 10 before Zone 2. Two constants sharing a
	 * value would make the later put replace the earlier label.
	 */
	static
	{
		labels.put( new Integer( NONE ),	"None" );
		labels.put( new Integer( ZONE_1 ),	"Zone 1" );
		labels.put( new Integer( ZONE_2	),	"Zone 2" );
		labels.put( new Integer( ZONE_2a ),	"Zone 2a" );
		labels.put( new Integer( ZONE_2b ),	"Zone 2b" );
		labels.put( new Integer( ZONE_3 ),	"Zone 3" );
		labels.put( new Integer( ZONE_3a ),	"Zone 3a" );
		labels.put( new Integer( ZONE_3b ),	"Zone 3b" );
		labels.put( new Integer( ZONE_4 ),	"Zone 4" );
		labels.put( new Integer( ZONE_4a ),	"Zone 4a" );
		labels.put( new Integer( ZONE_4b ),	"Zone 4b" );
		labels.put( new Integer( ZONE_5 ),	"Zone 5" );
		labels.put( new Integer( ZONE_5a ),	"Zone 5a" );
		labels.put( new Integer( ZONE_5b ),	"Zone 5b" );
		labels.put( new Integer( ZONE_6 ),	"Zone 6" );
		labels.put( new Integer( ZONE_6a ),	"Zone 6a" );
		labels.put( new Integer( ZONE_6b ),	"Zone 6b" );
		labels.put( new Integer( ZONE_7 ),	"Zone 7" );
		labels.put( new Integer( ZONE_7a ),	"Zone 7a" );
		labels.put( new Integer( ZONE_7b ),	"Zone 7b" );
		labels.put( new Integer( ZONE_8 ),	"Zone 8" );
		labels.put( new Integer( ZONE_8a ),	"Zone 8a" );
		labels.put( new Integer( ZONE_8b ),	"Zone 8b" );
		labels.put( new Integer( ZONE_9 ),	"Zone 9" );
		labels.put( new Integer( ZONE_9a ),	"Zone 9a" );
		labels.put( new Integer( ZONE_9b ),	"Zone 9b" );
		labels.put( new Integer( ZONE_10 ),	"Zone 10" );
		labels.put( new Integer( ZONE_10a ),"Zone 10a" );
		labels.put( new Integer( ZONE_10b ),"Zone 10b" );
		labels.put( new Integer( ZONE_11 ),	"Zone 11" );
	}
//**************************************************************************************
// Returns string descriptions of configured values.
//**************************************************************************************
	public static String getString( int key )
	{
		// Looks the single code up in labels.
		return ConstUtil.getString( labels, key );
	}


	public static ArrayList getList()
	{
		return ConstUtil.getList( labels );
	}
	
	static public ArrayList getSelectableList( Map cnst )
	{
		// Uses only the caller's map, not these labels.
		return ConstUtil.getSelectableList( cnst );
	}
	public static ArrayList getSelectableList( int[] ids )
	{
		return ConstUtil.getSelectableList( labels, ids );
	}
	public static String getStrings( int[] ids )
	{
		// Several codes at once; the separator handed to ConstUtil is a comma and a space.
		return ConstUtil.getStrings( labels, ids, ", " );
	}

	public static boolean loaded = false;

}
