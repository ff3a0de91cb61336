package com.rensavel.service;

import android.content.Context;

import java.util.HashMap;

/**
 * Lookups here return key/value maps assembled from service replies, while current and last city
 * come back as plain names.
 */
public interface SettingsApi {
	
	/**
	 * 设置接口查询热门城市服务
	 */
	public HashMap<String, Object> getHotCities(Context context);
	
	/**
	 * 设置接口根据cityName的模糊匹配
	 * @return
	 */
	public HashMap<String, Object> getCitiesByName(Context context, String cityName);
	
	/**
	 * 根据城市WHID查询城市实体
	 * @param cityId
	 * @param context
	 * @return
	 */
	public HashMap<String, Object> getCityById(int cityId, Context context);
	
	/**
	 * 返回当前城市，个位根据经纬度返回的城市
	 */
	public String getCurrentCity(Context context);
	
	
	/**
	 * The meaning of type is not defined here; it is passed on to the implementation as given.
	 */
	public HashMap<String, Object> getCityList(int type, Context context);
	
	/**
	 * 返回上次城市名字
	 */
	public String getLastCity(Context context);
	
}
