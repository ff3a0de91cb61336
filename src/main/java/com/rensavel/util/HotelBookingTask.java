/*
 * Takes a RequestInfo from the starting Intent, passes it to
 * DownloadService.hotelRemote.getBookingInfo on the worker thread, and sends the resulting
 * HotelBooking as the "hotelBooking" extra of a "com.rensavel.GetHotelBookingInfo" broadcast.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.RequestInfo;

/**
 * Fetches the booking info and broadcasts the HotelBooking.
 */
final class HotelBookingTask implements Runnable {
    final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelBookingTask(final DownloadService service, final Intent intent) {
        this.service = service;
        this.requestInfo = (RequestInfo) intent.getSerializableExtra("requestInfo");
    }

    private RequestInfo requestInfo;
    
    @Override
    public final void run() {
        HotelBooking hotelBooking = DownloadService.hotelRemote.getBookingInfo(
                requestInfo, ApplicationUtil.getAppContext());
        // No response code or message is sent with the booking: a null booking produces no
        // broadcast at all, so a failed lookup reaches the receiver only as silence.
        if (null != hotelBooking) {
            if (this.service.running) {
                // get结果后发送意图
                Intent resultIntent = new Intent("com.rensavel.GetHotelBookingInfo");
                resultIntent.setPackage(this.service.getPackageName());
                resultIntent.putExtra("hotelBooking", hotelBooking);
                this.service.sendBroadcast(resultIntent);
            }
        }

    }   
}
