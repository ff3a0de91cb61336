/*
 * Submits a hotel order through DownloadService.hotelRemote.submitOrder and broadcasts the
 * server's order, response code and message under "com.rensavel.GenerateOrderInfo" while the
 * service is running; a null or empty result sends nothing.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.HotelOrder;

import java.util.HashMap;

final class GenerateOrderTask implements Runnable {
	final DownloadService service;

	/**
	 * Constructor.
	 */
	public GenerateOrderTask(final DownloadService service, final Intent intent) {
		this.service = service;
		hotelOrder = (HotelOrder)intent.getSerializableExtra("hotelOrder");
	}

	private HotelOrder hotelOrder;

	
    public final void run() {
		
		// 生成新的Intent，给启动这个intent的Activity发送广播
		Intent resultIntent = new Intent("com.rensavel.GenerateOrderInfo");
		resultIntent.setPackage(this.service.getPackageName());

		HashMap<String, Object> dataMap = null;
		dataMap = DownloadService.hotelRemote.submitOrder(hotelOrder, ApplicationUtil.getAppContext());
		if (dataMap != null && dataMap.size() > 0) {
			// 响应状态码
			int responseCode = (Integer) dataMap.get("responseCode");
			// 响应状态信息
			String message = (String) dataMap.get("message");

			// The field is overwritten with the order from the reply, so the broadcast carries
			// what the server returned rather than the order that was submitted, and a later run
			// of this task would submit that returned order.
			this.hotelOrder = (HotelOrder) dataMap.get("hotelOrder");
			// 将订单数据放入Intent中
			resultIntent.putExtra("hotelOrder", hotelOrder);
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
