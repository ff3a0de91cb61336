/*
 * Handles broadcasts for Map_View by their myAction extra. A hotel detail with id 1000 opens
 * Hotel_detail with the hotel and current search, other ids show the hotel name as a toast, and a
 * hotel list result replaces the hotels shown on the map. Other actions are ignored.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.R;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

final class MapReceiver extends BroadcastReceiver {

    MapReceiver(Map_View map_view) {
        view = map_view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String s = intent.getStringExtra("myAction");
        // Constant-first equals, so a missing myAction matches no branch.
        if ("hotelDetail".equals(s)) {
            TXHHotelInfo txhhotelinfo = (TXHHotelInfo)intent.getSerializableExtra("hotelDetail");
            WaitingDialog.dismiss();
            switch (txhhotelinfo.getId()) {
                default:
                    Toast.makeText(view, txhhotelinfo.getName(), Toast.LENGTH_SHORT).show();
                    return;
                    
                case 1000:
                    view.intent = new Intent(view, Hotel_detail.class);
                    view.intent.putExtra("hotelInfo", txhhotelinfo);
                    view.intent.putExtra("hotelSearch", view.hotelSearch);
                    view.startActivity(view.intent);
                    view.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                    return;
            }
        }
        if ("HotelList".equals(s)) {
            ArrayList arraylist = (ArrayList)intent.getSerializableExtra("hotelSearchList");
            // An empty or missing list keeps the hotels already on the map; the waiting dialog
            // closes either way.
            if (arraylist != null && arraylist.size() > 0) {
                view.hotels.clear();
                // Clear then addAll refills the existing hotels list instead of replacing the
                // object.
                view.hotels.addAll(arraylist);
                view.showHotels();
            }
            WaitingDialog.dismiss();
            return;
        }
    }

    final Map_View view;
}
