/*
 * Holds one saved-hotel record and lets ksoap2 write it into or read it from a SOAP message by
 * position. getPropertyCount, getProperty, getPropertyInfo and setProperty all use the same index
 * order, from 0 FavoriteId to 5 LocationName. ksoap2 walks the indices from 0 to count minus 1 and
 * calls these methods for each one, so reordering one switch without the others would put values
 * under the wrong names. Java Serializable also lets the whole record be passed as one object.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * @category 酒店收藏信息实体类
 */
public class HotelCollectInfo implements Serializable, KvmSerializable {
	/**
	 * The id is fixed, so Java serialization matches serialized forms by this value instead of
	 * computing one; adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;
	private int FavoriteId;
	private long UserId;
	private int HotelId;
	private String CollectDate;
	private String HotelName;
	private String LocationName;
	public final int getFavoriteId() {
		return this.FavoriteId;
	}

	private void setFavoriteId(int favoriteId) {
		this.FavoriteId = favoriteId;
	}

	public final String getLocationName() {
		return this.LocationName;
	}

	private void setLocationName(String locationName) {
		this.LocationName = locationName;
	}

	private long getUserId() {
		return this.UserId;
	}

	public final void setUserId(long userId) {
		this.UserId = userId;
	}

	public final int getHotelId() {
		return this.HotelId;
	}

	public final void setHotelId(int hotelId) {
		this.HotelId = hotelId;
	}

	private String getCollectDate() {
		return this.CollectDate;
	}

	private void setCollectDate(String collectDate) {
		this.CollectDate = collectDate;
	}

	public final String getHotelName() {
		return this.HotelName;
	}

	private void setHotelName(String hotelName) {
		this.HotelName = hotelName;
	}

	@Override
	public Object getProperty(int arg) {
		// Stays null for any index outside 0 to 5, so an out-of-range request yields null instead
		// of an exception; the int and long fields come back boxed as Integer and Long.
		Object value = null;
		switch (arg) {
		case 0:
			value = this.FavoriteId;
			break;
		case 1:
			value = this.UserId;
			break;
		case 2:
			value = this.HotelId;
			break;
		case 3:
			value = this.CollectDate;
			break;
		case 4:
			value = this.HotelName;
			break;
		case 5:
			value = this.LocationName;
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of cases handled in the three index switches, because ksoap2 only
		// asks about indices below this count.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		switch (index) {
		case 0:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "FavoriteId";
			break;

		case 1:
			propertyInfo.type = PropertyInfo.LONG_CLASS;
			propertyInfo.name = "UserId";
			break;

		case 2:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "HotelId";
			break;
		case 3:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "CollectDate";
			break;

		case 4:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "HotelName";
			break;

		case 5:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "LocationName";
			break;

		}
	}

	@Override
	public void setProperty(int arg, Object arg1) {
		// A null value leaves the field as it was. Numbers go through toString and then a parse,
		// so setProperty(1, "42") stores 42L, while non-numeric text such as "abc" throws
		// NumberFormatException.
		if (arg1 != null) {
			switch (arg) {
			case 0:
				this.FavoriteId = Integer.parseInt(arg1.toString());
				break;
			case 1:
				this.UserId = Long.parseLong(arg1.toString());
				break;
			case 2:
				this.HotelId = Integer.parseInt(arg1.toString());
				break;
			case 3:
				this.CollectDate = arg1.toString();
				break;
			case 4:
				this.HotelName = arg1.toString();
				break;
			case 5:
				this.LocationName = arg1.toString();
				break;

			}
		}

	}

	public HotelCollectInfo(int favoriteId, long userId, int hotelId,
			String collectDate, String hotelName, String locationName) {
		super();
		this.FavoriteId = favoriteId;
		this.UserId = userId;
		this.HotelId = hotelId;
		this.CollectDate = collectDate;
		this.HotelName = hotelName;
		this.LocationName = locationName;
	}

	/**
	 * ksoap2 needs a no-argument constructor to create an instance before it fills the fields one
	 * index at a time through setProperty.
	 */
	public HotelCollectInfo() {
		super();
	}

	@Override
	public String toString() {
		return "HotelCollectInfo [FavoriteId=" + FavoriteId + ", UserId="
				+ UserId + ", HotelId=" + HotelId + ", CollectDate="
				+ CollectDate + ", HotelName=" + HotelName + ", LocationName="
				+ LocationName + "]";
	}

}
