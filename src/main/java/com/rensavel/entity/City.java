/*
 * City record for lists, ordered by its pinyin string through Comparable, with copyFrom and clear
 * so one instance can be reused. compareTo compares character codes up to the shorter length, so a
 * pinyin that is a prefix of another counts as equal. String fields start as empty strings, not
 * null.
 */
package com.rensavel.entity;

import java.io.Serializable;

public class City implements Serializable, Comparable{

	private static final long serialVersionUID = 1L;
	private int cityId;
	private String cityName = "";
	private String cityPingYing = "";
	private String citySanZiMa = "";
	private String isHot = "";
	
	@Override
	public int compareTo(Object another) {
		// The cast throws ClassCastException for any argument that is not a City, and a null
		// pinyin on either side makes length() throw.
		City other = (City) another;    
		String pingyin2 = other.cityPingYing;    
		String pingyin1 = this.cityPingYing;   
		// Only the common prefix is compared: "shanghai" against "shenzhen" matches at s and h,
		// then 'a' is below 'e' at index 2, giving -1; "bei" against "beijing" returns 0 because
		// the loop ends after three equal characters.
		int comlen = pingyin1.length()>pingyin2.length() ? pingyin2.length() : pingyin1.length();    
		for(int i=0;i<comlen;i++){     
			char comp1 = pingyin1.charAt(i);     
			char comp2 = pingyin2.charAt(i);     
			if(comp1 != comp2){      
				// Characters compare by UTF-16 code unit, so upper-case letters sort before all
				// lower-case ones.
				return comp1>comp2 ? 1 : -1;    
			}   
		}    
		return 0;  // 相等
	}
	
	public City()
	{}
	public City(int cityId, String cityName, String cityPingYing,
			String citySanZiMa, String isHot) {
		super();
		this.cityId = cityId;
		this.cityName = cityName;
		this.cityPingYing = cityPingYing;
		this.citySanZiMa = citySanZiMa;
		this.isHot = isHot;
	}
	
	public City(String name,String pingYing)
	{
		// Fixes the id at 999999 and leaves the code and hot flag as empty strings.
		this.cityId = 999999;
		this.cityName = name;
		this.cityPingYing = pingYing;
	}
	
	/**@return 返回 cityId*/
	public final int getCityId() {
		return cityId;
	}
	/**@param cityId 要设置的 cityId*/
	private void setCityId(int cityId) {
		this.cityId = cityId;
	}
	/**@return 返回 cityName*/
	public final String getCityName() {
		return cityName;
	}
	/**@param cityName 要设置的 cityName*/
	private void setCityName(String cityName) {
		this.cityName = cityName;
	}
	/**@return 返回 cityPingYing*/
	public final String getCityPingYing() {
		return cityPingYing;
	}
	/**@param cityPingYing 要设置的 cityPingYing*/
	private void setCityPingYing(String cityPingYing) {
		this.cityPingYing = cityPingYing;
	}
	/**@return 返回 citySanZiMa*/
	public final String getCitySanZiMa() {
		return citySanZiMa;
	}
	/**@param citySanZiMa 要设置的 citySanZiMa*/
	private void setCitySanZiMa(String citySanZiMa) {
		this.citySanZiMa = citySanZiMa;
	}
	/**@return 返回 isHot*/
	public final String getIsHot() {
		return isHot;
	}
	/**@param isHot 要设置的 isHot*/
	private void setIsHot(String isHot) {
		this.isHot = isHot;
	}
	/**    拷贝
	 * @param from
	 */
	public final void copyFrom(City from) {
		this.cityId = from.cityId;
		this.cityName = from.cityName;
		this.cityPingYing = from.cityPingYing;
		this.citySanZiMa = from.citySanZiMa;
		this.isHot = from.isHot;
	}
	/**
	 * 清空参数
	 */
	public final void clear() {
		// Restores the values the fields start with, so a cleared instance matches one built with
		// the no-arg constructor.
		this.cityId = 0;
		this.cityName="";
		this.cityPingYing="";
		this.citySanZiMa="";
		this.isHot="";
	}

	@Override
	public String toString() {
		return "City [cityId=" + cityId + ", cityName=" + cityName
				+ ", cityPingYing=" + cityPingYing + ", citySanZiMa="
				+ citySanZiMa + ", isHot=" + isHot + "]";
	}

	/**
	 * Same prefix-limited comparison as compareTo, but typed to City so no cast is needed.
	 */
	private int compareByPingYing(City another) {
		String pingyin2 = another.cityPingYing;    
		String pingyin1 = this.cityPingYing;   
		int comlen = pingyin1.length()>pingyin2.length() ? pingyin2.length() : pingyin1.length();    
		for(int i=0;i<comlen;i++){     
			char comp1 = pingyin1.charAt(i);     
			char comp2 = pingyin2.charAt(i);     
			if(comp1 != comp2){      
				return comp1>comp2 ? 1 : -1;    
			}   
		}    
		return 0;  // 相等
	}
}
