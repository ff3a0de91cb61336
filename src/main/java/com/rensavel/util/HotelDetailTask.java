/*
 * Provides one hotel's details for a stay. It consults the shared CacheHolder object cache first
 * and calls DownloadService.hotelRemote.getHotelInfo only on a cache miss. The result is broadcast
 * as a "com.rensavel.query" Intent tagged myAction "hotelDetail" while the service is running. The
 * hotel id and the check-in and check-out strings from the starting Intent together form the cache
 * key.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CacheHolder;

import java.util.TreeMap;

final class HotelDetailTask implements Runnable{
    final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelDetailTask(final DownloadService service, final Intent intent) {
        this.service = service;
        hotelId= intent.getIntExtra("hotelId", 0);
        checkInTime = intent.getStringExtra("checkInTime");
        checkOutTime = intent.getStringExtra("checkOutTime");
    }

    private TXHHotelInfo hotelDetail;
    private int hotelId;
    private String checkInTime;
    private String checkOutTime;
    

    public final void run() {
        
        Intent resultIntent;
        TreeMap<String,Object> cache = CacheHolder.getObjectCache();
        // 访问缓存中是否存在该酒店详情，如果有直接使用缓存的数据
        if(cache.containsKey(hotelId+checkInTime+checkOutTime)){
            hotelDetail=(TXHHotelInfo) cache.get(hotelId+checkInTime+checkOutTime);
        }else{
            // 向服务器查询酒店详情
            hotelDetail = DownloadService.hotelRemote.getHotelInfo(hotelId,checkInTime,checkOutTime,
                    ApplicationUtil.getAppContext());
            // A null result (failure or timeout) is not cached, so a later call tries again.
            if (hotelDetail != null) cache.put(hotelId+checkInTime+checkOutTime, hotelDetail);
        }

        // A null detail, from a failed call, sends nothing.
        if (hotelDetail != null) {
            // 生成新的Intent，给启动这个intentService的Activity发送广播通知数据获取完毕
            resultIntent = new Intent("com.rensavel.query");
            resultIntent.setPackage(this.service.getPackageName());
            resultIntent.putExtra("myAction", "hotelDetail");
            resultIntent.putExtra("hotelDetail", hotelDetail);
            // 只有在服务启动时才给Activity发送广播通知
            if (this.service.running) {
                // 给启动这个server的Activity发送广播
                this.service.sendBroadcast(resultIntent);
            }
        }
    }

}
