/*
 * Concrete PlantType record that passes RecordCore or XML element construction through to its base
 * record; its save and load hooks are empty, and isValid accepts every record.
 */
package com.rensalor.fm.common.data.planttype;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * A Value Object (Business Object) that represents the DB table PlantType.
 */
public class PlantType extends PlantTypeBaseRecord {

  public PlantType() {
  }

  public PlantType(RecordCore core) throws IllegalArgumentException {
    super(core);
  }

  public PlantType(Element elm) throws IllegalArgumentException {
    super(elm);
  }

  protected void beforeSave() {
  }

  protected void afterSave() {
  }

  protected boolean isValid() {
    return true;
  }

  protected void afterLoad() {
  }

}
