package com.rensalor.fm.common.data.propagation;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Display names for propagation methods, keyed by the int constants below.
 */
public class PropagationConst {
    public final static int SOW=1;
	public final static int DIVIDE=2;
	public final static int ROOT=3;
	public final static int TRANSPLANT=4;

    /**
     * TreeMap keeps entries in ascending key order, and each key must match one of the constants
     * above.
     */
    private static Map names=new TreeMap();

    static {
        names.put(new Integer(SOW),"Sow");
		names.put(new Integer(DIVIDE),"Divide");
		names.put(new Integer(ROOT),"Root");
		names.put(new Integer(TRANSPLANT),"Transplant");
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
