/*
 * Receives the collection-list result broadcast for HotelcheckMain. Code 1000 opens
 * Hotel_MyCollections with the list and its total, or shows a toast when the list is empty; any
 * other code shows the broadcast's message. The waiting dialog is dismissed on every path.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

final class CollectListReceiver extends BroadcastReceiver {

    CollectListReceiver(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing code reads as 0 and takes the error branch.
        switch (intent.getIntExtra("responseCode", 0)) {
            case 1000:
                ArrayList arraylist = (ArrayList)intent.getSerializableExtra("collectList");
                WaitingDialog.dismiss();
                if (arraylist.size() > 0) {
                    main.intent = new Intent(main, com.rensavel.ui.hotelreserve.Hotel_MyCollections.class);
                    main.intent.putExtra("collectList", arraylist);
                    // When no total extra is sent, the list size is used instead.
                    main.intent.putExtra("total", intent.getIntExtra("total", arraylist.size()));
                    main.startActivity(main.intent);
                    main.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                } else {
                    Toast.makeText(main, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_nohotel), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                WaitingDialog.dismiss();
                Toast.makeText(main, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    final HotelcheckMain main;
}
