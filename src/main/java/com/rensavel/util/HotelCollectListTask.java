/*
 * Loads the hotel favorites list from the hotel SOAP service and broadcasts it to the UI. The
 * RequestInfo from the starting Intent is sent as a typed parameter of GetHotelCollectList. The
 * reply's ResCode, Message, Total and CollectList are gathered into a map, which is then unpacked
 * into a "com.rensavel.GetHotelCollectList" broadcast sent while the service is running. A null
 * reply sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class HotelCollectListTask implements Runnable{
    final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelCollectListTask(final DownloadService service, final Intent intent) {
        this.service = service;
        this.requestInfo = (RequestInfo)intent.getSerializableExtra("requestInfo");
    }

    /**
     * 搜索条件实体
     */
    private RequestInfo requestInfo;
    
    
    public final void run(){
        Intent resultIntent;
        HashMap<String, Object> dataMap = null;
        // 向服务器查询酒店收藏列表
        Context context = ApplicationUtil.getAppContext();
        String url = ServiceUrls.hotelServiceUrl;
        ArrayList<String> paramNames = new ArrayList<String>();
        ArrayList<Object> paramValues = new ArrayList<Object>();
        ArrayList<String> paramTypes = new ArrayList<String>();
        paramNames.add("requestInfo");
        paramValues.add(requestInfo);
        // The three lists are parallel: index 0 of each holds the name, value and SOAP type of the
        // single parameter, so any new parameter must be added to all three at the same position.
        paramTypes.add("HotelCollectSearchReqInfo");
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoapWithTypes(url, "GetHotelCollectList", paramNames, paramValues, paramTypes);
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("GetHotelCollectListResult");
            // ResCode, Total, UserId and HotelId are parsed directly and throw on non-numeric
            // text, ending the task with no broadcast, while FavoriteId and LocationName are read
            // through the CommonUtils helpers.
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString());
            String resMessage = result.getProperty("Message").toString();
            // Total is the server's own figure and is sent separately from the list; nothing here
            // checks it against the number of items received.
            int resTotal = Integer.parseInt(result.getProperty("Total").toString());
            SoapObject collectItems = (SoapObject) result.getProperty("CollectList");
            // Each child of CollectList becomes one HotelCollectInfo; an empty CollectList gives
            // an empty list, which is still broadcast.
            short count = (short) collectItems.getPropertyCount();
            ArrayList<HotelCollectInfo> collectList = new ArrayList<HotelCollectInfo>();
            for (int i = 0; i < count; i++) {
                SoapObject item = (SoapObject) collectItems.getProperty(i);
                int favoriteId = CommonUtils.getIntProperty(item, "FavoriteId");
                long userId = Long.parseLong(item.getProperty("UserId").toString());
                int hotelId = Integer.parseInt(item.getProperty("HotelId").toString());
                String collectDate = item.getProperty("CollectDate").toString();
                String hotelName = item.getProperty("HotelName").toString();
                String locationName = CommonUtils.getStringProperty(item, "LocationName");
                collectList.add(new HotelCollectInfo(favoriteId, userId, hotelId, collectDate, hotelName,
                        locationName));
            }
            dataMap = new HashMap<String, Object>();
            dataMap.put("responseCode", resCode);
            dataMap.put("message", resMessage);
            dataMap.put("collectList", collectList);
            dataMap.put("total", resTotal);
        }

        // The map always holds four entries when it is built, so this check only filters out a
        // null reply.
        if (dataMap != null && dataMap.size() > 0) {
            // 响应状态码
            int responseCode = (Integer) dataMap.get("responseCode");
            int total =(Integer) dataMap.get("total");
            // 响应状态信息
            String message = (String) dataMap.get("message");
            // 酒店收藏列表数据
            ArrayList<HotelCollectInfo> CollectInfoList = (ArrayList<HotelCollectInfo>) dataMap
                    .get("collectList");
            // 生成新的Intent，给启动这个intentService的Activity发送广播通知数据获取完毕
            resultIntent = new Intent("com.rensavel.GetHotelCollectList");
            resultIntent.setPackage(this.service.getPackageName());
            // 将列表数据放入intent中
            resultIntent.putExtra("collectList", CollectInfoList);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("total", total);
            // 只有在服务启动时才给Activity发送广播通知
            if (this.service.running) {
                // 给启动这个server的Activity发送广播
                this.service.sendBroadcast(resultIntent);
            }
        }
    }
}
