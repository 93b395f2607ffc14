/*
 * Concrete record for the FlowerSunReqRel table. It passes each construction path (empty,
 * RecordCore or XML element) to the base record and leaves the save and load hooks empty, with
 * isValid always returning true. Identity comes from the sun-requirement and flower pair, not from
 * the row ID.
 */
package com.rensalor.fm.common.data.flowersunreqrel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerSunReqRel extends FlowerSunReqRelBaseRecord {
    //----------------------------------------------------------------------------------------------
    public FlowerSunReqRel() {
    }

    //----------------------------------------------------------------------------------------------
    public FlowerSunReqRel(RecordCore newData) throws IllegalArgumentException {
        super(newData);
    }

    public FlowerSunReqRel(Element element) throws IllegalArgumentException {
        super(element);
    }

    //----------------------------------------------------------------------------------------------
    protected void beforeSave() {
    }

    protected void afterSave() {
    }

    protected boolean isValid() {
        return true;
    }

    protected void afterLoad() {
    }

    //----------------------------------------------------------------------------------------------
    public boolean equals(Object o){
        // Two rows linking the same sun requirement to the same flower are equal whatever their
        // IDs; the instanceof test also returns false for null.
        if (!(o instanceof FlowerSunReqRel)) return false;
        FlowerSunReqRel f = (FlowerSunReqRel) o;

        if ((f.getSunReqID() == getSunReqID()) && (f.getFlowerID() == getFlowerID())) return true;
        else return false;
    }

    public int hashCode(){
        // Uses only the two IDs that equals compares, so equal records hash alike; for example,
        // sunReqID 3 and flower 4 give 3*31+4 = 97.
        return getSunReqID() * 31 + getFlowerID();
    }

}
