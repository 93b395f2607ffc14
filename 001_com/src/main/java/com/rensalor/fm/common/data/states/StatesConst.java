/*
 * Fixed table of US state names keyed by integer ids, loaded into a sorted map when the class
 * initializes. Forward lookups, lists and joined strings are passed to ConstUtil with that map,
 * while getID does its own reverse search by name over the same entries in ascending id order. The
 * map is filled only in the static block, and no method here changes it afterwards.
 */
package com.rensalor.fm.common.data.states;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class StatesConst {
	/**
	 * Ids start at 2 and are not contiguous: 13, 38 and 51 have no constant, so the ids must not
	 * be used as array indexes or looped over from 1 to a count. Each value must be unique,
	 * because a repeated id would make the later put replace the earlier name.
	 */
	public static final int STATE_ALABAMA = 2;
	public static final int STATE_ALASKA = 3;
	public static final int STATE_ARIZONA = 4;
	public static final int STATE_ARKANSAS = 5;
	public static final int STATE_CALIFORNIA = 6;
	public static final int STATE_COLORADO = 7;
	public static final int STATE_CONNECTICUT = 8;
	public static final int STATE_DELAWARE = 9;
	public static final int STATE_DISTRICT_OF_COLUMBIA = 10;
	public static final int STATE_FLORIDA = 11;
	public static final int STATE_GEORGIA = 12;
	public static final int STATE_HAWAII = 14;
	public static final int STATE_IDAHO = 15;
	public static final int STATE_ILLINOIS = 16;
	public static final int STATE_INDIANA = 17;
	public static final int STATE_IOWA = 18;
	public static final int STATE_KANSAS = 19;
	public static final int STATE_KENTUCKY = 20;
	public static final int STATE_LOUISIANA = 21;
	public static final int STATE_MAINE = 22;
	public static final int STATE_MARYLAND = 23;
	public static final int STATE_MASSACHUSETTS = 24;
	public static final int STATE_MICHIGAN = 25;
	public static final int STATE_MINNESOTA = 26;
	public static final int STATE_MISSISSIPPI = 27;
	public static final int STATE_MISSOURI = 28;
	public static final int STATE_MONTANA = 29;
	public static final int STATE_NEBRASKA = 30;
	public static final int STATE_NEVADA = 31;
	public static final int STATE_NEW_HAMPSHIRE = 32;
	public static final int STATE_NEW_JERSEY = 33;
	public static final int STATE_NEW_MEXICO = 34;
	public static final int STATE_NEW_YORK = 35;
	public static final int STATE_NORTH_CAROLINA = 36;
	public static final int STATE_NORTH_DAKOTA = 37;
	public static final int STATE_OHIO = 39;
	public static final int STATE_OKLAHOMA = 40;
	public static final int STATE_OREGON = 41;
	public static final int STATE_PENNSYLVANIA = 42;
	public static final int STATE_RHODE_ISLAND = 43;
	public static final int STATE_SOUTH_CAROLINA = 44;
	public static final int STATE_SOUTH_DAKOTA = 45;
	public static final int STATE_TENNESSEE = 46;
	public static final int STATE_TEXAS = 47;
	public static final int STATE_UTAH = 48;
	public static final int STATE_VERMONT = 49;
	public static final int STATE_VIRGINIA = 50;
	public static final int STATE_WASHINGTON = 52;
	public static final int STATE_WEST_VIRGINIA = 53;
	public static final int STATE_WISCONSIN = 54;
	public static final int STATE_WYOMING = 55;
	/**
	 * TreeMap from Integer id to display name. Because it is sorted by key, its entries are
	 * iterated from 2 up to 55, which fixes the order in which ConstUtil and getID see them.
	 */
	private static Map stateNames = new TreeMap();
	static {
		stateNames.put(new Integer(STATE_ALABAMA), "Alabama");
		stateNames.put(new Integer(STATE_ALASKA), "Alaska");
		stateNames.put(new Integer(STATE_ARIZONA), "Arizona");
		stateNames.put(new Integer(STATE_ARKANSAS), "Arkansas");
		stateNames.put(new Integer(STATE_CALIFORNIA), "California");
		stateNames.put(new Integer(STATE_COLORADO), "Colorado");
		stateNames.put(new Integer(STATE_CONNECTICUT), "Connecticut");
		stateNames.put(new Integer(STATE_DELAWARE), "Delaware");
		stateNames.put(new Integer(STATE_DISTRICT_OF_COLUMBIA), "District of Columbia");
		stateNames.put(new Integer(STATE_FLORIDA), "Florida");
		stateNames.put(new Integer(STATE_GEORGIA), "Georgia");
		stateNames.put(new Integer(STATE_HAWAII), "Hawaii");
		stateNames.put(new Integer(STATE_IDAHO), "Idaho");
		stateNames.put(new Integer(STATE_ILLINOIS), "Illinois");
		stateNames.put(new Integer(STATE_INDIANA), "Indiana");
		stateNames.put(new Integer(STATE_IOWA), "Iowa");
		stateNames.put(new Integer(STATE_KANSAS), "Kansas");
		stateNames.put(new Integer(STATE_KENTUCKY), "Kentucky");
		stateNames.put(new Integer(STATE_LOUISIANA), "Louisiana");
		stateNames.put(new Integer(STATE_MAINE), "Maine");
		stateNames.put(new Integer(STATE_MARYLAND), "Maryland");
		stateNames.put(new Integer(STATE_MASSACHUSETTS), "Massachusetts");
		stateNames.put(new Integer(STATE_MICHIGAN), "Michigan");
		stateNames.put(new Integer(STATE_MINNESOTA), "Minnesota");
		stateNames.put(new Integer(STATE_MISSISSIPPI), "Mississippi");
		stateNames.put(new Integer(STATE_MISSOURI), "Missouri");
		stateNames.put(new Integer(STATE_MONTANA), "Montana");
		stateNames.put(new Integer(STATE_NEBRASKA), "Nebraska");
		stateNames.put(new Integer(STATE_NEVADA), "Nevada");
		stateNames.put(new Integer(STATE_NEW_HAMPSHIRE), "New Hampshire");
		stateNames.put(new Integer(STATE_NEW_JERSEY), "New Jersey");
		stateNames.put(new Integer(STATE_NEW_MEXICO), "New Mexico");
		stateNames.put(new Integer(STATE_NEW_YORK), "New York");
		stateNames.put(new Integer(STATE_NORTH_CAROLINA), "North Carolina");
		stateNames.put(new Integer(STATE_NORTH_DAKOTA), "North Dakota");
		stateNames.put(new Integer(STATE_OHIO), "Ohio");
		stateNames.put(new Integer(STATE_OKLAHOMA), "Oklahoma");
		stateNames.put(new Integer(STATE_OREGON), "Oregon");
		stateNames.put(new Integer(STATE_PENNSYLVANIA), "Pennsylvania");
		stateNames.put(new Integer(STATE_RHODE_ISLAND), "Rhode Island");
		stateNames.put(new Integer(STATE_SOUTH_CAROLINA), "South Carolina");
		stateNames.put(new Integer(STATE_SOUTH_DAKOTA), "South Dakota");
		stateNames.put(new Integer(STATE_TENNESSEE), "Tennessee");
		stateNames.put(new Integer(STATE_TEXAS), "Texas");
		stateNames.put(new Integer(STATE_UTAH), "Utah");
		stateNames.put(new Integer(STATE_VERMONT), "Vermont");
		stateNames.put(new Integer(STATE_VIRGINIA), "Virginia");
		stateNames.put(new Integer(STATE_WASHINGTON), "Washington");
		stateNames.put(new Integer(STATE_WEST_VIRGINIA), "West Virginia");
		stateNames.put(new Integer(STATE_WISCONSIN), "Wisconsin");
		stateNames.put(new Integer(STATE_WYOMING), "Wyoming");
	}

	public static String getString(int id) {
		return ConstUtil.getString(stateNames, id);
	}

	public static ArrayList getList() {
		return ConstUtil.getList(stateNames);
	}

	/**
	 * Uses only the given map; stateNames plays no part in this overload.
	 */
	public static ArrayList getSelectableList(Map values) {
		return ConstUtil.getSelectableList(values);
	}

	public static ArrayList getSelectableList(int[] ids) {
		return ConstUtil.getSelectableList(stateNames, ids);
	}

	/**
	 * Passes ", " to ConstUtil as the separator between names.
	 */
	public static String getStrings(int[] ids) {
		return ConstUtil.getStrings(stateNames, ids, ", ");
	}

	/**
	 * Looks up a state by name, ignoring case; returns -1 if there is none.
	 */
	public static int getID(String name) {
		// Starting at -1 means the not-found result is already in place if the loop ends without a
		// match.
		int value = -1;
		boolean finished = false;
		// Linear scan over all 51 entries in ascending id order; the first case-insensitive match
		// wins.
		Iterator i = stateNames.entrySet().iterator();
		while (!finished) {
			// Running out of entries is the only way out when nothing matches: the result is set
			// to -1 again and break leaves the outer loop.
			if (!i.hasNext()) { value = -1; finished = true; break; }
			Map.Entry e = (Map.Entry) i.next();
			// Both sides are lower-cased, so "UTAH", "utah" and "Utah" all match the entry for 48.
			// A null name throws NullPointerException on the first entry, and spaces are not
			// trimmed, so " Utah" returns -1.
			finished = ((String) e.getValue()).toLowerCase().equals(name.toLowerCase());
			// This inner while acts as an if: after a match it copies the key once, and its break
			// leaves only this loop; the outer loop then stops because finished is true.
			while (finished) {				value = ((Integer) e.getKey()).intValue();				break;			}
		}
		return value;
	}
	public static int updateCount;
}
