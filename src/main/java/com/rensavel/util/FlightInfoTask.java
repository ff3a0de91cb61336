/*
 * Fetches one flight's details and its seat classes from the flight SOAP service and broadcasts
 * them as a single TxAirFlight. The flight id comes from the starting Intent and is sent as the
 * flightId parameter of GetFlightInfo. Each field of the GetFlightInfoResult element is read by
 * name, and the children of SpaceList become TXAirFlightSpace entries attached to the flight. No
 * broadcast is made when the call returns null or when the service is not running.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.TXAirFlightSpace;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

final class FlightInfoTask implements Runnable {
    
	final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     **********************************************************************************************/
    public FlightInfoTask(final DownloadService service, final Intent intent) {
        this.service = service;
        // A missing flightId extra defaults to 0L, which is still sent to the service.
        this.flightId = intent.getLongExtra("flightId", 0L);
    }
        
    // 航班ID
    private long flightId;
    
    @Override
    public final void run() {
        TxAirFlight result = null;
        
        Context context = ApplicationUtil.getAppContext();
        ArrayList<String> paramNames = new ArrayList<String>();
        ArrayList<Object> paramValues = new ArrayList<Object>();
        paramNames.add("flightId");
        paramValues.add(Long.valueOf(this.flightId));
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoap(ServiceUrls.flightServiceUrl, "GetFlightInfo",
                paramNames, paramValues);
        if (response != null) {
            ArrayList<TXAirFlightSpace> spaceList = new ArrayList<TXAirFlightSpace>();
            SoapObject info = (SoapObject) response.getProperty("GetFlightInfoResult");
            int responseCode = CommonUtils.getIntProperty(info, "ResCode");
            String message = CommonUtils.getStringProperty(info, "Message");
            String companyName = CommonUtils.getStringProperty(info, "CompanyName");
            String companyCode = CommonUtils.getStringProperty(info, "CompanyCode");
            String flightType = CommonUtils.getStringProperty(info, "FlightType");
            String flightCode = CommonUtils.getStringProperty(info, "FlightCode");
            String takeOffTime = CommonUtils.getStringProperty(info, "TakeOffTime");
            // Property names are passed exactly as the service spells them: the landing time is
            // read from "LadingTime", and the child and infant prices below are read from
            // "ChlidPrice" and "InfatPrice".
            String landingTime = CommonUtils.getStringProperty(info, "LadingTime");
            String arriveTime = CommonUtils.getStringProperty(info, "ArriveTime");
            String departTime = CommonUtils.getStringProperty(info, "DepartTime");
            String departPortName = CommonUtils.getStringProperty(info, "DepartPortName");
            String arrivePortName = CommonUtils.getStringProperty(info, "ArrivePortName");
            String stopInfo = CommonUtils.getStringProperty(info, "StopInfo");
            String meal = CommonUtils.getStringProperty(info, "Meal");
            String buildingFee = CommonUtils.getStringProperty(info, "BuildingFee");
            String oilTax = CommonUtils.getStringProperty(info, "OilTax");
            String sectorDistance = CommonUtils.getStringProperty(info, "SectorDistance");
            String remark = CommonUtils.getStringProperty(info, "Remark");
            // 舱位列表
            SoapObject spaces = (SoapObject) info.getProperty("SpaceList");
            // The loop visits the children of SpaceList by index, so an empty SpaceList yields a
            // flight with no spaces rather than no result.
            short count = (short) spaces.getPropertyCount();
            for (int i = 0; i < count; i++) {
                SoapObject space = (SoapObject) spaces.getProperty(i);
                long spaceFlightId = CommonUtils.getLongProperty(space, "FlightId");
                String spaceName = CommonUtils.getStringProperty(space, "SpaceName");
                String spacePrice = CommonUtils.getStringProperty(space, "SpacePrice");
                String airLineInfo = CommonUtils.getStringProperty(space, "AirLineInfo");
                String adultPrice = CommonUtils.getStringProperty(space, "AdultPrice");
                String childPrice = CommonUtils.getStringProperty(space, "ChlidPrice");
                String infantPrice = CommonUtils.getStringProperty(space, "InfatPrice");
                String discountNum = CommonUtils.getStringProperty(space, "DiscountNum");
                // ksoap2 renders an empty element as the text "anyType{}"; removing that text
                // turns an empty Discount into an empty string. Among these fields, only Discount
                // is cleaned this way.
                String discount = CommonUtils.getStringProperty(space, "Discount").replace("anyType{}", "");
                String spaceRemark = CommonUtils.getStringProperty(space, "Remark");
                String strainDegree = CommonUtils.getStringProperty(space, "StrainDegree");
                spaceList.add(new TXAirFlightSpace(spaceFlightId, spaceName, spacePrice, airLineInfo, adultPrice,
                        childPrice, infantPrice, discountNum, discount, spaceRemark, strainDegree));
            }
            result = new TxAirFlight(companyName, companyCode, flightType, flightCode, takeOffTime, landingTime,
                    arriveTime, departTime, departPortName, arrivePortName, stopInfo, meal, buildingFee, oilTax,
                    sectorDistance, remark, spaceList);
            // The response code and message are stored in the flight's id and name, so a receiver
            // reads the call's status from those two fields of the broadcast object and not from
            // separate extras.
            result.setId(responseCode);
            result.setName(message);
        }

        // result is non-null exactly when the SOAP call returned a response, whatever its ResCode,
        // so error replies are broadcast too.
        if (result != null) {
            // 生成新的Intent，给启动这个IntentService的Activity发送广播通知数据获取完毕
            Intent resultIntent = new Intent("com.rensavel.GetFlightInfo");
            resultIntent.setPackage(this.service.getPackageName());
            // 将航班信息数据放入Intent中
            resultIntent.putExtra("txAirFlight", result);
            // 只有在Service启动时才给Activity发送广播
            if (this.service.running) {
                this.service.sendBroadcast(resultIntent);
            }
        }
    }    
}
