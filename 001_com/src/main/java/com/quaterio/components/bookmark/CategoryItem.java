/*
 * Holds one category record with a key, name, optional description and optional parent key, plus a
 * NodeFolder that shows the record in a tree. populateNode copies the name and description onto
 * that node as its label and tooltip.
 */
package com.quaterio.components.bookmark;

public class CategoryItem {

	private Integer key;
	private String name;
	private String description;
	/**
	 * Stays null for a top-level item, as the two-argument constructor leaves it.
	 */
	private Integer parentKey = null;

	// Used to populate JTree
	private NodeFolder node = null;

	public CategoryItem(Integer key, String name){
		this.key = key;
		this.name = name;
	}
	public CategoryItem(Integer key, String name, Integer parentKey){
		this.key = key;
		this.name = name;
		this.parentKey = parentKey;
	}
	public CategoryItem(Integer key, String name, String description, Integer parentKey){
		this.key = key;
		this.name = name;
		this.description = description;
		this.parentKey = parentKey;
	}

	public void populateNode() {

		// Creates the node on first use, so calling this before any setNode works; an existing
		// node is kept and only relabeled.
		if (node == null) node = new NodeFolder();
		node.setText(name);
		node.setToolTip(description);
	}

	public Integer getKey() {
		return key;
	}
	public void setKey(Integer key) {
		this.key = key;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public Integer getParentKey() {
		return parentKey;
	}
	public void setParentKey(Integer parentKey) {
		this.parentKey = parentKey;
	}
	public NodeFolder getNode() {
		return node;
	}
	public void setNode(NodeFolder node) {
		this.node = node;
	}
}
