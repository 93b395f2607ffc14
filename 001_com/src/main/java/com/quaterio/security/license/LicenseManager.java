/*
 * Checks and decodes license keys laid out by a LicenseCertificate. The constructor maps each
 * alphabet character to its index, and every check reads key characters through that map.
 * validateLicenseKey compares each value slot with its confirm slot. decodeLicense and each decode
 * method call it first and return null, -1 or false for a key that fails. Keys may contain only
 * alphabet characters at the slots read.
 */
package com.quaterio.security.license;

import java.util.Calendar;
import java.util.HashMap;

/**

 * This is a utility class for validating and decoding serial keys. This will

 * validate a key and return an object called LicenseData containing all the

 * data how the key was generated.

 * 

 */

public class LicenseManager {

	private static final String INVALID_LICENSE_MESSAGE = "Invalid License";

	private LicenseCertificate certificate;
	/**
	 * Character to Integer index, filled once in the constructor and only read afterwards.
	 */
	private HashMap valueByChar = new HashMap();

	/**
	 * Creates a new object which can validate and decode licenses with the
	 * given certificate.
	 * 
	 * @param certificate
	 */
	public LicenseManager(LicenseCertificate certificate) {
		super();
		this.certificate = certificate;
		buildCharValueMap();
	}

	/**
	 * Validates the Key
	 * 
	 * @param key
	 * @return validate
	 */
	public boolean validateLicenseKey(String key) {
		if (key == null)
			return false;
		// This check must come before any charAt call, so a short key returns false instead of
		// throwing.
		if (key.length() != certificate.getKeyLength())
			return false;
		// Date, user and type mismatches only clear this flag, while the count and number checks
		// below return at once; either way, any failure yields false.
		boolean validate = true;
		if ((charIndex(key.charAt(certificate.getYearPosition())) - certificate
				.getYearOffset()) != (charIndex(key
				.charAt(certificate.getYearConfirmPosition())) - certificate
				.getYearConfirmOffset()))
			validate = false;
		if ((charIndex(key.charAt(certificate.getMonthPosition()))
				- certificate.getMonthOffset()) != (charIndex(key
				.charAt(certificate.getMonthConfirmPosition())) - certificate
				.getMonthConfirmOffset()))
			validate = false;
		if ((charIndex(key.charAt(certificate.getDayPosition()))
				- certificate.getDayOffset()) != (charIndex(key
				.charAt(certificate.getDayConfirmPosition())) - certificate
				.getDayConfirmOffset()))
			validate = false;
		// The user slot has no offset subtracted; only the confirm side is shifted by 5.
		if (charIndex(key.charAt(certificate.getUserPosition())) != (charIndex(key
				.charAt(certificate.getUserConfirmPosition())) - certificate
				.getUserConfirmOffset()))
			validate = false;
		if ((charIndex(key.charAt(certificate.getLicenseTypePosition()))
				- certificate.getLicenseTypeOffset()) != (charIndex(key
				.charAt(certificate.getLicenseTypeConfirmPosition())) - certificate
				.getLicenseTypeConfirmOffset()))
			validate = false;
		int radix = certificate.getCharacterSet().length;
		int numUsers = decodeNumberOfUsers(key);
		// The user count's lowest base-34 digit is the index at the third user slot, so that slot
		// and this confirm slot must hold the same character.
		if (charIndex(key.charAt(certificate
				.getNumberOfUsersConfirmPosition())) != (numUsers % radix))
			return false;
		int licenseNumber = decodeLicenseNumber(key);
		if (charIndex(key.charAt(certificate
				.getLicenseNumberConfirmPosition())) != (licenseNumber % radix))
			return false;
		return (validate);
	}

	/**
	 * Builds a LicenseData object to hold the licensing data.
	 * 
	 * @param key
	 * @return logData
	 */
	public LicenseData decodeLicense(String key) {
		if (!validateLicenseKey(key))
			return null;
		// Only the expiry date, type, user count and number are filled; the user ID and key fields
		// are left unset.
		LicenseData logData = new LicenseData();
		logData.setExpDate(decodeDate(key));
		logData.setLicenseType(this.decodeLicenseType(key));
		logData.setNumUsers(this.decodeNumberOfUsers(key));
		logData.setLicenseNumber(this.decodeLicenseNumber(key));
		return logData;
	}

