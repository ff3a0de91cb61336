/*
 * Fetches the server date in the background and stores it as integers in TianXiaMain's static
 * year, month and day fields.
 */
package com.rensavel.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.rensavel.ApplicationUtil;
import com.rensavel.api.hotel.CitySoapService;

final class ServerDateLoadTask extends AsyncTask<String, String, String> {
	final TianXiaMain activity;
	@Override
	protected final String doInBackground(String... args) {
		Context context = ApplicationUtil.getAppContext();
		CitySoapService citySoapService = new CitySoapService();
		String date = citySoapService.getServerDate(context);
		int errorCount = 0;
		// With maxError at 0, the loop makes one retry at most after the first failed call.
		int maxError = 0;
		while ((date == null) && (errorCount <= maxError)) {
			citySoapService = new CitySoapService();
			date = citySoapService.getServerDate(context);
			errorCount++;
		}
		// Expects at least eight characters laid out as yyyyMMdd. If both calls fail, the static
		// fields keep their earlier values, which start at 0.
		if (date != null) {
			String year=date.substring(0, 4);
			String month=date.substring(4, 6);
			if(month.startsWith("0")){//如果月份是05月这种，就显示为5月
				month=String.valueOf(month.charAt(1));
			}
			String day=date.substring(6,8);
			if(day.startsWith("0")){
				day=String.valueOf(day.charAt(1));
			}
			TianXiaMain.year = Integer.parseInt(year);
			TianXiaMain.month = Integer.parseInt(month);
			TianXiaMain.day = Integer.parseInt(day);
			
		}
		// Nothing is returned, because the result is held in the static fields.
		return null;
	}
	
	ServerDateLoadTask(TianXiaMain activity) {
		this.activity = activity;
	}
	
}
