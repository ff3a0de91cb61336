/*
 * Serializable holder for a bed's type, length and width, all kept as text. They are set only
 * through the three-argument constructor, since the accessors are private. Nothing parses the
 * sizes.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class TXHBed implements Serializable{
	private static final long serialVersionUID = 1L;
	private String bedType;
	private String bedLength;
	private String bedWidth;

	private String getBedType() {
		return bedType;
	}

	private void setBedType(String bedType) {
		this.bedType = bedType;
	}

	private String getBedLength() {
		return bedLength;
	}

	private void setBedLength(String bedLength) {
		this.bedLength = bedLength;
	}

	private String getBedWidth() {
		return bedWidth;
	}

	private void setBedWidth(String bedWidth) {
		this.bedWidth = bedWidth;
	}
	
	public TXHBed(String bedType, String bedLength, String bedWidth) {
		super();
		this.bedType = bedType;
		this.bedLength = bedLength;
		this.bedWidth = bedWidth;
	}

	public TXHBed() {
		super();

	}

	@Override
	public String toString() {
		return "TXHBed [bedType=" + bedType + ", bedLength=" + bedLength
				+ ", bedWidth=" + bedWidth + "]";
	}

}
