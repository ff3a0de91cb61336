/*
 * Serializable holder for one check-in name, which is set only through the constructor because the
 * accessors are private.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class TXCheckInPeople implements Serializable{
	private static final long serialVersionUID = 1L;
	private String checkInName;

	private String getCheckInName() {
		return checkInName;
	}

	private void setCheckInName(String checkInName) {
		this.checkInName = checkInName;
	}

	@Override
	public String toString() {
		return "TXCheckInPeople [checkInName=" + checkInName + "]";
	}

	public TXCheckInPeople(String checkInName) {
		super();
		this.checkInName = checkInName;
	}

	public TXCheckInPeople() {
		super();
	}

}
