/*
 * Describes one flight-ticket order, with contact, delivery, ticket-issue and price fields plus a
 * nested OrderDetail and AirTrip, and inherits an id and a name from EntityFather. Sixteen of its
 * fields travel through ksoap2 as properties 0 to 15, with the nested objects at 14 and 15.
 * serialNo, status, paymentType, passengerCount, adultCount and createTime have no property index
 * and are set only by the private full constructor. getPropertyCount, getPropertyInfo, getProperty
 * and setProperty must stay in step on those indices.
 */
package com.rensavel.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**机票订单实体类Entity*/
public class FlightOrder extends EntityFather implements Serializable,KvmSerializable
{
	private static final long serialVersionUID = 1L;
	
	/**订单唯一标识**/
	private long orderId;
	/**用户ID**/
	private long userId;
	/**机票ID**/
	private long flightId;
	/**联系人**/
	private String contector="";
	/**联系人手机**/
	private String mobile="";
	/**联系人邮箱**/
	private String email="";
	/**配送方式**/
	private int deliverType;
	/**收件人地址**/
	private String receiverAddress="";
	/**收件人姓名**/
	private String receiverName="";
	/**收件人手机**/
	private String receiverPhone="";
	/**出票类型**/
	private int outTicketType;
	/**订单价格**/
	private String reservationPrice="";
	/**实际价格**/
	private String actuallyPrice="";
	/**优惠价格**/
	private String favorablePrice="";
	
	/**订单流水号**/
	private String serialNo;
	/**订单状态**/
	private int status;
	/**支付类型**/
	private int paymentType;
	/**乘机人数量**/
	private int passengerCount;
	/**成人数量**/
	private int adultCount;
	/**创建时间**/
	private long createTime;
	
	/**订单详情**/
	private OrderDetail orderDetail;
	/**航班信息**/
	private AirTrip airTrip;
	
	private OrderDetail getOrderDetail()
	{
		return orderDetail;
	}
	private void setOrderDetail(OrderDetail orderDetail)
	{
		this.orderDetail = orderDetail;
	}
	private AirTrip getAirTrip()
	{
		return airTrip;
	}
	private void setAirTrip(AirTrip airTrip)
	{
		this.airTrip = airTrip;
	}
	/**
	 * Leaves orderDetail and airTrip null, while the string fields still hold their empty-string
	 * defaults.
	 */
	public FlightOrder()
	{}
	
	/**
	 * Pre-creates an empty OrderDetail and an AirTrip whose trips list exists; the byte argument
	 * is ignored.
	 */
	private FlightOrder(byte b)
	{
		orderDetail = new OrderDetail();
		airTrip = new AirTrip((byte) 0);
	}
	
