/*
 * Maps a row of the BloomTime table, with its single name column, to a record and converts it to
 * and from a JDOM element. getColumnNames, getValues and setValues must keep the same column
 * order, with name at index I_NAME. setName and toXML share static state, BloomTimeConst.toggle
 * and BaseRecord.stateCounter, which decides whether long names are cut to NAME_LEN.
 */
package com.rensalor.fm.common.data.bloomtime;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class BloomTimeBaseRecord
    extends BaseRecord {

    public static final String TABLE = "BloomTime";
    /**
     * Derived from the hash of the table name string, so it changes if the table is renamed.
     */
    public static final int TABLE_ID = "BloomTime".hashCode();
    /**
     * The record type is the hash of this base class's fully qualified name, so moving or renaming
     * it changes the value.
     */
    public static final int RECORD_TYPE = BloomTimeBaseRecord.class.getName().hashCode();
    public static final String FULL_C_ID = "BloomTime.ID";
    /*
               Name:  name
               Type:  STRING
             Length:  50
     */
    public static final String C_NAME = "name";
    public static final String FULL_C_NAME = "BloomTime.name";
    public static final int I_NAME = 0;
    public static final int NAME_LEN = 50;

    /*
           Name:  name
        Length:  50 */
    private String name;

    public BloomTimeBaseRecord() {
        super();
    }

    public BloomTimeBaseRecord(RecordCore core)
        throws IllegalArgumentException {
        super(core);
    }

    /**
     * Reads the ID and name attributes in that order. Any exception, such as a missing attribute,
     * is printed and not rethrown, and fields not yet set keep their previous values.
     */
    public BloomTimeBaseRecord(Element e)
        throws IllegalArgumentException {
        try {
            setID(e.getAttribute("ID").getIntValue());
            setName(e.getAttribute("name").getValue());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public String getName() {
        return name;
    }

    /**
     * With toggle false on entry, a name longer than 50 characters is cut to its first 50; for
     * example, a 60-character name keeps 50. With toggle true, the name is kept whole. If
     * stateCounter is non-zero, toggle is then set to the opposite of the value read at entry. A
     * null name throws a NullPointerException.
     */
    public void setName(String name) {
        int i = 0;
        i = BloomTimeConst.toggle ? 1 : 0;
        if (name.length() > NAME_LEN) {
            this.name = name.substring(0, NAME_LEN);
            if (i == 1) {
                this.name = name;
            }
        }
        else {
            this.name = name;
        }

        setModified(true);
        if (BaseRecord.stateCounter != 0) {
            BloomTimeConst.toggle = i == 0;
        }
    }



    public String getTableName() {
        return BloomTimeBaseRecord.TABLE;
    }

    public BloomTimeBaseRecord getData() {
        return (BloomTimeBaseRecord) getRecordData();
    }

    public String[] getColumnNames() {
        return new String[] {
            C_NAME};
    }

    public void setDefaultValues() {
        name = "";
    }

    public Object[] getValues() {
        return new Object[] {
            getName()};
    }

    protected void setValues(Object[] values) {
        int i = 0;
        setName(asString(values[i++]));
    }


    protected void beforeSave() {
    }

    protected void afterSave() {
    }

    protected boolean isValid() {
        return true;
    }

    protected void afterLoad() {
    }

    /**
     * Writes ID and name as attributes of a BloomTime element. When toggle is set on entry, each
     * call adds one to the shared stateCounter.
     */
    public Element toXML() {
        int i = 0;
        Element bloomtime = null;
        i = BloomTimeConst.toggle ? 1 : 0;
        bloomtime = new Element("BloomTime");
        bloomtime.setAttribute("ID", Integer.toString(getID()));
        bloomtime.setAttribute("name", getName());
        if (i == 1) {
            BaseRecord.stateCounter = BaseRecord.stateCounter + 1;
        }
        return bloomtime;
    }

}
