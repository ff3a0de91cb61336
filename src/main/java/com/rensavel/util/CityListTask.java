/*
 * Runs on a worker of DownloadService: it reads the city list through the service's static
 * loadCityList, copies the list, response code and message from the returned map into a
 * "com.rensavel.query" broadcast tagged myAction "cityList", and sends it only while the service's
 * running flag is set.
 */
package com.rensavel.util;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

final class CityListTask implements Runnable {
	final DownloadService service;

	/**
	 * Constructor.
	 */
	CityListTask(final DownloadService service) {
		this.service = service;
	}

	/**
	 * 获取城市列表并通过广播发送给界面
	 */
	public final void run() {
		HashMap<String, Object> dataMap = DownloadService.loadCityList();
		if (dataMap != null && dataMap.size() > 0) {
			ArrayList cityList = (ArrayList) dataMap.get("cityList");
			// 响应状态码
			int cityResponseCode = (Integer) dataMap.get("cityResponseCode");
			// 响应状态信息
			String message = (String) dataMap.get("message");
			Intent resultIntent = new Intent("com.rensavel.query");
			// Setting the package limits delivery to receivers inside this app's own package.
			resultIntent.setPackage(this.service.getPackageName());
			resultIntent.putExtra("cityList", cityList);
			resultIntent.putExtra("myAction", "cityList");
			resultIntent.putExtra("cityResponseCode", cityResponseCode);
			resultIntent.putExtra("message", message);
			// 只有在Service启动时才给Activity发送广播
			if (this.service.running) {
				this.service.sendBroadcast(resultIntent);
			}
		}
	}
}
