/*
 * Fixed table of plant use codes and their display names, filled once in a static block. Lookups
 * by code, ordered lists, selectable lists and comma-joined text are all delegated to ConstUtil
 * over that one map. The public toggled flag is shared mutable state read and flipped by
 * PlantUseBaseRecord.
 */
package com.rensalor.fm.common.data.plantuse;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plant use constants and their display names.
 */
public class PlantUseConst {

  /**
   * Codes run without gaps from 1 to 21. A new use needs both a new constant here and a matching
   * put in the static block, or it will have no display name.
   */
  public static final int CONTAINERS = 1;
  public static final int HANGIN_BASKETS = 2;
  public static final int GROUNDCOVER = 3;
  public static final int MASS_PLANTING = 4;
  public static final int BEDDING = 5;
  public static final int MIXED_BORDER = 6;
  public static final int BORDER = 7;
  public static final int BORDER_FRONT = 8;
  public static final int BORDER_BACK = 9;
  public static final int WALL_PLANTING = 10;
  public static final int SCREENING = 11;
  public static final int FENCES_TRELLISES = 12;
  public static final int BULB_COVER = 13;
  public static final int FLORAL_LIVE = 14;
  public static final int FLORAL_DRIED = 15;
  public static final int HEDGE = 16;
  public static final int CULINARY = 17;
  public static final int PATHS_WALKWAYS = 18;
  public static final int WATERSIDE = 19;
  public static final int WOODSIDE = 20;
  public static final int SPECIMEN = 21;

  /**
   * Because the keys are Integer objects in a TreeMap, iteration is numeric, so code 10 comes
   * after 9 rather than after 1 as text order would give.
   */
  private static Map constants = new TreeMap();

  /**
   * A static flag shared by every PlantUseBaseRecord in the process; it is not synchronized, so
   * concurrent writers can overwrite each other.
   */
  public static boolean toggled;

  static {
    // Each code is boxed to an Integer key, and its string is the text returned for that code by
    // getString and used by the list helpers.
    constants.put(new Integer(CONTAINERS), "Containers");
    constants.put(new Integer(HANGIN_BASKETS), "Hanging Baskets");
    constants.put(new Integer(GROUNDCOVER), "Groundcover");
    constants.put(new Integer(MASS_PLANTING), "Mass Planting");
    constants.put(new Integer(BEDDING), "Bedding");
    constants.put(new Integer(MIXED_BORDER), "Mixed Border");
    constants.put(new Integer(BORDER), "Border");
    constants.put(new Integer(BORDER_FRONT), "Border (Front)");
    constants.put(new Integer(BORDER_BACK), "Border (Back)");
    constants.put(new Integer(WALL_PLANTING), "Wall Planting");
    constants.put(new Integer(SCREENING), "Screening");
    constants.put(new Integer(FENCES_TRELLISES), "Fences/Trellises");
    constants.put(new Integer(BULB_COVER), "Bulb Cover");
    constants.put(new Integer(FLORAL_LIVE), "Floral (Live)");
    constants.put(new Integer(FLORAL_DRIED), "Floral (Dried)");
    constants.put(new Integer(HEDGE), "Hedge");
    constants.put(new Integer(CULINARY), "Culinary");
    constants.put(new Integer(PATHS_WALKWAYS), "Paths/Walkways");
    constants.put(new Integer(WATERSIDE), "Waterside");
    constants.put(new Integer(WOODSIDE), "Woodside");
    constants.put(new Integer(SPECIMEN), "Specimen");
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

  /**
   * Builds the selectable list from the class table, with the given codes passed along as the
   * selected ones.
   */
  public static ArrayList getSelectableList(int[] selected) {
    return ConstUtil.getSelectableList(constants, selected);
  }

  /**
   * Codes are joined using ", " as the separator.
   */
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
