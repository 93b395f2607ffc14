/*
 * Concrete link record between one flower and one bloom time. Its save and load hooks are empty,
 * and validation always passes.
 */
package com.rensalor.fm.common.data.flowerbloomtimerel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class FlowerBloomTimeRel
    extends FlowerBloomTimeRelBaseRecord {
  public FlowerBloomTimeRel() {
    super();
  }

  public FlowerBloomTimeRel(RecordCore core)
      throws IllegalArgumentException {
    super(core);
  }

  public FlowerBloomTimeRel(Element e)
      throws IllegalArgumentException {
    super(e);
  }

  protected void beforeSave() {}

  protected void afterSave() {}

  protected boolean isValid() {
    return true;
  }

  protected void afterLoad() {}

  /**
   * Two links are equal when both their bloom-time and flower IDs match; the record ID and the
   * notes are ignored.
   */
  public boolean equals(Object other) {
    if(!(other instanceof FlowerBloomTimeRel)) {
      return false;
    }
    FlowerBloomTimeRel flowerbloomtimerel = (FlowerBloomTimeRel) other;
    if(flowerbloomtimerel.getBloomTimeID() == getBloomTimeID()
        && flowerbloomtimerel.getFlowerID() == getFlowerID()) {
      return true;
    }

    return false;
  }

  /**
   * Consistent with equals: for example, bloomTimeID 2 and flowerID 7 give 2 * 31 + 7 = 69.
   */
  public int hashCode() {
    return getBloomTimeID() * 31 + getFlowerID();
  }

}
