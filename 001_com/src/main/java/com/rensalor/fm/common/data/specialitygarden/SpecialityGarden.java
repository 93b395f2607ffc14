/*
 * Concrete speciality-garden record whose save, validation and delete hooks all have empty bodies,
 * and isValid always returns true, so nothing is added to the base record's fields.
 */
package com.rensalor.fm.common.data.specialitygarden;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

public class SpecialityGarden extends SpecialityGardenBaseRecord {
	public SpecialityGarden() { }

	public SpecialityGarden(RecordCore core) throws IllegalArgumentException { super(core); }

	public SpecialityGarden(Element element) throws IllegalArgumentException { super(element); }

	protected void beforeSave() { }

	protected void afterSave() { }

	protected boolean isValid() { return true;}

	/**
	 * Processing before deleting this object.
	 */
	protected void onDelete() { }
}
