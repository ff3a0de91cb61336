/*
 * Handles the result of saving a hotel to the collection while the login screen is open. It resets
 * uiHelper.index, dismisses the waiting dialog and shows a success, failure or server message. It
 * then finishes the login activity by name.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

final class CollectHotelReceiver extends BroadcastReceiver {
    final Login login;

    CollectHotelReceiver(Login login) {
        this.login = login;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ApplicationUtil.uiHelper.index = 0;
        int responseCode = intent.getIntExtra("responseCode", 0);
        WaitingDialog.dismiss();
        switch (responseCode) {
            case 1000:
                // A 1000 response only means the call returned. The "isSavaHotel" string decides
                // success, and parseBoolean gives false for a missing or non-"true" value, so that
                // value shows the failure message.
                if (Boolean.parseBoolean(intent.getStringExtra("isSavaHotel"))) {
                    com.umeng.analytics.MobclickAgent.onEvent(this.login, "collecthotel");
                    Toast.makeText(this.login, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.login, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_failed), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other code, including the default 0 when "responseCode" is absent, shows the
                // "message" extra.
                Toast.makeText(this.login, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
    }
}
