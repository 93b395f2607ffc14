/*
 * Concrete sun-requirement record that SunReqManager creates; it adds nothing to SunReqBaseRecord
 * except save, validation and delete hooks that do nothing, with isValid always true.
 */
package com.rensalor.fm.common.data.sunreq;

import com.quaterio.db.objects.RecordCore;

import org.jdom.Element;

//**************************************************************************************
//
// Sun requirement record.
//
//**************************************************************************************
public class SunReq extends SunReqBaseRecord
{
//**************************************************************************************
// Construction
//**************************************************************************************
	public SunReq()
	{
		super();
	}
//--------------------------------------------------------------------------------------
	public SunReq( RecordCore recentCore ) throws IllegalArgumentException
	{
		super( recentCore );
	}
//--------------------------------------------------------------------------------------
	public SunReq( Element element ) throws IllegalArgumentException
	{
		// Reading of ID and name happens in the base constructor, which prints and swallows
		// attribute errors rather than throwing them.
		super( element );
	}

	protected void beforeSave()
	{
	}
	
	protected void afterSave()
	{
	}
	
	protected boolean isValid()
	{
		return true;
	}
	
	protected void onDelete()
	{
		
	}
}
