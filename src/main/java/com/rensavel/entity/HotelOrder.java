/*
 * Represents a hotel booking sent to or received from a SOAP service through ksoap2, with 28
 * positional properties from 0 OrderId to 27 OrderHotelId. The four KvmSerializable methods use
 * the same index for each field. Most string fields start as "", the three price strings start as
 * "0", and RoomCount, ConfirmedMethod and PayType start at 1, so an order built with the
 * no-argument constructor and a few setters still has a value for most properties. Index 26 nests
 * a HotelRoomInfo, which is itself KvmSerializable and so is written as a complex child through
 * its own property mapping. Java Serializable lets a whole order be passed as one object.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * @category 订单实体
 */
public class HotelOrder implements Serializable, KvmSerializable {
	/**
	 * The id is fixed, so Java serialization matches serialized orders by this value even when
	 * fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * OrderId, RoomTypeId, UserId and OrderHotelId start at 0 and get real values only from the
	 * full constructor, the setters or setProperty.
	 */
	private long OrderId;
	private int RoomTypeId;
	private long UserId;
	/**
	 * These empty-string defaults keep getProperty from handing null to the serializer for text
	 * fields. The full constructor overwrites them with whatever it is given, null included.
	 */
	private String OrderCode = "";
	/**
	 * The date fields are plain text; nothing in this class checks or converts their format.
	 */
	private String CheckInDate = "";
	private String CheckOutDate = "";
	/**
	 * Defaults to one room. The value is sent as it is, and nothing here checks that it stays
	 * positive.
	 */
	private int RoomCount = 1;
	private String FirstDateToHotel = "";
	private String LatestDateToHotel = "";
	private String OrderDate = "";
	private String Contector = "";
	/**
	 * ConfirmedMethod and PayType are integer codes that default to 1; this class gives no meaning
	 * to the numbers and sends them unchanged.
	 */
	private int ConfirmedMethod = 1;
	private String Mobile = "";
	private String Tel = "";
	private int PayType = 1;
	private String Fax = "";
	private String Email = "";
	/**
	 * The prices are kept as text, defaulting to "0", and are passed on without parsing, so their
	 * format is whatever the caller or the service supplied.
	 */
	private String TotalPrice = "0";
	private String ActuallyPrice = "0";
	private String TotalDiscountAmount = "0";
	private String Requirement = "";
	private String CheckInPeopleName = "";
	private String CheckInBedTypeName = "";
	private String OrderStatus = "";
	private String PayStatus = "";
	private String OrderMethod = "";
	/**
	 * Stays null until it is set by the full constructor or by setProperty index 26; until then
	 * getProperty returns null for that index.
	 */
	private HotelRoomInfo RoomInfo;
	private int OrderHotelId;

