/*
 * Orders TxAirFlight objects by take-off time, latest first. Hours are parsed from characters 0–1
 * and minutes from 3–4 of the time string.
 */
package com.rensavel.ui.common;

import com.rensavel.entity.TxAirFlight;

import java.util.Comparator;

public final class AirFlightTimeDescComparator implements Comparator{

	@Override
	public final int compare(Object arg0, Object arg1) {
		TxAirFlight t1 = (TxAirFlight)arg0;
		TxAirFlight t2 = (TxAirFlight)arg1;
		String x = t1.getTakeOffTime();
		String y = t2.getTakeOffTime();
		int xhour = Integer.parseInt(x.substring(0, 2));
		int yhour = Integer.parseInt(y.substring(0, 2));
		if(xhour != yhour){
			// The signs are the reverse of the ascending order: "21:10" against "07:55" returns
			// -1, so the later flight comes first.
			return xhour>yhour?-1:1;
		}else{
			int xmin = Integer.parseInt(x.substring(3, 5));
			int ymin = Integer.parseInt(y.substring(3, 5));
			// Equal hour and minute return 0, so a stable sort such as Collections.sort keeps
			// those flights in their input order.
			if(xmin == ymin){
				return 0;
			}else{
				return xmin>ymin?-1:1;
			}
		}
	}

	private static int compareTime(TxAirFlight t1, TxAirFlight t2) {
		String x = t1.getTakeOffTime();
		String y = t2.getTakeOffTime();
		int xhour = Integer.parseInt(x.substring(0, 2));
		int yhour = Integer.parseInt(y.substring(0, 2));
		if(xhour != yhour){
			return xhour>yhour?-1:1;
		}else{
			int xmin = Integer.parseInt(x.substring(3, 5));
			int ymin = Integer.parseInt(y.substring(3, 5));
			if(xmin == ymin){
				return 0;
			}else{
				return xmin>ymin?-1:1;
			}
		}
	}

}
