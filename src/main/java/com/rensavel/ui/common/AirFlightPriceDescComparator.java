/*
 * Orders TxAirFlight objects by the price of their first space, dearest first, by swapping the
 * operands of Float.compare.
 */
package com.rensavel.ui.common;

import com.rensavel.entity.TxAirFlight;

import java.util.Comparator;

public final class AirFlightPriceDescComparator implements Comparator{

	@Override
	public final int compare(Object arg0, Object arg1) {
		TxAirFlight t1 = (TxAirFlight)arg0;
		TxAirFlight t2 = (TxAirFlight)arg1;
		float x = Float.parseFloat(t1.getSpaceList().get(0).getSpacePrice());
		float y = Float.parseFloat(t2.getSpaceList().get(0).getSpacePrice());
		// Swapping the operands reverses the order: prices 880 and 1200.5 give a positive result,
		// so 1200.5 sorts first.
		return Float.compare(y, x);
	}

	private static int comparePrice(TxAirFlight t1, TxAirFlight t2) {
		float x = Float.parseFloat(t1.getSpaceList().get(0).getSpacePrice());
		float y = Float.parseFloat(t2.getSpaceList().get(0).getSpacePrice());
		return Float.compare(y, x);
	}

}
