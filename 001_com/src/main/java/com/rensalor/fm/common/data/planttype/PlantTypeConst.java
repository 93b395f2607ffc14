/*
 * Fixed table of plant type codes 1 to 3 and their display names, filled once in a static block.
 * Lookups, lists and comma-joined text are delegated to ConstUtil. The public counter is shared
 * mutable state read and written by PlantTypeBaseRecord.
 */
package com.rensalor.fm.common.data.planttype;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plant type constants and their display names.
 */
public class PlantTypeConst {

  public static final int ANNUAL = 1;
  public static final int PERENNIAL = 2;
  public static final int BIENNIAL = 3;

  /**
   * TreeMap with Integer keys iterates in ascending numeric order: Annual, Perennial, Biennial.
   */
  private static Map constants = new TreeMap();

  public static int counter;

  static {
    constants.put(new Integer(ANNUAL), "Annual");
    constants.put(new Integer(PERENNIAL), "Perennial");
    constants.put(new Integer(BIENNIAL), "Biennial");
  }

  public static String getString(int key) {
    return ConstUtil.getString(constants, key);
  }

  public static ArrayList getList() {
    return ConstUtil.getList(constants);
  }

  /**
   * This overload ignores the class table and works only on the map passed in, whose name shadows
   * the field.
   */
  public static ArrayList getSelectableList(Map constants) {
    return ConstUtil.getSelectableList(constants);
  }

  public static ArrayList getSelectableList(int[] selected) {
    return ConstUtil.getSelectableList(constants, selected);
  }

  public static String getStrings(int[] keys) {
    return ConstUtil.getStrings(constants, keys, ", ");
  }

  /**
   * Returns the live map itself, so a caller that changes it changes every later lookup.
   */
  public static Map getConstants() {
    return constants;
  }
}
