/*
 * Specifies everything LicenseManager needs to check and decode a key: its length and dash slots,
 * the character alphabet, and for each encoded value a position, a confirm position and the
 * offsets that relate them. Implementations supply the layout, and the manager only reads it, so
 * one manager class works with any layout.
 */
package com.quaterio.security.license;

import java.util.ArrayList;

/**

 * This class holds the licensing certificate. This the key generation property

 * to generate keys which are based upon. The certifcate includes the character

 * key set and what values within the key represent.

 * 

 */
public interface LicenseCertificate {
	public String getApplicationName();

	public String getApplicationVersion();

	public ArrayList getLicenseTypes();

	public int getExpireLicenseType();

	public int getExpireLiteLicenseType();

	public char[] getCharacterSet();

	/**
	 * LicenseManager rejects any key whose length differs from this value before reading a
	 * character.
	 */
	public int getKeyLength();

	/**
	 * Slots holding separators; a layout should keep value positions off these slots.
	 */
	public int[] getDashPositions();

	public int getYearPosition();

	public int getYearConfirmPosition();

	/**
	 * Subtracted from the alphabet index of the character at the year position to give the year
	 * value.
	 */
	public int getYearOffset();

	public int getYearConfirmOffset();

	public int getMonthPosition();

	public int getMonthConfirmPosition();

	public int getMonthOffset();

	public int getMonthConfirmOffset();

	public int getDayPosition();

	public int getDayConfirmPosition();

	public int getDayOffset();

	public int getDayConfirmOffset();

	public int getUserPosition();

	public int getUserConfirmPosition();

	public int getUserOffset();

	public int getUserConfirmOffset();

	public int getLicenseTypePosition();

	public int getLicenseTypeConfirmPosition();

	public int getLicenseTypeOffset();

	public int getLicenseTypeConfirmOffset();

	/**
	 * The three slots are read as base-radix digits, most significant first.
	 */
	public int getNumberOfUsers1Position();

	public int getNumberOfUsers2Position();

	public int getNumberOfUsers3Position();

	public int getNumberOfUsersOffset();

	public int getNumberOfUsersConfirmPosition();

	public int getLicenseNumber1Position();

	public int getLicenseNumber2Position();

	public int getLicenseNumber3Position();

	public int getLicenseNumber4Position();

	public int getLicenseNumber5Position();

	public int getLicenseNumberOffset();

	/**
	 * The character here must carry the license number modulo the alphabet size.
	 */
	public int getLicenseNumberConfirmPosition();
}
