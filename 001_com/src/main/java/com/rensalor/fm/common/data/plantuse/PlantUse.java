/*
 * Concrete PlantUse record that passes RecordCore or XML element construction through to its base
 * record; its save and load hooks are empty, and isValid accepts every record.
 */
package com.rensalor.fm.common.data.plantuse;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * A Value Object (Business Object) that represents the DB table PlantUse.
 */
public class PlantUse extends PlantUseBaseRecord {

  public PlantUse() {
  }

  public PlantUse(RecordCore core) throws IllegalArgumentException {
    super(core);
  }

  public PlantUse(Element elm) throws IllegalArgumentException {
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
