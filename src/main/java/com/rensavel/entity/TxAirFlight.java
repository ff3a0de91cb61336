/*
 * Holds one flight search result. It includes the airline name and code, the flight type and code,
 * four time fields, the departure and arrival port names, stops, meal, fees, distance, a remark
 * and the list of bookable spaces. Every value is kept as text, and every setter is private, so
 * the 17-argument constructor is the only way to fill an instance. The default constructor leaves
 * all fields null.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class TxAirFlight extends EntityFather implements Serializable {

	private static final long serialVersionUID = 1L;
	private String companyName;
	private String companyCode;
	private String flightType;
	private String flightCode;
	private String takeOffTime;
	private String landingTime;
	private String arriveTime;
	private String departTime;
	private String departPortName;
	private String arrivePortName;
	private String stopInfo;
	private String meal;
	/**
	 * buildingFee and oilTax are text. Any arithmetic on them needs parsing by the caller.
	 */
	private String buildingFee;
	private String oilTax;
	private String sectorDistance;
	private String remark;

	/**
	 * Each element is Comparable by its SpacePrice, so Collections.sort on this list orders spaces
	 * from cheapest to most expensive.
	 */
	private ArrayList<TXAirFlightSpace> spaceList;

	/**
	 * Returns the stored list itself, not a copy. It is null after the default constructor, so
	 * check for null before iterating.
	 */
	public final ArrayList<TXAirFlightSpace> getSpaceList() {
		return spaceList;
	}

	private void setSpaceList(ArrayList<TXAirFlightSpace> spaceList) {
		this.spaceList = spaceList;
	}

	/**
	 * departTime is kept as text with no parsing.
	 */
	public final String getDepartTime() {
		return departTime;
	}

	private void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public final String getCompanyName() {
		return companyName;
	}

	private void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	private String getCompanyCode() {
		return companyCode;
	}

	private void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public final String getFlightType() {
		return flightType;
	}

	private void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public final String getFlightCode() {
		return flightCode;
	}

	private void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public final String getTakeOffTime() {
		return takeOffTime;
	}

	private void setTakeOffTime(String takeOffTime) {
		this.takeOffTime = takeOffTime;
	}

	public final String getLandingTime() {
		return landingTime;
	}

	private void setLandingTime(String landingTime) {
		this.landingTime = landingTime;
	}

	public final String getArriveTime() {
		return arriveTime;
	}

	private void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public final String getDepartPortName() {
		return departPortName;
	}

	private void setDepartPortName(String departPortName) {
		this.departPortName = departPortName;
	}

	public final String getArrivePortName() {
		return arrivePortName;
	}

	private void setArrivePortName(String arrivePortName) {
		this.arrivePortName = arrivePortName;
	}

	public final String getStopInfo() {
		return stopInfo;
	}

	private void setStopInfo(String stopInfo) {
		this.stopInfo = stopInfo;
	}

	private String getMeal() {
		return meal;
	}

	private void setMeal(String meal) {
		this.meal = meal;
	}

	public final String getBuildingFee() {
		return buildingFee;
	}

	private void setBuildingFee(String buildingFee) {
		this.buildingFee = buildingFee;
	}

	public final String getOilTax() {
		return oilTax;
	}

	private void setOilTax(String oilTax) {
		this.oilTax = oilTax;
	}

	private String getSectorDistance() {
		return sectorDistance;
	}

	private void setSectorDistance(String sectorDistance) {
		this.sectorDistance = sectorDistance;
	}

	private String getRemark() {
		return remark;
	}

	private void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Arguments are positional, and all the time fields and port names are Strings. Swapping
	 * takeOffTime, landingTime, arriveTime or departTime compiles and stores the values under the
	 * wrong names. spaceList is kept by reference.
	 */
	public TxAirFlight(String companyName, String companyCode,
			String flightType, String flightCode, String takeOffTime,
			String landingTime, String arriveTime, String departTime,
			String departPortName, String arrivePortName, String stopInfo,
			String meal, String buildingFee, String oilTax,
			String sectorDistance, String remark,
			ArrayList<TXAirFlightSpace> spaceList) {
		super();
		this.companyName = companyName;
		this.companyCode = companyCode;
		this.flightType = flightType;
		this.flightCode = flightCode;
		this.takeOffTime = takeOffTime;
		this.landingTime = landingTime;
		this.arriveTime = arriveTime;
		this.departTime = departTime;
		this.departPortName = departPortName;
		this.arrivePortName = arrivePortName;
		this.stopInfo = stopInfo;
		this.meal = meal;
		this.buildingFee = buildingFee;
		this.oilTax = oilTax;
		this.sectorDistance = sectorDistance;
		this.remark = remark;
		this.spaceList = spaceList;
	}

	public TxAirFlight() {
		super();
	}

	/**
	 * departTime is not included in this output.
	 */
	@Override
	public String toString() {
		return "TxAirFlight [companyName=" + companyName + ", companyCode="
				+ companyCode + ", flightType=" + flightType + ", flightCode="
				+ flightCode + ", takeOffTime=" + takeOffTime + ", landingTime="
				+ landingTime + ", arriveTime=" + arriveTime
				+ ", departPortName=" + departPortName + ", arrivePortName="
				+ arrivePortName + ", stopInfo=" + stopInfo + ", meal=" + meal
				+ ", buildingFee=" + buildingFee + ", oilTax=" + oilTax
				+ ", sectorDistance=" + sectorDistance + ", remark=" + remark
				+ ", spaceList=" + spaceList + "]";
	}

}
