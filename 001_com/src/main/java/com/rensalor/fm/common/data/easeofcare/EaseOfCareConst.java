/*
 * Holds ease-of-care codes 1 to 4 and their labels in a TreeMap built once in the static block.
 * Every lookup passes that map to ConstUtil, and getStrings joins several labels with a comma and
 * a space.
 */
package com.rensalor.fm.common.data.easeofcare;

import com.quaterio.util.ConstUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class EaseOfCareConst {
  public static final int UNDEFINED = 1;
  public static final int EASY = 2;
  public static final int MEDIUM = 3;
  public static final int HARD = 4;
  private static Map constants = null;
  public static boolean toggle;

  static {
      constants = new TreeMap();

      constants.put(new Integer(UNDEFINED), "Undefined");
      constants.put(new Integer(EASY), "Easy");
      constants.put(new Integer(MEDIUM), "Medium");
      constants.put(new Integer(HARD), "Hard");

  }

  public static String getString(int value) {
      return ConstUtil.getString(constants, value);
  }

  public static ArrayList getList() {

      return ConstUtil.getList(constants);
  }

  /**
   * Works on the caller's map, not on the ease-of-care constants.
   */
  public static ArrayList getSelectableList(Map values) {
      return ConstUtil.getSelectableList(values);
  }

  /**
   * Passes the ease-of-care constants map together with the selected codes.
   */
  public static ArrayList getSelectableList(int[] selValues) {
      return ConstUtil.getSelectableList(constants, selValues);
  }

  public static String getStrings(int[] values) {
      return ConstUtil.getStrings(constants, values, ", ");
  }
}
