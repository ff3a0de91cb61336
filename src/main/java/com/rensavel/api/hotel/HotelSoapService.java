/*
 * Wraps a set of hotel operations (search, detail, comments, booking, orders, favourites) as SOAP
 * calls to ServiceUrls.hotelServiceUrl and turns each reply into entity objects or result maps.
 * Every public method follows the same path: it fills parallel key, value and, when custom objects
 * are sent, type-name lists, calls SoapClient.getInstance(ctx), then calls the static callSoap or
 * callSoapWithTypes, and returns null when no SoapObject comes back. The private parsers
 * parseHotelInfo, parseRoomInfo and parseOrderInfo share the tree-walking work, and the first two
 * call each other, because a hotel can list rooms and every room carries its hotel. No instance
 * state is kept between calls.
 */
package com.rensavel.api.hotel;

import android.content.Context;

import com.rensavel.service.HotelApi;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Beds;
import com.rensavel.entity.CommentInfo;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.HotelPictureInfo;
import com.rensavel.entity.HotelRoomInfo;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.Price;
import com.rensavel.entity.PriceDaily;
import com.rensavel.entity.RequestInfo;
import com.rensavel.entity.TXCheckInPeople;
import com.rensavel.entity.TXHBed;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.util.SoapClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 酒店API实现类
 */
public final class HotelSoapService implements HotelApi{
	
	/**
	 * 搜索酒店
	 */
	@Override
	public final HashMap<String, Object> searchHotels(HotelSearch hotelSearch, Context ctx) {
		// Sends one HotelSearchReqInfo and returns a map holding responseCode, message, total,
		// hotelList and sortOrder, or null when the call yields no SoapObject.
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("hotelSearch");
		// The three lists are read by position, so index 0 of keyList, objList and typeList
		// together describe the single request parameter; adding a parameter means appending to
		// all three in the same order.
		objList.add(hotelSearch);
		typeList.add("HotelSearchReqInfo");

		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "SearchHotel", keyList, objList, typeList);
		
