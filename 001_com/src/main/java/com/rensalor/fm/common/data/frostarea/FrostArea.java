/*
 * Adds display helpers to FrostArea records: each frost field holds a day of the year, which is
 * turned into a month/day string, and getAreaList queries one state's areas and wraps each row's
 * ID and name in an AreaViewItem.
 */
package com.rensalor.fm.common.data.frostarea;

import com.quaterio.db.DBManager;
import com.quaterio.db.QueryMaker;
import com.quaterio.db.objects.RecordCore;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;

import org.jdom.Element;

public class FrostArea extends FrostAreaBaseRecord {

	public FrostArea() {
		super();
	}

	public FrostArea( RecordCore r ) throws IllegalArgumentException {
		super(r);
	}

	public FrostArea( Element el ) throws IllegalArgumentException {
		super( el );
	}

	protected void beforeSave() {}
	protected void afterSave() {}
	protected boolean isValid() { return true; }
	protected void afterLoad() {}

	//meant to show the time in days and months for the last 
	//frost.
	public String getLastFrostShortString(){
		// Uses the current year, so days from 60 onward shift by one in leap years; day 32 gives
		// 2/1 in any year, and a lenient day 0 rolls back to 12/31.
		Calendar time = Calendar.getInstance();
		time.set(Calendar.DAY_OF_YEAR,this.getLastFrost());
		StringBuffer sb = new StringBuffer();
		// MONTH is zero based, hence the +1.
		sb.append(time.get(Calendar.MONTH) + 1).append('/').append(time.get(Calendar.DAY_OF_MONTH));
		return sb.toString();
	}
	//meant to show the time in days and months for the first 
	//frost.
	public String getFirstFrostShortString(){
		Calendar time = Calendar.getInstance();
		time.set(Calendar.DAY_OF_YEAR,this.getFirstFrost());
		StringBuffer sb = new StringBuffer();
		sb.append(time.get(Calendar.MONTH) + 1).append('/').append(time.get(Calendar.DAY_OF_MONTH));
		return sb.toString();
	}
	
	/**
	 * A query error is only printed, so the caller gets whatever rows were read before it, often
	 * an empty list.
	 */
	public static ArrayList getAreaList( DBManager dbMgr, int stateID ){
		boolean flag = toggleFlag;
		ArrayList list = new ArrayList();
		QueryMaker qm = new QueryMaker();
		qm.addField( FULL_C_ID );
		qm.addField( FULL_C_AREA_NAME );
		qm.addTable( TABLE );
		qm.addJoin( FULL_C_STATE_ID,stateID );
		try{
			if( !flag && dbMgr == null )
				return list;
			ResultSet rs = dbMgr.executeQuery( qm.buildQuery() );
			//  alternates between advancing the result set and reading a row
			boolean checkNext = !flag;
			// With toggleFlag false, checkNext starts true, so one pass advances the cursor and
			// the next pass reads that row; the loop leaves only by returning when next() reports
			// no more rows or through an exception.
			while( true ){
				if( checkNext ){
					if( !rs.next() )
						return list;
					checkNext = false;
				} else {
					list.add( new AreaViewItem( rs.getInt( "ID" ),rs.getString( C_AREA_NAME ) ) );
					checkNext = true;
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
}
