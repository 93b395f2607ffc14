/*
 * Describes one fixed layout for 27-character license keys and serves it to LicenseManager. The
 * layout gives the 34-character alphabet, where each character's index is its digit value, and the
 * key slot of every encoded value. Each value is paired with a confirm slot, and the two must
 * agree after subtracting the fixed offsets. The constructor fills the slot fields once through
 * assignPositions, and every position getter reads those fields. The application name, version and
 * type list are fixed values.
 */
package com.quaterio.security.license;

import com.quaterio.components.DefaultListItem;

import java.util.ArrayList;

public class DefaultLicenseCertificate implements LicenseCertificate {

	/**
	 * Type codes; the list from getLicenseTypes pairs each one with its display name, and
	 * decodeLicenseType yields values meant to match them.
	 */
	public static final int TYPE_FULL = 1;
	public static final int TYPE_LITE = 2;
	public static final int TYPE_TRIAL = 3;
	public static final int TYPE_EXPIRE_FULL = 4;
	public static final int TYPE_EXPIRE_LITE = 5;
	public static final int TYPE_LIMITED = 6;

	/**
	 * Zero-based character index in the key for each value; these stay 0 until assignPositions
	 * runs, which the constructor does first.
	 */
	private int yearPosition;
	private int yearConfirmPosition;
	private int monthPosition;
	private int monthConfirmPosition;
	private int dayPosition;
	private int dayConfirmPosition;
	private int userPosition;
	private int userConfirmPosition;
	private int licenseTypePosition;
	private int licenseTypeConfirmPosition;
	private int numberOfUsers1Position;
	private int numberOfUsers2Position;
	private int numberOfUsers3Position;
	private int numberOfUsersConfirmPosition;
	private int licenseNumber1Position;
	private int licenseNumber2Position;
	private int licenseNumber3Position;
	private int licenseNumber4Position;
	private int licenseNumber5Position;
	private int licenseNumberConfirmPosition;

	public DefaultLicenseCertificate() {
		assignPositions();
	}

	public int getExpireLicenseType() {
		return TYPE_EXPIRE_FULL;
	}

	public int getExpireLiteLicenseType() {
		return TYPE_EXPIRE_LITE;
	}

	/**
	 * Re-runs assignPositions only for its return value of 27; the fields are reassigned to the
	 * same slots, so calling this repeatedly is harmless.
	 */
	public int getKeyLength() {
		return assignPositions();
	}

	/**
	 * Slots 6, 13 and 20 are among those assignPositions skips, so no decoder ever reads a dash
	 * character.
	 */
	public int[] getDashPositions() {
		return new int[] { 6, 13, 20 };
	}

	// Assigns each value its character position within the key; unassigned
	// positions are filler or dashes. Returns the key length.
	private int assignPositions() {
		// The order of these statements is the key layout: moving one shifts every later slot and
		// breaks existing keys. Slots 4, 6, 12, 13, 18, 20 and 26 get no value.
		int position = 0;
		userPosition = position++;
		licenseTypePosition = position++;
		licenseNumberConfirmPosition = position++;
		numberOfUsers3Position = position++;
		position++;
		licenseNumber4Position = position++;
		position++;
		userConfirmPosition = position++;
		licenseNumber2Position = position++;
		licenseTypeConfirmPosition = position++;
		yearPosition = position++;
		licenseNumber5Position = position++;
		position++;
		position++;
		dayPosition = position++;
		monthConfirmPosition = position++;
		numberOfUsers1Position = position++;
		monthPosition = position++;
		position++;
		licenseNumber1Position = position++;
		position++;
		dayConfirmPosition = position++;
		licenseNumber3Position = position++;
		numberOfUsers2Position = position++;
		yearConfirmPosition = position++;
		numberOfUsersConfirmPosition = position++;
		position++;
		return position;
	}

	public String getApplicationName() {
		return "Sample Application";
	}

	public String getApplicationVersion() {
		return "1.0";
	}

