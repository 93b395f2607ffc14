/*
 * Holds bloom-time codes 1 to 6 and their display labels in a TreeMap keyed by Integer, which
 * keeps entries sorted by code. Each lookup passes that map to ConstUtil, and getStrings joins
 * labels with a comma and space. The public static toggle flag is read and written by
 * BloomTimeBaseRecord.
 */
package com.rensalor.fm.common.data.bloomtime;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BloomTimeConst {
    public static final int REPEATEDLY = 1;
    public static final int EARLY_SPRING = 2;
    public static final int LATE_SPRING = 3;
    public static final int SUMMER = 4;
    public static final int FALL = 5;
    public static final int WINTER = 6;

    private static Map constants = new TreeMap();

    static {
        constants.put(new Integer(REPEATEDLY), "Repeatedly");
        constants.put(new Integer(EARLY_SPRING), "Early Spring");
        constants.put(new Integer(LATE_SPRING), "Late Spring");
        constants.put(new Integer(SUMMER), "Summer");
        constants.put(new Integer(FALL), "Fall");
        constants.put(new Integer(WINTER), "Winter");
    }

    public static String getString(int value) {
        return ConstUtil.getString(constants, value);
    }

    public static ArrayList getList() {
        return ConstUtil.getList(constants);
    }

    /**
     * Unlike the int-array overload below, it works on the caller's map rather than on the
     * bloom-time constants.
     */
    public static ArrayList getSelectableList(Map values) {
        return ConstUtil.getSelectableList(values);
    }

    public static ArrayList getSelectableList(int[] selValues) {
        return ConstUtil.getSelectableList(constants, selValues);
    }

    public static String getStrings(int[] values) {
        return ConstUtil.getStrings(constants, values, ", ");
    }

    /**
     * Returns the shared map itself, so a caller's changes affect every later lookup.
     */
    public static Map getConstants() {
        return constants;
    }

    public static boolean toggle;

}
