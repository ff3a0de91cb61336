/*
 * Turns the cityName extra into a city id. It first fetches the city list when the preferences do
 * not hold "citylist" under that key. It then sets the id on the search and starts a HotelListTask
 * for it on a new thread.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.database.CityDao;
import com.rensavel.entity.HotelSearch;

import java.util.HashMap;

final class SurroundSearchTask implements Runnable {
	private HotelSearch surroundSearch;
	
	private String cityName;
	
	private int cityId;
	 
	final DownloadService service;
	  
	public SurroundSearchTask(DownloadService ds, Intent in)
	{
		this.service = ds;
		surroundSearch = (HotelSearch)in.getSerializableExtra("surroundSearch");
		cityName = in.getStringExtra("cityName");
	}
	
	@Override
	public final void run()
	{
		UserPreferences.getInstance(ApplicationUtil.getAppContext());
		// If neither lookup runs, because the fetch returned null or an empty map, cityId keeps
		// its default 0 and the search goes out with city 0.
		if("citylist".equals(UserPreferences.getStringValue("citylist"))){
			cityId = CityDao.findCityId(ApplicationUtil.getAppContext(), cityName);
		}
		else {
			HashMap<String, Object> map = DownloadService.fetchCityList();
			if (map != null && map.size() > 0) {
				cityId = CityDao.findCityId(ApplicationUtil.getAppContext(), cityName);
			}
		}
		surroundSearch.setCityId(cityId);
		 
		Intent intent = new Intent();
		// The new intent has no list-type extra, so HotelListTask neither caches these results nor
		// sends its zero-total broadcast.
		intent.putExtra("object", surroundSearch);
		new Thread(new HotelListTask(service, intent)).start(); // 查询 当前城市 附近酒店
	}
	
}
