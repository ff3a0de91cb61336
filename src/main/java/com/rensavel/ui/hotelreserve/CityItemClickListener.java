/*
 * Returns the tapped city to the screen that opened the city list. The city is read from whichever
 * adapter the list currently shows and put into a fresh result intent. That intent is sent back
 * with a result code chosen by initialIndex, and the city list activity is then finished by name.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.City;
import com.rensavel.ui.adapter.CityAdapter;
import com.rensavel.ui.adapter.CityListAdapter;

/**城市被点击*/
final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityList cityList;
	CityItemClickListener(CityList cityList) {
		super();
		this.cityList = cityList;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		/**返回*/
		cityList.intent = new Intent();
		ListAdapter adapter = cityList.cityList.getAdapter();
		// Two adapter kinds can back the list: a CityAdapter is asked on the instance, otherwise
		// the city comes from the static CityListAdapter.getCity.
		if(adapter instanceof CityAdapter){
			City city = ((CityAdapter)adapter).getCity(position);
			cityList.intent.putExtra("City", city);
		}
		else {
			City city = CityListAdapter.getCity(position);
			cityList.intent.putExtra("City", city);
		}
    	// initialIndex 0, 1 and 2 map to result codes 15, 16 and 17; any other value sets no
    	// result, so the caller receives the default result with no city.
    	switch (cityList.initialIndex) {
		case 0:
			cityList.setResult(15, cityList.intent);
			break;
		case 1:
			cityList.setResult(16, cityList.intent);
			break;
		case 2:
			cityList.setResult(17, cityList.intent);
			break;	
		default:
			break;
		}
		ApplicationUtil.finishActivityByName(cityList.getLocalClassName());
	}
}
