/*
 * Calls a SOAP flight service and turns its nested reply objects into flight and cabin-space
 * entities. searchFlights sends a search object to "SearchFlight", walks every flight under
 * AirflightList and every space under each flight's SpaceList, sorts each flight's spaces, and
 * returns a map holding the flight list, result code and message. getFlight sends one flight id to
 * "GetFlightInfo" and builds a single flight whose spaces stay in reply order. Both methods call
 * SoapClient.getInstance(context) before the static SOAP call and return null when that call
 * yields no reply object.
 */
package com.rensavel.api.hotel;

import android.content.Context;

import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.FlightSearch;
import com.rensavel.entity.TXAirFlightSpace;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.service.FlightApi;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.util.SoapClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * @Description 机票查询业务类
 */
public final class FlightApiImpl implements FlightApi {
	
	
	/**
	 * Builds the request from three parallel lists, sends it, then reads ResCode and Message from
	 * SearchFlightResult. Each child of AirflightList is read by position and becomes one
	 * TxAirFlight, which carries its own sorted list of TXAirFlightSpace. A reply with no flights
	 * still returns a map, holding an empty list.
	 */
	@Override
	public final HashMap<String, Object> searchFlights(FlightSearch flightSearch, Context context) {
		final String SERVICE_URL = ServiceUrls.flightServiceUrl;
		
		// Index i in each of these three lists describes the same parameter (name, value, type
		// name), so entries must be added to all three in the same order.
		ArrayList<String> parasList = new ArrayList<String>();
		ArrayList<Object> valuesList = new ArrayList<Object>();
		ArrayList<String> typesList = new ArrayList<String>();
		
		parasList.add("flightSearch");
		valuesList.add(flightSearch);
		typesList.add("TXFlightSearch");
		
		// The returned instance is not kept; the call only has to run before the static
		// callSoapWithTypes below.
		SoapClient.getInstance(context);
		SoapObject soapObject = SoapClient.callSoapWithTypes(SERVICE_URL,
				"SearchFlight", parasList, valuesList, typesList);
		
		// A null reply skips all parsing and the method returns null, so callers must check for
		// null before reading any key of the map.
		if (soapObject != null) {
			/**获取实体*/
			SoapObject searchFlightResultSoapObject = (SoapObject)soapObject.getProperty("SearchFlightResult");
			/**获取返回码*/
			final int Pos_ResCode = CommonUtils.getIntProperty(searchFlightResultSoapObject, "ResCode");
			final String Pos_Message = CommonUtils.getStringProperty(searchFlightResultSoapObject, "Message");
			/**flightList*/
			SoapObject airFlightListSoapObject = (SoapObject)searchFlightResultSoapObject.getProperty("AirflightList");
			/**
			 * 数组的长度
			 */
			final short NUM = (short) airFlightListSoapObject.getPropertyCount();
			ArrayList<TxAirFlight> airflightsList = new ArrayList<TxAirFlight>();
			// Flights are read by child index from 0 to the property count, so the list keeps the
			// order in which the service sent them.
			for (int i = 0; i < NUM; i++) {
				// Each child is cast to SoapObject; the string fields below are read through
				// CommonUtils by exact property name.
				SoapObject txAirFlightSoapObject = (SoapObject)airFlightListSoapObject.getProperty(i);
				final String Flight_COMPANYNAME = CommonUtils.getStringProperty(txAirFlightSoapObject, "CompanyName");
				final String Flight_COMPANYCODE = CommonUtils.getStringProperty(txAirFlightSoapObject, "CompanyCode");
				final String Flight_FLIGHTTYPE = CommonUtils.getStringProperty(txAirFlightSoapObject, "FlightType");
				final String Flight_FLIGHTCODE = CommonUtils.getStringProperty(txAirFlightSoapObject, "FlightCode");
				final String Flight_TAKEOFFTIME = CommonUtils.getStringProperty(txAirFlightSoapObject, "TakeOffTime");
				final String Flight_LADINGTIME = CommonUtils.getStringProperty(txAirFlightSoapObject, "LadingTime");
				final String Flight_ARRIVETIME = CommonUtils.getStringProperty(txAirFlightSoapObject, "ArriveTime");
				final String Flight_DEPARTTIME = CommonUtils.getStringProperty(txAirFlightSoapObject, "DepartTime");
				final String Flight_DEPARTPORTNAME = CommonUtils.getStringProperty(txAirFlightSoapObject, "DepartPortName");
				final String Flight_ARRIVEPORTNAME = CommonUtils.getStringProperty(txAirFlightSoapObject, "ArrivePortName");
				final String Flight_STOPINFO = CommonUtils.getStringProperty(txAirFlightSoapObject, "StopInfo");
				final String Flight_MEAL = CommonUtils.getStringProperty(txAirFlightSoapObject, "Meal");
				final String Flight_BuildingFee = CommonUtils.getStringProperty(txAirFlightSoapObject, "BuildingFee");
				final String Flight_OilTax = CommonUtils.getStringProperty(txAirFlightSoapObject, "OilTax");
				final String Flight_SectorDistance = CommonUtils.getStringProperty(txAirFlightSoapObject, "SectorDistance");
				final String Flight_REMARK = CommonUtils.getStringProperty(txAirFlightSoapObject, "Remark");
				
				/**开始解析txAirFlightList的SpaceList*/
				SoapObject txAirFlightListSoapObject = (SoapObject)txAirFlightSoapObject.getProperty("SpaceList");
				/**
				 * 数组的长度（spaceList）
				 */
				final short numspaceList = (short) txAirFlightListSoapObject.getPropertyCount();
				ArrayList<TXAirFlightSpace> txAirFlightSpaceList = new ArrayList<TXAirFlightSpace>();
				for (int j = 0; j < numspaceList; j++) {
					SoapObject spaceListSoapObject = (SoapObject)txAirFlightListSoapObject.getProperty(j);
					final long txAirFlightSX_FLIGHTID = CommonUtils.getLongProperty(spaceListSoapObject, "FlightId");
					final String txAirFlightSX_SPACENAME = CommonUtils.getStringProperty(spaceListSoapObject, "SpaceName");
					String txAirFlightSX_SPACEPRICE = CommonUtils.getStringProperty(spaceListSoapObject, "SpacePrice");
					// The price is cut at the first '.', not rounded, so "1280.00" becomes "1280"
					// and "999.9" becomes "999"; a price without a dot is kept as is.
					if (txAirFlightSX_SPACEPRICE.contains(".")) {
						int index = txAirFlightSX_SPACEPRICE.indexOf('.');
						txAirFlightSX_SPACEPRICE = txAirFlightSX_SPACEPRICE.substring(0, index);
					}
					final String txAirFlightSX_AIRLINEINFO = CommonUtils.getStringProperty(spaceListSoapObject, "AirLineInfo");
					final String txAirFlightSX_ADULTPRICE = CommonUtils.getStringProperty(spaceListSoapObject, "AdultPrice");
					// The keys "ChlidPrice" and "InfatPrice" are read exactly as written here and
					// in getFlight; changing either spelling changes which reply property is read.
					final String txAirFlightSX_CHILDPRICE = CommonUtils.getStringProperty(spaceListSoapObject, "ChlidPrice");
					final String txAirFlightSX_INFATPRICE = CommonUtils.getStringProperty(spaceListSoapObject, "InfatPrice");
					/** DiscountNum本身就是String类型的，无需转换 */
					final String txAirFlightSX_DISCOUNTNUM = CommonUtils.getStringProperty(spaceListSoapObject, "DiscountNum");
					// Any "anyType{}" text in the discount is replaced with "全价" here, while
					// getFlight replaces the same text with an empty string, so the two methods
					// give different discount text for the same value.
					final String txAirFlightSX_DISCOUNT = CommonUtils.getStringProperty(spaceListSoapObject, "Discount").replace("anyType{}", "全价");
					final String txAirFlightSX_REMARK = CommonUtils.getStringProperty(spaceListSoapObject, "Remark");
					final String txAirFlightSX_STRAINDEGREE = CommonUtils.getStringProperty(spaceListSoapObject, "StrainDegree");
					
					/**
					 * 创建机票舱位的实体去（TXAirFlightSpace）
					 */
					TXAirFlightSpace txAirFlightSpace = new TXAirFlightSpace(txAirFlightSX_FLIGHTID, txAirFlightSX_SPACENAME, txAirFlightSX_SPACEPRICE, txAirFlightSX_AIRLINEINFO, txAirFlightSX_ADULTPRICE,
							txAirFlightSX_CHILDPRICE, txAirFlightSX_INFATPRICE, txAirFlightSX_DISCOUNTNUM, txAirFlightSX_DISCOUNT, txAirFlightSX_REMARK, txAirFlightSX_STRAINDEGREE);
					// Spaces are gathered in reply order and sorted only after the loop, using
					// TXAirFlightSpace's own ordering, so the list handed to TxAirFlight is
					// already sorted.
					txAirFlightSpaceList.add(txAirFlightSpace);
				}
				/**
				 * 舱位排序
				 */
				Collections.sort(txAirFlightSpaceList);

				/**
				 * 创建机票的实体类
				 */
				TxAirFlight txAirFlight = new TxAirFlight(Flight_COMPANYNAME, Flight_COMPANYCODE, Flight_FLIGHTTYPE, Flight_FLIGHTCODE, Flight_TAKEOFFTIME,
						Flight_LADINGTIME, Flight_ARRIVETIME, Flight_DEPARTTIME, Flight_DEPARTPORTNAME, Flight_ARRIVEPORTNAME, Flight_STOPINFO, Flight_MEAL,
						Flight_BuildingFee, Flight_OilTax, Flight_SectorDistance, Flight_REMARK, txAirFlightSpaceList);
				
				/**
				 * 把机票实体类添加到机票的List中
				 */
				airflightsList.add(txAirFlight);
			}
			
			/**
			 * 创建机票搜索的结果去
			 */
			HashMap<String, Object> searchFlightHashMap = new HashMap<>();
			// The keys "AirflightList", "responseCode" (a boxed int) and "message" are what
			// callers read from this map; renaming one breaks every reader.
			searchFlightHashMap.put("AirflightList", airflightsList);
			searchFlightHashMap.put("responseCode", Pos_ResCode);
			searchFlightHashMap.put("message", Pos_Message);
			/**
			 * 返回机票的搜索结果
			 */
			return searchFlightHashMap;
		}
		// Reached only when the SOAP call returned null.
		return null;
	}

