/*
 * Describes one hotel room type, with its text attributes and booking price, as a ksoap2
 * KvmSerializable with 15 positional properties, indices 0 to 14, in the same order in every
 * switch. Indices 0 to 11 are scalar values converted through toString. Indices 12 to 14 hold
 * nested Price, Beds and TXHHotelInfo objects, which are passed by reference and must already have
 * those types when set. HotelOrder embeds this class at its own index 26, so a change here also
 * changes the nested room element of an order.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * @category 酒店房间信息实体类
*/
public class HotelRoomInfo implements Serializable, KvmSerializable {

	private static final long serialVersionUID = 1L;// 序列化id
	private int RoomId;
	private String RoomTypeName;
	/**
	 * Most descriptive values, including area and prices, are kept as strings and sent as text
	 * without parsing.
	 */
	private String PictureAddress;
	private String Area;
	private String BedsString;
	private String Floors;
	private String AddBedPrice;
	private String SmokeFloor;
	private String BreakfastCondition;
	private String NetCondition;
	private String UserFlag;
	private String BookPrice;
	/**
	 * Prices, beds and hotelInfo stay null until they are set by the full constructor or by
	 * setProperty indices 12 to 14.
	 */
	private Price Prices;
	private Beds beds;
	private TXHHotelInfo hotelInfo;

