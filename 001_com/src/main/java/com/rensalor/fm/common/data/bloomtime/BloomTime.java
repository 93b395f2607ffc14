/*
 * Concrete bloom-time record: each constructor passes its argument to the base record, and the
 * save, load and validation hooks are empty, with isValid always returning true.
 */
package com.rensalor.fm.common.data.bloomtime;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class BloomTime
    extends BloomTimeBaseRecord {
    public BloomTime() {
        super();
    }


    public BloomTime(RecordCore core)
        throws IllegalArgumentException {
        super(core);
    }


    public BloomTime(Element e)
        throws IllegalArgumentException {
        super(e);
    }


    protected void beforeSave()  {
    }


    protected void afterSave() {
    }


    protected boolean isValid() {
        return true;
    }


    protected void afterLoad() {
    }
}
