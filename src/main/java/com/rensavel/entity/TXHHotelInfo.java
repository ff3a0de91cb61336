/*
 * Holds one hotel's listing and detail data. It includes ids, counts and levels as ints, prices,
 * scores and coordinates as text, and optional picture and room lists. Every setter is private, so
 * the fields are filled only through the constructors: the public full one sets everything, and
 * the default one leaves every field null or 0. The class declares ksoap2's KvmSerializable, but
 * all four of those methods are empty, so a serializer driven by them sees no properties and
 * changes nothing.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class TXHHotelInfo extends EntityFather implements Serializable,KvmSerializable{
	private static final long serialVersionUID = 1L;
	private int hotelId;
	private String hotelName;
	private String summary;
	private int recommendCount;
	private int notRecommendCount;
	/**
	 * Kept as text, like price, longitude and latitude. Callers parse these values themselves.
	 */
	private String totalScore;

	private int hotelLevel;
	private int selfLevel;
	private String price;
	private String activityInfo;
	private String isSupportOnlinePay;
	private String picture;
	private String address;
	private String distract;
	private String businessArea;
	private String longitude;
	private String latitude;
	private int roomNumber;
	private String forePhone;
	private String openTime;
	private String checkOutTime;
	/**
	 * Unlike the other fields, both lists have package access, so code in this package can replace
	 * them without using the constructors.
	 */
	ArrayList<HotelPictureInfo> picList;
	ArrayList<HotelRoomInfo> roomList;
	

	/**
	 * selfLevel is set only by the public full constructor; the two private ones leave it 0.
	 */
	public final int getSelfLevel() {
		return selfLevel;
	}

	private void setSelfLevel(int selfLevel) {
		this.selfLevel = selfLevel;
	}

	private int getNotRecommendCount() {
		return notRecommendCount;
	}

	private void setNotRecommendCount(int notRecommendCount) {
		this.notRecommendCount = notRecommendCount;
	}

	private int getRoomNumber() {
		return roomNumber;
	}

	private void setRoomNumber(int roomNumber) {
		this.roomNumber = roomNumber;
	}

	private String getForePhone() {
		return forePhone;
	}

	private void setForePhone(String forePhone) {
		this.forePhone = forePhone;
	}

	private String getOpenTime() {
		return openTime;
	}

	private void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	private String getCheckOutTime() {
		return checkOutTime;
	}

	private void setCheckOutTime(String checkOutTime) {
		this.checkOutTime = checkOutTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller show up in this
	 * object. The list is null after the default constructor. getRoomList behaves the same way.
	 */
	public final ArrayList<HotelPictureInfo> getPicList() {
		return picList;
	}

	private void setPicList(ArrayList<HotelPictureInfo> picList) {
		this.picList = picList;
	}

	public final ArrayList<HotelRoomInfo> getRoomList() {
		return roomList;
	}

	private void setRoomList(ArrayList<HotelRoomInfo> roomList) {
		this.roomList = roomList;
	}

	public final int getHotelId() {
		return hotelId;
	}

	private void setHotelId(int hotelId) {
		this.hotelId = hotelId;
	}

	public final String getHotelName() {
		return hotelName;
	}

	private void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public final String getSummary() {
		return summary;
	}

	private void setSummary(String summary) {
		this.summary = summary;
	}

	private int getRecommendCount() {
		return recommendCount;
	}

	private void setRecommendCount(int recommendCount) {
		this.recommendCount = recommendCount;
	}

	public final String getTotalScore() {
		return totalScore;
	}

	private void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	

	public final int getHotelLevel() {
		return hotelLevel;
	}

	private void setHotelLevel(int hotelLevel) {
		this.hotelLevel = hotelLevel;
	}

	
	public final String getPrice() {
		return price;
	}

	private void setPrice(String price) {
		this.price = price;
	}

	private String getActivityInfo() {
		return activityInfo;
	}

	private void setActivityInfo(String activityInfo) {
		this.activityInfo = activityInfo;
	}
	
	private String getIsSupportOnlinePay() {
		return isSupportOnlinePay;
	}
	private void setIsSupportOnlinePay(String isSupportOnlinePay) {
		this.isSupportOnlinePay = isSupportOnlinePay;
	}
	public final String getPicture() {
		return picture;
	}

	private void setPicture(String picture) {
		this.picture = picture;
	}

	public final String getAddress() {
		return address;
	}

	private void setAddress(String address) {
		this.address = address;
	}

	public final String getDistract() {
		return distract;
	}

	private void setDistract(String distract) {
		this.distract = distract;
	}

	private String getBusinessArea() {
		return businessArea;
	}

	private void setBusinessArea(String businessArea) {
		this.businessArea = businessArea;
	}

	public final String getLongitude() {
		return longitude;
	}

	private void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public final String getLatitude() {
		return latitude;
	}

	private void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Leaves selfLevel, roomNumber, the phone, the times and both lists at their defaults, so the
	 * lists stay null.
	 */
	private TXHHotelInfo(int hotelId, String hotelName, String summary,
			int recommendCount, int notRecommendCount, String totalScore, int hotelLevel, String price, String activityInfo, String isSupportOnlinePay,
			String picture, String address, String distract,
			String businessArea, String longitude, String latitude) {
		// The 16-argument form fills the listing fields only.
		super();
		this.hotelId = hotelId;
		this.hotelName = hotelName;
		this.summary = summary;
		this.recommendCount = recommendCount;
		this.notRecommendCount = notRecommendCount;
		this.totalScore = totalScore;
		this.hotelLevel = hotelLevel;
		this.price = price;
		this.activityInfo = activityInfo;
		this.isSupportOnlinePay = isSupportOnlinePay;
		this.picture = picture;
		this.address = address;
		this.distract = distract;
		this.businessArea = businessArea;
		this.longitude = longitude;
		this.latitude = latitude;
	}
	
	/**
	 * Every int field is 0 here, and every String and list field is null.
	 */
	public TXHHotelInfo() {
		super();
	}
	/**
	 * Same as the public constructor except selfLevel, which stays 0.
	 */
	private TXHHotelInfo(int hotelId, String hotelName, String summary, 
			int recommendCount, int notRecommendCount, String totalScore, int hotelLevel, String price, String activityInfo, String isSupportOnlinePay, String picture,
			String address, String distract, String businessArea,
			String longitude, String latitude, int roomNumber, String forePhone,
			String openTime, String checkOutTime,
			ArrayList<HotelPictureInfo> picList, ArrayList<HotelRoomInfo> roomList) {
		super();
		this.hotelId = hotelId;
		this.hotelName = hotelName;
		this.summary = summary;
		this.recommendCount = recommendCount;
		this.notRecommendCount = notRecommendCount;
		this.totalScore = totalScore;
		this.hotelLevel = hotelLevel;
		this.price = price;
		this.activityInfo = activityInfo;
		this.isSupportOnlinePay = isSupportOnlinePay;
		this.picture = picture;
		this.address = address;
		this.distract = distract;
		this.businessArea = businessArea;
		this.longitude = longitude;
		this.latitude = latitude;
		this.roomNumber = roomNumber;
		this.forePhone = forePhone;
		this.openTime = openTime;
		this.checkOutTime = checkOutTime;
		this.picList = picList;
		this.roomList = roomList;
	}

	/**
	 * The output prints roomNumber under the label "rooms" and leaves out selfLevel.
	 */
	@Override
	public String toString() {
		return "TXHHotelInfo [hotelId=" + hotelId + ", hotelName=" + hotelName
				+ ", summary=" + summary + ", recommendCount=" + recommendCount
				+ ", notRecommendCount=" + notRecommendCount + ", totalScore="
				+ totalScore + ", HotelLevel=" + hotelLevel + ", price="
				+ price + ", activityInfo=" + activityInfo
				+ ", isSupportOnlinePay=" + isSupportOnlinePay + ", picture="
				+ picture + ", address=" + address + ", distract=" + distract
				+ ", businessArea=" + businessArea + ", longitude=" + longitude
				+ ", latitude=" + latitude + ", rooms=" + roomNumber
				+ ", forePhone=" + forePhone + ", openTime=" + openTime
				+ ", checkOutTime=" + checkOutTime + ", picList=" + picList
				+ ", roomList=" + roomList + "]";
	}
	/**
	 * Parameters are positional. hotelLevel and selfLevel are adjacent ints, and many neighbouring
	 * parameters are Strings, so a swap compiles without error. The two lists are stored by
	 * reference.
	 */
	public TXHHotelInfo(int hotelId, String hotelName, String summary,
			int recommendCount, int notRecommendCount, String totalScore,
			int hotelLevel, int selfLevel, String price, String activityInfo,
			String isSupportOnlinePay, String picture, String address,
			String distract, String businessArea, String longitude,
			String latitude, int roomNumber, String forePhone, String openTime,
			String checkOutTime, ArrayList<HotelPictureInfo> picList,
			ArrayList<HotelRoomInfo> roomList) {
		super();
		this.hotelId = hotelId;
		this.hotelName = hotelName;
		this.summary = summary;
		this.recommendCount = recommendCount;
		this.notRecommendCount = notRecommendCount;
		this.totalScore = totalScore;
		this.hotelLevel = hotelLevel;
		this.selfLevel = selfLevel;
		this.price = price;
		this.activityInfo = activityInfo;
		this.isSupportOnlinePay = isSupportOnlinePay;
		this.picture = picture;
		this.address = address;
		this.distract = distract;
		this.businessArea = businessArea;
		this.longitude = longitude;
		this.latitude = latitude;
		this.roomNumber = roomNumber;
		this.forePhone = forePhone;
		this.openTime = openTime;
		this.checkOutTime = checkOutTime;
		this.picList = picList;
		this.roomList = roomList;
	}

	@Override
	public Object getProperty(int arg0) {
		// Always returns null, and getPropertyCount always returns 0.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
	}

	/**
	 * Ignores every index and value, so nothing can be read into this object through ksoap2.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}

}
