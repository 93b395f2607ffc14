/*
 * SoilType record type that SoilTypeManager creates; its constructors forward to
 * SoilTypeBaseRecord and its hooks repeat the base's empty bodies.
 */
package com.rensalor.fm.common.data.soiltype;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class SoilType extends SoilTypeBaseRecord {

    public SoilType() {
    }

    public SoilType(RecordCore core) throws IllegalArgumentException {
        super(core);
    }

    /**
     * The base constructor catches and prints any missing ID or name attribute, so a partly filled
     * record comes back instead of an exception.
     */
    public SoilType(Element elm) throws IllegalArgumentException {
        super(elm);
    }

// <editor-fold defaultstate="collapsed" desc="Hook methods [override]">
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
}