	/**
	 * Decodes the expiration date
	 * 
	 * @param key
	 * @return
	 */
	public Calendar decodeDate(String key) {
		if (key == null)
			return null;
		if (!validateLicenseKey(key))
			return null;
		// With the default layout, slot-10 index 25 gives year 2020.
		int year = 2000 + (charIndex(key.charAt(certificate.getYearPosition())) - certificate
				.getYearOffset());
		int month = charIndex(key.charAt(certificate.getMonthPosition()))
				- certificate.getMonthOffset();
		int day = charIndex(key.charAt(certificate.getDayPosition()))
				- certificate.getDayOffset();
		// Month and day limits are checked here rather than in validateLicenseKey, so a validated
		// key can still decode to null.
		if ((month < 0) || (month > 12))
			return null;
		if ((day <= 0) || (day > 31))
			return null;
		Calendar expDate = Calendar.getInstance();
		expDate.set(year, month, day);
		return (expDate);
	}

	/**
	 * Decodes the license type
	 * 
	 * @param key
	 * @return type
	 */
	public int decodeLicenseType(String key) {
		if (key == null)
			return -1;
		if (!validateLicenseKey(key))
			return -1;
		int type = charIndex(key.charAt(certificate.getLicenseTypePosition()))
				- certificate.getLicenseTypeOffset();
		return (type);
	}

	public boolean isUserIDValid(String key, String newUserID) {
		if ((key == null) || (newUserID == null))
			return false;
		if (!validateLicenseKey(key))
			return false;
		boolean isValid = false;
		// For a hash code of 123456 the digit at index 4 is '5', so the key's user slot must hold
		// alphabet index 5; a negative hash includes the minus sign in this count.
		String userID = "" + newUserID.hashCode();
		if (charIndex(key.charAt(certificate.getUserPosition())) == Character
				.getNumericValue(userID.charAt(certificate.getUserOffset())))
			isValid = true;
		return (isValid);
	}

	public int decodeNumberOfUsers(String key) {
		int numUsers = 0;
		int radix = certificate.getCharacterSet().length;
		// Each index below 34 becomes one base-34 digit. With the default layout, indices 1, 0 and
		// 5 give "105", which parses to 1×1156 + 0×34 + 5 = 1161.
		char c1 = Integer.toString(
				charIndex(key.charAt(certificate.getNumberOfUsers1Position())),
				radix).charAt(0);
		char c2 = Integer.toString(
				charIndex(key.charAt(certificate.getNumberOfUsers2Position())),
				radix).charAt(0);
		char c3 = Integer.toString(
				charIndex(key.charAt(certificate.getNumberOfUsers3Position())),
				radix).charAt(0);
		String s = "" + c1 + c2 + c3;
		// A parse failure prints the stack trace and returns 0.
		try {
			numUsers = Integer.parseInt(s, radix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return numUsers;
	}

	/**
	 * Same digit scheme as the user count with five slots, so with the default layout values reach
	 * 34^5 − 1 = 45,435,423, which fits in an int.
	 */
	public int decodeLicenseNumber(String key) {
		int licenseNumber = 0;
		int radix = certificate.getCharacterSet().length;
		char c1 = Integer.toString(
				charIndex(key.charAt(certificate.getLicenseNumber1Position())),
				radix).charAt(0);
		char c2 = Integer.toString(
				charIndex(key.charAt(certificate.getLicenseNumber2Position())),
				radix).charAt(0);
		char c3 = Integer.toString(
				charIndex(key.charAt(certificate.getLicenseNumber3Position())),
				radix).charAt(0);
		char c4 = Integer.toString(
				charIndex(key.charAt(certificate.getLicenseNumber4Position())),
				radix).charAt(0);
		char c5 = Integer.toString(
				charIndex(key.charAt(certificate.getLicenseNumber5Position())),
				radix).charAt(0);
		String s = "" + c1 + c2 + c3 + c4 + c5;
		try {
			licenseNumber = Integer.parseInt(s, radix);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return licenseNumber;
	}

	private void buildCharValueMap() {
		char[] charSet = certificate.getCharacterSet();
		for (int i = 0; i < charSet.length; i++) {
			// If a character appeared twice, its later index would replace the earlier one.
			valueByChar.put(new Character(charSet[i]), new Integer(i));
		}
	}

	private int charIndex(char c) {
		// A character outside the alphabet has no entry, so the cast gets null and intValue throws
		// NullPointerException.
		return ((Integer) valueByChar.get(new Character(c))).intValue();
	}
}
