/*
 * Handles the booking-info result while the login screen is open. It resets the shared uiHelper
 * index and closes the waiting dialog. On code 1000 it opens BookDetail_1 with the returned
 * booking and the RequestInfo held in uiHelper.tag; any other code shows the booking's name as a
 * toast. The login activity is finished by name in both cases.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.hotelreserve.BookDetail_1;

final class BookingRoomReceiver extends BroadcastReceiver {
    final Login login;

    BookingRoomReceiver(Login login) {
        this.login = login;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Index 0 is the plain-login case in LoginResponseReceiver, so resetting it here stops a
        // later login from resuming this booking flow.
        ApplicationUtil.uiHelper.index = 0;
        HotelBooking hotelBooking = (HotelBooking) intent.getSerializableExtra("hotelBooking");
        // The result code travels in the booking's id field, and its name field holds the text
        // shown when the code is not 1000.
        int resultCode = hotelBooking.getId();
        WaitingDialog.dismiss();
        switch (resultCode) {
            case 1000:
                com.umeng.analytics.MobclickAgent.onEvent(this.login, "chooseroom");
                this.login.serviceIntent = new Intent(this.login, BookDetail_1.class);
                this.login.serviceIntent.putExtra("hotelBooking", hotelBooking);
                RequestInfo requestInfo = (RequestInfo) ApplicationUtil.uiHelper.tag;
                this.login.serviceIntent.putExtra("requestInfo", requestInfo);
                // Clearing tag after reading it means the held request is passed on only once.
                ApplicationUtil.uiHelper.tag = null;
                this.login.startActivity(this.login.serviceIntent);
                this.login.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                break;
            default:
                Toast.makeText(this.login, hotelBooking.getName(), Toast.LENGTH_SHORT).show();
                break;
        }
        // This runs on success and failure alike, so the login screen is closed either way.
        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
    }
}
