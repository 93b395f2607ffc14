package com.quaterio.security.license;

import java.util.Calendar;

/**

 * This holds the decoded keys data in a data object. The license data is able

 * to return user ID, key, expiration date, license type, number of users and

 * license number.

 * 

 */

public class LicenseData {

	private String userID;

	private String key;

	private Calendar expDate;

	private int licenseType;

	private int numUsers;

	private int licenseNumber;

	public LicenseData() {
		super();
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public Calendar getExpDate() {
		return this.expDate;
	}

	public void setExpDate(Calendar expDate) {
		this.expDate = expDate;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(int licenseType) {
		this.licenseType = licenseType;
	}

	public int getNumUsers() {
		return numUsers;
	}

	public void setNumUsers(int numUsers) {
		this.numUsers = numUsers;
	}

	public int getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(int licenseNumber) {
		this.licenseNumber = licenseNumber;
	}
}
