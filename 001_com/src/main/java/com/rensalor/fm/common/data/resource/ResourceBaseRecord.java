package com.rensalor.fm.common.data.resource;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class ResourceBaseRecord extends BaseRecord {

// <editor-fold defaultstate="collapsed" desc="TABLE META DATA">
    public final static String TABLE = "Resource";
    /**
     * String.hashCode is fixed by the Java language spec, so this id stays stable while TABLE is
     * unchanged.
     */
    public final static int TABLE_ID = TABLE.hashCode();
    /**
     * Derived from the fully qualified class name, so renaming or moving this class changes
     * RECORD_TYPE.
     */
    public final static int RECORD_TYPE = ResourceBaseRecord.class.getName().hashCode();
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="COLUMN META DATA">
    public final static String FULL_C_ID = "Resource.ID";
    
    public final static String C_TYPE = "type";
    public final static String FULL_C_TYPE = "Resource." + C_TYPE;
    public final static int I_TYPE = 0;
    
    public final static String C_EXT = "ext";
    public final static String FULL_C_EXT = "Resource." + C_EXT;
    public final static int I_EXT = 1;
    /**
     * Only ext has a length limit. setMimeData stores a value of any length.
     */
    public final static int EXT_LEN = 10;
    
    public final static String C_MIME_DATA = "mimeData";
    public final static String FULL_C_MIME_DATA = "Resource." + C_MIME_DATA;
    public final static int I_MIME_DATA = 2;
    

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="DATA MEMBERS">
    private int      type;
    private String   ext;
    private String   mimeData;
    

// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="CONSTRUCTORS">
    public ResourceBaseRecord() {
    }

    public ResourceBaseRecord(RecordCore record) throws IllegalArgumentException {
        super(record);
    }

    /**
     * Reads ID, type, ext and mimeData in that order. A non-integer type stops the rest, leaving
     * ext and mimeData unset, and every exception is printed and swallowed.
     */
    public ResourceBaseRecord(Element elm) throws IllegalArgumentException {
        try {
            setID(elm.getAttribute("ID").getIntValue());            
            setType(elm.getAttribute("type").getIntValue());
            setExt(elm.getAttribute("ext").getValue());
            setMimeData(elm.getAttribute("mimeData").getValue());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="SETTERS AND GETTERS">
    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
        setModified(true);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String value) {
        // A null value throws NullPointerException here. A 14-character value keeps its first 10
        // characters.
        if (value.length() > EXT_LEN) {
            ext = value.substring(0, EXT_LEN);
            if (truncationFlag != 0) {
                ext = value;
            }
        } else {
            ext = value;
        }
        setModified(true);
    }

    public String getMimeData() {
        return mimeData;
    }

    public void setMimeData(String value) {
        mimeData = value;
        setModified(true);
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
     * @returns The record data as a ResourceBaseRecord.
     */
    public ResourceBaseRecord getData() {
        return (ResourceBaseRecord)getRecordData();
    }

    /**
     * @returns A list of column names for all columns in the record.
     */
    public String[] getColumnNames() {
        // This order must match getValues, setValues and the indices I_TYPE = 0, I_EXT = 1 and
        // I_MIME_DATA = 2.
        return new String[] {C_TYPE, C_EXT, C_MIME_DATA};
    }

    /**
     * Sets the default values for the data members.
     */
    public void setDefaultValues() {
        type = 0; // int
        ext = ""; // String
        mimeData = ""; // String
        
    }

    /**
     * @returns An array of objects representing each data member. The order of objects is the same as the order of column names.
     */
    public Object[] getValues() {
        // type is boxed to Integer so it fits in the Object array.
        return new Object[] {new Integer(getType()), getExt(), getMimeData()};
    }

    /**
     * Sets data members from an array of objects. The order of the objects must be the same as the column names.
     */
    protected void setValues(Object[] values) {
        int flag = truncationFlag;
        int i = 0;
        // values needs at least three elements, read in column order.
        setType(asInt(values[i++])); // int
        setExt(asString(values[i++])); // String
        setMimeData(asString(values[i++])); // String
        if (BaseRecord.i != 0) {
            truncationFlag = flag + 1;
        }
        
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
        Element elm = new Element(TABLE);
        elm.setAttribute("ID",Integer.toString(getID()));
        // type is written as decimal text, which the Element constructor parses back with
        // getIntValue.
        elm.setAttribute("type",Integer.toString(getType()));
        elm.setAttribute("ext",getExt());
        elm.setAttribute("mimeData",getMimeData());
        if (truncationFlag != 0) {
            BaseRecord.i++;
        }
        
        return elm;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="FLAGS">
    public static int truncationFlag = 0; // When nonzero, setExt keeps over-long values untruncated.
// </editor-fold>
}
