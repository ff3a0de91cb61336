package com.rensavel.service;

import android.content.Context;

import java.util.HashMap;

/**
 * Lookups here return key/value maps assembled from service replies, while the server date and
 * time come back as plain text.
 */
public interface SettingsApi {
	
	/**
	 * 设置接口查询热门城市服务
	 */
	public HashMap<String, Object> getHotCities(Context context);
	
	/**
	 * 按客户端类型获取移动端版本信息
	 * @return
	 */
	public HashMap<String, Object> getVersionInfo(Context context, String mobileType);
	
	/**
	 * 获取城市所属行政区
	 * @param cityId
	 * @param context
	 * @return
	 */
	public HashMap<String, Object> getDistricts(int cityId, Context context);
	
	/**
	 * 获取当前服务器时间
	 */
	public String getServerDateTime(Context context);
	
	
	/**
	 * 获取城市商圈
	 */
	public HashMap<String, Object> getBusinessAreas(int cityId, Context context);
	
	/**
	 * 获取服务器日期
	 */
	public String getServerDate(Context context);
	
}
