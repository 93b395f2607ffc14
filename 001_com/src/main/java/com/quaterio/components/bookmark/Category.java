package com.quaterio.components.bookmark;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Items are kept in a HashMap keyed by CategoryItem key, so each key appears only once.
 */
public class Category {

	private HashMap items = new HashMap();
	private LinkedList history = new LinkedList();

	public void add(Integer key, String name, String description, Integer parentkey) {
		add(new CategoryItem(key,name, description, parentkey));
	}

	/**
	 * Returns false for null, for a key already present or for a parent key not present. A fresh
	 * NodeFolder replaces any node the item had.
	 */
	public boolean add(CategoryItem item) {

		// Check for valid item
		if (item == null) return false;

		// Check that item doesn't already exist
		if (items.containsKey(item.getKey())) return false;
		if (item.getParentKey() != null && !items.containsKey(item.getParentKey())) return false;

		// Add item
		item.setNode(new NodeFolder());
		items.put(item.getKey(), item);

		return true;
	}

	/**
	 * The item must not be null, because its key is read first.
	 */
	public boolean remove(CategoryItem item) {

		return remove(item.getKey());

	}
	public boolean remove(Integer key) {

		// Check for valid item
		if (key == null) return false;

		// Check that item exists
		if (!items.containsKey(key)) return false;

		// Remove item
		items.remove(key);

		return true;

	}
	/**
	 * Only replaces an existing key. It never adds one.
	 */
	public boolean update(CategoryItem item) {

		// Check for valid item
		if (item == null) return false;

		// Check that item exists
		if (!items.containsKey(item.getKey())) return false;

		// Replace item
		items.put(item.getKey(), item);

		return true;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap getCategories() { return items; };

}
