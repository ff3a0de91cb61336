/*
 * Filters the city list as the user types: each text change strips spaces from the query, then
 * either filters the cities or, for an empty query, puts back the full city adapter.
 */
package com.rensavel.ui.hotelreserve;

import android.text.Editable;
import android.text.TextWatcher;

final class CitySearchWatcher implements TextWatcher {
	final CityList cityList;
	CitySearchWatcher(CityList cityList) {
		super();
		this.cityList = cityList;
	}
	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		//过滤空格，如果搜索框中无内容，显示全部城市
		String filterString = s.toString().trim().replace(" ", "");
		if(filterString.length()>0){
			//搜索城市
			cityList.filterCities(filterString);
		}
		else{
			//显示全部城市
			cityList.cityList.setAdapter(cityList.cityAdapter);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
}
