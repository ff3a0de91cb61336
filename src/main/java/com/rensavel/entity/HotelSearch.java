/*
 * Holds the criteria of a hotel search and exchanges them with a SOAP service through ksoap2's
 * KvmSerializable contract, which reads and writes an object by property index. getProperty,
 * getPropertyInfo and setProperty share one numbering from 0 to 18, and getPropertyCount returns
 * 19 to match. For example, index 5 is PriceAreas in all three methods. A new field therefore
 * needs the same index in every switch and a higher count. Callers fill the fields through the
 * typed setters before a request. reset returns the whole object to its starting state, while
 * resetFilter clears only part of the criteria. searchType is not one of the indexed properties,
 * so the ksoap2 path does not carry it.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class HotelSearch implements Serializable, KvmSerializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Index 0. It is 0 at construction, and both reset and resetFilter set it back to 0.
	 */
	private int cityId;
	private String checkInDate = "";
	private String checkOutDate = "";

	private String hotelName = "";
	private String address = "";
	private int priceAreas = 0;
	private int hotelStar = 0;
	private int distract = 0;
	private int businessArea = 0;

	/**
	 * The sort defaults are sortOrder "price" with orderRule "DESC", sent at indexes 9 and 10.
	 * reset restores them, but resetFilter leaves them as they are.
	 */
	private String sortOrder = "price";
	private String orderRule = "DESC";
	/**
	 * Paging starts at page 1 with 10 rows. Both reset and resetFilter put these values back, so
	 * cleared criteria begin again from the first page.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	/**
	 * total is the only long among the properties. It goes out at index 13 as LONG_CLASS and is
	 * read back with Long.parseLong.
	 */
	private long total;
	/**
	 * hotelId and keyId sit at indexes 14 and 15. They are set through public setters and zeroed
	 * by reset, but resetFilter does not touch them.
	 */
	private int hotelId;
	private int keyId;
	/**
	 * The coordinates are kept as text at indexes 16 and 17. setProperty stores value.toString()
	 * without parsing, so no numeric check is made on them.
	 */
	private String latitude;
	private String longitude;
	private String region;

	/**
	 * Search type: 0 by city (the default, also after reset()), 1 by position.
	 */
	private int searchType;

	public final int getSearchType() {
		return this.searchType;
	}

	/**
	 * No method sets searchType back to 0 except reset. resetFilter keeps the location mode as it
	 * is.
	 */
	public final void setLocationSearch() {
		this.searchType = 1;
	}

	/**
	 * Returns the value at a property index, boxing primitives: int fields come back as Integer
	 * and total as Long. An index outside 0 to 18 matches no case and yields null.
	 */
	public Object getProperty(int paramInt) {
		Object localObject = null;
		switch (paramInt) {
		case 0:
			localObject = this.cityId;
			break;
		case 1:
			localObject = this.checkInDate;
			break;
		case 2:
			localObject = this.checkOutDate;
			break;
		case 3:
			localObject = this.hotelName;
			break;
		case 4:
			localObject = this.address;
			break;
		case 5:
			localObject = this.priceAreas;
			break;
		case 6:
			localObject = this.hotelStar;
			break;
		case 7:
			localObject = this.distract;
			break;
		case 8:
			localObject = this.businessArea;
			break;
		case 9:
			localObject = this.sortOrder;
			break;
		case 10:
			localObject = this.orderRule;
			break;
		case 11:
			localObject = this.pageIndex;
			break;
		case 12:
			localObject = this.pageSize;
			break;
		case 13:
			localObject = this.total;
			break;
		case 14:
			localObject = this.hotelId;
			break;
		case 15:
			localObject = this.keyId;
			break;
		case 16:
			localObject = this.latitude;
			break;
		case 17:
			localObject = this.longitude;
			break;
		case 18:
			localObject = this.region;
			break;
		}
		return localObject;
	}

	/**
	 * Must equal the number of indexes handled by getProperty, getPropertyInfo and setProperty,
	 * because ksoap2 walks indexes 0 to count minus 1.
	 */
	public int getPropertyCount() {
		return 19;
	}

	/**
	 * Fills the caller's PropertyInfo with the wire name and type for an index, and the Hashtable
	 * is not read. For example, index 7 gives the name "Distract" with INTEGER_CLASS. An unknown
	 * index leaves the PropertyInfo unchanged.
	 */
	public void getPropertyInfo(int paramInt, Hashtable paramHashtable,
			PropertyInfo paramPropertyInfo) {
		switch (paramInt) {
		case 0:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "CityId";
			break;
		case 1:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "CheckInDate";
			break;
		case 2:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "CheckOutDate";
			break;
		case 3:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "HotelName";
			break;
		case 4:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Address";
			break;
		case 5:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "PriceAreas";
			break;
		case 6:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "HotelStar";
			break;
		case 7:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "Distract";
			break;
		case 8:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "BusinessArea";
			break;
		case 9:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "SortOrder";
			break;
		case 10:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "OrderRule";
			break;
		case 11:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "PageIndex";
			break;
		case 12:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "PageSize";
			break;
		case 13:
			paramPropertyInfo.type = PropertyInfo.LONG_CLASS;
			paramPropertyInfo.name = "Total";
			break;
		case 14:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "HotelId";
			break;
		case 15:
			paramPropertyInfo.type = PropertyInfo.INTEGER_CLASS;
			paramPropertyInfo.name = "KeyId";
			break;
		case 16:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Latitude";
			break;
		case 17:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Longitude";
			break;
		case 18:
			paramPropertyInfo.type = PropertyInfo.STRING_CLASS;
			paramPropertyInfo.name = "Region";
			break;
		}
	}

	/**
	 * Stores a value received for an index. A null value is ignored, so the field keeps its
	 * current value. Numeric fields are parsed from value.toString(), so an Integer 3 and the text
	 * "3" both store 3. Text such as "" or "3.5" throws NumberFormatException. An unknown index is
	 * ignored.
	 */
	public void setProperty(int paramInt, Object paramObject) {
		if (paramObject == null) {
			return;
		}
		switch (paramInt) {
		case 0:
			this.cityId = Integer.parseInt(paramObject.toString());
			break;
		case 1:
			this.checkInDate = paramObject.toString();
			break;
		case 2:
			this.checkOutDate = paramObject.toString();
			break;
		case 3:
			this.hotelName = paramObject.toString();
			break;
		case 4:
			this.address = paramObject.toString();
			break;
		case 5:
			this.priceAreas = Integer.parseInt(paramObject.toString());
			break;
		case 6:
			this.hotelStar = Integer.parseInt(paramObject.toString());
			break;
		case 7:
			this.distract = Integer.parseInt(paramObject.toString());
			break;
		case 8:
			this.businessArea = Integer.parseInt(paramObject.toString());
			break;
		case 9:
			this.sortOrder = paramObject.toString();
			break;
		case 10:
			this.orderRule = paramObject.toString();
			break;
		case 11:
			this.pageIndex = Integer.parseInt(paramObject.toString());
			break;
		case 12:
			this.pageSize = Integer.parseInt(paramObject.toString());
			break;
		case 13:
			this.total = Long.parseLong(paramObject.toString());
			break;
		case 14:
			this.hotelId = Integer.parseInt(paramObject.toString());
			break;
		case 15:
			this.keyId = Integer.parseInt(paramObject.toString());
			break;
		case 16:
			this.latitude = paramObject.toString();
			break;
		case 17:
			this.longitude = paramObject.toString();
			break;
		case 18:
			this.region = paramObject.toString();
			break;
		}
	}

	public final String getLatitude() {
		return this.latitude;
	}

	public final void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public final String getLongitude() {
		return this.longitude;
	}

	public final void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	private String getRegion() {
		return this.region;
	}

	public final void setRegion(String region) {
		this.region = region;
	}

	public final int getCityId() {
		return this.cityId;
	}

	public final void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public final String getCheckInDate() {
		return this.checkInDate;
	}

	public final void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public final String getCheckOutDate() {
		return this.checkOutDate;
	}

	public final void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public final String getHotelName() {
		return this.hotelName;
	}

	public final void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	private String getAddress() {
		return this.address;
	}

	private void setAddress(String address) {
		this.address = address;
	}

	public final int getPriceAreas() {
		return this.priceAreas;
	}

	public final void setPriceAreas(int priceAreas) {
		this.priceAreas = priceAreas;
	}

	public final int getHotelStar() {
		return this.hotelStar;
	}

	public final void setHotelStar(int hotelStar) {
		this.hotelStar = hotelStar;
	}

	public final int getDistract() {
		return this.distract;
	}

	public final void setDistract(int distract) {
		this.distract = distract;
	}

	public final int getBusinessArea() {
		return this.businessArea;
	}

	public final void setBusinessArea(int businessArea) {
		this.businessArea = businessArea;
	}

	public final String getSortOrder() {
		return this.sortOrder;
	}

	public final void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public final String getOrderRule() {
		return this.orderRule;
	}

	public final void setOrderRule(String orderRule) {
		this.orderRule = orderRule;
	}

	public final int getPageIndex() {
		return this.pageIndex;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final int getPageSize() {
		return this.pageSize;
	}

	private void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	private long getTotal() {
		return this.total;
	}

	private void setTotal(long total) {
		this.total = total;
	}

	private int getHotelId() {
		return this.hotelId;
	}

	public final void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	/**
	 * Also the key of HotelListTask's cache, so every sent field is in it. Pairs are appended
	 * without separators, for example "CityId=5CheckInDate=...".
	 */
	public String toString() {
		// The capacity of 300 is only a starting size, and the builder grows if the text runs
		// longer.
		return new StringBuilder(300).append("CityId=").append(this.cityId)
				.append("CheckInDate=").append(this.checkInDate)
				.append("CheckOutDate=").append(this.checkOutDate)
				.append("HotelName=").append(this.hotelName)
				.append("Address=").append(this.address).append("PriceAreas=")
				.append(this.priceAreas).append("HotelStar=")
				.append(this.hotelStar).append("Distract=")
				.append(this.distract).append("BusinessArea=")
				.append(this.businessArea).append("SortOrder=")
				.append(this.sortOrder).append("OrderRule=")
				.append(this.orderRule).append("PageIndex=")
				.append(this.pageIndex).append("PageSize").append(this.pageSize)
				.append("HotelId=").append(this.hotelId).append("KeyId=").append(this.keyId)
				.append("Latitude=").append(this.latitude).append("Longitude=").append(this.longitude)
				.append("Region=").append(this.region)
				.toString();
	}

	private int getKeyId() {
		return this.keyId;
	}

	public final void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	/**
	 * Restores every field to its declared default, the search type included. Unlike the
	 * declarations, latitude, longitude and region become "" rather than null.
	 */
	public final void reset() {
		this.cityId = 0;
		this.checkInDate = "";
		this.checkOutDate = "";
		this.hotelName = "";
		this.address = "";
		this.priceAreas = 0;
		this.hotelStar = 0;
		this.distract = 0;
		this.businessArea = 0;
		this.sortOrder = "price";
		this.orderRule = "DESC";
		this.pageIndex = 1;
		this.pageSize = 10;
		this.total = 0L;
		this.hotelId = 0;
		this.keyId = 0;
		this.latitude = "";
		this.longitude = "";
		this.region = "";
		this.searchType = 0;
	}

	/**
	 * Clears cityId, hotelName, address, distract and businessArea, and returns paging to page 1
	 * of 10. Dates, priceAreas, hotelStar, sort settings, ids, total, coordinates, region and
	 * searchType all keep their values. For example, after setHotelStar(4) and setPageIndex(3), a
	 * call here leaves hotelStar at 4 and sets pageIndex to 1.
	 */
	public final void resetFilter() {
		this.cityId = 0;
		this.hotelName = "";
		this.address = "";
		this.distract = 0;
		this.businessArea = 0;
		this.pageIndex = 1;
		this.pageSize = 10;
	}
	
}
