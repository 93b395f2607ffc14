/*
 * Concrete record for the FlowerSoilTypeRel table. It passes each construction path (empty,
 * RecordCore or XML element) to the base record and leaves the save and load hooks empty, with
 * isValid always returning true. Identity comes from the soil-type and flower pair, not from the
 * row ID.
 */
package com.rensalor.fm.common.data.flowersoiltyperel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerSoilTypeRel extends FlowerSoilTypeRelBaseRecord {
    //----------------------------------------------------------------------------------------------
    public FlowerSoilTypeRel() {
    }

    //----------------------------------------------------------------------------------------------
    public FlowerSoilTypeRel(RecordCore newData) throws IllegalArgumentException {
        super(newData);
    }

    public FlowerSoilTypeRel(Element element) throws IllegalArgumentException {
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
        // Two rows linking the same soil type to the same flower are equal even when their IDs or
        // notes differ; the instanceof test also returns false for null.
        if (!(o instanceof FlowerSoilTypeRel)) return false;
        FlowerSoilTypeRel f = (FlowerSoilTypeRel) o;

        if ((f.getSoilTypeID() == getSoilTypeID()) && (f.getFlowerID() == getFlowerID())) return true;
        else return false;
    }

    public int hashCode(){
        // Uses only the two IDs that equals compares, so equal records hash alike; for example,
        // soil type 2 and flower 5 give 2*31+5 = 67.
        return getSoilTypeID() * 31 + getFlowerID();
    }
}