	@Override
	public Object getProperty(int arg) {
		// Returns the field at the given index and boxes the long and int fields. Indices outside
		// 0 to 27 fall through the switch and give null.
		Object value = null;
		switch (arg) {
		case 0:
			value = this.OrderId;
			break;
		case 1:
			value = this.RoomTypeId;
			break;
		case 2:
			value = this.UserId;
			break;
		case 3:
			value = this.OrderCode;
			break;
		case 4:
			value = this.CheckInDate;
			break;
		case 5:
			value = this.CheckOutDate;
			break;
		case 6:
			value = this.RoomCount;
			break;
		case 7:
			value = this.FirstDateToHotel;
			break;
		case 8:
			value = this.LatestDateToHotel;
			break;
		case 9:
			value = this.OrderDate;
			break;
		case 10:
			value = this.Contector;
			break;
		case 11:
			value = this.ConfirmedMethod;
			break;
		case 12:
			value = this.Mobile;
			break;
		case 13:
			value = this.Tel;
			break;
		case 14:
			value = this.PayType;
			break;
		case 15:
			value = this.Fax;
			break;
		case 16:
			value = this.Email;
			break;
		case 17:
			value = this.TotalPrice;
			break;
		case 18:
			value = this.ActuallyPrice;
			break;
		case 19:
			value = this.TotalDiscountAmount;
			break;
		case 20:
			value = this.Requirement;
			break;
		case 21:
			value = this.CheckInPeopleName;
			break;
		case 22:
			value = this.CheckInBedTypeName;
			break;
		case 23:
			value = this.OrderStatus;
			break;
		case 24:
			value = this.PayStatus;
			break;
		case 25:
			value = this.OrderMethod;
			break;
		// Returns the nested object itself, not a copy, so changes made through it also change
		// this order.
		case 26:
			value = this.RoomInfo;
			break;
		case 27:
			value = this.OrderHotelId;
			break;

		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		// Must match the 28 indices, 0 to 27, covered by each switch. ksoap2 iterates only below
		// this count, so a new field needs a case in all three switches and a higher count.
		return 28;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		// Fills in the element name and type for one index. The Hashtable argument is not used,
		// and an unknown index leaves propertyInfo untouched.
		switch (index) {
		case 0:
			// OrderId and UserId are declared LONG_CLASS to match their long fields. The name
			// strings are what ksoap2 writes and matches as element names, so they must equal the
			// service's names exactly.
			propertyInfo.type = PropertyInfo.LONG_CLASS;
			propertyInfo.name = "OrderId";
			break;

		case 1:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "RoomTypeId";
			break;

		case 2:
			propertyInfo.type = PropertyInfo.LONG_CLASS;
			propertyInfo.name = "UserId";
			break;

		case 3:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "OrderCode";
			break;

		case 4:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CheckInDate";
			break;

		case 5:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CheckOutDate";
			break;

		case 6:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "RoomCount";
			break;

		case 7:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "FirstDateToHotel";
			break;

		case 8:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "LatestDateToHotel";
			break;

		case 9:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "OrderDate";
			break;

		case 10:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Contector";
			break;

		case 11:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "ConfirmedMethod";
			break;

		case 12:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Mobile";
			break;

		case 13:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Tel";
			break;

		case 14:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "PayType";
			break;

		case 15:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Fax";
			break;

		case 16:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Email";
			break;

		// The price fields are declared as strings, so they travel as text, not as numbers.
		case 17:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "TotalPrice";
			break;

		case 18:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "ActuallyPrice";
			break;

		case 19:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "TotalDiscountAmount";
			break;

		case 20:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Requirement";
			break;

		case 21:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CheckInPeopleName";
			break;

		case 22:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CheckInBedTypeName";
			break;
		case 23:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "OrderStatus";
			break;
		case 24:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "PayStatus";
			break;
		case 25:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "OrderMethod";
			break;
		case 26:
			// OBJECT_CLASS marks this as a nested complex value, which is handled through
			// HotelRoomInfo's own KvmSerializable methods.
			propertyInfo.type = PropertyInfo.OBJECT_CLASS;
			propertyInfo.name = "RoomInfo";
			break;
		case 27:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "OrderHotelId";
			break;

		}
	}

	@Override
	public void setProperty(int index, Object obj) {

		// Null input is skipped, so a missing value keeps the field's default: for example,
		// RoomCount stays 1 and OrderCode stays "" instead of becoming null.
		if (obj != null) {
			switch (index) {
			case 0:
				// The numeric fields parse the toString output, so "1024" gives OrderId 1024L.
				// Empty or non-integer text throws NumberFormatException, and so does a value
				// beyond int range for the int fields.
				this.OrderId = Long.parseLong(obj.toString());
				break;
			case 1:
				this.RoomTypeId = Integer.parseInt(obj.toString());
				break;
			case 2:
				this.UserId = Long.parseLong(obj.toString());
				break;
			case 3:
				this.OrderCode = obj.toString();
				break;
			case 4:
				this.CheckInDate = obj.toString();
				break;
			case 5:
				this.CheckOutDate = obj.toString();
				break;
			case 6:
				this.RoomCount = Integer.parseInt(obj.toString());
				break;
			case 7:
				this.FirstDateToHotel = obj.toString();
				break;
			case 8:
				this.LatestDateToHotel = obj.toString();
				break;
			case 9:
				this.OrderDate = obj.toString();
				break;
			case 10:
				this.Contector = obj.toString();
				break;
			case 11:
				this.ConfirmedMethod = Integer.parseInt(obj.toString());
				break;
			case 12:
				this.Mobile = obj.toString();
				break;
			case 13:
				this.Tel = obj.toString();
				break;
			case 14:
				this.PayType = Integer.parseInt(obj.toString());
				break;
			case 15:
				this.Fax = obj.toString();
				break;
			case 16:
				this.Email = obj.toString();
				break;
			case 17:
				this.TotalPrice = obj.toString();
				break;
			case 18:
				this.ActuallyPrice = obj.toString();
				break;
			case 19:
				this.TotalDiscountAmount = obj.toString();
				break;
			case 20:
				this.Requirement = obj.toString();
				break;
			case 21:
				this.CheckInPeopleName = obj.toString();
				break;
			case 22:
				this.CheckInBedTypeName = obj.toString();
				break;
			case 23:
				this.OrderStatus = obj.toString();
				break;
			case 24:
				this.PayStatus = obj.toString();
				break;
			case 25:
				this.OrderMethod = obj.toString();
				break;
			case 26:
				// Unlike the other cases, this one casts instead of parsing, so obj must already
				// be a HotelRoomInfo or a ClassCastException results.
				this.RoomInfo = (HotelRoomInfo) obj;
				break;
			case 27:
				this.OrderHotelId = Integer.parseInt(obj.toString());
				break;

			}
		}

	}

	/**
	 * Keeps every field default. ksoap2 creates an instance this way before calling setProperty
	 * for each received element.
	 */
	public HotelOrder() {
		super();
	}

	/**
	 * There is no parameter for TotalDiscountAmount; it is set to its "0" default.
	 */
	public HotelOrder(long orderId, int roomTypeId, long userId,
			String orderCode, String checkInDate, String checkOutDate,
			int roomCount, String firstDateToHotel, String latestDateToHotel,
			String orderDate, String contector, int confirmedMethod,
			String mobile, String tel, int payType, String fax, String email,
			String totalPrice, String actuallyPrice, String requirement,
			String checkInPeopleName, String checkInBedTypeName,
			String orderStatus, String payStatus, String orderMethod,
			HotelRoomInfo roomInfo, int orderHotelId) {
		// Copies every argument as given, with no null or range checks, so passing null for a
		// string replaces its "" default with null.
		super();
		this.OrderId = orderId;
		this.RoomTypeId = roomTypeId;
		this.UserId = userId;
		this.OrderCode = orderCode;
		this.CheckInDate = checkInDate;
		this.CheckOutDate = checkOutDate;
		this.RoomCount = roomCount;
		this.FirstDateToHotel = firstDateToHotel;
		this.LatestDateToHotel = latestDateToHotel;
		this.OrderDate = orderDate;
		this.Contector = contector;
		this.ConfirmedMethod = confirmedMethod;
		this.Mobile = mobile;
		Tel = tel;
		this.PayType = payType;
		Fax = fax;
		Email = email;
		TotalPrice = totalPrice;
		ActuallyPrice = actuallyPrice;
		this.TotalDiscountAmount = "0";
		Requirement = requirement;
		CheckInPeopleName = checkInPeopleName;
		CheckInBedTypeName = checkInBedTypeName;
		OrderStatus = orderStatus;
		PayStatus = payStatus;
		OrderMethod = orderMethod;
		RoomInfo = roomInfo;
		this.OrderHotelId = orderHotelId;
	}

	private long getOrderId() {
		return OrderId;
	}

	private void setOrderId(long orderId) {
		OrderId = orderId;
	}

	private int getRoomTypeId() {
		return RoomTypeId;
	}

	public final void setRoomTypeId(int roomTypeId) {
		RoomTypeId = roomTypeId;
	}

	private long getUserId() {
		return UserId;
	}

	public final void setUserId(long userId) {
		UserId = userId;
	}

	public final String getOrderCode() {
		return OrderCode;
	}

	private void setOrderCode(String orderCode) {
		OrderCode = orderCode;
	}

	public final String getCheckInDate() {
		return CheckInDate;
	}

	public final void setCheckInDate(String checkInDate) {
		CheckInDate = checkInDate;
	}

	public final String getCheckOutDate() {
		return CheckOutDate;
	}

	public final void setCheckOutDate(String checkOutDate) {
		CheckOutDate = checkOutDate;
	}

	public final int getRoomCount() {
		return RoomCount;
	}

	public final void setRoomCount(int roomCount) {
		RoomCount = roomCount;
	}

	private String getFirstDateToHotel() {
		return FirstDateToHotel;
	}

	private void setFirstDateToHotel(String firstDateToHotel) {
		FirstDateToHotel = firstDateToHotel;
	}

	public final String getLatestDateToHotel() {
		return LatestDateToHotel;
	}

	public final void setLatestDateToHotel(String latestDateToHotel) {
		LatestDateToHotel = latestDateToHotel;
	}

	public final String getOrderDate() {
		return OrderDate;
	}

	private void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}

