/*
 * Checks that LicenseManager rejects a null key, a key one character short, and a full-length key
 * made of one repeated character, and that such a key also fails the user ID check. The length and
 * the character come from the certificate, so the keys follow its settings.
 */
package com.quaterio.security.license;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import com.rensalor.fm.client.security.FMLicenseCertificate;

public class LicenseManagerTest
{
	@Test
	public void refusesKeysOfWrongLengthOrDisagreeingConfirmCharacters()
	{
		FMLicenseCertificate certificate = new FMLicenseCertificate();
		LicenseManager manager = new LicenseManager( certificate );
		char[] key = new char[ certificate.getKeyLength() ];
		java.util.Arrays.fill( key, certificate.getCharacterSet()[ 0 ] );
		assertFalse( manager.validateLicenseKey( null ) );
		assertFalse( manager.validateLicenseKey( new String( key, 0, key.length - 1 ) ) );
		assertFalse( manager.validateLicenseKey( new String( key ) ) );
		assertFalse( manager.isUserIDValid( new String( key ), "user" ) );
	}
}
