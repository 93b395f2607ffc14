/*
 * Persistent record for the SpecialityGarden table with one column, name, beside the ID kept by
 * BaseRecord. getColumnNames, getValues and setValues share one column order so the base class can
 * move rows in and out, and toXML writes the ID and name attributes that the Element constructor
 * reads back.
 */
package com.rensalor.fm.common.data.specialitygarden;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class SpecialityGardenBaseRecord extends BaseRecord {
	public static final String TABLE = "SpecialityGarden";
	/**
	 * String.hashCode is fixed by the language for a given string, so this id is the same on every
	 * run.
	 */
	public static final int TABLE_ID = TABLE.hashCode();
	/**
	 * The record type is the hash of this class's name.
	 */
	public static final int RECORD_TYPE = SpecialityGardenBaseRecord.class.getName().hashCode();
	public static final String FULL_C_ID = "SpecialityGarden.ID";

	public static final String C_NAME = "name";
	public static final String FULL_C_NAME = TABLE + "." + C_NAME;
	public static final int I_NAME = 0;
	public static final int NAME_LEN = 50;
	private String name;

	public SpecialityGardenBaseRecord() { }

	public SpecialityGardenBaseRecord(RecordCore core) throws IllegalArgumentException { super(core); }

	/**
	 * Any failure, such as a missing attribute raising a NullPointerException, is printed and
	 * swallowed, which leaves a partly filled record; a missing ID means the name is not set
	 * either.
	 */
	public SpecialityGardenBaseRecord(Element element) throws IllegalArgumentException {
		try {
			setID(element.getAttribute("ID").getIntValue());
			setName(element.getAttribute(C_NAME).getValue());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public String getName() { return this.name;	}

	/**
	 * Sets the name, cut to at most NAME_LEN characters, and marks the record as modified.
	 */
	public void setName(String value) {
		// For example, a 60-character value keeps its first 50 characters; a null value throws
		// NullPointerException.
		if (value.length() > NAME_LEN) this.name = value.substring(0, NAME_LEN);
		else this.name = value;
		setModified(true);
	}

	public String getTableName() { return TABLE; }

	public SpecialityGardenBaseRecord getData() { return (SpecialityGardenBaseRecord) getRecordData(); }

	public String[] getColumnNames() {
		return new String[] { C_NAME };
	}

	public void setDefaultValues() {
		// Unlike setName, this does not call setModified.
		this.name = "";
	}

	public Object[] getValues() {
		return new Object[] {
			getName()
		};
	}

	protected void setValues(Object values[]) {
		int idx = 0;
		setName(asString(values[idx++]));
	}

	protected void beforeSave() { }

	protected void afterSave() { }

	protected boolean isValid() { return true;}

	/**
	 * Processing before deleting this object.
	 */
	protected void onDelete() { }

	public Element toXML() {
		Element elmt_record = new Element(TABLE);
		elmt_record.setAttribute("ID", Integer.toString(getID()));
		elmt_record.setAttribute(C_NAME , getName());
		return elmt_record;
	}

}
