/*
 * Turns Integer-keyed constant maps into labels, joined label text and list items, reading keys in
 * ascending order.
 */
package com.quaterio.util;

import com.quaterio.components.DefaultListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds labels and lists from the Integer-to-label maps of the *Const classes, in key order.
 */
public class ConstUtil {

    public static String getString(Map constants, int key) {
        // The map is looked up with a boxed Integer, so a key missing from the map gives "".
        Object label = constants.get(new Integer(key));
        return label == null ? "" : label.toString();
    }

    public static String getStrings(Map constants, int[] keys, String separator) {
        StringBuffer buffer = new StringBuffer();
        // Null keys give "". The separator goes in only once the buffer holds text, so a missing
        // first key is dropped entirely: keys {9, 2} with only 2 → "B" gives "B", not ", B".
        for (int i = 0; keys != null && i < keys.length; i++) {
            if (buffer.length() > 0) buffer.append(separator);
            buffer.append(getString(constants, keys[i]));
        }
        return buffer.toString();
    }

    /** DefaultListItems, one per constant. */
    public static ArrayList getList(Map constants) {
        ArrayList list = new ArrayList();
        // A TreeMap copy sorts the entries by key without changing the caller's map. A key that is
        // not an Integer fails here.
        for (Iterator it = new TreeMap(constants).entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            list.add(new DefaultListItem(((Integer) entry.getKey()).intValue(), entry.getValue()));
        }
        return list;
    }

    public static ArrayList getSelectableList(Map constants) {
        // No ids are selected, so every item starts unchecked.
        return getSelectableList(constants, new int[0]);
    }

    /** SelectableListItems, one per constant, checked when its id is in selected. */
    public static ArrayList getSelectableList(Map constants, int[] selected) {
        ArrayList list = new ArrayList();
        for (Iterator it = new TreeMap(constants).entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            int id = ((Integer) entry.getKey()).intValue();
            boolean checked = false;
            // A null selected array leaves every item unchecked, and a duplicate id just sets the
            // same flag again.
            for (int i = 0; selected != null && i < selected.length; i++)
                if (selected[i] == id) checked = true;
            list.add(new SelectableListItem(checked, id, entry.getValue().toString()));
        }
        return list;
    }
}
