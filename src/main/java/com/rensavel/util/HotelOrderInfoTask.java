/*
 * Loads one hotel order by id through DownloadService.hotelRemote.getOrderInfo and relays the
 * order, response code and message in a "com.rensavel.GetHotelOrderInfo" broadcast while the
 * service is running. The id comes from the starting Intent's orderId extra; a null or empty
 * result map sends nothing.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.HotelOrder;

import java.util.HashMap;

final class HotelOrderInfoTask implements Runnable {
    
	final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelOrderInfoTask(final DownloadService service, final Intent intent) {
        this.service = service;
        // A missing orderId extra defaults to 0, which is still passed to getOrderInfo.
        this.orderId = intent.getIntExtra("orderId", 0);
    }
    
    /**
     * 酒店订单ID
     */
    private int orderId;
    
    @Override
    public final void run() {
        HashMap<String, Object> dataMap = null;
        dataMap = DownloadService.hotelRemote.getOrderInfo(this.orderId, ApplicationUtil.getAppContext());
        
        if (dataMap != null && dataMap.size() > 0) {
            // 响应状态码
            int responseCode = (Integer) dataMap.get("responseCode");
            // 响应状态信息
            String message = (String) dataMap.get("message");
            
            // The map must hold responseCode alongside orderInfo: a missing responseCode makes the
            // Integer unboxing throw, while a missing orderInfo only sends a null extra.
            HotelOrder orderInfo = (HotelOrder)dataMap.get("orderInfo");
            
            // 生成新的Intent，给启动这个IntentService的Activity发送广播通知数据获取完毕
            Intent resultIntent = new Intent("com.rensavel.GetHotelOrderInfo");
            resultIntent.setPackage(this.service.getPackageName());
            // 将订单数据放入Intent中
            resultIntent.putExtra("orderInfo", orderInfo);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            // 只有在Service启动时才给Activity发送广播
            if (this.service.running) {
                // 给启动这个Service的Activity发送广播
                this.service.sendBroadcast(resultIntent);
            }
        }
    }
}
