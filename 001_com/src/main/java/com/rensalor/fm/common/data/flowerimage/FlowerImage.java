/*
 * Concrete FlowerImage record: its constructors pass straight to FlowerImageBaseRecord, its save
 * and load hooks do nothing, and isValid() accepts every record, so all column handling lives in
 * the base record.
 */
package com.rensalor.fm.common.data.flowerimage;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerImage extends FlowerImageBaseRecord {
    public FlowerImage() {
    }

    public FlowerImage(RecordCore core) throws IllegalArgumentException {
        super(core);
    }

    public FlowerImage(Element element) throws IllegalArgumentException {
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
}