	/**@return 返回 orderId*/
	private long getOrderId() {
		return orderId;
	}
	/**@param orderId 要设置的 orderId*/
	private void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	/**@return 返回 userId*/
	private long getUserId() {
		return userId;
	}
	/**@param userId 要设置的 userId*/
	private void setUserId(long userId) {
		this.userId = userId;
	}
	/**@return 返回 flightId*/
	private long getFlightId() {
		return flightId;
	}
	/**@param flightId 要设置的 flightId*/
	private void setFlightId(long flightId) {
		this.flightId = flightId;
	}
	/**@return 返回 contector*/
	private String getContector() {
		return contector;
	}
	/**@param contector 要设置的 contector*/
	private void setContector(String contector) {
		this.contector = contector;
	}
	/**@return 返回 mobile*/
	private String getMobile() {
		return mobile;
	}
	/**@param mobile 要设置的 mobile*/
	private void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**@return 返回 email*/
	private String getEmail() {
		return email;
	}
	/**@param email 要设置的 email*/
	private void setEmail(String email) {
		this.email = email;
	}
	/**@return 返回 deliverType*/
	private int getDeliverType() {
		return deliverType;
	}
	/**@param deliverType 要设置的 deliverType*/
	private void setDeliverType(int deliverType) {
		this.deliverType = deliverType;
	}
	/**@return 返回 receiverAddress*/
	private String getReceiverAddress() {
		return receiverAddress;
	}
	/**@param receiverAddress 要设置的 receiverAddress*/
	private void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}
	/**@return 返回 receiverName*/
	private String getReceiverName() {
		return receiverName;
	}
	/**@param receiverName 要设置的 receiverName*/
	private void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	/**@return 返回 receiverPhone*/
	private String getReceiverPhone() {
		return receiverPhone;
	}
	/**@param receiverPhone 要设置的 receiverPhone*/
	private void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}
	/**@return 返回 outTicketType*/
	private int getOutTicketType() {
		return outTicketType;
	}
	/**@param outTicketType 要设置的 outTicketType*/
	private void setOutTicketType(int outTicketType) {
		this.outTicketType = outTicketType;
	}
	/**@return 返回 reservationPrice*/
	private String getReservationPrice() {
		return reservationPrice;
	}
	/**@param reservationPrice 要设置的 reservationPrice*/
	private void setReservationPrice(String reservationPrice) {
		this.reservationPrice = reservationPrice;
	}
	/**@return 返回 actuallyPrice*/
	private String getActuallyPrice() {
		return actuallyPrice;
	}
	/**@param actuallyPrice 要设置的 actuallyPrice*/
	private void setActuallyPrice(String actuallyPrice) {
		this.actuallyPrice = actuallyPrice;
	}
	/**@return 返回 favorablePrice*/
	private String getFavorablePrice() {
		return favorablePrice;
	}
	/**@param favorablePrice 要设置的 favorablePrice*/
	private void setFavorablePrice(String favorablePrice) {
		this.favorablePrice = favorablePrice;
	}
	/**@return 返回 serialNo*/
	private String getSerialNo() {
		return serialNo;
	}
	/**@param serialNo 要设置的 serialNo*/
	private void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	/**@return 返回 status*/
	private int getStatus() {
		return status;
	}
	/**@param status 要设置的 status*/
	private void setStatus(int status) {
		this.status = status;
	}
	/**@return 返回 paymentType*/
	private int getPaymentType() {
		return paymentType;
	}
	/**@param paymentType 要设置的 paymentType*/
	private void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	/**@return 返回 passengerCount*/
	private int getPassengerCount() {
		return passengerCount;
	}
	/**@param passengerCount 要设置的 passengerCount*/
	private void setPassengerCount(int passengerCount) {
		this.passengerCount = passengerCount;
	}
	/**@return 返回 adultCount*/
	private int getAdultCount() {
		return adultCount;
	}
	/**@param adultCount 要设置的 adultCount*/
	private void setAdultCount(int adultCount) {
		this.adultCount = adultCount;
	}
	/**@return 返回 createTime*/
	private long getCreateTime() {
		return createTime;
	}
	/**@param createTime 要设置的 createTime*/
	private void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	@Override
	public Object getProperty(int arg0) {
		// Numbers come back boxed as Long or Integer, and the nested objects as the references
		// held; indices outside 0 to 15 give null. Text fields start as empty strings, so contact
		// or price text that was never set is returned as "" rather than null.
		Object k = null;
		switch (arg0) {
		case 0:
			k = orderId;
			break;
		case 1:
			k = userId;
			break;
		case 2:
			k = flightId;
			break;
		case 3:
			k = contector;
			break;
		case 4:
			k = mobile;
			break;
		case 5:
			k = email;
			break;
		case 6:
			k = deliverType;
			break;
		case 7:
			k = receiverAddress;
			break;
		case 8:
			k = receiverName;
			break;
		case 9:
			k = receiverPhone;
			break;
		case 10:
			k = outTicketType;
			break;
		case 11:
			k = reservationPrice;
			break;
		case 12:
			k = actuallyPrice;
			break;
		case 13:
			k = favorablePrice;
			break;
		case 14:
			k = orderDetail;
			break;
		case 15:
			k = airTrip;
			break;
		}
		return k;
	}
	@Override
	public int getPropertyCount() {
		// Must match the sixteen cases in the other property methods; the six fields without an
		// index are not counted.
		return 16;
	}
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			// Ids go out typed as long, matching the Long that getProperty boxes.
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name="OrderId";
			break;
		case 1:
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name = "UserId";
			break;
		case 2:
			arg2.type = PropertyInfo.LONG_CLASS;
			arg2.name = "FlightId";
			break;
		case 3:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name="Contector";
			break;
		case 4:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Mobile";
			break;
		case 5:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Email";
			break;
		case 6:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "DeliverType";
			break;
		case 7:
			arg2.type = PropertyInfo.STRING_CLASS;
			// Wire names are literal strings, separate from the field names; changing one changes
			// the element name written and read, whatever the field is called.
			arg2.name = "ReciverAddress";
			break;
		case 8:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ReciverName";
			break;
		case 9:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ReciverPhone";
			break;
		case 10:
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "OutTicketType";
			break;
		case 11:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ReservationPrice";
			break;
		case 12:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "ActuallyPrice";
			break;
		case 13:
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "FavorablePrice";
			break;
		case 14:
			// A throwaway instance is built only to get its class, which tells ksoap2 the element
			// is of the nested OrderDetail type.
			arg2.type = (new OrderDetail()).getClass();
			arg2.name="OrderDetail";
			break;
		case 15:
			// The no-arg AirTrip is used here, so this call never allocates a trips list.
			arg2.type = (new AirTrip()).getClass();
			arg2.name="AirTrip";
			break;
		}
	}
	@Override
	public void setProperty(int arg0, Object arg1) {
		// Null leaves the field unchanged, so an absent value keeps the default or earlier one.
		if (arg1 == null) {
			return;
		}
		switch (arg0) {
		case 0:
			// Ids are parsed from the string form: "12" or a Long 12 sets orderId to 12, and
			// non-numeric text throws NumberFormatException.
			orderId = Long.parseLong(arg1.toString());
			break;
		case 1:
			userId = Long.parseLong(arg1.toString());
			break;
		case 2:
			flightId = Long.parseLong(arg1.toString());
			break;
		case 3:
			contector = arg1.toString();
			break;
		case 4:
			mobile = arg1.toString();
			break;
		case 5:
			email = arg1.toString();
			break;
		case 6:
			// deliverType and outTicketType are parsed with Integer.parseInt, so values past the
			// int range throw.
			deliverType = Integer.parseInt(arg1.toString());
			break;
		case 7:
			receiverAddress = arg1.toString();
			break;
		case 8:
			receiverName = arg1.toString();
			break;
		case 9:
			receiverPhone = arg1.toString();
			break;
		case 10:
			outTicketType = Integer.parseInt(arg1.toString());
			break;
		case 11:
			// Prices stay as the text received; nothing here converts them to numbers or checks
			// their format.
			reservationPrice = arg1.toString();
			break;
		case 12:
			actuallyPrice = arg1.toString();
			break;
		case 13:
			favorablePrice = arg1.toString();
			break;
		case 14:
			// The nested value is cast, not parsed, so it must already be an OrderDetail object;
			// any other type throws ClassCastException.
			orderDetail = (OrderDetail)arg1;
			break;
		case 15:
			// The same cast rule applies to AirTrip; an AirTrip filled this way carries only its
			// single TXAirTrip, not the trips list.
			airTrip = (AirTrip)arg1;
			break;
		default:
			break;
		}
	}
	/**
	 * Sets all twenty-two of its own fields, including the six outside the property table; the
	 * parameter order differs from the property indices, with serialNo through createTime coming
	 * right after userId.
	 */
	private FlightOrder(long orderId, long userId, String serialNo, int status,
			int paymentType, int passengerCount, int adultCount, long createTime,
			long flightId, String contector, String mobile, String email,
			int deliverType, String receiverAddress, String receiverName,
			String receiverPhone, int outTicketType, String reservationPrice,
			String actuallyPrice, String favorablePrice, OrderDetail orderDetail, AirTrip airTrip) {
		// super() leaves the inherited id and name at 0 and null.
		super();
		this.orderId = orderId;
		this.userId = userId;
		this.serialNo = serialNo;
		this.status = status;
		this.paymentType = paymentType;
		this.passengerCount = passengerCount;
		this.adultCount = adultCount;
		this.createTime = createTime;
		this.flightId = flightId;
		this.contector = contector;
		this.mobile = mobile;
		this.email = email;
		this.deliverType = deliverType;
		this.receiverAddress = receiverAddress;
		this.receiverName = receiverName;
		this.receiverPhone = receiverPhone;
		this.outTicketType = outTicketType;
		this.reservationPrice = reservationPrice;
		this.actuallyPrice = actuallyPrice;
		this.favorablePrice = favorablePrice;
		this.orderDetail = orderDetail;
		this.airTrip = airTrip;
	}
	
}
