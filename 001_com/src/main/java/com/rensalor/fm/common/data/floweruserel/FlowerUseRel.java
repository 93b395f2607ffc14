package com.rensalor.fm.common.data.floweruserel;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

/**
 * Concrete FlowerUseRel record. The save and load hooks are empty and isValid always returns true,
 * so saving is never blocked here.
 */
public class FlowerUseRel extends FlowerUseRelBaseRecord {

	public FlowerUseRel() {
		super();
	}

	public FlowerUseRel(RecordCore r) throws IllegalArgumentException {
		super(r);
	}

	public FlowerUseRel(Element el) throws IllegalArgumentException {
		super(el);
	}

	protected void beforeSave() {}
	protected void afterSave() {}
	protected boolean isValid() { return true; }
	protected void afterLoad() {}


	//  Test for equality against another FlowerUseRel object
	public boolean equals( Object obj )
	{
		if( !( obj instanceof FlowerUseRel ) )
			return false;
		FlowerUseRel use = (FlowerUseRel)obj;
		// Two links are equal when both plantUseID and flowerID match; the record ID is not
		// compared.
		if(( use.getPlantUseID() == this.getPlantUseID() ) &&
		   ( use.getFlowerID() == this.getFlowerID() ))
			return true;
		else
			return false;
	}

	public int hashCode()
	{
		return getPlantUseID() * 31 + getFlowerID();
	}
}
