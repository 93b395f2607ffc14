package com.quaterio.db.objects;

import java.io.Serializable;

/**
 * Bare-bone minimum information needed to construct a record. This essentially
 * mirrors the data stored in an BaseRecord object, so this essentially a
 * wrapper so code can easily be written that is independent of a generated
 * subclass of the BaseRecord object without having to write the equvalient of
 * RecordCore within each subclass.
 */
public final class RecordCore implements Serializable {

	/** Hold the data for this class. */
	private long recordKey;

	/** Hold the data for this class. */
	private int recordID;

	/** Hold the data for this class. */
	private String className;

	/** Hold the data for this class. */
	private Object[] values = null;

	/** Hold the data for this class. */
	private boolean newRecord, dirty;

	/**
	 * Creates a new RecordCore from the specified BaseRecord.
	 * 
	 * @param record
	 *            the BaseRecord to extract core information from.
	 */
	public RecordCore(BaseRecord record) {
		// Copies the record's state when constructed; later changes to the record are not seen
		// here.
		recordKey = record.getRecordKey();
		className = record.getClass().getName();
		values = record.getValues();
		recordID = record.getID();
		newRecord = record.isNewRecord();
		// The non-short-circuit | calls both methods every time; dirty is true when the record is
		// modified or not connected.
		dirty = record.isModified() | !record.isConnected();
	}

	/**
	 * Gets the name of the class that this record was created from.
	 * 
	 * @return the name of the class that this was created from.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Get the values that this object holds.
	 * 
	 * @return the objects that this Object holds.
	 */
	protected Object[] getValues() {
		try {
			// The clone is a new array, but its elements are shared with this core. A null values
			// array fails here and the error is rethrown unchanged.
			return values.clone();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Gets the key of the original record.
	 * 
	 * @return the key of the original record
	 */
	protected long getRecordKey() {
		return recordKey;
	}

	/**
	 * Get the ID of the original record.
	 * 
	 * @return the ID of the original record.
	 */
	protected int getRecordID() {
		return recordID;
	}

	/**
	 * Returns if the record was a new record.
	 * 
	 * @return ture if the record was a new record.
	 */
	protected boolean isNewRecord() {
		return newRecord;
	}

	/**
	 * Returns if the original BaseRecord was modified or not connected.
	 * 
	 * @return true if the orignal record needed a commit.
	 */
	protected boolean isDirty() {
		return dirty;
	}

	/**
	 * The unchecked cast to T lets any Throwable, checked or not, leave without being declared or
	 * wrapped. The RuntimeException return type only lets callers write "throw rethrow(t)";
	 * nothing is ever returned.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
