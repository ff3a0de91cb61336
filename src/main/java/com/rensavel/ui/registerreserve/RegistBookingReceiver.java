/*
 * Mirrors BookingRoomReceiver for the registration screen. On code 1000 it opens BookDetail_1 with
 * the booking and the RequestInfo held in uiHelper.tag, and otherwise it shows the booking's name.
 * It ends with finishActivityAndPrevious on the Regist screen instead of finishing one activity by
 * name.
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

final class RegistBookingReceiver extends BroadcastReceiver {
    final Regist regist;

    RegistBookingReceiver(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Resetting the index here means a later login on this path starts in the plain case 0
        // again.
        ApplicationUtil.uiHelper.index = 0;
        HotelBooking hotelBooking = (HotelBooking) intent.getSerializableExtra("hotelBooking");
        // The id field carries the result code, and the name field carries the text for the
        // non-1000 toast.
        int resultCode = hotelBooking.getId();
        WaitingDialog.dismiss();
        switch (resultCode) {
            case 1000:
                com.umeng.analytics.MobclickAgent.onEvent(this.regist, "chooseroom");
                this.regist.serviceIntent = new Intent(this.regist, BookDetail_1.class);
                this.regist.serviceIntent.putExtra("hotelBooking", hotelBooking);
                RequestInfo requestInfo = (RequestInfo) ApplicationUtil.uiHelper.tag;
                this.regist.serviceIntent.putExtra("requestInfo", requestInfo);
                // tag is cleared once its RequestInfo has been copied into the intent, so the
                // request is not reused.
                ApplicationUtil.uiHelper.tag = null;
                this.regist.startActivity(this.regist.serviceIntent);
                this.regist.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                break;
            default:
                Toast.makeText(this.regist, hotelBooking.getName(), Toast.LENGTH_SHORT).show();
                break;
        }
        // This runs whatever the code, so the Regist screen and whatever finishActivityAndPrevious
        // treats as the one before it are closed after any booking result.
        ApplicationUtil.finishActivityAndPrevious(this.regist);
    }
}
