/*
 * Holds a price with a list of PriceDaily entries and totals their reservation prices over a
 * number of days.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Price implements Serializable {

	private static final long serialVersionUID = 1L;

	private int priceId;
	private String label;
	private ArrayList<PriceDaily> dailyPrices;

	public Price(ArrayList<PriceDaily> prices) {
		this.dailyPrices = prices;
	}

	private ArrayList<PriceDaily> getDailyPrices() {
		return dailyPrices;
	}

	/**
	 * Adds the reservationPrice of the first days entries, or of every entry when days exceeds the
	 * list size. With prices "100", "120" and "90", sumPrices(2) gives 220 and sumPrices(5) gives
	 * 310. A days value of 0 or less, or an empty list, gives 0. dailyPrices must be set, and each
	 * price must parse with Float.valueOf.
	 */
	public final float sumPrices(int days) {
		float sum = 0f;
		int p = 0;
		int arrSize = this.dailyPrices.size();
		if ((days > 0) && (arrSize > 0)) {
			if (days <= arrSize) {
				while (p < days) {
					sum += Float.valueOf(dailyPrices.get(p)
							.getReservationPrice());
					p++;
				}
			} else {
				// more days than entries: sum every available entry
				while (arrSize > 0) {
					arrSize--;
					sum += Float.valueOf(dailyPrices.get(arrSize)
							.getReservationPrice());
				}
			}
		}
		return sum;
	}

	private void setDailyPrices(ArrayList<PriceDaily> dailyPrices) {
		this.dailyPrices = dailyPrices;
	}

	private int getPriceId() {
		return priceId;
	}

	private void setPriceId(int priceId) {
		this.priceId = priceId;
	}

	private String getLabel() {
		return label;
	}

	private void setLabel(String label) {
		this.label = label;
	}

	public Price() {
		super();
	}

	private Price(int priceId, String label) {
		this.priceId = priceId;
		this.label = label;
	}

	/**
	 * Returns label, which stays null unless the private constructor or setter assigned it.
	 */
	@Override
	public String toString() {
		return label;
	}
}
