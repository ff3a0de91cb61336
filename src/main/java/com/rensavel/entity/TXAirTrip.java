/*
 * Carries a flight id, an airline text and a trip number for ksoap2. The properties are exposed by
 * index: 0 is flightId, 1 is airLineInfo and 2 is tripNum. getProperty, getPropertyInfo,
 * setProperty and the count of 3 must keep this same order.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TXAirTrip implements Serializable,KvmSerializable {

	private static final long serialVersionUID = 1L;
	private long flightId;
	private String airLineInfo;
	private int tripNum;


	private long getFlightId() {
		return flightId;
	}

	private void setFlightId(long flightId) {
		this.flightId = flightId;
	}

	private String getAirLineInfo() {
		return airLineInfo;
	}

	private void setAirLineInfo(String airLineInfo) {
		this.airLineInfo = airLineInfo;
	}

	private int getTripNum() {
		return tripNum;
	}

	private void setTripNum(int tripNum) {
		this.tripNum = tripNum;
	}


	private TXAirTrip(long flightId, String airLineInfo, int tripNum) {
		super();
		this.flightId = flightId;
		this.airLineInfo = airLineInfo;
		this.tripNum = tripNum;
	}

	public TXAirTrip() {
		super();
	}

	@Override
	public String toString() {
		return "TXAirTrip [flightId=" + flightId + ", airLineInfo="
				+ airLineInfo + ", tripNum=" + tripNum + "]";
	}

	@Override
	public Object getProperty(int index) {
		Object result = null;
		switch (index) {
		case 0:
			// The long is autoboxed to a Long, and case 2 autoboxes the int to an Integer. Any
			// other index returns null.
			result = flightId;
			break;
		case 1:
			result = airLineInfo;
			break;
		case 2:
			result = tripNum;
			break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "flightId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "airLineInfo";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "tripNum";
			break;
		}
	}

	@Override
	public void setProperty(int index, Object property) {
		// A null value leaves the field unchanged, and an unknown index is ignored.
		if (null == property) {
			return;
		}
		switch (index) {
		case 0:
			// Parses the value's text, so "42" becomes 42 and "4.2" throws NumberFormatException.
			this.flightId = Long.parseLong(property.toString());
			break;
		case 1:
			this.airLineInfo = property.toString();
			break;
		case 2:
			this.tripNum = Integer.parseInt(property.toString());
			break;
		default:
			break;
		}

	}

}
