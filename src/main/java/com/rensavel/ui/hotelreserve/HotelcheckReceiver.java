/*
 * Dispatches broadcasts for HotelcheckMain by their myAction extra. A city list is stored in the
 * shared uiHelper and opens CityList for a result; districts and business areas go into
 * HotelcheckMain's static lists; a hotel search result opens HotelList; and a hotel detail opens
 * Hotel_detail. Several branches reuse main.intent, so the district branch starts whatever intent
 * was last stored there, and only when both businessAreasLoaded and districtsLoaded are set.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

final class HotelcheckReceiver extends BroadcastReceiver {

    HotelcheckReceiver(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A myAction extra is expected; each branch returns, so one broadcast triggers at most one
        // branch.
        String s = intent.getStringExtra("myAction");
        if (s.equals("cityList")) {
            WaitingDialog.dismiss();
            // Any code other than 1000 only closes the waiting dialog and returns.
            switch (intent.getIntExtra("cityResponseCode", 0)) {
                default:
                    return;

                case 1000:
            	    ApplicationUtil.uiHelper.cities = (ArrayList)intent.getSerializableExtra("cityList");
                    WaitingDialog.dismiss();
                    main.intent = new Intent(main, CityList.class);
                    main.intent.putExtra("city", main.cityName);
                    // Started for a result with request code 1.
                    main.startActivityForResult(main.intent, 1);
                    main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                    return;
	            }
        }
        if (s.equals("DistrictAndBussiness")) {
            // Both lists are static and so shared by every HotelcheckMain instance.
            HotelcheckMain.districts = (ArrayList)intent.getSerializableExtra("districtList");
            HotelcheckMain.businessAreas = (ArrayList)intent.getSerializableExtra("businessAreaList");
            // This branch does not set either flag; it only checks them and then starts the intent
            // left in main.intent.
            if (main.businessAreasLoaded && main.districtsLoaded) {
                main.startActivity(main.intent);
                main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
            }
            return;
        }
        if ("HotelList".equals(s)) {
            ArrayList arraylist = (ArrayList)intent.getSerializableExtra("hotelSearchList");
            WaitingDialog.dismiss();
            // Total defaults to 0 when the broadcast omits it.
            int i = intent.getIntExtra("total", 0);
            String s1 = intent.getStringExtra("sortOrder");
            main.intent = new Intent(main, HotelList.class);
            main.intent.putExtra("hotelSearchList", arraylist);
            main.intent.putExtra("hotelSearch", main.hotelSearch);
            // Search type 0 passes cityName and type 1 passes areaName as the city extra; other
            // types pass no city.
            switch (main.hotelSearch.getSearchType()) {
                default:
                    break;

                case 0:
                    main.intent.putExtra("city", main.cityName);
                    break;

                case 1:
                    main.intent.putExtra("city", main.areaName);
                    break;
            }
            main.intent.putExtra("total", i);
            main.intent.putExtra("sortOrder", s1);
            main.startActivity(main.intent);
            main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
            return;
        }
        if (s.equals("hotelDetail")) {
            TXHHotelInfo txhhotelinfo = (TXHHotelInfo)intent.getSerializableExtra("hotelDetail");
            WaitingDialog.dismiss();
            // The hotel id doubles as a status: 1000 opens the detail screen, any other value
            // shows the hotel name as the toast text.
            switch (txhhotelinfo.getId()) {
                default:
                    Toast.makeText(main, txhhotelinfo.getName(), Toast.LENGTH_SHORT).show();
                    return;

                case 1000:
                    main.intent = new Intent(main, Hotel_detail.class);
                    main.intent.putExtra("hotelInfo", txhhotelinfo);
                    main.intent.putExtra("hotelSearch", main.hotelSearch);
                    // In search mode 0 the detail screen also waits for both area flags; other
                    // modes open it at once.
                    if (main.searchMode == 0) {
                        if (main.businessAreasLoaded && main.districtsLoaded) {
                                main.startActivity(main.intent);
                                main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        }
                        return;
                    } else {
                        main.startActivity(main.intent);
                        main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        return;
                    }
            }
        } 
    }

    final HotelcheckMain main;
}
