/*
 * Holds a person's identity and contact values as a plain Serializable bean; unlike the ksoap2
 * entities it has no property indexes. The no-argument constructor leaves the strings as "" and
 * the ints at 0. The seven-argument constructor stores every value as given, null included, and
 * leaves sequenceNo at 0.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class Person implements Serializable {

	private int userCategory = 0;
	private int personId;
	private String username = "";
	private int userType = 0;
	private String phone = "";
	private String certificateNum = "";
	private String certificateType = "";

	/**
	 * Set only through setSequenceNo. It is not in the constructor and is not printed by toString.
	 */
	private int sequenceNo;

	public Person() {
		super();
	}

	public Person(int userCategory, int personid, String username,
			int userType, String phone, String certificateNum,
			String certificateType) {
		this.userCategory = userCategory;
		this.personId = personid;
		this.username = username;
		this.userType = userType;
		this.phone = phone;
		this.certificateNum = certificateNum;
		this.certificateType = certificateType;
	}

	private int getSequenceNo() {
		return sequenceNo;
	}

	public final void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public final int getPersonId() {
		return personId;
	}

	public final void setPersonId(int personid) {
		this.personId = personid;
	}

	public final int getUserCategory() {
		return userCategory;
	}

	public final void setUserCategory(int userCategory) {
		this.userCategory = userCategory;
	}

	public final int getUserType() {
		return userType;
	}

	public final String getUsername() {
		return username;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final void setUserType(int userType) {
		this.userType = userType;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getCertificateNum() {
		return certificateNum;
	}

	/**
	 * Unlike the other public accessors, this setter is not final, so a subclass may override it.
	 */
	public void setCertificateNum(String certificateNum) {
		this.certificateNum = certificateNum;
	}

	public final String getCertificateType() {
		return certificateType;
	}

	private void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	@Override
	public String toString() {
		// Prints personId under the label "personid", and null strings as "null".
		return "Person [userCategory=" + userCategory + ", personid="
				+ personId + ", username=" + username + ", userType="
				+ userType + ", phone=" + phone + ", certificateNum="
				+ certificateNum + ", certificateType=" + certificateType
				+ "]";
	}

}