		// A null here ends the method with null rather than an empty map, so callers must test for
		// null before reading any key.
		if (soapObject != null) {
			// The reply wraps its payload in an element named after the operation plus "Result";
			// every method in this class reads the matching name.
			SoapObject resultSoapObject = (SoapObject) soapObject.getProperty("SearchHotelResult");
			
			// 获得返回的总记录数
			int total = Integer.parseInt(resultSoapObject.getProperty("Total").toString().trim());
			// 获得返回的状态值
			int responseCode = Integer.parseInt(resultSoapObject.getProperty("ResCode").toString().trim());
			// 获得返回的消息值
			String message = resultSoapObject.getProperty("Message").toString().trim();
			
			// 获得返回的酒店列表对象
			SoapObject hotelListSoapObject = (SoapObject) resultSoapObject.getProperty("HotelList");
			// Each child of HotelList is one hotel node, read by index; an empty list gives an
			// empty hotelList, not null.
			int propertyCount = hotelListSoapObject.getPropertyCount();
			List<TXHHotelInfo> hotelList = new ArrayList<TXHHotelInfo>();
			SoapObject hotelSoapObject = null;
			for (int i = 0; i < propertyCount; i++) {
				hotelSoapObject = (SoapObject) hotelListSoapObject.getProperty(i);
				//parseHotelInfo是一种解析数据的方法。
				TXHHotelInfo hotel = parseHotelInfo(hotelSoapObject);
				// Hotels keep the server's order, since they are appended in index order.
				hotelList.add(hotel);
			}
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			resultMap.put("hotelList", hotelList);
			resultMap.put("total", total);
			// sortOrder is echoed from the request object, not read from the reply, so the caller
			// gets back the order it asked for.
			resultMap.put("sortOrder", hotelSearch.getSortOrder());
			
			return resultMap;
		}
		// No map is built when the SOAP call returns null.
		return null;
	}
	
	/**
	 * Uses callSoap without type names because all three parameters are plain values (an int and
	 * two strings) rather than custom objects.
	 */
	@Override
	public final TXHHotelInfo getHotelInfo(int hotelId, String checkInTime, String checkOutTime, Context ctx) {
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("hotelId");
		keyList.add("checkInTime");
		keyList.add("checkOutTime");
		// Values are added in the same order as the keys above, so hotelId, checkInTime and
		// checkOutTime line up by position.
		objList.add(hotelId);
		objList.add(checkInTime);
		objList.add(checkOutTime);
		
		SoapObject soapObj = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		
		// 发送Soap
		soapObj = SoapClient.callSoap(ServiceUrls.hotelServiceUrl, "GetHotelDetail", keyList, objList);
		
		TXHHotelInfo hotelInfo = null;
		if (soapObj != null) {
			// GetHotelDetailResult itself is handed to parseHotelInfo, so the reply must hold the
			// hotel fields directly beside ResCode and Message.
			SoapObject sobj = (SoapObject) soapObj.getProperty("GetHotelDetailResult");
			int responseCode = Integer.parseInt(sobj.getProperty("ResCode").toString());
			String message = CommonUtils.getStringProperty(sobj, "Message");
			
			hotelInfo = parseHotelInfo(sobj);
			// After parsing, the returned object's id holds the response code and its name holds
			// the message, replacing the parsed hotel id and name; callers read the status from
			// getId() and getName().
			hotelInfo.setId(responseCode);
			hotelInfo.setName(message);
		}
		return hotelInfo;
	}
	
	/**
	 * Sends a HotelCommentInfo and returns responseCode, message and isSaveSuccess, or null when
	 * there is no reply.
	 */
	@Override
	public final HashMap<String, Object> submitComment(CommentInfo commentInfo, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("commentInfo");
		objList.add(commentInfo);
		// 自定义对象的类型名
		typeList.add("HotelCommentInfo");

		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "SaveHotelComment", keyList, objList, typeList);
		
		if (soapObject != null) {
			SoapObject resultSoapObject = (SoapObject) soapObject.getProperty("SaveHotelCommentResult");
			
			// 获得返回的状态值
			int responseCode = Integer.parseInt(resultSoapObject.getProperty("ResCode").toString().trim());
			// 获得返回的消息值
			String message = resultSoapObject.getProperty("Message").toString().trim();
			// 获得是否成功的消息值
			boolean isSaveSuccess = Boolean.parseBoolean(resultSoapObject.getProperty("Success").toString().trim());
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			// isSaveSuccess is a Boolean from Boolean.parseBoolean, so it is true only for the
			// text "true" in any letter case; any other text, including an empty one, gives false.
			resultMap.put("isSaveSuccess", isSaveSuccess);
			return resultMap;
		}
		return null;
	}

	/**
	 * Sends a HotelSimpleSearch and returns the comment page with its counts and score, or null
	 * when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> getCommentList(HotelSearch hotelSearch, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("hotelSearch");
		objList.add(hotelSearch);
		// 自定义对象的类型名
		typeList.add("HotelSimpleSearch");

		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "GetHotelCommentList", keyList, objList, typeList);
		
		if (soapObject != null) {
			// 获得评论结果数据
			SoapObject hotelCommentSoapObject = (SoapObject) soapObject.getProperty("GetHotelCommentListResult");
			// 获得返回的消息值
			String message = hotelCommentSoapObject.getProperty("Message").toString().trim();
			// 获得返回的状态值
			int responseCode = Integer.parseInt(hotelCommentSoapObject.getProperty("ResCode").toString().trim());
			// 获得返回的评论总数
			int totalCount = Integer.parseInt(hotelCommentSoapObject.getProperty("TotalCount").toString().trim());
			// 获得返回的得分
			String totalScore = hotelCommentSoapObject.getProperty("TotalScore").toString().trim();
			// 最多保留前三个字符
			if (totalScore.length() > 3) {
				// Keeps at most three characters: "4.56" becomes "4.5", "10.0" becomes "10.", and
				// "4" is left as it is.
				totalScore = totalScore.substring(0, 3);
			}
			
			// 获得评论列表数据
			SoapObject hotelCommentListSoapObject = (SoapObject) hotelCommentSoapObject.getProperty("HotelCommentList");
			// 获得评论条数
			short propertyCount = (short) hotelCommentListSoapObject.getPropertyCount();
			
			List<CommentInfo> CommentList = new ArrayList<CommentInfo>();
			SoapObject commentSoapObject = null;
			// Each child of HotelCommentList is one comment node, and every field below is read
			// with getProperty, so each node must carry all thirteen elements.
			for (int i = 0; i < propertyCount; i++) {
				commentSoapObject = (SoapObject) hotelCommentListSoapObject.getProperty(i);
				// 获得返回的主键
				long keyId = Integer.parseInt(commentSoapObject.getProperty("KeyId").toString().trim());
				// 获得返回的用户昵称
				String nickname = commentSoapObject.getProperty("Nickname").toString().trim();
				// 获得返回的酒店编号
				int hotelId = Integer.parseInt(commentSoapObject.getProperty("HotelId").toString().trim());
				// 获得返回的订单编号
				int orderId = Integer.parseInt(commentSoapObject.getProperty("OrderId").toString().trim());
				// 获得返回的是否推荐信息
				String isRecommend = commentSoapObject.getProperty("IsRecommend").toString().trim();
				// 获得返回的评论内容
				String assessmentContent = commentSoapObject.getProperty("AssessmentContent").toString().trim();
				// 获得返回的时间
				String createDate = commentSoapObject.getProperty("CreateDate").toString().trim();
				// 获得返回的卫生评分
				int hygieneScores = Integer.parseInt(commentSoapObject.getProperty("HygieneScores").toString().trim());
				// 获得返回的服务评分
				int serviceScores = Integer.parseInt(commentSoapObject.getProperty("ServiceScores").toString().trim());
				// 获得返回的设施评分
				int equipmentScores = Integer.parseInt(commentSoapObject.getProperty("EquipmentScores").toString().trim());
				// 获得返回的环境评分
				int environmentScores = Integer.parseInt(commentSoapObject.getProperty("EnvironmentScores").toString().trim());
				// 获得返回的酒店回复
				String replayContent = commentSoapObject.getProperty("ReplayContent").toString().trim();
				// 获得返回的回复时间
				String replayTime = commentSoapObject.getProperty("ReplayTime").toString().trim();
				
				// 把上面数据包装到CommentInfo对象里
				CommentInfo commentInfo = new CommentInfo(keyId, nickname, hotelId, orderId, isRecommend, 
						assessmentContent, createDate, hygieneScores, serviceScores, equipmentScores, 
						environmentScores, replayContent, replayTime);
				// Comments are appended in server order, one CommentInfo per node.
				CommentList.add(commentInfo);
			}
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			resultMap.put("totalCount", totalCount);
			resultMap.put("totalScore", totalScore);
			// The list is stored under the key "commenList" exactly as spelled here, so readers
			// must use that same string.
			resultMap.put("commenList", CommentList);
			return resultMap;
		}
		return null;
	}

	/**
	 * Sends a HotelBookingReqInfo and builds a HotelBooking from the room type, the check-in
	 * people and the point factor, or returns null when there is no reply.
	 */
	@Override
	public final HotelBooking getBookingInfo(RequestInfo requestInfo, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("requestInfo");
		objList.add(requestInfo);
		// 自定义对象的类型名
		typeList.add("HotelBookingReqInfo");
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "GetHotelBookingInfo", keyList, objList, typeList);
		
		if (soapObject != null) {
			// 获得预订信息对象
			SoapObject bookingInfoSobj = (SoapObject) soapObject.getProperty("GetHotelBookingInfoResult");
			// 获得返回的状态值
			int responseCode = Integer.parseInt(bookingInfoSobj.getProperty("ResCode").toString().trim());
			// 获得返回的消息值
			String message = bookingInfoSobj.getProperty("Message").toString().trim();
			
			// 获得房型信息对象
			SoapObject roomTypeSobj = (SoapObject) bookingInfoSobj.getProperty("RoomTypeInfo");
			// parseRoomInfo also parses the room's nested HotelInfo, so the booking's room carries
			// a full hotel object.
			HotelRoomInfo hotelRoomInfo = parseRoomInfo(roomTypeSobj);
			
			// 获得入住人信息列表对象集合
			SoapObject checkInPeoplesSobj = (SoapObject) bookingInfoSobj.getProperty("CheckInPeoples");
			short checkInPropertyCount = (short) checkInPeoplesSobj.getPropertyCount();
			
			SoapObject txCheckInPeopleSobj = null;
			
			ArrayList<TXCheckInPeople> txCheckInPeopleList = new ArrayList<TXCheckInPeople>();
			// Each CheckInPeoples child yields one TXCheckInPeople built only from CheckInName,
			// which is taken without trimming, unlike most fields here.
			for (int i = 0; i < checkInPropertyCount; i++) {
				// 获得每个入住人信息对象
				txCheckInPeopleSobj = (SoapObject) checkInPeoplesSobj.getProperty(i);
				// 获得返回的入住人名称
				String checkInName = txCheckInPeopleSobj.getProperty("CheckInName").toString();
				TXCheckInPeople txCheckInPeople = new TXCheckInPeople(checkInName);
				txCheckInPeopleList.add(txCheckInPeople);
			}
			
			// 获得返回的积分比率
			String pointFactor = bookingInfoSobj.getProperty("PointFactor").toString().trim();
			
			// Status, message, room, people and point factor go into one HotelBooking instead of a
			// map, so there are no map keys to look up for this call.
			HotelBooking htBooking = new HotelBooking(responseCode, message, hotelRoomInfo, txCheckInPeopleList, pointFactor);
			return htBooking;
		}
		
		return null;
	}

	/**
	 * Sends a HotelOrder and returns the server's copy of the order parsed from OrderInfo together
	 * with the status fields, or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> submitOrder(HotelOrder hotelOrder, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("hotelOrder");
		objList.add(hotelOrder);
		// 自定义对象的类型名
		typeList.add("HotelOrder");
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "GenerateOrderInfo", keyList, objList, typeList);
		
		if (soapObject != null) {
			// 获得订单结果对象
			SoapObject orderInfoSobj = (SoapObject) soapObject.getProperty("GenerateOrderInfoResult");
			// 获得返回的状态值
			int responseCode = Integer.parseInt(orderInfoSobj.getProperty("ResCode").toString());
			// Success is kept as a String under isSuccess, whereas submitComment turns its Success
			// into a Boolean; callers compare strings here.
			String message = CommonUtils.getStringProperty(orderInfoSobj, "Message");
			String success = CommonUtils.getStringProperty(orderInfoSobj, "Success");
			
			// OrderInfo节点即订单对象，用parseOrderInfo解析
			HotelOrder resultHotelOrder = parseOrderInfo((SoapObject) orderInfoSobj.getProperty("OrderInfo"));
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("hotelOrder", resultHotelOrder);
			resultMap.put("message", message);
			resultMap.put("isSuccess", success);
			// The order result is returned under "hotelOrder". getOrderInfo uses "orderInfo" for
			// the same type, so readers must use the key that matches the method.
			return resultMap;
		}
		return null;
	}

	/**
	 * Sends a HotelCollectSearchReqInfo and returns the favourites page with responseCode,
	 * message, collectList and total, or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> getCollectList(RequestInfo requestInfo, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("requestInfo");
		objList.add(requestInfo);
		// 自定义对象的类型名
		typeList.add("HotelCollectSearchReqInfo");
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "GetHotelCollectList", keyList, objList, typeList);
		
		if (soapObject != null) {
			// 获得收藏列表结果对象
			SoapObject collectListSobj = (SoapObject) soapObject.getProperty("GetHotelCollectListResult");
			// 获得返回的状态值
			int responseCode = Integer.parseInt(collectListSobj.getProperty("ResCode").toString());
			String message = collectListSobj.getProperty("Message").toString();
			int total = Integer.parseInt(collectListSobj.getProperty("Total").toString());
			
			// 获得hotelCollect列表对象
			SoapObject collectDetailSdj = (SoapObject) collectListSobj.getProperty("CollectList");
			short propertyCount = (short) collectDetailSdj.getPropertyCount();
			
			SoapObject collectInfoSobj = null;
			
			List<HotelCollectInfo> hotelCollectList = new ArrayList<HotelCollectInfo>();
			for (int i = 0; i < propertyCount; i++) {
				// 获得每个Hotel
				collectInfoSobj = (SoapObject) collectDetailSdj.getProperty(i);
				// FavoriteId and LocationName go through CommonUtils, while UserId, HotelId,
				// CollectDate and HotelName are read directly, so those four must be present in
				// every node.
				int favoriteId = CommonUtils.getIntProperty(collectInfoSobj, "FavoriteId");
				long userId = Long.parseLong(collectInfoSobj.getProperty("UserId").toString());
				int hotelId = Integer.parseInt(collectInfoSobj.getProperty("HotelId").toString());
				String collectDate = collectInfoSobj.getProperty("CollectDate").toString();
				String hotelName = collectInfoSobj.getProperty("HotelName").toString();
				String locationName = CommonUtils.getStringProperty(collectInfoSobj, "LocationName");
				
				// One HotelCollectInfo is added per node, in server order.
				hotelCollectList.add(new HotelCollectInfo(favoriteId, userId, hotelId, collectDate, hotelName, locationName));
			}
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			resultMap.put("collectList", hotelCollectList);
			resultMap.put("total", total);
			
			return resultMap;
		}
		return null;
	}

	/**
	 * Fetches one order by id with a plain int parameter and returns responseCode, message and the
	 * parsed order under orderInfo, or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> getOrderInfo(int orderId, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("orderId");
		objList.add(orderId);
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoap(url, "GetHotelOrderInfo", keyList, objList);
		
		if (soapObject != null) {
			// 获得订单信息结果对象
			SoapObject hotelOrderInfoSobj = (SoapObject) soapObject.getProperty("GetHotelOrderInfoResult");
			// 获得返回的状态值
			int responseCode = Integer.parseInt(hotelOrderInfoSobj.getProperty("ResCode").toString());
			String message = CommonUtils.getStringProperty(hotelOrderInfoSobj, "Message");
			SoapObject orderInfoSobj = (SoapObject) hotelOrderInfoSobj.getProperty("OrderInfo");
			
			// parseOrderInfo also parses the order's RoomInfo and, through it, the hotel.
			HotelOrder hotelOrder = parseOrderInfo(orderInfoSobj);
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("orderInfo", hotelOrder);
			resultMap.put("message", message);
			
			return resultMap;
		}
		return null;
	}

	
	/**
	 * Sends a HotelOrderSearchReqInfo and returns the message, responseCode, the parsed orders and
	 * their total, or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> getOrderList(RequestInfo requestInfo, Context ctx) {
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> TypeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("requestInfo");
		objList.add(requestInfo);
		TypeList.add("HotelOrderSearchReqInfo");
		
		SoapObject soapObject = null;
		String url = ServiceUrls.hotelServiceUrl;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "GetHotelOrderList", keyList, objList, TypeList);
		
		if (soapObject != null) {
			SoapObject hotelOrderListSobj = (SoapObject) soapObject.getProperty("GetHotelOrderListResult");
			int responseCode = Integer.parseInt(hotelOrderListSobj.getProperty("ResCode").toString());
			String message = CommonUtils.getStringProperty(hotelOrderListSobj, "Message");
			int total = CommonUtils.getIntProperty(hotelOrderListSobj, "Total");
			
			SoapObject orderListSobj = (SoapObject) hotelOrderListSobj.getProperty("OrderList");
			
			List<HotelOrder> hotelOrderList = new ArrayList<HotelOrder>();
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			// Each OrderList child is parsed by parseOrderInfo in index order; when no CheckInDate
			// is present, parseOrderInfo fills only the basic fields.
			short orderCount = (short) orderListSobj.getPropertyCount();
			
			for (int i = 0; i < orderCount; i++) {
				SoapObject orderSobj = (SoapObject) orderListSobj.getProperty(i);
				
				hotelOrderList.add(parseOrderInfo(orderSobj));
			}
			
			resultMap.put("message", message);
			resultMap.put("responseCode", responseCode);
			resultMap.put("hotelOrders", hotelOrderList);
			// The list and count use the keys hotelOrders and orderTotal, not the hotelList or
			// total keys used by the other list methods.
			resultMap.put("orderTotal", total);
			
			return resultMap;
		}
		
		return null;
	}
	
	/**
	 * Sends one HotelCollect to save a favourite and returns responseCode, message and
	 * isSavaHotel, or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> collectHotel(HotelCollectInfo hotelCollect, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		// 请求参数的类型名
		ArrayList<String> typeList = new ArrayList<String>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("requestInfo");
		// The parameter is named "requestInfo" while its type name is "HotelCollect"; the name,
		// value and type are matched by position.
		objList.add(hotelCollect);
		typeList.add("HotelCollect");
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoapWithTypes(url, "SaveHotelCollectInfo", keyList, objList, typeList);
		
		if (soapObject != null) {
			SoapObject hotelCollectResultInfoSobj = (SoapObject) soapObject.getProperty("SaveHotelCollectInfoResult");
			int responseCode = Integer.parseInt(hotelCollectResultInfoSobj.getProperty("ResCode").toString());
			String message = hotelCollectResultInfoSobj.getProperty("Message").toString();
			String isSavaHotel = hotelCollectResultInfoSobj.getProperty("Success").toString();
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			// isSavaHotel is stored under that exact spelling and holds the raw Success text, not
			// a Boolean.
			resultMap.put("isSavaHotel", isSavaHotel);
			
			return resultMap;
		}
		
		return null;
	}
	
	/**
	 * Deletes a favourite by id and returns responseCode, message and isDeleteSuccess as a String,
	 * or null when there is no reply.
	 */
	@Override
	public final HashMap<String, Object> deleteFavorite(int favoriteId, Context ctx) {
		String url = ServiceUrls.hotelServiceUrl;
		
		// 请求参数名
		ArrayList<String> keyList = new ArrayList<String>();
		// 请求参数值
		ArrayList<Object> objList = new ArrayList<Object>();
		
		/**
		 * 封装请求参数
		 */
		keyList.add("FavoriteId");
		// The parameter name starts with a capital letter ("FavoriteId"), unlike the other keys in
		// this class, and is sent exactly as written.
		objList.add(favoriteId);
		
		SoapObject soapObject = null;
		
		// 初始化SoapClient
		SoapClient.getInstance(ctx);
		// 发送Soap
		soapObject = SoapClient.callSoap(url, "DeleteHotelFavorite", keyList, objList);
		
		if (soapObject != null) {
			SoapObject hotelDeleteInfoSobj = (SoapObject) soapObject.getProperty("DeleteHotelFavoriteResult");
			// Every field of this reply is read through CommonUtils rather than by direct
			// getProperty and parse calls.
			int responseCode = CommonUtils.getIntProperty(hotelDeleteInfoSobj, "ResCode");
			String message = CommonUtils.getStringProperty(hotelDeleteInfoSobj, "Message");
			String isDeleteSuccess = CommonUtils.getStringProperty(hotelDeleteInfoSobj, "Success");
			
			HashMap<String, Object> resultMap = new HashMap<String, Object>();
			resultMap.put("responseCode", responseCode);
			resultMap.put("message", message);
			resultMap.put("isDeleteSuccess", isDeleteSuccess);
			
			return resultMap;
		}
		
		return null;
	}
	
	/**
	 * 解析房型的方法
	 * @param roomInfoSobj
	 * @return
	 */
	private HotelRoomInfo parseRoomInfo(SoapObject roomInfoSobj) {
		// Turns one room-type node into a HotelRoomInfo; RoomId, RoomTypeName, Area, BedsString,
		// BreakfastCondition, NetCondition, UserFlag and HotelInfo are read directly and must be
		// present.
		int roomId = Integer.parseInt(roomInfoSobj.getProperty("RoomId").toString().trim());
		String roomTypeName = roomInfoSobj.getProperty("RoomTypeName").toString().trim();
		String pictureAddress = "";
		// PictureAddress, Floors and SmokeFloor are optional; when missing, each stays an empty
		// string instead of being looked up.
		if (roomInfoSobj.hasProperty("PictureAddress")) {
			pictureAddress = CommonUtils.getStringProperty(roomInfoSobj, "PictureAddress");
		}
		String area = roomInfoSobj.getProperty("Area").toString().trim();
		String bedsString = roomInfoSobj.getProperty("BedsString").toString().trim();
		// ksoap2 renders an empty element as "anyType{}", so an empty BedsString is shown as the
		// placeholder "空", for example "anyType{}" becomes "空".
		bedsString = bedsString.replace("anyType{}", "空");
		String floors = "";
		if(roomInfoSobj.hasProperty("Floors")){
			floors= CommonUtils.getStringProperty(roomInfoSobj, "Floors");
		}
		String addBedPrice= CommonUtils.getStringProperty(roomInfoSobj, "AddBedPrice");
		// For AddBedPrice the same empty-element text is removed outright, so an empty price
		// becomes "".
		addBedPrice = addBedPrice.replace("anyType{}", "");
		String smokeFloor = "";
		if (roomInfoSobj.hasProperty("SmokeFloor")) {
			smokeFloor = CommonUtils.getStringProperty(roomInfoSobj, "SmokeFloor");
		}
		String breakfastCondition = roomInfoSobj.getProperty("BreakfastCondition").toString().trim();
		String netCondition = roomInfoSobj.getProperty("NetCondition").toString().trim();
		String userFlag = roomInfoSobj.getProperty("UserFlag").toString().trim();
		String bookPrice = CommonUtils.getStringProperty(roomInfoSobj, "BookPrice");
		// BookPrice is passed through CommonUtils.formatDecimal with 2 as the second argument.
		bookPrice = CommonUtils.formatDecimal(bookPrice, 2);
		Price price = null;
		Beds beds = null;
		// The daily prices and the beds are parsed only when Prices exists; otherwise both price
		// and beds stay null, and a Beds element is then not read at all.
		if (roomInfoSobj.hasProperty("Prices")) {
			SoapObject pricesSoapObject = (SoapObject) roomInfoSobj.getProperty("Prices");
			short priceDailyListCount = (short) pricesSoapObject.getPropertyCount();
			SoapObject priceDailySoapObject = null;
			ArrayList<PriceDaily> priceDailyList = new ArrayList<PriceDaily>();
			for (int j = 0; j < priceDailyListCount; j++) {
				priceDailySoapObject = (SoapObject) pricesSoapObject.getProperty(j);
				String dateToday = priceDailySoapObject.getProperty("DateToday").toString().trim();
				String stickerPrice = priceDailySoapObject.getProperty("StickerPrice").toString().trim();
				String reservationPrice = priceDailySoapObject.getProperty("ReservationPrice").toString().trim();
				String commissionPrice = priceDailySoapObject.getProperty("CommissionPrice").toString().trim();
				String commissionPriceWithoutTax = priceDailySoapObject.getProperty("CommissionPriceWithoutTax").toString().trim();
				String priceNetCondition = priceDailySoapObject.getProperty("NetCondition").toString().trim();
				String priceBreakfastCondition = priceDailySoapObject.getProperty("BreakfastCondition").toString().trim();
				String dateStr = priceDailySoapObject.getProperty("DateStr").toString().trim();
				
				PriceDaily priceDaily = new PriceDaily(dateToday, stickerPrice, reservationPrice, commissionPrice, commissionPriceWithoutTax, priceNetCondition, priceBreakfastCondition, dateStr);
				priceDailyList.add(priceDaily);
			}
			// One PriceDaily is added per Prices child in index order, then all of them are
			// wrapped in a single Price.
			price = new Price(priceDailyList);
			
			SoapObject bedsSoapObject = (SoapObject) roomInfoSobj.getProperty("Beds");
			short bedCount = (short) bedsSoapObject.getPropertyCount();
			SoapObject bedSoapObject = null;
			ArrayList<TXHBed> bedList = new ArrayList<TXHBed>();
			for (int j = 0; j < bedCount; j++) {
				bedSoapObject = (SoapObject) bedsSoapObject.getProperty(j);
				String bedType = bedSoapObject.getProperty("BedType").toString().trim();
				String bedLength = bedSoapObject.getProperty("BedLength").toString().trim();
				String bedWidth = bedSoapObject.getProperty("BedWidth").toString().trim();
				
				TXHBed bed = new TXHBed(bedType, bedLength, bedWidth);
				bedList.add(bed);
			}
			// Beds is read without its own hasProperty check, so a room that has Prices must also
			// have Beds.
			beds = new Beds(bedList);
		}
		
		// The nested HotelInfo is required for every room, and parseHotelInfo parses rooms again
		// only when that hotel node has HotelPictureInfo, which is what ends the recursion.
		TXHHotelInfo hotelInfo = parseHotelInfo((SoapObject) roomInfoSobj.getProperty("HotelInfo"));
		
		// Optional values that were absent arrive here as "" or null in their constructor
		// positions.
		HotelRoomInfo room = new HotelRoomInfo(roomId, roomTypeName, pictureAddress, area, bedsString, floors, addBedPrice, smokeFloor, breakfastCondition, netCondition, userFlag, bookPrice, price, beds,hotelInfo);
		return room;
	}
	
	
	/**
	 * 解析酒店的方法
	 * @param hotelSearch
	 * @return
	 */
	private TXHHotelInfo parseHotelInfo (SoapObject hotelSoapObject) {
		// 获得返回的酒店编号
		int hotelId = Integer.parseInt(hotelSoapObject.getProperty("HotelId").toString().trim());
		// 获得返回的酒店名称
		String hotelName = hotelSoapObject.getProperty("HotelName").toString().trim();
		// 获得返回的酒店简介
		String summary = hotelSoapObject.getProperty("Summary").toString().trim();
		// 获得返回的酒店推荐数
		int recommendCount = Integer.parseInt(hotelSoapObject.getProperty("RecommendCount").toString().trim());
		// 获得返回的不推荐数
		int notRecommendCount = Integer.parseInt(hotelSoapObject.getProperty("NotRecommendCount").toString().trim());
		
		// 获得返回的得分
		String totalScore = CommonUtils.formatDecimal(CommonUtils.getStringProperty(hotelSoapObject, "TotalScore"), 1);
		
		// 获得返回的酒店等级
		int hotelLevel = Integer.parseInt(hotelSoapObject.getProperty("HotelLevel").toString().trim());
		// 获得返回的自家酒店等级
		int selfLevel = Integer.parseInt(hotelSoapObject.getProperty("SelfLevel").toString().trim());
		// 获得返回的酒店价格
		String price = CommonUtils.formatDecimal(CommonUtils.getStringProperty(hotelSoapObject, "Price"), 0);
		// 获得返回的活动信息
		String activityInfo = hotelSoapObject.getProperty("ActivityInfo").toString().trim();
		// 获得返回的是否带有在线支付
		String isSupportOnlinePay = hotelSoapObject.getProperty("IsSupportOnlinePay").toString().trim();
		// 获得返回的图片地址
		String picture = hotelSoapObject.getProperty("Picture").toString().trim();
		// The picture path is passed through CommonUtils.normalizeSlashes, and the same call is
		// applied to each gallery picture below.
		picture = CommonUtils.normalizeSlashes(picture);
		// 获得返回的酒店地址
        String address = "";
        // Address, Distract and BusinessArea are optional and default to ""; the two area fields
        // also have ksoap2's "anyType{}" empty-element text removed.
        if (hotelSoapObject.hasProperty("Address")) {
            address = hotelSoapObject.getProperty("Address").toString().trim();
        }
		// 获得返回的行政区
		String distract = "";
		if (hotelSoapObject.hasProperty("Distract")) {
			distract = CommonUtils.getStringProperty(hotelSoapObject, "Distract");
			distract = distract.replace("anyType{}", "");
		}
		// 获得返回酒店的商圈
		String businessArea = "";
		if (hotelSoapObject.hasProperty("BusinessArea")) {
			businessArea = CommonUtils.getStringProperty(hotelSoapObject, "BusinessArea");
			businessArea = businessArea.replace("anyType{}", "");
		}
		// 获得返回的酒店地址的经纬坐标
		String longitude = hotelSoapObject.getProperty("Longitude").toString().trim();
		String latitude = hotelSoapObject.getProperty("Latitude").toString().trim();
		// Rooms is parsed as an int and fails with a NumberFormatException if the text is not
		// numeric, like the other parseInt calls.
		int rooms = Integer.parseInt(hotelSoapObject.getProperty("Rooms").toString().trim());
		String forePhone = hotelSoapObject.getProperty("ForePhone").toString().trim();
		String openTime = hotelSoapObject.getProperty("OpenTime").toString().trim();
		String checkOutTime = hotelSoapObject.getProperty("CheckOutTime").toString().trim();
		
		// listCount and listSoapObject are reused, first for the picture list and then for the
		// room list.
		short listCount = 0;
		SoapObject listSoapObject = null;
		ArrayList<HotelPictureInfo> hotelPictureInfoList = null;
		ArrayList<HotelRoomInfo> hotelRoomInfoList = null;
		
		// Both the picture list and the room list are parsed only when HotelPictureInfo is
		// present; otherwise both lists reach the constructor as null, which is how search results
		// without details come back.
		if (hotelSoapObject.hasProperty("HotelPictureInfo")) {
			listSoapObject = (SoapObject) hotelSoapObject.getProperty("HotelPictureInfo");
			listCount = (short) listSoapObject.getPropertyCount();
			SoapObject pictureSoapObject = null;
			hotelPictureInfoList = new ArrayList<HotelPictureInfo>();
			
			// 遍历图片列表
			for (int i = 0; i < listCount; i++) {
				pictureSoapObject = (SoapObject) listSoapObject.getProperty(i);
				String pictureAddress = pictureSoapObject.getProperty("PictureAddress").toString().trim();
				pictureAddress = CommonUtils.normalizeSlashes(pictureAddress);
				String remark = pictureSoapObject.getProperty("Remark").toString().trim();
				
				HotelPictureInfo hotelPictureInfo = new HotelPictureInfo(pictureAddress, remark);
				hotelPictureInfoList.add(hotelPictureInfo);
			}
			
			// 获得  房型列表数组
			listSoapObject = (SoapObject) hotelSoapObject.getProperty("HotelRoomInfo");
			listCount = (short) listSoapObject.getPropertyCount();
			
			hotelRoomInfoList = new ArrayList<HotelRoomInfo>();
			for (int i = 0; i < listCount; i++) {
				SoapObject roomTypeObj = (SoapObject) listSoapObject.getProperty(i);
				
				// Each room is parsed by parseRoomInfo, which in turn parses that room's
				// HotelInfo.
				hotelRoomInfoList.add(parseRoomInfo(roomTypeObj));
			}
		}

		// Lists that were not read stay null rather than empty, so callers must check for null
		// before iterating them.
		TXHHotelInfo hotelInfo = new TXHHotelInfo(hotelId, hotelName, summary, 
				recommendCount, notRecommendCount, totalScore, hotelLevel, selfLevel,
				price , activityInfo, isSupportOnlinePay, picture, address, distract, 
				businessArea, longitude, latitude, rooms, forePhone, openTime, checkOutTime,
				hotelPictureInfoList, hotelRoomInfoList);
		return hotelInfo;
	}
	
	
	/**
	 * 解析订单的方法
	 * @param hotelOrderSoapObject
	 * @return
	 */
	private HotelOrder parseOrderInfo(SoapObject hotelOrderSoapObject) {
		// These eight basic fields are read on every order node through CommonUtils, whether or
		// not the detailed fields below exist.
		long orderId = CommonUtils.getLongProperty(hotelOrderSoapObject, "OrderId");
		int roomTypeId = CommonUtils.getIntProperty(hotelOrderSoapObject, "RoomTypeId");
		int orderHotelId = CommonUtils.getIntProperty(hotelOrderSoapObject, "OrderHotelId");
		long userId = CommonUtils.getLongProperty(hotelOrderSoapObject, "UserId");
		String orderCode = CommonUtils.getStringProperty(hotelOrderSoapObject, "OrderCode");
		int roomCount = CommonUtils.getIntProperty(hotelOrderSoapObject, "RoomCount");
		int confirmedMethod = CommonUtils.getIntProperty(hotelOrderSoapObject, "ConfirmedMethod");
		int payType = CommonUtils.getIntProperty(hotelOrderSoapObject, "PayType");
		
		// Detailed fields start as empty strings so that list entries without details still build
		// a HotelOrder with no null strings.
		String checkInDate = "";
		String checkOutDate = "";
		String firstDateToHotel = "";
		String latestDateToHotel = "";
		String orderDate = "";
		String contector = "";
		String mobile = "";
		String tel = "";
		String fax = "";
		String eMail = "";
		String totalPrice = "";
		String actuallyPrice = "";
		String requirement = "";
		String checkInPeopleName = "";
		String checkInBedTypeName = "";
		String orderStatus = "";
		String payStatus = "";
		String orderMethod = "";
		HotelRoomInfo roomInfo = null;
		
		// 有CheckInDate时才解析订单的详细字段，否则保留空字符串
		if(hotelOrderSoapObject.hasProperty("CheckInDate")){
			 // The detailed block runs only when CheckInDate exists; it is all-or-nothing, so
			 // every field read inside it must be present once CheckInDate is.
			 checkInDate = CommonUtils.getStringProperty(hotelOrderSoapObject, "CheckInDate");
			 checkOutDate = CommonUtils.getStringProperty(hotelOrderSoapObject, "CheckOutDate");
			 firstDateToHotel = CommonUtils.getStringProperty(hotelOrderSoapObject, "FirstDateToHotel");
			 latestDateToHotel = CommonUtils.getStringProperty(hotelOrderSoapObject, "LatestDateToHotel");
			 // OrderDate and Contector use a direct toString rather than CommonUtils, so within
			 // the detailed block these two must be present.
			 orderDate = hotelOrderSoapObject.getProperty("OrderDate").toString();
			 contector = hotelOrderSoapObject.getProperty("Contector").toString();
			 mobile = CommonUtils.getStringProperty(hotelOrderSoapObject, "Mobile");
			 tel = CommonUtils.getStringProperty(hotelOrderSoapObject, "Tel");
			 fax = CommonUtils.getStringProperty(hotelOrderSoapObject, "Fax");
			 eMail = CommonUtils.getStringProperty(hotelOrderSoapObject, "Email");
			 totalPrice = CommonUtils.getStringProperty(hotelOrderSoapObject, "TotalPrice");
			 // TotalPrice is passed through formatDecimal with 1, while ActuallyPrice is kept as
			 // the raw text.
			 totalPrice = CommonUtils.formatDecimal(totalPrice, 1);
			 actuallyPrice = CommonUtils.getStringProperty(hotelOrderSoapObject, "ActuallyPrice");
			 requirement = CommonUtils.getStringProperty(hotelOrderSoapObject, "Requirement");
			 checkInPeopleName = CommonUtils.getStringProperty(hotelOrderSoapObject, "CheckInPeopleName");
			 checkInBedTypeName = CommonUtils.getStringProperty(hotelOrderSoapObject, "CheckInBedTypeName");
			 orderStatus = CommonUtils.getStringProperty(hotelOrderSoapObject, "OrderStatus");
			 payStatus = CommonUtils.getStringProperty(hotelOrderSoapObject, "PayStatus");
			 orderMethod = CommonUtils.getStringProperty(hotelOrderSoapObject, "OrderMethod");
		 }
		 // RoomInfo is read outside the CheckInDate check, so every order node, whether brief or
		 // detailed, must carry a RoomInfo with its nested HotelInfo.
		 SoapObject roomSoapObject = (SoapObject) hotelOrderSoapObject.getProperty("RoomInfo");
		 roomInfo = parseRoomInfo(roomSoapObject);
		 // orderHotelId is passed last, after roomInfo, even though it is read near the top; the
		 // argument order must match the HotelOrder constructor.
		 HotelOrder hotelOrder = new HotelOrder(orderId, roomTypeId, userId, orderCode, checkInDate, checkOutDate, roomCount, 
				 firstDateToHotel, latestDateToHotel, orderDate, contector, confirmedMethod, mobile, tel, payType, fax, eMail, 
				 totalPrice, actuallyPrice, requirement, checkInPeopleName, checkInBedTypeName, orderStatus, payStatus, orderMethod, roomInfo,orderHotelId);
		return hotelOrder;
	}

}
