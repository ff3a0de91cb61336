/*
 * Groups a hotel room type, the people checking in and a point factor under an id and a name
 * inherited from EntityFather. Only Java serialization applies here, and it writes the room info
 * and the people list along with this object, so their classes must be Serializable too.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;

/***酒店预订详情实体类*/
public class HotelBooking extends EntityFather implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**酒店房型**/
	private HotelRoomInfo roomTypeInfo;
	/**入住人姓名列表**/
	private ArrayList<TXCheckInPeople> checkInPeopleList;
	/**积分系数**/
	private String pointFactor;
	
	/**@return 返回 roomTypeInfo*/
	public final HotelRoomInfo getRoomTypeInfo() {
		return roomTypeInfo;
	}
	/**@param roomTypeInfo 要设置的 roomTypeInfo*/
	private void setRoomTypeInfo(HotelRoomInfo roomTypeInfo) {
		this.roomTypeInfo = roomTypeInfo;
	}
	/**@return 返回 checkInPeopleList*/
	private ArrayList<TXCheckInPeople> getCheckInPeopleList() {
		return checkInPeopleList;
	}
	/**@param checkInPeopleList 要设置的 checkInPeopleList*/
	private void setCheckInPeopleList(
			ArrayList<TXCheckInPeople> checkInPeopleList) {
		this.checkInPeopleList = checkInPeopleList;
	}
	/**@return 返回 pointFactor*/
	public final String getPointFactor() {
		return pointFactor;
	}
	/**@param pointFactor 要设置的 pointFactor*/
	private void setPointFactor(String pointFactor) {
		this.pointFactor = pointFactor;
	}
	public HotelBooking(int id,String name,
			HotelRoomInfo roomTypeInfo,
			ArrayList<TXCheckInPeople> checkInPeopleList, String pointFactor) {
		super();
		// id and name are private in EntityFather, so they are set through its setters after
		// super().
		this.setId(id);
		this.setName(name);
		this.roomTypeInfo = roomTypeInfo;
		// The list is kept by reference, so later changes the caller makes to it show here.
		this.checkInPeopleList = checkInPeopleList;
		this.pointFactor = pointFactor;
	}
	
	@Override
	public String toString() {
		// Leaves out the inherited id and name.
		return "HotelBooking [roomTypeInfo=" + roomTypeInfo
				+ ", checkInPeopleNameList=" + checkInPeopleList
				+ ", pointFactor=" + pointFactor + "]";
	}
	
}
