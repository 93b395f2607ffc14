/*
 * Minimal launchable Client whose hooks each return a fixed answer: the title and about name are
 * "Client", the database is null, license and license-agreement use are off with an empty
 * agreement text, tips are on, and the splash image is a classpath path. main builds it from the
 * command-line arguments and calls show().
 */
package com.quaterio.client;

import com.quaterio.db.Database;
import com.quaterio.security.license.DefaultLicenseCertificate;
import com.quaterio.security.license.LicenseCertificate;

public class DefaultClient extends Client
{
	public DefaultClient( String[] args )
	{
		super( args );
	}
    public String getAboutName(){ return "Client"; }
    
    
	public Database getDatabase()
	{
		return null;
	}
	
	public String getTitle()
	{
		return "Client";
	}
	
	public boolean useLicense(){ return false; }
	public boolean useTips(){ return true; }
    public String getSplashImageClassPath() {
        return "/com/quaterio/client/images/splash.gif";
    }

	public static void main( String[] args )
	{
		new DefaultClient( args ).show();
	}

	public LicenseCertificate getLicenseCertificate()
	{
		return new DefaultLicenseCertificate();
	}

	public String getLicenseAgreement()
	{
		return "";
	}

	public boolean useLicenseAgreement()
	{
		return false;
	}
}
