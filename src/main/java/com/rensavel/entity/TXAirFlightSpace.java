/*
 * Holds one bookable space of a flight, with FlightId and ten text fields that are set through the
 * constructor because every setter is private. Instances are Serializable and order by SpacePrice,
 * parsed as a float, so sorting a list of them puts the cheapest space first.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class TXAirFlightSpace implements Serializable,Comparable{

	private static final long serialVersionUID = 1L;
	private long FlightId;
	private String SpaceName;
	private String SpacePrice;
	private String AirLineInfo;
	private String AdultPrice;
	private String ChlidPrice;
	/**
	 * Backs getInfantPrice. ChlidPrice, just above, backs getChildPrice.
	 */
	private String InfatPrice;
	private String DiscountNum;
	private String Discount;
	private String Remark;
	private String StrainDegree;

	public final long getFlightId() {
		return FlightId;
	}
	private void setFlightId(long flightId) {
		this.FlightId = flightId;
	}

	public final String getSpaceName() {
		return SpaceName;
	}
	private void setSpaceName(String spaceName) {
		this.SpaceName = spaceName;
	}
	
	public final String getSpacePrice() {
		return SpacePrice;
	}
	private void setSpacePrice(String spacePrice) {
		this.SpacePrice = spacePrice;
	}

	public final String getAdultPrice() {
		return AdultPrice;
	}
	private void setAdultPrice(String adultPrice) {
		this.AdultPrice = adultPrice;
	}
	
	public final String getChildPrice() {
		return ChlidPrice;
	}
	private void setChildPrice(String chlidPrice) {
		this.ChlidPrice = chlidPrice;
	}
	
	private String getAirLineInfo() {
		return AirLineInfo;
	}
	private void setAirLineInfo(String airLineInfo) {
		this.AirLineInfo = airLineInfo;
	}

	private String getInfantPrice() {
		return InfatPrice;
	}
	private void setInfantPrice(String infatPrice) {
		this.InfatPrice = infatPrice;
	}

	public final String getDiscount() {
		return Discount;
	}
	private void setDiscount(String discount) {
		this.Discount = discount;
	}
	public final String getRemark() {
		return Remark;
	}
	private void setRemark(String remark) {
		this.Remark = remark;
	}
	private String getDiscountNum() {
		return DiscountNum;
	}
	private void setDiscountNum(String discountNum) {
		this.DiscountNum = discountNum;
	}
	private String getStrainDegree() {
		return StrainDegree;
	}
	private void setStrainDegree(String strainDegree) {
		this.StrainDegree = strainDegree;
	}
	
	/**
	 * Stores the arguments in order with no checks. Because ten of the parameters are Strings,
	 * swapping two of them still compiles and silently mixes up the fields.
	 */
	public TXAirFlightSpace(long flightId, String spaceName,
			String spacePrice, String airLineInfo, String adultPrice,
			String chlidPrice, String infatPrice, String discountNum,
			String discount, String remark, String strainDegree) {
		super();
		FlightId = flightId;
		SpaceName = spaceName;
		SpacePrice = spacePrice;
		AirLineInfo = airLineInfo;
		AdultPrice = adultPrice;
		ChlidPrice = chlidPrice;
		InfatPrice = infatPrice;
		DiscountNum = discountNum;
		Discount = discount;
		Remark = remark;
		StrainDegree = strainDegree;
	}
	public TXAirFlightSpace() {
		super();
	}
	@Override
	public String toString() {
		return "TXAirFlightSpace [FlightId=" + FlightId + ", SpaceName="
				+ SpaceName + ", SpacePrice=" + SpacePrice + ", AirLineInfo="
				+ AirLineInfo + ", AdultPrice=" + AdultPrice + ", ChlidPrice="
				+ ChlidPrice + ", InfatPrice=" + InfatPrice + ", DiscountNum="
				+ DiscountNum + ", Discount=" + Discount + ", Remark="
				+ Remark + ", StrainDegree=" + StrainDegree + "]";
	}
	
	@Override
	public int compareTo(Object another) {
		// A raw Comparable, so comparing against anything that is not a TXAirFlightSpace throws
		// ClassCastException.
		TXAirFlightSpace txAirFlightSpace = (TXAirFlightSpace)another;
		return this.compareSpacePrice(txAirFlightSpace);
	}
	private int compareSpacePrice(TXAirFlightSpace txAirFlightSpace) {
		// Both prices must parse as floats. For example, "980" against "1200.5" compares 980.0
		// with 1200.5 and returns a negative number. A malformed price throws
		// NumberFormatException and a null price throws NullPointerException. "NaN" is accepted
		// and sorts above every other value.
		return Float.compare(Float.parseFloat(this.SpacePrice), Float.parseFloat(txAirFlightSpace.SpacePrice));
	}

}
