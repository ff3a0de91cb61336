/*
 * Asks the hotel SOAP service to delete one favorite and reports the outcome to the UI. The
 * favorite id is read from the starting Intent in the constructor and sent as the single
 * FavoriteId parameter of DeleteHotelFavorite. The ResCode, Message and Success fields of the
 * reply are relayed in a "com.rensavel.DeleteHotelFavorite" broadcast while the service is
 * running. Nothing is sent when the call returns null.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class DeleteFavoriteTask implements Runnable {
	final DownloadService service;

	/**
	 * Constructor.
	 */
	public DeleteFavoriteTask(final DownloadService service, final Intent intent) {
		this.service = service;
		// The extra must be present as a serializable Integer: unboxing a missing value throws
		// here, in the constructor, before the task ever runs.
		favoriteId = (Integer)((intent.getSerializableExtra("FavoriteId")));
	}

	private int favoriteId;

	public final void run() {
		
		// 生成新的Intent，给启动这个intent的Activity发送广播
		Intent resultIntent = new Intent("com.rensavel.DeleteHotelFavorite");
		resultIntent.setPackage(this.service.getPackageName());

		// 删除收藏结果
		HashMap<String, Object> dataMap = null;
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramNames.add("FavoriteId");
		paramValues.add(Integer.valueOf(favoriteId));
		// The returned instance is discarded; as in the other SOAP tasks, it is obtained with the
		// application context before the static callSoap is made.
		SoapClient.getInstance(context);
		SoapObject response = SoapClient.callSoap(ServiceUrls.hotelServiceUrl, "DeleteHotelFavorite",
				paramNames, paramValues);
		if (response != null) {
			SoapObject result = (SoapObject) response.getProperty("DeleteHotelFavoriteResult");
			int resCode = CommonUtils.getIntProperty(result, "ResCode");
			String resMessage = CommonUtils.getStringProperty(result, "Message");
			String success = CommonUtils.getStringProperty(result, "Success");
			// The map always gets three entries here, so the size check below fails only when the
			// response was null.
			dataMap = new HashMap<String, Object>();
			dataMap.put("responseCode", resCode);
			dataMap.put("message", resMessage);
			dataMap.put("isDeleteSuccess", success);
		}
		if (dataMap != null && dataMap.size() > 0) {
			// 响应状态码
			int responseCode = (Integer) dataMap.get("responseCode");
			// 响应状态信息
			String message = (String) dataMap.get("message");

			// Success is relayed as the server's string and is not parsed to a boolean, so
			// receivers compare the text themselves.
			String isDeleteSuccess = (String) dataMap.get("isDeleteSuccess");
			// 将结果数据放入Intent中
			resultIntent.putExtra("isDeleteSuccess", isDeleteSuccess);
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
