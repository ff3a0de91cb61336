/*
 * Carries flight-search criteria, the departure and arrival city codes and ids plus a departure
 * date, and exposes them to ksoap2 as five properties, 0 to 4, in that order. The public setters
 * fill the fields before a request, and getProperty reads them out by index. The city ids have
 * private getters, so they leave the class only through that path.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**机票查询条件实体类Entity*/
public class FlightSearch implements Serializable,KvmSerializable
{
	private static final long serialVersionUID = 1L;
	 
	/**出发点代码**/
	private String departCityCode = "";
	/**到达点代码**/
	private String arriveCityCode = "";
	/**出发城市ID**/
	private int departCityId;
	/**达到城市ID**/
	private int arriveCityId;
	/**出发时间**/
	private String departDate = "";
	
	/**@return 返回 departCityCode*/
	public final String getDepartCityCode() {
		return departCityCode;
	}
	/**@param departCityCode 要设置的 departCityCode*/
	public final void setDepartCityCode(String departCityCode) {
		this.departCityCode = departCityCode;
	}
	
	/**@return 返回 arriveCityCode*/
	public final String getArriveCityCode() {
		return arriveCityCode;
	}
	/**@param arriveCityCode 要设置的 arriveCityCode*/
	public final void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}
	/**@return 返回 departCityId*/
	private int getDepartCityId() {
		return departCityId;
	}
	/**@param departCityId 要设置的 departCityId*/
	public final void setDepartCityId(int departCityId) {
		this.departCityId = departCityId;
	}
	/**@return 返回 arriveCityId*/
	private int getArriveCityId() {
		return arriveCityId;
	}
	/**@param arriveCityId 要设置的 arriveCityId*/
	public final void setArriveCityId(int arriveCityId) {
		this.arriveCityId = arriveCityId;
	}
	/**@return 返回 departDate*/
	public final String getDepartDate() {
		return departDate;
	}
	/**@param departDate 要设置的 departDate*/
	public final void setDepartDate(String departDate) {
		this.departDate = departDate;
	}
	@Override
	public Object getProperty(int arg0) {
		// Ids come back boxed as Integer; the text fields start as empty strings, so they return
		// null only if a setter stored null.
		Object k = null;
		switch (arg0) {
		case 0:
			k = departCityCode;
			break;
		case 1:
			k = arriveCityCode;
			break;
		case 2:
			k = departCityId;
			break;
		case 3:
			k = arriveCityId;
			break;
		case 4:
			k = departDate;
			break;
		}
		return k;
	}
	@Override
	public int getPropertyCount() {
		// Must match the five cases in the other property methods.
		return 5;
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			// Wire names are literal strings, so renaming a field does not change them.
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name="DepartCityCode";
			break;
		case 1:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ArriveCityCode";
			break;
		case 2:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "DepartCityId";
			break;
		case 3:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name="ArriveCityId";
			break;
		case 4:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "DepartDate";
			break;
		}
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		// Null returns early, leaving the field as it was.
		if (arg1 == null) {
			return;
		}
		switch (arg0) {
		case 0:
			departCityCode = arg1.toString();
			break;
		case 1:
			arriveCityCode = arg1.toString();
			break;
		case 2:
			// City ids are parsed from the string form, so "2" sets departCityId to 2, and text
			// such as "abc" throws NumberFormatException.
			departCityId = Integer.parseInt(arg1.toString());
			break;
		case 3:
			arriveCityId = Integer.parseInt(arg1.toString());
			break;
		case 4:
			// The date is kept as received, with no format check.
			departDate = arg1.toString();
			break;
		default:
			break;
		}
	}
	/**
	 * Starts with empty codes and date and with ids of 0.
	 */
	public FlightSearch(){}
	/**
	 * Parameters follow the property order 0 to 4.
	 */
	private FlightSearch(String departCityCode, String arriveCityCode, 
			int departCityId, int arriveCityId, String departDate) {
		super();
		this.departCityCode = departCityCode;
		this.arriveCityCode = arriveCityCode;
		this.departCityId = departCityId;
		this.arriveCityId = arriveCityId;
		this.departDate = departDate;
	}
	
}
