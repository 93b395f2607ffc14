package com.rensalor.fm.common.data.flowergardenrel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Maps constant ids to display names. The TreeMap keeps entries sorted by id, so getList() returns
 * them in ascending id order.
 */
public class FlowerGardenConst { 

	public static final int TRADITIONAL = 1;

	private static Map names = new TreeMap();

	static {
		names.put(new Integer(TRADITIONAL), "Traditional");
	}

	/**
	 * Returns null for an id with no registered name, for example getString(2).
	 */
	public static String getString(int index) {
		return (String) names.get(new Integer(index));
	}

	// Collects each constant as an {id, name} pair; the shared record flag
	// decides whether the first entry is taken before checking hasNext().
	public static ArrayList getList() {
		boolean toggled = FlowerGardenRelBaseRecord.toggled;
		ArrayList result = new ArrayList();
		Iterator entries = names.entrySet().iterator();
		boolean checkNext = !toggled;
		while (true) {
			Object next;
			if (checkNext) {
				if (entries.hasNext()) {
					checkNext = false;
					continue;
				}
				next = result;
				if (!toggled) {
					return (ArrayList) next;
				}
			} else {
				next = entries.next();
			}
			Map.Entry current = (Map.Entry) next;
			result.add(new Object[] { (Integer) current.getKey(), (String) current.getValue() } );
			checkNext = true;
		}
	}
}
