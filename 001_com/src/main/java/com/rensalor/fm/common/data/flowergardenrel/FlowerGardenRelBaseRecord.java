/*
 * Holds the two integer columns of a FlowerGardenRel row and moves them between the database layer
 * and a JDOM element with ID, specialityGardenID and flowerID attributes. The database layer reads
 * them through getColumnNames() and getValues() and writes them back through setValues(). Setters
 * mark the record modified, but setDefaultValues() does not. The public static flag toggled is
 * shared by every instance, and setValues() and toXML() read it together with BaseRecord.counter.
 */
package com.rensalor.fm.common.data.flowergardenrel;

import com.quaterio.db.objects.BaseRecord;
import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerGardenRelBaseRecord extends BaseRecord {
    public static final String TABLE = "FlowerGardenRel";
    /**
     * Derived by hashing the table name, as RECORD_TYPE hashes this class's full name, so both are
     * fixed for a given name.
     */
    public static final int TABLE_ID = "FlowerGardenRel".hashCode();
    public static final int RECORD_TYPE = FlowerGardenRelBaseRecord.class.getName().hashCode();
    public static final String FULL_C_ID = "FlowerGardenRel.ID";
    public static final String C_SPECIALITY_GARDEN_ID
        = "specialityGardenID";
    public static final String FULL_C_SPECIALITY_GARDEN_ID
        = "FlowerGardenRel.specialityGardenID";
    /**
     * The I_ constants are positions in getColumnNames(), getValues() and setValues(): index 0 is
     * specialityGardenID and index 1 is flowerID.
     */
    public static final int I_SPECIALITY_GARDEN_ID = 0;
    public static final String C_FLOWER_ID = "flowerID";
    public static final String FULL_C_FLOWER_ID
        = "FlowerGardenRel.flowerID";
    public static final int I_FLOWER_ID = 1;
    private int specialityGardenID;
    private int flowerID;
    public static boolean toggled;

    public FlowerGardenRelBaseRecord() {
    }

    public FlowerGardenRelBaseRecord(RecordCore core)
        throws IllegalArgumentException {
        super(core);
    }

    public FlowerGardenRelBaseRecord(Element element)
        throws IllegalArgumentException {
        // Any failure, such as a missing attribute making getAttribute return null or a
        // non-numeric value, is printed and swallowed. Fields set before the failure keep their
        // values. Without a flowerID attribute, for example, the ID and garden ID are set but
        // flowerID is not read from the element.
        try {
            setID(element.getAttribute("ID").getIntValue());
            setSpecialityGardenID((element.getAttribute
                                                 ("specialityGardenID")
                                                .getIntValue()));
            setFlowerID((element.getAttribute("flowerID").getIntValue()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int getSpecialityGardenID() {
        return specialityGardenID;
    }

    public void setSpecialityGardenID(int specialitygardenid) {
        specialityGardenID = specialitygardenid;
        setModified(true);
    }

    public int getFlowerID() {
        return flowerID;
    }

    public void setFlowerID(int flowerid) {
        flowerID = flowerid;
        setModified(true);
    }

    public String getTableName() {
        return "FlowerGardenRel";
    }

    public FlowerGardenRelBaseRecord getData() {
        return (FlowerGardenRelBaseRecord) getRecordData();
    }

    public String[] getColumnNames() {
        return new String[] { "specialityGardenID", "flowerID" };
    }

    /**
     * Assigns the fields directly rather than through the setters, so the record is not marked
     * modified.
     */
    public void setDefaultValues() {
        specialityGardenID = 0;
        flowerID = 0;
    }

    public Object[] getValues() {
        return (new Object[]
                { new Integer(getSpecialityGardenID()),
                  new Integer(getFlowerID()) });
    }

    /**
     * Reads values in column order, so the array must hold at least two entries, ordered as in
     * getColumnNames().
     */
    protected void setValues(Object[] values) {
        boolean bool = FlowerGardenRelBaseRecord.toggled;
        int i = 0;
        setSpecialityGardenID(asInt(values[i++]));
        setFlowerID(asInt(values[i++]));
        if (BaseRecord.counter != 0)
            FlowerGardenRelBaseRecord.toggled = !bool;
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
        boolean bool = FlowerGardenRelBaseRecord.toggled;
        Element element = new Element("FlowerGardenRel");
        element.setAttribute("ID", Integer.toString(getID()));
        element
            .setAttribute("specialityGardenID",
                          Integer.toString(getSpecialityGardenID()));
        element.setAttribute("flowerID",
                             Integer.toString(getFlowerID()));
        if (bool)
            BaseRecord.counter = BaseRecord.counter + 1;
        return element;
    }
}
