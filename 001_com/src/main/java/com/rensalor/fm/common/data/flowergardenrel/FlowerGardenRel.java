/*
 * Concrete relation record built on FlowerGardenRelBaseRecord, whose three constructors pass
 * straight to the base record. It adds equality by content: two records with the same speciality
 * garden ID and flower ID are equal whatever their row ID.
 */
package com.rensalor.fm.common.data.flowergardenrel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * Relation record that links a speciality garden to a flower. Its save and load hooks do nothing,
 * and isValid() accepts every record.
 */
public class FlowerGardenRel extends FlowerGardenRelBaseRecord {
    public FlowerGardenRel() {
    }

    public FlowerGardenRel(RecordCore core) throws IllegalArgumentException {
        super(core);
    }

    public FlowerGardenRel(Element element) throws IllegalArgumentException {
        super(element);
    }

    @Override
    protected void beforeSave() {}

    @Override
    protected void afterSave() {}

    @Override
    protected boolean isValid() {
        return true;
    }

    @Override
    protected void afterLoad() {}

    public boolean equals(Object o) {
        if(!(o instanceof FlowerGardenRel))
            return false;
        FlowerGardenRel other = (FlowerGardenRel)o;
        if(other.getSpecialityGardenID() == getSpecialityGardenID() &&
           other.getFlowerID() == getFlowerID())
            return true;
        return false;
    }

    /**
     * Consistent with equals: garden 2 and flower 5 hash to 2 * 31 + 5 = 67.
     */
    public int hashCode() {
        return getSpecialityGardenID() * 31 + getFlowerID();
    }
}
