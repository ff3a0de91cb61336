/*
 * Runs on a DownloadService worker with a RequestInfo and an integer type taken from the starting
 * Intent. The result map from hotelRemote is unpacked and sent under
 * "com.rensavel.GetHotelOrderList" only while the service's running flag is set. A null or empty
 * map sends nothing.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.RequestInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls getOrderList and broadcasts the order list and total it returns, echoing the request's
 * type.
 */
final class HotelOrderListTask implements Runnable {
    final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelOrderListTask(final DownloadService service, final Intent intent) {
        this.service = service;
        this.requestInfo = (RequestInfo) intent.getSerializableExtra("requestInfo");
        // type is never sent to the server; it only travels back in the broadcast so the receiver
        // can tell which request the list answers. A missing extra gives 0.
        this.type = intent.getIntExtra("type", 0);
    }

    private RequestInfo requestInfo;
    
    private int type;
    
    /**
     * 接口返回数据
     */
    private HashMap<String, Object> orderResult;
    
    @Override
    public final void run() {
        // The map is kept in a field, so it stays on the task after run returns and is replaced on
        // each run.
        orderResult = DownloadService.hotelRemote.getOrderList(requestInfo, ApplicationUtil.getAppContext());
        // The map must carry responseCode and orderTotal as Integers; if either is missing,
        // unboxing throws before any broadcast is sent.
        if (null != orderResult && orderResult.size() > 0) {
            // 响应状态码
            int responseCode = (Integer) orderResult.get("responseCode");
            // 响应状态信息
            String message = (String) orderResult.get("message");
            //总数
            int orderTotal = (Integer) orderResult.get("orderTotal");
            

            @SuppressWarnings("unchecked")
            ArrayList<HotelOrder> hotelOrders = (ArrayList<HotelOrder>) orderResult.get("hotelOrders");
            
            
            // 生成新的Intent，给启动这个IntentService的Activity发送广播通知数据获取完毕
            Intent resultIntent = new Intent("com.rensavel.GetHotelOrderList");
            resultIntent.setPackage(this.service.getPackageName());
            // 将列表数据放入Intent中
            resultIntent.putExtra("hotelOrderList", hotelOrders);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("orderTotal", orderTotal);
            resultIntent.putExtra("type", type);
            // 只有在Service启动时才给Activity发送广播
            if (this.service.running) {
                // 给启动这个Service的Activity发送广播
                this.service.sendBroadcast(resultIntent);
            }
        }
    }
}
