/*
 * Calls the common SOAP service for the city list, business areas, districts, server date and
 * time, and mobile version info, and turns each reply into plain Java objects. Every method
 * follows the same path: prime SoapClient with the context, call an operation on
 * ServiceUrls.commonServiceUrl with index-aligned name and value lists, unwrap the element named
 * after the operation plus Result, then copy its fields into entities or strings. A null SOAP
 * reply always yields null. The list methods return a HashMap keyed by responseCode, message and a
 * list key that differs per method, and no state is kept between calls.
 */
package com.rensavel.api.hotel;

import android.content.Context;

import com.rensavel.service.SettingsApi;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.BusinessArea;
import com.rensavel.entity.City;
import com.rensavel.entity.District;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.util.SoapClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 请求天下城市的接口类
 */
public final class CitySoapService implements SettingsApi {
	
	/**
	 * 获取热门城市和所有城市列表
	 * @param context
	 */
	@Override
	public final HashMap<String, Object> getHotCities(Context context) {
		// Each method here calls getInstance before callSoap and discards its return value;
		// callSoap is then used statically.
		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetCityList", null, null);

		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject citySoapObject = (SoapObject)result.getProperty("GetCityListResult");
			// 得到天下城市状态码
			int resCode = CommonUtils.getIntProperty(citySoapObject, "ResCode");
			// 得到返回消息
			String resMessage = CommonUtils.getStringProperty(citySoapObject, "Message");
			// Only ResCode 1000 produces a result; any other code yields null, so the message read
			// above never reaches the caller. The other methods here build their result without
			// checking the code.
			if(resCode == 1000){
				// 得到城市
				SoapObject cityListSoapObject = (SoapObject)citySoapObject.getProperty("CityList");
				// 解析数据
				List<City> citys = new ArrayList<City>();
				for (int i = 0, n=(short)cityListSoapObject.getPropertyCount(); i < n; i++) {
					SoapObject cityObject = (SoapObject)cityListSoapObject.getProperty(i);
					// Code is optional per city and defaults to an empty string, while IsHot,
					// PinYin, KeyId and Name are read unconditionally.
					String code = "";
					if(cityObject.hasProperty("Code")){
						code = cityObject.getProperty("Code").toString();
					}
					// IsHot is trimmed and lowercased, so a reply of " True " is stored as "true";
					// PinYin is only lowercased and keeps any surrounding spaces.
					String isHot = cityObject.getProperty("IsHot").toString().trim().toLowerCase();
					String pinyin = cityObject.getProperty("PinYin").toString().toLowerCase();
					
					// KeyId must be integer text after trimming; a non-numeric value throws
					// NumberFormatException and aborts the whole list, not just this city.
					int cityId = Integer.parseInt(cityObject.getProperty("KeyId").toString().trim());
					String cityName = cityObject.getProperty("Name").toString().trim();
					City city = new City(cityId, cityName, pinyin, code, isHot);
					
					citys.add(city);
				}
				//城市排序
				Collections.sort(citys);
				
				// Callers read these exact keys; after the check above, responseCode here is
				// always 1000 and cityList holds the sorted cities.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("responseCode", resCode);
				map.put("message", resMessage);
				map.put("cityList", citys);
				
				return map;
			}else{
				return null;
			}
			
		} else {
			return null;
		}
	}
	
	/***获取城市商圈
	 * @param context
	 * @param cityId
	 * @return
	 */
	@Override
	public final HashMap<String, Object> getBusinessAreas(int cityId, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();

		// Each name is matched to the value at the same index, so every add to propertyNames needs
		// an add to propertyValues in the same order.
		propertyNames.add("cityId");
		propertyValues.add(cityId);

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetBusinessAreaByCity", propertyNames,
				propertyValues);

		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject businessAreaSoapObject = (SoapObject)result.getProperty("GetBusinessAreaByCityResult");
			// 得到天下城市状态码
			int resCode = Integer.parseInt(businessAreaSoapObject.getProperty("ResCode").toString());
			// 得到返回消息
			String resMessage = CommonUtils.getStringProperty(businessAreaSoapObject, "Message");
			// 得到数据
			SoapObject businessAreaListSoapObject = (SoapObject)businessAreaSoapObject.getProperty("BusinessArea");
			// 解析数据
			List<BusinessArea> businessAreas = new ArrayList<BusinessArea>();
			// The list is built whatever ResCode says; each child of BusinessArea must carry KeyId
			// and Name, and KeyId is parsed as an int after trimming.
			for (int i = 0, n=(short)businessAreaListSoapObject.getPropertyCount(); i < n; i++) {
				SoapObject businessAreaObject = (SoapObject)businessAreaListSoapObject.getProperty(i);
				BusinessArea businessArea = new BusinessArea();
				businessArea.setId(Integer.parseInt(businessAreaObject.getProperty("KeyId").toString().trim()));
				businessArea.setName(businessAreaObject.getProperty("Name").toString().trim());
				
				businessAreas.add(businessArea);
			}
			
			// The list goes under the key businessArea, unlike cityList and districtList in the
			// sibling methods.
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("responseCode", resCode);
			map.put("message", resMessage);
			map.put("businessArea", businessAreas);
			
			return map;
		} else {
			return null;
		}
	}
	
	/***获取城市所属行政区
	 * @param context
	 * @param cityId
	 * @return
	 */
	@Override
	public final HashMap<String, Object> getDistricts(int cityId, Context context) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();

		propertyNames.add("cityId");
		propertyValues.add(cityId);

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetDistrictByCity", propertyNames,
				propertyValues);

		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject districtSoapObject = (SoapObject)result.getProperty("GetDistrictByCityResult");
			// 得到天下城市状态码
			int resCode = Integer.parseInt(districtSoapObject.getProperty("ResCode").toString());
			// 得到返回消息
			String resMessage = CommonUtils.getStringProperty(districtSoapObject, "Message");
			// 得到数据
			SoapObject districtListSoapObject = (SoapObject)districtSoapObject.getProperty("District");
			// 解析数据
			List<District> districtList = new ArrayList<District>();
			// Each child becomes a District from its trimmed KeyId and Name; a District element
			// with no children gives an empty list.
			for (int i = 0, n=(short)districtListSoapObject.getPropertyCount(); i < n; i++) {
				SoapObject cityObject = (SoapObject)districtListSoapObject.getProperty(i);
				int id = Integer.parseInt(cityObject.getProperty("KeyId").toString().trim());
				String name = cityObject.getProperty("Name").toString().trim();
				District district = new District(id, name);
				districtList.add(district);
			}
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("responseCode", resCode);
			map.put("message", resMessage);
			map.put("districtList", districtList);
			return map;
		} else {
			return null;
		}
	}
	
	
	/**
	 * 获取服务器日期
	 * @param context
	 * @return
	 */
	@Override
	public final String getServerDate(Context context){
		SoapClient.getInstance(context);
		// GetDateInfoResult is returned as trimmed text with no parsing, so its format is whatever
		// the server sends.
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetDateInfo", null, null);

		if (result != null) {
			/*处理返回的信息*/
			String serverDate = result.getProperty("GetDateInfoResult").toString();
			return serverDate.trim();
			
		} else {
			return null;
		}
	}
	
	/**
	 * 获取当前服务器时间
	 * @param context
	 * @return
	 */
	@Override
	public final String getServerDateTime(Context context){
		SoapClient.getInstance(context);
		// Same path as getServerDate but for GetDateTimeInfo; the trimmed text is returned
		// unparsed.
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetDateTimeInfo", null, null);

		if (result != null) {
			/*处理返回的信息*/
			String serverDateTime = result.getProperty("GetDateTimeInfoResult").toString();
			return serverDateTime.trim();
			
		} else {
			return null;
		}
	}
	
	/***按客户端类型获取移动端版本信息
	 * @param context
	 * @param mobileType 客户端类型
	 * @return
	 */
	@Override
	public final HashMap<String, Object> getVersionInfo(Context context, String mobileType) {
		// 得到传递的参数
		ArrayList<String> propertyNames = new ArrayList<String>();
		ArrayList<Object> propertyValues = new ArrayList<Object>();

		propertyNames.add("mobileType");
		propertyValues.add(mobileType);

		SoapClient.getInstance(context);
		SoapObject result = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetMobileVersionResInfo", propertyNames,
				propertyValues);

		if (result != null) {
			/*处理返回的信息*/
			// 得到主数据
			SoapObject resultSoapObject = (SoapObject)result.getProperty("GetMobileVersionResInfoResult");
			// 得到versionCode
			String versionCode = CommonUtils.getStringProperty(resultSoapObject, "VersionCode");
			// 得到数据
			SoapObject versionInfosSoapObject = (SoapObject)resultSoapObject.getProperty("VersionInfos");
			// 解析数据
			ArrayList<String> versionCodes = new ArrayList<String>();
			// Each child of VersionInfos is kept as its toString text in server order; no ResCode
			// or Message is read, so the map holds only versionCode and list.
			for (int i = 0, n = versionInfosSoapObject.getPropertyCount(); i < n; i++) {
				versionCodes.add(versionInfosSoapObject.getProperty(i).toString());
			}
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("versionCode", versionCode);
			map.put("list", versionCodes);
			return map;
		} else {
			return null;
		}
	}
	
}
