/*
 * Jumps the city list to a tapped index letter. The letter string is read from the index list's
 * ArrayAdapter at the tapped position and passed to scrollToCity.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

final class LetterIndexClickListener implements AdapterView.OnItemClickListener {
	final CityList cityList;
	LetterIndexClickListener(CityList cityList) {
		super();
		this.cityList = cityList;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> adapter = (ArrayAdapter<String>) cityList.indexList.getAdapter();
    	cityList.scrollToCity(adapter.getItem(position));
	}
}