	@Override
	public Object getProperty(int index) {
		// Any index beyond 14 falls through and returns null; RoomId comes back as a boxed
		// Integer.
		Object value = null;
		switch (index) {
		case 0:
			value = this.RoomId;
			break;
		case 1:
			value = this.RoomTypeName;
			break;
		case 2:
			value = this.PictureAddress;
			break;
		case 3:
			value = this.Area;
			break;
		case 4:
			value = this.BedsString;
			break;
		case 5:
			value = this.Floors;
			break;
		case 6:
			value = this.AddBedPrice;
			break;
		case 7:
			value = this.SmokeFloor;
			break;
		case 8:
			value = this.BreakfastCondition;
			break;
		case 9:
			value = this.NetCondition;
			break;
		case 10:
			value = this.UserFlag;
			break;
		case 11:
			value = this.BookPrice;
			break;
		case 12:
			value = this.Prices;
			break;
		case 13:
			value = this.beds;
			break;
		case 14:
			value = this.hotelInfo;
			break;

		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		// Has to stay equal to the number of cases, 0 to 14, because ksoap2 asks only for indices
		// below it.
		return 15;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1,
			PropertyInfo propertyInfo) {
		// The Hashtable argument is unused, and an index outside 0 to 14 leaves propertyInfo as it
		// was received.
		switch (index) {
		case 0:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "RoomId";
			break;

		case 1:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "RoomTypeName";
			break;

		case 2:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "PictureAddress";
			break;

		case 3:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Area";
			break;

		case 4:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "BedsString";
			break;

		case 5:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "Floors";
			break;

		case 6:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "AddBedPrice";
			break;

		case 7:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "SmokeFloor";
			break;

		case 8:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "BreakfastCondition";
			break;

		case 9:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "NetCondition";
			break;

		case 10:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "UserFlag";
			break;

		case 11:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "BookPrice";
			break;

		case 12:
			// The names for indices 12 to 14 are written in lower camel case ("prices", "beds",
			// "hotelInfo"). Those strings, not the Java field names, are what the serializer
			// writes and matches.
			propertyInfo.type = PropertyInfo.OBJECT_CLASS;
			propertyInfo.name = "prices";
			break;

		case 13:
			propertyInfo.type = PropertyInfo.OBJECT_CLASS;
			propertyInfo.name = "beds";
			break;

		case 14:
			propertyInfo.type = PropertyInfo.OBJECT_CLASS;
			propertyInfo.name = "hotelInfo";
			break;

		}
	}

	@Override
	public void setProperty(int index, Object obj) {
		// A null value leaves the field unchanged. Only RoomId is parsed: "205" gives 205, while
		// non-numeric text throws NumberFormatException. The other text fields take obj.toString()
		// as it is.
		if (obj != null) {
			switch (index) {
			case 0:
				this.RoomId = Integer.parseInt(obj.toString());
				break;
			case 1:
				this.RoomTypeName = obj.toString();
				break;
			case 2:
				this.PictureAddress = obj.toString();
				break;
			case 3:
				this.Area = obj.toString();
				break;
			case 4:
				this.BedsString = obj.toString();
				break;
			case 5:
				this.Floors = obj.toString();
				break;
			case 6:
				this.AddBedPrice = obj.toString();
				break;
			case 7:
				this.SmokeFloor = obj.toString();
				break;
			case 8:
				this.BreakfastCondition = obj.toString();
				break;
			case 9:
				this.NetCondition = obj.toString();
				break;
			case 10:
				this.UserFlag = obj.toString();
				break;
			case 11:
				this.BookPrice = obj.toString();
				break;
			case 12:
				// Indices 12 to 14 cast instead of converting, so obj must already be a Price,
				// Beds or TXHHotelInfo instance respectively, or a ClassCastException is thrown.
				this.Prices = (Price) obj;
				break;
			case 13:
				this.beds = (Beds) obj;
				break;
			case 14:
				this.hotelInfo = (TXHHotelInfo) obj;
				break;

			}
		}

	}

	public final int getRoomId() {
		return RoomId;
	}

	private void setRoomId(int roomId) {
		RoomId = roomId;
	}

	public final String getRoomTypeName() {
		return RoomTypeName;
	}

	private void setRoomTypeName(String roomTypeName) {
		RoomTypeName = roomTypeName;
	}

	private String getPictureAddress() {
		return PictureAddress;
	}

	private void setPictureAddress(String pictureAddress) {
		PictureAddress = pictureAddress;
	}

	public final String getArea() {
		return Area;
	}

	private void setArea(String area) {
		Area = area;
	}

	public final String getBedsString() {
		return BedsString;
	}

	private void setBedsString(String bedsString) {
		BedsString = bedsString;
	}

	public final String getFloors() {
		return Floors;
	}

	private void setFloors(String floors) {
		Floors = floors;
	}

	public final String getAddBedPrice() {
		return AddBedPrice;
	}

	private void setAddBedPrice(String addBedPrice) {
		AddBedPrice = addBedPrice;
	}

	public final String getSmokeFloor() {
		return SmokeFloor;
	}

	private void setSmokeFloor(String smokeFloor) {
		SmokeFloor = smokeFloor;
	}

	public final String getBreakfastCondition() {
		return BreakfastCondition;
	}

	private void setBreakfastCondition(String breakfastCondition) {
		BreakfastCondition = breakfastCondition;
	}

	public final String getNetCondition() {
		return NetCondition;
	}

	private void setNetCondition(String netCondition) {
		NetCondition = netCondition;
	}

	public final String getUserFlag() {
		return UserFlag;
	}

	private void setUserFlag(String userFlag) {
		UserFlag = userFlag;
	}

	public final String getBookPrice() {
		return BookPrice;
	}

	private void setBookPrice(String bookPrice) {
		BookPrice = bookPrice;
	}

	/**
	 * Returns the stored Price reference, not a copy, or null when none was set.
	 */
	public final Price getPrices() {
		return Prices;
	}

	private void setPrices(Price prices) {
		Prices = prices;
	}

	private Beds getBeds() {
		return beds;
	}

	private void setBeds(Beds beds) {
		this.beds = beds;
	}

	/**
	 * Returns the nested object set at index 14 or by the constructor, or null.
	 */
	public final TXHHotelInfo getHotelInfo() {
		return hotelInfo;
	}

	private void setHotelInfo(TXHHotelInfo hotelInfo) {
		this.hotelInfo = hotelInfo;
	}

	/**
	 * Assigns all 15 arguments directly without checks, so null arguments stay null.
	 */
	public HotelRoomInfo(int roomId, String roomTypeName,
			String pictureAddress, String area, String bedsString,
			String floors, String addBedPrice, String smokeFloor,
			String breakfastCondition, String netCondition, String userFlag,
			String bookPrice, Price prices, Beds beds, TXHHotelInfo hotelInfo) {
		super();
		RoomId = roomId;
		RoomTypeName = roomTypeName;
		PictureAddress = pictureAddress;
		Area = area;
		BedsString = bedsString;
		Floors = floors;
		AddBedPrice = addBedPrice;
		SmokeFloor = smokeFloor;
		BreakfastCondition = breakfastCondition;
		NetCondition = netCondition;
		UserFlag = userFlag;
		BookPrice = bookPrice;
		Prices = prices;
		this.beds = beds;
		this.hotelInfo = hotelInfo;
	}

	/**
	 * Leaves every field at its Java default, 0 or null. ksoap2 creates an instance this way
	 * before filling the fields through setProperty.
	 */
	public HotelRoomInfo() {
		super();
	}

}
