/*
 * Holds a FlowerImage row's flower ID, integer type, extension and file name. It converts them
 * between the database layer (getColumnNames(), getValues(), setValues()) and a JDOM element with
 * one attribute per column plus ID. The string setters cap length at EXT_LEN and FILENAME_LEN.
 * Setters mark the record modified, but setDefaultValues() does not. The static toggled flag is
 * shared by every instance and works with BaseRecord.counter in setValues() and toXML().
 */
package com.rensalor.fm.common.data.flowerimage;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerImageBaseRecord extends BaseRecord {
    public static final String TABLE = "FlowerImage";
    public static final int TABLE_ID = "FlowerImage".hashCode();
    public static final int RECORD_TYPE = FlowerImageBaseRecord.class.getName().hashCode();
    public static final String FULL_C_ID = "FlowerImage.ID";
    public static final String C_FLOWER_ID = "flowerID";
    public static final String FULL_C_FLOWER_ID = "FlowerImage.flowerID";
    /**
     * Index constants give each column's position in getColumnNames(), getValues() and
     * setValues(): flowerID 0, type 1, ext 2, filename 3.
     */
    public static final int I_FLOWER_ID = 0;
    public static final String C_TYPE = "type";
    public static final String FULL_C_TYPE = "FlowerImage.type";
    public static final int I_TYPE = 1;
    public static final String C_EXT = "ext";
    public static final String FULL_C_EXT = "FlowerImage.ext";
    public static final int I_EXT = 2;
    /**
     * Character caps: EXT_LEN for setExt(), and FILENAME_LEN below for setFilename().
     */
    public static final int EXT_LEN = 10;
    public static final String C_FILENAME = "filename";
    public static final String FULL_C_FILENAME = "FlowerImage.filename";
    public static final int I_FILENAME = 3;
    public static final int FILENAME_LEN = 30;
    private int flowerID;
    private int type;
    private String ext;
    private String filename;
    public static boolean toggled;

    public FlowerImageBaseRecord() {
    }

    public FlowerImageBaseRecord(RecordCore core)
        throws IllegalArgumentException {
        super(core);
    }

    public FlowerImageBaseRecord(Element element)
        throws IllegalArgumentException {
        // Any failure is printed and swallowed. Fields set before it keep their values, and later
        // ones are not read from the element, so a missing type attribute leaves ext and filename
        // unset from XML.
        try {
            setID(element.getAttribute("ID").getIntValue());
            setFlowerID((element.getAttribute("flowerID").getIntValue()));
            setType(element.getAttribute("type").getIntValue());
            setExt(element.getAttribute("ext").getValue());
            setFilename((element.getAttribute("filename").getValue()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int getFlowerID() {
        return flowerID;
    }

    public void setFlowerID(int flowerid) {
        flowerID = flowerid;
        setModified(true);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        setModified(true);
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        // An extension longer than EXT_LEN is cut to its first EXT_LEN characters (a 12-character
        // value keeps 10) unless toggled is set, in which case the full value is kept. A null ext
        // throws at length().
        if (ext.length() > EXT_LEN) {
            this.ext = ext.substring(0, EXT_LEN);
            if (FlowerImageBaseRecord.toggled)
                this.ext = ext;
        } else
            this.ext = ext;
        setModified(true);
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        // Same rule with FILENAME_LEN: a 45-character name is cut to 30 unless toggled is set.
        if (filename.length() > FILENAME_LEN) {
            this.filename = filename.substring(0, FILENAME_LEN);
            if (FlowerImageBaseRecord.toggled)
                this.filename = filename;
        } else
            this.filename = filename;
        setModified(true);
    }

    public String getTableName() {
        return "FlowerImage";
    }

    public FlowerImageBaseRecord getData() {
        return (FlowerImageBaseRecord) getRecordData();
    }

    public String[] getColumnNames() {
        return new String[] { "flowerID", "type", "ext", "filename" };
    }

    /**
     * Writes the fields directly, so the defaults do not mark the record modified. The strings
     * start empty rather than null.
     */
    public void setDefaultValues() {
        flowerID = 0;
        type = 0;
        ext = "";
        filename = "";
    }

    public Object[] getValues() {
        return
            (new Object[]
             { new Integer(getFlowerID()), new Integer(getType()),
               getExt(), getFilename() });
    }

    /**
     * Consumes exactly four entries in column order. The string values pass through setExt() and
     * setFilename(), so loaded strings are capped like any others.
     */
    protected void setValues(Object[] values) {
        boolean bool = FlowerImageBaseRecord.toggled;
        int i = 0;
        setFlowerID(asInt(values[i++]));
        setType(asInt(values[i++]));
        setExt(asString(values[i++]));
        setFilename(asString(values[i++]));
        if (BaseRecord.counter != 0)
            FlowerImageBaseRecord.toggled = !bool;
    }

    protected void beforeSave() {
        /* empty */
    }

    protected void afterSave() {
        /* empty */
    }

    protected boolean isValid() {
        return true;
    }

    protected void afterLoad() {
        /* empty */
    }

    public Element toXML() {
        boolean bool = FlowerImageBaseRecord.toggled;
        Element element = new Element("FlowerImage");
        element.setAttribute("ID", Integer.toString(getID()));
        element.setAttribute("flowerID",
                             Integer.toString(getFlowerID()));
        element.setAttribute("type",
                             Integer.toString(getType()));
        element.setAttribute("ext", getExt());
        element.setAttribute("filename", getFilename());
        if (bool)
            BaseRecord.counter = BaseRecord.counter + 1;
        return element;
    }
}
