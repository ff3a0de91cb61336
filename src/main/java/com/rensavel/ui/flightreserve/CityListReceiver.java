/*
 * Handles the city-list broadcast for FlightMain. On response code 1000 it stores the received
 * cities in the shared UI helper, then opens CityList for result with request code 1, telling it
 * which city field is being chosen. Any other code is ignored.
 */
package com.rensavel.ui.flightreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.hotelreserve.CityList;

import java.util.ArrayList;

final class CityListReceiver extends BroadcastReceiver {
	final FlightMain flightMain;

	CityListReceiver(FlightMain flightMain) {
		this.flightMain = flightMain;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		// A missing response-code extra reads as 0, which matches no case.
		switch(intent.getIntExtra("cityResponseCode", 0)) {
		case 1000:
			WaitingDialog.dismiss();
			ApplicationUtil.uiHelper.cities = (ArrayList)intent.getSerializableExtra("cityList");
			WaitingDialog.dismiss();
			flightMain.intent = new Intent(flightMain, CityList.class);
			// A cityIndex of 0 passes the departure city and 1 the destination city. Any other
			// value sends no current city but still sends the index.
			switch(flightMain.cityIndex) {
			case 0:
				flightMain.intent.putExtra("city", flightMain.fromCity.getCityName());
				break;
			case 1:
				flightMain.intent.putExtra("city", flightMain.targetCity.getCityName());
			}

			flightMain.intent.putExtra("indexs", flightMain.cityIndex);
			flightMain.startActivityForResult(flightMain.intent, 1);
			flightMain.overridePendingTransition(R.anim.in_left, R.anim.out_left);
		default:
			break;
		}
	}
}
