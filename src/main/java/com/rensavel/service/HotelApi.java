package com.rensavel.service;

import android.content.Context;

import com.rensavel.entity.CommentInfo;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.RequestInfo;
import com.rensavel.entity.TXHHotelInfo;

import java.util.HashMap;

/**
 * @Description 酒店相关API　
 */
public interface HotelApi {
	
	/**
	 * 搜索酒店
	 * @param hotelSearch 查询参数
	 * @param context  上下文环境
	 * @return 酒店列表
	 */
	HashMap<String, Object> searchHotels(HotelSearch hotelSearch, Context context);
	
	/**
	 * 根据酒店ID搜索
	 * @param hotelId
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getHotelDetail(int hotelId, Context context);
	
	/**
	 * 获取酒店的房间介绍
	 * @param hotelId
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getHotelRooms(int hotelId, Context context);
	
	
	/**
	 * 查询酒店价格
	 * @param hotelSearch
	 * @param context
	 * @return 
	 */
	HashMap<String, Object> queryHotelPrices(HotelSearch hotelSearch, Context context);
	
	
	/**
	 * 保存酒店订单
	 * @param hotelOrder
	 * @param context
	 * @return
	 */
	HashMap<String, Object> submitOrder(HotelOrder hotelOrder, Context context);
	
	
	/**
	 * 查询预订（订单）
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> queryBooking(RequestInfo requestInfo, Context context);
	
	
	/**
	 * 完成全部支付
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> cancelBooking(RequestInfo requestInfo, Context context);

	/**
	 * 收藏酒店
	 * @param hotelCollectInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> collectHotel(HotelCollectInfo hotelCollectInfo, Context context);
	
	/**
	 * 提交评论
	 * @param commentInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> submitComment(CommentInfo commentInfo, Context context);
	
	/**
	 * 根据酒店ID 开始时间和结束时间
	 * @param hotelId
	 * @param starDate
	 * @param enddDate
	 * @param context
	 * @return
	 */
	TXHHotelInfo getHotelInfo(int hotelId,String starDate,String enddDate, Context context);
	
	/**
	 * 订单
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HotelBooking bookHotel(RequestInfo requestInfo, Context context);

}
