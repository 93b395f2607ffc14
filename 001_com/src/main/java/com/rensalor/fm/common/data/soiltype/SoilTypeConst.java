package com.rensalor.fm.common.data.soiltype;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Display names for soil qualities, keyed by the int constants 1 to 11 below.
 */
public class SoilTypeConst {
    public final static int AVERAGE=1;
	public final static int RICH=2;
	public final static int MOIST=3;
	public final static int WELL_DRAINED=4;
	public final static int POOR=5;
	public final static int SANDY=6;
	public final static int STONY=7;
	public final static int DRY=8;
	public final static int LIGHT=9;
	public final static int ALKALINE=10;
	public final static int ACID=11;

    /**
     * TreeMap orders Integer keys numerically, so 10 and 11 come after 9, not after 1 as they
     * would with string keys.
     */
    private static Map names=new TreeMap();

    static {
        names.put(new Integer(AVERAGE),"Average");
		names.put(new Integer(RICH),"Rich");
		names.put(new Integer(MOIST),"Moist");
		names.put(new Integer(WELL_DRAINED),"Well-drained");
		names.put(new Integer(POOR),"Poor");
		names.put(new Integer(SANDY),"Sandy");
		names.put(new Integer(STONY),"Stony");
		names.put(new Integer(DRY),"Dry");
		names.put(new Integer(LIGHT),"Light");
		names.put(new Integer(ALKALINE),"Alkaline");
		names.put(new Integer(ACID),"Acid");
    }

    /**
     * Constant for usage in UI layers.
     * @param value the value of the constant, not its name.
     * @return <code>String</code> representation of the constant.
     */
    public static String getString(int value) {
        return ConstUtil.getString(names,value);
    }

    /**
     * Returns a list of all the constants.
     */
     public static ArrayList getList() {
        return ConstUtil.getList(names);
     }

    /**
     * Returns a selectable list built from the given map.
     */
    public static ArrayList getSelectableList(Map collInts) {
        return ConstUtil.getSelectableList(collInts);
    }

    /**
     * Returns a selectable list of the given constants.
     * @param values ID data values to use in the selection list.
     */
    public static ArrayList getSelectableList(int[] values) {
       return ConstUtil.getSelectableList(names, values);
    }

    public static String getStrings(int[] values) {
       // Names are joined with ", " between entries.
       return ConstUtil.getStrings(names, values,", ");
    }

    /**
     * @return a map containing "ID" to "name" mapping of all the constants defined in this class.
     */
    public static Map getConstants() {
        // Returns the shared map itself, so a change made by a caller affects every later lookup.
        return names;
    }
}
