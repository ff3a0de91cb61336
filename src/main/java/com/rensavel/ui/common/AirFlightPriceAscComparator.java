/*
 * Orders TxAirFlight objects by the price of their first space, cheapest first. It sorts raw
 * lists, so every element must be a TxAirFlight.
 */
package com.rensavel.ui.common;

import com.rensavel.entity.TxAirFlight;

import java.util.Comparator;

public final class AirFlightPriceAscComparator implements Comparator{

	@Override
	public final int compare(Object arg0, Object arg1) {
		TxAirFlight t1 = (TxAirFlight)arg0;
		TxAirFlight t2 = (TxAirFlight)arg1;
		// Prices are strings. A flight with no spaces makes get(0) throw, and a price that is not
		// a number makes parseFloat throw.
		float x = Float.parseFloat(t1.getSpaceList().get(0).getSpacePrice());
		float y = Float.parseFloat(t2.getSpaceList().get(0).getSpacePrice());
		return Float.compare(x, y);
	}

	private static int comparePrice(TxAirFlight t1, TxAirFlight t2) {
		float x = Float.parseFloat(t1.getSpaceList().get(0).getSpacePrice());
		float y = Float.parseFloat(t2.getSpaceList().get(0).getSpacePrice());
		return Float.compare(x, y);
	}

}
