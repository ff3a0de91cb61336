/*
 * Bundles the parameters of a SOAP request for ksoap2. getProperty, getPropertyInfo and
 * setProperty agree on indexes 0 to 9, and getPropertyCount returns 10. The index order differs
 * from the field order; for example, latestBookingDays is sent at index 6, after the two nested
 * objects. Beside plain values it carries a HotelCollectInfo at index 4 and a HotelOrder at index
 * 5, both typed as OBJECT_CLASS. Paging starts at page 1 of 10 rows.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RequestInfo implements Serializable, KvmSerializable {

	private static final long serialVersionUID = 1L;

	private long userId;
	private int roomTypeId;
	private String checkInDate;
	private String checkOutDate;
	/** 最近365天 */
	private int latestBookingDays = 365;
	private HotelCollectInfo hotelCollectInfo;
	private HotelOrder orderInfo;
	private String stateByPerson;
	private int pageIndex = 1;
	private int pageSize = 10;

	/**
	 * The nested objects at indexes 4 and 5 are returned as stored, which is null until they are
	 * set. Primitives are boxed, userId as a Long, and an unknown index gives null.
	 */
	@Override
	public Object getProperty(int i) {
		Object obj1 = null;
		switch (i) {
		case 0:
			obj1 = userId;
			break;

		case 1:
			obj1 = roomTypeId;
			break;

		case 2:
			obj1 = checkInDate;
			break;

		case 3:
			obj1 = checkOutDate;
			break;

		case 4:
			obj1 = hotelCollectInfo;
			break;

		case 5:
			obj1 = orderInfo;
			break;

		case 6:
			obj1 = latestBookingDays;
			break;

		case 7:
			obj1 = stateByPerson;
			break;

		case 8:
			obj1 = pageIndex;
			break;
		case 9:
			obj1 = pageSize;
			break;
		}
		return obj1;
	}

	@Override
	public int getPropertyCount() {
		return 10;
	}

	/**
	 * The Hashtable is not read, and an index outside 0 to 9 leaves info unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "UserId";
			break;

		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "RoomTypeId";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CheckInDate";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "CheckOutDate";
			break;

		case 4:
			info.type = PropertyInfo.OBJECT_CLASS;
			info.name = "HotelCollectInfo";
			break;

		case 5:
			info.type = PropertyInfo.OBJECT_CLASS;
			info.name = "OrderInfo";
			break;

		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "LatestBookingDays";
			break;

		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "StateByPerson";
			break;

		case 8:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PageIndex";
			break;

		case 9:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PageSize";
			break;
		}
	}

	/**
	 * A null value is ignored. Indexes 4 and 5 are cast rather than parsed, so the value must
	 * already be a HotelCollectInfo or HotelOrder, or a ClassCastException follows. The numeric
	 * indexes throw NumberFormatException on non-numeric text.
	 */
	@Override
	public void setProperty(int i, Object obj) {
		if (obj != null) {
			switch (i) {
			case 0:
				userId = Long.parseLong(obj.toString());
				break;

			case 1:
				roomTypeId = Integer.parseInt(obj.toString());
				break;

			case 2:
				checkInDate = obj.toString();
				break;

			case 3:
				checkOutDate = obj.toString();
				break;

			case 4:
				hotelCollectInfo = (HotelCollectInfo) obj;
				break;

			case 5:
				orderInfo = (HotelOrder) obj;
				break;

			case 6:
				latestBookingDays = Integer.parseInt(obj.toString());
				break;

			case 7:
				stateByPerson = obj.toString();
				break;

			case 8:
				pageIndex = Integer.parseInt(obj.toString());
				break;

			case 9:
				pageSize = Integer.parseInt(obj.toString());
				break;
			}
		}
	}

	public final long getUserId() {
		return userId;
	}

	public final void setUserId(long userId) {
		this.userId = userId;
	}

	private int getRoomTypeId() {
		return roomTypeId;
	}

	public final void setRoomTypeId(int roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public final String getCheckInDate() {
		return checkInDate;
	}

	public final void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public final String getCheckOutDate() {
		return checkOutDate;
	}

	public final void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	private HotelCollectInfo getHotelCollectInfo() {
		return hotelCollectInfo;
	}

	private void setHotelCollectInfo(HotelCollectInfo hotelCollectInfo) {
		this.hotelCollectInfo = hotelCollectInfo;
	}

	private HotelOrder getOrderInfo() {
		return orderInfo;
	}

	private void setOrderInfo(HotelOrder orderInfo) {
		this.orderInfo = orderInfo;
	}

	private int getLatestBookingDays() {
		return latestBookingDays;
	}

	public final void resetLatestBookingDays() {
		this.latestBookingDays = 365;
	}

	private String getStateByPerson() {
		return stateByPerson;
	}

	public final void setStateByPerson(String stateByPerson) {
		this.stateByPerson = stateByPerson;
	}

	/**
	 * Both page values start at the field defaults, page 1 and 10 rows. setPageIndex may move the
	 * page, but pageSize has no public setter.
	 */
	public final int getPageIndex() {
		return pageIndex;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final int getPageSize() {
		return pageSize;
	}

	/**
	 * Apart from setProperty at index 9, pageSize can only be put back to 10 here.
	 */
	public final void resetPageSize() {
		this.pageSize = 10;
	}

	/**
	 * The nested objects are printed through their own toString, or as "null" when unset.
	 */
	@Override
	public String toString() {
		return "RequestInfo [UserId=" + userId + ", RoomTypeId=" + roomTypeId
				+ ", CheckInDate=" + checkInDate + ", CheckOutDate="
				+ checkOutDate + ", HotelCollectInfo=" + hotelCollectInfo
				+ ", OrderInfo=" + orderInfo + ", LatestBookingDays="
				+ latestBookingDays + ", StateByPerson=" + stateByPerson
				+ ", PageIndex=" + pageIndex + ", PageSize=" + pageSize + "]";
	}
}