	public final String getContector() {
		return Contector;
	}

	public final void setContector(String contector) {
		Contector = contector;
	}

	private int getConfirmedMethod() {
		return ConfirmedMethod;
	}

	private void setConfirmedMethod(int confirmedMethod) {
		ConfirmedMethod = confirmedMethod;
	}

	public final String getMobile() {
		return Mobile;
	}

	public final void setMobile(String mobile) {
		Mobile = mobile;
	}

	private String getTel() {
		return Tel;
	}

	public final void setTel(String tel) {
		Tel = tel;
	}

	public final int getPayType() {
		return PayType;
	}

	public final void setPayType(int payType) {
		PayType = payType;
	}

	private String getFax() {
		return Fax;
	}

	private void setFax(String fax) {
		Fax = fax;
	}

	private String getEmail() {
		return Email;
	}

	public final void setEmail(String email) {
		Email = email;
	}

	public final String getTotalPrice() {
		return TotalPrice;
	}

	public final void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	private String getActuallyPrice() {
		return ActuallyPrice;
	}

	private void setActuallyPrice(String actuallyPrice) {
		ActuallyPrice = actuallyPrice;
	}

	private String getTotalDiscountAmount() {
		return this.TotalDiscountAmount;
	}

	private void setTotalDiscountAmount(String totalDiscountAmount) {
		this.TotalDiscountAmount = totalDiscountAmount;
	}

