package com.quaterio.db.objects;

/**
 * Exception that should be thrown when an object is not found in a database.
 */
public class NotFoundException extends Exception {

	/**
	 * Holds the searched ID, or the tag STORED_OBJECT or STORED_ARRAY; the message-only
	 * constructors leave it 0. An ID of -1 or -2 passed to the (table, recordID) constructor reads
	 * the same as the tags.
	 */
	private int recordID;

	/**
	 * column is a String or a String[], and values an Object or an Object[], depending on the tag
	 * in recordID.
	 */
	private Object column, values;

	private String table;

	/** Value used to signify that a single column and value were stored */
	public static final int STORED_OBJECT = -1;

	/** Value used to signify that information was stored in an array */
	public static final int STORED_ARRAY = -2;

	/**
	 * Represents a record that was not found in the database.
	 */
	public NotFoundException() {
		// recordID stays 0 and table stays null.
		super("Record not found");
	}

	/**
	 * Rpresents a record that was not found in the databse, with a custom
	 * message.
	 * 
	 * @param message
	 *            the message to send out as the exception message.
	 */
	public NotFoundException(String message) {
		super(message);
	}

	/**
	 * Used to inidcate that a record was not found in the database.
	 * 
	 * @param table
	 *            the databse table that was searched.
	 * @param recordID
	 *            the ID of the record that was searched for.
	 */
	public NotFoundException(String table, int recordID) {
		// The delegating this(...) call must come first, so the fields are assigned after the
		// message is built.
		this("Record " + recordID + " not found in table " + table);
		this.recordID = recordID;
		this.table = table;
	}

	/**
	 * Used to indicate that a record was not found in the database
	 * 
	 * @param table
	 *            the database table that was searched.
	 * @param column
	 *            the column that was searched.
	 * @param value
	 *            the value that was searched for.
	 */
	public NotFoundException(String table, String column, Object value) {
		this("There is no record with " + column + " = " + value + " in table " + table);
		recordID = STORED_OBJECT;
		this.column = column;
		values = value;
		this.table = table;
	}

	/**
	 * Used to indicate that a record was not found in the database.
	 * 
	 * @param table
	 *            the database table that was searched.
	 * @param columns
	 *            the columns that were searched.
	 * @param values
	 *            the values that were searched for. The first value will be
	 *            searched for in the first column. The second value in the
	 *            second colum... etc
	 */
	public NotFoundException(String table, String[] columns, Object[] values) {
		this("Record not found in table " + table);
		recordID = STORED_ARRAY;
		column = columns;
		this.values = values;
		this.table = table;
	}

	/**
	 * Gets the ID of the record that was not found (will be negative if stored
	 * other values instead).
	 * 
	 * @return the ID of the record that was not found, or NotFoundException.STORED_OBJECT/STORED_ARRAY
	 *         if other data was stored.
	 */
	public int getID() {
		return recordID;
	}

	/**
	 * Gets the table that the record was not found it.
	 * 
	 * @return the table that was searched.
	 */
	public String getTable() {
		return table;
	}

	/**
	 * Gets the column value that was not found (or the empty string if the
	 * record ID stored).
	 * 
	 * @return the column value that was not found.
	 */
	public String getColumn() {
		// Returns "" unless the single-column constructor ran, so the String cast only meets a
		// stored String.
		return recordID == STORED_OBJECT ? (String) column : "";
	}

	/**
	 * Gets the value that was not found (or null if the record ID was stored).
	 * 
	 * @return the value that was not found.
	 */
	public Object getValue() {
		return recordID == STORED_OBJECT ? values : null;
	}

	/**
	 * Gets the columns that were not found (or the empty array if the record ID
	 * was stored).
	 * 
	 * @return the columns that were not found.
	 */
	public String[] getColumns() {
		// The cast matches the String[] that the array constructor stored, and any other tag gets
		// a new empty array.
		return recordID == STORED_ARRAY ? (String[]) column : new String[0];
	}

	/**
	 * Gets the values that were not found (or the empty array if the record ID
	 * was stored).
	 * 
	 * @return the valuess that were not found.
	 */
	public Object getValues() {
		// The declared type is Object even though an Object[] is always returned, so callers must
		// cast.
		return recordID == STORED_ARRAY ? (Object[]) values : new Object[0];
	}

}
