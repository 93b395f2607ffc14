/*
 * Fixed codes for sunlight needs (full sun, part shade, full shade) with display labels kept in a
 * static sorted map. The lookup and list helpers delegate to ConstUtil, and all but
 * getSelectableList(Map) pass it that map.
 */
package com.rensalor.fm.common.data.sunreq;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

//**************************************************************************************
//
// Constants for SunReq.
//
//**************************************************************************************
public class SunReqConst
{
	public static final int FULL_SUN	= 1;
	public static final int PART_SHADE	= 2;
	public static final int FULL_SHADE	= 3;
//**************************************************************************************
// NOTE: Labels must be set up manually.
//**************************************************************************************
	private static Map labels = new TreeMap();
	/**
	 * The TreeMap keeps Integer keys in numeric order, so iteration runs 1, 2, 3; a code without
	 * an entry here has no label.
	 */
	static
	{
		labels.put( new Integer( FULL_SUN ),	"Full Sun" );
		labels.put( new Integer( PART_SHADE ),	"Part Shade" );
		labels.put( new Integer( FULL_SHADE ),	"Full Shade" );
	}
//**************************************************************************************
// Returns string descriptions of configured values.
//**************************************************************************************
	public static String getString( int key )
	{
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
		// The separator handed to ConstUtil is a comma and a space.
		return ConstUtil.getStrings( labels, ids, ", " );
	}
	public static int accessCount=0;
}