	private String getRequirement() {
		return Requirement;
	}

	public final void setRequirement(String requirement) {
		Requirement = requirement;
	}

	public final String getCheckInPeopleName() {
		return CheckInPeopleName;
	}

	public final void setCheckInPeopleName(String checkInPeopleName) {
		CheckInPeopleName = checkInPeopleName;
	}

	private String getCheckInBedTypeName() {
		return CheckInBedTypeName;
	}

	public final void setCheckInBedTypeName(String checkInBedTypeName) {
		CheckInBedTypeName = checkInBedTypeName;
	}

	public final String getOrderStatus() {
		return OrderStatus;
	}

	private void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}

	private String getPayStatus() {
		return PayStatus;
	}

	private void setPayStatus(String payStatus) {
		PayStatus = payStatus;
	}

	private String getOrderMethod() {
		return OrderMethod;
	}

	private void setOrderMethod(String orderMethod) {
		OrderMethod = orderMethod;
	}

	/**
	 * Returns the stored reference, so callers reach the room's own getters, such as getHotelInfo,
	 * through it; the result is null when no room was set.
	 */
	public final HotelRoomInfo getRoomInfo() {
		return RoomInfo;
	}

	private void setRoomInfo(HotelRoomInfo roomInfo) {
		RoomInfo = roomInfo;
	}

	private int getOrderHotelId() {
		return OrderHotelId;
	}

	public final void setOrderHotelId(int orderHotelId) {
		OrderHotelId = orderHotelId;
	}

	@Override
	public String toString() {
		// Joins all 28 fields into one string. A null RoomInfo appears as "null"; a set one uses
		// HotelRoomInfo's toString, which that class does not override, so it shows only the class
		// name and hash.
		return "HotelOrder [OrderId=" + OrderId + ", RoomTypeId=" + RoomTypeId
				+ ", UserId=" + UserId + ", OrderCode=" + OrderCode
				+ ", CheckInDate=" + CheckInDate + ", CheckOutDate="
				+ CheckOutDate + ", RoomCount=" + RoomCount
				+ ", FirstDateToHotel=" + FirstDateToHotel
				+ ", LatestDateToHotel=" + LatestDateToHotel + ", OrderDate="
				+ OrderDate + ", Contector=" + Contector
				+ ", ConfirmedMethod=" + ConfirmedMethod + ", Mobile=" + Mobile
				+ ", Tel=" + Tel + ", PayType=" + PayType + ", Fax=" + Fax
				+ ", Email=" + Email + ", TotalPrice=" + TotalPrice
				+ ", ActuallyPrice=" + ActuallyPrice + ", TotalDiscountAmount="
				+ TotalDiscountAmount + ", Requirement=" + Requirement
				+ ", CheckInPeopleName=" + CheckInPeopleName
				+ ", CheckInBedTypeName=" + CheckInBedTypeName
				+ ", OrderStatus=" + OrderStatus + ", PayStatus=" + PayStatus
				+ ", OrderMethod=" + OrderMethod + ", RoomInfo=" + RoomInfo
				+ ", OrderHotelId=" + OrderHotelId + "]";
	}

}
