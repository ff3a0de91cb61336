/*
 * Handles the collection list fetched after login. On code 1000 with a non-empty list it opens
 * Hotel_MyCollections with the list and a total; an empty list or any other code shows a toast
 * instead. It resets uiHelper.index first and finishes the login activity by name at the end.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.hotelreserve.Hotel_MyCollections;

import java.util.ArrayList;

final class CollectListReceiver extends BroadcastReceiver {
    final Login login;

    CollectListReceiver(Login login) {
        this.login = login;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ApplicationUtil.uiHelper.index = 0;
        int responseCode = intent.getIntExtra("responseCode", 0);
        switch (responseCode) {
            case 1000:
                // The list is read before the dialog closes; a missing "collectList" extra would
                // make the size check below throw.
                ArrayList collectList = (ArrayList) intent.getSerializableExtra("collectList");
                WaitingDialog.dismiss();
                if (collectList.size() > 0) {
                    this.login.serviceIntent = new Intent(this.login, Hotel_MyCollections.class);
                    this.login.serviceIntent.putExtra("collectList", collectList);
                    // If there is no "total" extra, the list size is used, so 12 fetched items
                    // with no total give a total of 12.
                    this.login.serviceIntent.putExtra("total", intent.getIntExtra("total", collectList.size()));
                    this.login.startActivity(this.login.serviceIntent);
                    this.login.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                } else {
                    // An empty list shows the no-hotel message and finishes the login screen here,
                    // before the shared finish call after the switch.
                    Toast.makeText(this.login, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_nohotel), Toast.LENGTH_SHORT).show();
                    ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
                }
                break;
            default:
                WaitingDialog.dismiss();
                Toast.makeText(this.login, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
        // This is reached on every path, so the login screen is closed whether or not the
        // collection screen opened.
        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
    }
}
