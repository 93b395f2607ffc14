/*
 * Resource record type that ResourceManager creates; its constructors forward to
 * ResourceBaseRecord and its hooks repeat the base's empty bodies.
 */
package com.rensalor.fm.common.data.resource;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class Resource extends ResourceBaseRecord {

    public Resource() {
    }

    public Resource(RecordCore core) throws IllegalArgumentException {
        super(core);
    }

    /**
     * The base reads ID, type, ext and mimeData in that order; the first missing attribute is
     * caught and printed, and the fields after it stay unset.
     */
    public Resource(Element elm) throws IllegalArgumentException {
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
