/*
 * Holds one day's price and condition values, all kept as strings exactly as supplied. Every
 * setter is private, so an instance is built whole through the eight-argument constructor. Only
 * reservationPrice has a public getter, which Price.sumPrices reads.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class PriceDaily implements Serializable {

	private static final long serialVersionUID = 1L;

	private String dateToday;
	private String stickerPrice;
	/**
	 * Must be text that Float.valueOf accepts, such as "120" or "99.5", for Price.sumPrices to add
	 * it.
	 */
	private String reservationPrice;
	private String commissionPrice;
	private String commissionPriceWithoutTax;
	private String netCondition;
	private String breakfastCondition;
	private String dateStr;

	private String getDateToday() {
		return dateToday;
	}

	private void setDateToday(String dateToday) {
		this.dateToday = dateToday;
	}

	private String getStickerPrice() {
		return stickerPrice;
	}

	private void setStickerPrice(String stickerPrice) {
		this.stickerPrice = stickerPrice;
	}

	public final String getReservationPrice() {
		return reservationPrice;
	}

	private void setReservationPrice(String reservationPrice) {
		this.reservationPrice = reservationPrice;
	}

	private String getCommissionPrice() {
		return commissionPrice;
	}

	private void setCommissionPrice(String commissionPrice) {
		this.commissionPrice = commissionPrice;
	}

	private String getCommissionPriceWithoutTax() {
		return commissionPriceWithoutTax;
	}

	private void setCommissionPriceWithoutTax(String commissionPriceWithoutTax) {
		this.commissionPriceWithoutTax = commissionPriceWithoutTax;
	}

	private String getNetCondition() {
		return netCondition;
	}

	private void setNetCondition(String netCondition) {
		this.netCondition = netCondition;
	}

	private String getBreakfastCondition() {
		return breakfastCondition;
	}

	private void setBreakfastCondition(String breakfastCondition) {
		this.breakfastCondition = breakfastCondition;
	}

	private String getDateStr() {
		return dateStr;
	}

	private void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	/**
	 * Takes the eight values in field order and stores them without parsing or checks. The
	 * no-argument constructor leaves all eight null.
	 */
	public PriceDaily(String dateToday, String stickerPrice,
			String reservationPrice, String commissionPrice,
			String commissionPriceWithoutTax, String netCondition,
			String breakfastCondition, String dateStr) {
		this.dateToday = dateToday;
		this.stickerPrice = stickerPrice;
		this.reservationPrice = reservationPrice;
		this.commissionPrice = commissionPrice;
		this.commissionPriceWithoutTax = commissionPriceWithoutTax;
		this.netCondition = netCondition;
		this.breakfastCondition = breakfastCondition;
		this.dateStr = dateStr;
	}

	public PriceDaily() {
		super();
	}

	/**
	 * Prints all eight fields, including those without public getters, with null ones shown as
	 * "null".
	 */
	@Override
	public String toString() {
		return "PriceDaily [dateToday=" + dateToday + ", stickerPrice="
				+ stickerPrice + ", reservationPrice=" + reservationPrice
				+ ", commissionPrice=" + commissionPrice
				+ ", commissionPriceWithoutTax="
				+ commissionPriceWithoutTax + ", netCondition=" + netCondition
				+ ", breakfastCondition=" + breakfastCondition + ", dateStr="
				+ dateStr + "]";
	}

}
