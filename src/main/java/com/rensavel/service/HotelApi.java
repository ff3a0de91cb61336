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
	 * 根据订单ID查询订单详情
	 * @param orderId
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getOrderInfo(int orderId, Context context);
	
	/**
	 * 删除酒店收藏
	 * @param favoriteId
	 * @param context
	 * @return
	 */
	HashMap<String, Object> deleteFavorite(int favoriteId, Context context);
	
	
	/**
	 * 查询酒店评论列表
	 * @param hotelSearch
	 * @param context
	 * @return 
	 */
	HashMap<String, Object> getCommentList(HotelSearch hotelSearch, Context context);
	
	
	/**
	 * 保存酒店订单
	 * @param hotelOrder
	 * @param context
	 * @return
	 */
	HashMap<String, Object> submitOrder(HotelOrder hotelOrder, Context context);
	
	
	/**
	 * 查询酒店收藏列表
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getCollectList(RequestInfo requestInfo, Context context);
	
	
	/**
	 * 查询酒店订单列表
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HashMap<String, Object> getOrderList(RequestInfo requestInfo, Context context);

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
	 * @param checkInTime
	 * @param checkOutTime
	 * @param context
	 * @return
	 */
	TXHHotelInfo getHotelInfo(int hotelId,String checkInTime,String checkOutTime, Context context);
	
	/**
	 * 查询预订信息
	 * @param requestInfo
	 * @param context
	 * @return
	 */
	HotelBooking getBookingInfo(RequestInfo requestInfo, Context context);

}