	/**
	 * Sends only the flight id, so no type list is needed and the untyped callSoap is used. The
	 * result code, message and flight fields are all read from the single GetFlightInfoResult
	 * object, and its SpaceList is parsed the same way as in searchFlights but with no price cut
	 * and no sort.
	 */
	@Override
	public final TxAirFlight getFlight(long flightId, Context context) {
		ArrayList<String> parasList = new ArrayList<>();
		ArrayList<Object> valuesList = new ArrayList<>();
		parasList.add("flightId");
		// The long id is boxed to a Long when added to the value list.
		valuesList.add(flightId);
		SoapClient.getInstance(context);
		SoapObject soapObject = SoapClient.callSoap(ServiceUrls.flightServiceUrl, "GetFlightInfo", parasList, valuesList);
		// Stays null unless a reply arrives; in that case it is assigned and returned inside the
		// branch below.
		TxAirFlight txAirFlight = null;
		if (soapObject != null) {
			// Created before the result is read so the space loop can fill it; an empty SpaceList
			// leaves it empty.
			ArrayList<TXAirFlightSpace> txAirFlightSpaceList = new ArrayList<>();
			///DataObject　对象
			SoapObject getFlightInfoResultSoapObject = (SoapObject)soapObject.getProperty("GetFlightInfoResult");
			final int TX_RESCODE = CommonUtils.getIntProperty(getFlightInfoResultSoapObject, "ResCode");
			final String TX_MESSAGE = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "Message"); 
			final String TxAirFlight_COMPANYNAME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "CompanyName");
			final String TxAirFlight_COMPANYCODE = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "CompanyCode");
			final String TxAirFlight_FLIGHTTYPE = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "FlightType");
			final String TxAirFlight_FLIGHTCODE = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "FlightCode");
			final String TxAirFlight_TAKEOFFTIME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "TakeOffTime");
			final String TxAirFlight_LADINGTIME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "LadingTime");
			final String TxAirFlight_ARRIVETIME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "ArriveTime");
			final String TxAirFlight_DEPARTTIME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "DepartTime");
			final String TxAirFlight_DEPARTPORTNAME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "DepartPortName");
			final String TxAirFlight_ARRIVEPORTNAME = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "ArrivePortName");
			final String TxAirFlight_STOPINFO = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "StopInfo");
			final String TxAirFlight_MEAL = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "Meal");
			final String TxAirFlight_BuildingFee = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "BuildingFee");
			final String TxAirFlight_OilTax = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "OilTax");
			final String TxAirFlight_SectorDistance = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "SectorDistance");
			final String TxAirFlight_REMARK = CommonUtils.getStringProperty(getFlightInfoResultSoapObject, "Remark");
			
			/**开始解析txAirFlightList的SpaceList*/
			SoapObject spaceListSoapObject = (SoapObject)getFlightInfoResultSoapObject.getProperty("SpaceList");
			// Spaces are read by child index, so with no sort after the loop they keep the order
			// the service sent.
			final short numspaceList = (short) spaceListSoapObject.getPropertyCount();
			for (int j = 0; j < numspaceList; j++) {
				SoapObject spacelist = (SoapObject)spaceListSoapObject.getProperty(j);
				final long txAirFlightSX_FLIGHTID = CommonUtils.getLongProperty(spacelist, "FlightId");
				final String txAirFlightSX_SPACENAME = CommonUtils.getStringProperty(spacelist, "SpaceName");
				// Unlike searchFlights, the price keeps its decimal part, so "1280.00" stays
				// "1280.00".
				final String txAirFlightSX_SPACEPRICE = CommonUtils.getStringProperty(spacelist, "SpacePrice");
				final String txAirFlightSX_AIRLINEINFO = CommonUtils.getStringProperty(spacelist, "AirLineInfo");
				final String txAirFlightSX_ADULTPRICE = CommonUtils.getStringProperty(spacelist, "AdultPrice");
				final String txAirFlightSX_CHILDPRICE = CommonUtils.getStringProperty(spacelist, "ChlidPrice");
				final String txAirFlightSX_INFATPRICE = CommonUtils.getStringProperty(spacelist, "InfatPrice");
				/** DiscountNum本身就是String类型的，无需转换 */
				final String txAirFlightSX_DISCOUNTNUM = CommonUtils.getStringProperty(spacelist, "DiscountNum");
				final String txAirFlightSX_DISCOUNT = CommonUtils.getStringProperty(spacelist, "Discount").replace("anyType{}", "");
				final String txAirFlightSX_REMARK = CommonUtils.getStringProperty(spacelist, "Remark");
				final String txAirFlightSX_STRAINDEGREE = CommonUtils.getStringProperty(spacelist, "StrainDegree");
				
				TXAirFlightSpace txAirFlightSpace = new TXAirFlightSpace(txAirFlightSX_FLIGHTID,txAirFlightSX_SPACENAME,txAirFlightSX_SPACEPRICE,
						txAirFlightSX_AIRLINEINFO,txAirFlightSX_ADULTPRICE,txAirFlightSX_CHILDPRICE,txAirFlightSX_INFATPRICE,
						txAirFlightSX_DISCOUNTNUM,txAirFlightSX_DISCOUNT,txAirFlightSX_REMARK,txAirFlightSX_STRAINDEGREE);
				// Each space is added as soon as it is built; the list goes to TxAirFlight
				// unsorted.
				txAirFlightSpaceList.add(txAirFlightSpace);
			}
			
			txAirFlight = new TxAirFlight(TxAirFlight_COMPANYNAME, TxAirFlight_COMPANYCODE, TxAirFlight_FLIGHTTYPE, TxAirFlight_FLIGHTCODE, 
				 TxAirFlight_TAKEOFFTIME,	 TxAirFlight_LADINGTIME, TxAirFlight_ARRIVETIME, TxAirFlight_DEPARTTIME, TxAirFlight_DEPARTPORTNAME, TxAirFlight_ARRIVEPORTNAME,
				 TxAirFlight_STOPINFO, TxAirFlight_MEAL, TxAirFlight_BuildingFee, TxAirFlight_OilTax, TxAirFlight_SectorDistance, TxAirFlight_REMARK, txAirFlightSpaceList);
			
			// The result code is written through setId and the message through setName, so callers
			// find ResCode and Message in the flight's id and name fields rather than in a
			// separate result object.
			txAirFlight.setId(TX_RESCODE);
			txAirFlight.setName(TX_MESSAGE);
			return txAirFlight;
		}
		
		// Reached only when callSoap returned null; callers must handle a null flight.
		return null;
	}

}
