/*
 * Fixed list of speciality garden types, held in a sorted map from Integer id to display name. The
 * static methods hand that map to ConstUtil for single lookups, lists and comma-joined strings.
 */
package com.rensalor.fm.common.data.specialitygarden;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class SpecialityGardenConst {
	/**
	 * Ids run from 1 to 11 without gaps; each must be unique, because a put with a repeated key
	 * would replace the earlier name.
	 */
	public static final int ROSE = 1;
	public static final int ROCK = 2;
	public static final int BULB = 3;
	public static final int SHADE = 4;
	public static final int WINTER = 5;
	public static final int CUT_FLOWER = 6;
	public static final int WILDFLOWER_MEADOW = 7;
	public static final int INDOORS = 8;
	public static final int SEASIDE = 9;
	public static final int WOODLAND = 10;
	public static final int VEGETABLE = 11;
	/**
	 * TreeMap keeps the entries in ascending id order, so Rose (1) comes before Vegetable (11).
	 */
	private static Map gardenTypeNames = new TreeMap();
	static {
		gardenTypeNames.put(new Integer(ROSE), "Rose");
		gardenTypeNames.put(new Integer(ROCK), "Rock");
		gardenTypeNames.put(new Integer(BULB), "Bulb");
		gardenTypeNames.put(new Integer(SHADE), "Shade");
		gardenTypeNames.put(new Integer(WINTER), "Winter");
		gardenTypeNames.put(new Integer(CUT_FLOWER), "Cut-Flower");
		gardenTypeNames.put(new Integer(WILDFLOWER_MEADOW), "Wildflower/Meadow");
		gardenTypeNames.put(new Integer(INDOORS), "Indoors");
		gardenTypeNames.put(new Integer(SEASIDE), "Seaside");
		gardenTypeNames.put(new Integer(WOODLAND), "Woodland");
		gardenTypeNames.put(new Integer(VEGETABLE), "Vegetable");
	}

	public static String getString(int id) {
		return ConstUtil.getString(gardenTypeNames, id);
	}

	public static ArrayList getList() {
		return ConstUtil.getList(gardenTypeNames);
	}

	public static ArrayList getSelectableList(Map values) {
		return ConstUtil.getSelectableList(values);
	}

	public static ArrayList getSelectableList(int[] ids) {
		return ConstUtil.getSelectableList(gardenTypeNames, ids);
	}

	public static String getStrings(int[] ids) {
		return ConstUtil.getStrings(gardenTypeNames, ids, ", ");
	}

	/**
	 * Returns the field itself, so a caller that changes this map changes what every lookup in
	 * this class returns.
	 */
	public static Map getConstants() {
		return gardenTypeNames;
	}

	public static int updateCount;
}
