package com.rensavel.service;

import android.content.Context;

import com.rensavel.entity.FlightSearch;
import com.rensavel.entity.TxAirFlight;

import java.util.HashMap;

/**
 * Both calls go to the flight SOAP service; a null result from either means no response was
 * parsed, not an empty search.
 */
public interface FlightApi {

	/**
	 * 从接口返回的数据组装成结果类对象
	 * @param flightSearch 航班搜索参数
	 * @param context 上下文环境
	 * @return key,value数据
	 */
	HashMap<String, Object> searchFlights(FlightSearch flightSearch, Context context);
	
	
	/**
	 * 获取单个航班的信息类
	 * @param flightId 航班编号
	 * @param context  上下文
	 * @return  航班得信息
	 */
	TxAirFlight getFlight(long flightId, Context context);
}