	public ArrayList getLicenseTypes() {
		ArrayList licenseTypes = new ArrayList();
		licenseTypes.add(new DefaultListItem(TYPE_FULL, "Full"));
		licenseTypes.add(new DefaultListItem(TYPE_LITE, "Lite"));
		licenseTypes.add(new DefaultListItem(TYPE_TRIAL, "Trial"));
		licenseTypes.add(new DefaultListItem(TYPE_EXPIRE_FULL, "Expire Full"));
		licenseTypes.add(new DefaultListItem(TYPE_EXPIRE_LITE, "Expire Lite"));
		licenseTypes.add(new DefaultListItem(TYPE_LIMITED, "Limited"));
		return licenseTypes;
	}

	/**
	 * The array length, 34, is the radix LicenseManager uses for the user count and license number
	 * digits; a character's value is its array index, so each character should appear once.
	 */
	public char[] getCharacterSet() {
		return new char[] { '9', 'D', 'Q', 'P', '5', 'K', 'X', 'Y', 'T', 'H',
				'U', '8', 'R', '6', 'B', '4', 'S', 'G', 'J', 'I', 'W', 'E',
				'7', 'V', 'N', 'L', '3', 'Z', 'A', 'F', 'C', 'M', '1', '2' };
	}

	/**
	 * Day and day-confirm offsets are equal, so a valid key carries the same character at slots 14
	 * and 21.
	 */
	public int getDayConfirmOffset() {
		return 2;
	}

	public int getDayConfirmPosition() {
		return dayConfirmPosition;
	}

	public int getDayOffset() {
		return 2;
	}

	public int getDayPosition() {
		return dayPosition;
	}

	public int getMonthConfirmOffset() {
		return 3;
	}

	public int getMonthConfirmPosition() {
		return monthConfirmPosition;
	}

	public int getMonthOffset() {
		return 8;
	}

	public int getMonthPosition() {
		return monthPosition;
	}

	public int getLicenseTypeConfirmOffset() {
		return 2;
	}

	public int getLicenseTypeConfirmPosition() {
		return licenseTypeConfirmPosition;
	}

	/**
	 * LicenseManager subtracts 10 from the index at slot 1 and 2 from the index at slot 9; for
	 * TYPE_FULL (1) the key holds index 11 at slot 1 and index 3 at slot 9.
	 */
	public int getLicenseTypeOffset() {
		return 10;
	}

	public int getLicenseTypePosition() {
		return licenseTypePosition;
	}

	public int getUserConfirmOffset() {
		return 5;
	}

	public int getUserConfirmPosition() {
		return userConfirmPosition;
	}

	/**
	 * Not subtracted from a key character: isUserIDValid uses 4 as the digit position in the
	 * decimal form of the user ID's hash code.
	 */
	public int getUserOffset() {
		return 4;
	}

	public int getUserPosition() {
		return userPosition;
	}

	public int getYearConfirmOffset() {
		return 12;
	}

	public int getYearConfirmPosition() {
		return yearConfirmPosition;
	}

	/**
	 * Year value is the slot-10 index minus 5, added to 2000; year value 20 needs index 25 at slot
	 * 10 and index 32 at slot 24 (minus 12).
	 */
	public int getYearOffset() {
		return 5;
	}

	public int getYearPosition() {
		return yearPosition;
	}

	public int getNumberOfUsersConfirmOffset() {
		return 8;
	}

	public int getNumberOfUsersConfirmPosition() {
		return numberOfUsersConfirmPosition;
	}

	public int getNumberOfUsersOffset() {
		return 1;
	}

	public int getNumberOfUsers2Offset() {
		return 3;
	}

	public int getNumberOfUsers1Position() {
		return numberOfUsers1Position;
	}

	public int getNumberOfUsers2Position() {
		return numberOfUsers2Position;
	}

	public int getNumberOfUsers3Position() {
		return numberOfUsers3Position;
	}

	public int getLicenseNumber1Position() {
		return licenseNumber1Position;
	}

	public int getLicenseNumber2Position() {
		return licenseNumber2Position;
	}

	public int getLicenseNumber3Position() {
		return licenseNumber3Position;
	}

	public int getLicenseNumber4Position() {
		return licenseNumber4Position;
	}

	public int getLicenseNumber5Position() {
		return licenseNumber5Position;
	}

	public int getLicenseNumberConfirmPosition() {
		return licenseNumberConfirmPosition;
	}

	public int getLicenseNumberOffset() {
		return 2;
	}
}
