/*
 * Wraps one TXAirTrip for ksoap2 as the single property "TXAirTrip" at index 0, and keeps the
 * trips list out of the property methods. ksoap2 asks getPropertyCount, then calls getPropertyInfo
 * and getProperty for each index, and calls setProperty when parsing.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/***航班信息实体类*/
public class AirTrip implements Serializable,KvmSerializable{
	private static final long serialVersionUID = 1L;

	private TXAirTrip trip;
	private ArrayList<TXAirTrip> trips;

	private TXAirTrip getTrip() {
		return trip;
	}
	private void setTrip(TXAirTrip trip) {
		this.trip = trip;
	}
	private ArrayList<TXAirTrip> getTrips() {
		return trips;
	}
	private void setTrips(ArrayList<TXAirTrip> trips) {
		this.trips = trips;
	}
	
	public AirTrip()
	{
	}
	
	/**
	 * The byte value is ignored; only this constructor creates the trips list, which otherwise
	 * stays null.
	 */
	public AirTrip(byte b)
	{
		trips = new ArrayList<TXAirTrip>();
	}
	
	@Override
	public Object getProperty(int arg0) {
		Object k = null;
		switch (arg0) {
		case 0:
			k = trip;
			break;
		}
		return k;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			arg2.type = (new TXAirTrip()).getClass();
			arg2.name="TXAirTrip";
			break;
		}
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		// Null leaves the current trip as it is.
		if (arg1 == null) {
			return;
		}
		switch (arg0) {
		case 0:
			trip = (TXAirTrip) arg1;
			break;
		default:
			break;
		}
	}

}
