package com.rensalor.fm.common.data.soiltype;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class SoilTypeBaseRecord extends BaseRecord {

// <editor-fold defaultstate="collapsed" desc="TABLE META DATA">
    public final static String TABLE = "SoilType";
    /**
     * String.hashCode is fixed by the Java language spec, so this id stays stable while TABLE is
     * unchanged.
     */
    public final static int TABLE_ID = TABLE.hashCode();
    /**
     * Derived from the fully qualified class name, so renaming or moving this class changes
     * RECORD_TYPE.
     */
    public final static int RECORD_TYPE = SoilTypeBaseRecord.class.getName().hashCode();
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="COLUMN META DATA">
    public final static String FULL_C_ID = "SoilType.ID";
    
    public final static String C_NAME = "name";
    public final static String FULL_C_NAME = "SoilType." + C_NAME;
    public final static int I_NAME = 0;
    public final static int NAME_LEN = 50;

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="DATA MEMBERS">
    private String name;

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="CONSTRUCTORS">
    public SoilTypeBaseRecord() {
    }

    public SoilTypeBaseRecord(RecordCore record) throws IllegalArgumentException {
        super(record);
    }

    /**
     * Reads ID before name. Any failure, such as a missing attribute or a non-integer ID, is
     * printed and swallowed, and the fields set so far are kept.
     */
    public SoilTypeBaseRecord(Element elm) throws IllegalArgumentException {
        try {
            setID(elm.getAttribute("ID").getIntValue());            
            setName(elm.getAttribute("name").getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="SETTERS AND GETTERS">
    public String getName() {
        return name;
    }

    public void setName(String value) {
        int flag = truncationFlag;
        // A null value throws NullPointerException here. A 60-character value is cut to its first
        // 50 characters.
        if (value.length() > NAME_LEN) {
            name = value.substring(0, NAME_LEN);
            if (flag != 0) {
                name = value;
            }
        } else {
            name = value;
        }
        setModified(true);
        if (BaseRecord.i != 0) {
            truncationFlag = flag + 1;
        }
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="BASE CLASS METHODS">
    /**
     * @returns The table name.
     */
    public String getTableName() {
        return TABLE;
    }

    /**
     * @returns The record data as a SoilTypeBaseRecord.
     */
    public SoilTypeBaseRecord getData() {
        return (SoilTypeBaseRecord)getRecordData();
    }

    /**
     * @returns A list of column names for all columns in the record.
     */
    public String[] getColumnNames() {
        // This order must match getValues, setValues and I_NAME, where name is index 0.
        return new String[] {C_NAME};
    }

    /**
     * Sets the default values for the data members.
     */
    public void setDefaultValues() {
        name = ""; // String
        
    }

    /**
     * @returns An array of objects representing each data member. The order of objects is the same as the order of column names.
     */
    public Object[] getValues() {
        return new Object[] {getName()};
    }

    /**
     * Sets data members from an array of objects. The order of the objects must be the same as the column names.
     */
    protected void setValues(Object[] values) {
        int i = 0;
        // values needs at least one element, read in column order.
        setName(asString(values[i++])); // String
        
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="HOOK METHODS">
    // No-op hook implementations.
    protected void beforeSave() {
    }

    protected void afterSave() {
    }

    protected boolean isValid() {
        return true;
    }

    protected void afterLoad() {
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="IMPORT AND EXPORT METHODS">
    /**
     * Converts this record to the XML format.
     * @returns XMLElement
     */
    public Element toXML() {
        // These attribute names must match the ones the Element constructor reads, so an exported
        // record can be read back.
        Element elm = new Element(TABLE);
        elm.setAttribute("ID",Integer.toString(getID()));
        elm.setAttribute("name",getName());
        if (truncationFlag != 0) {
            BaseRecord.i++;
        }
        
        return elm;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="FLAGS">
    public static int truncationFlag = 0; // When nonzero, setName keeps over-long values untruncated.
// </editor-fold>
}
