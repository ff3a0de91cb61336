/*
 * Mirrors CollectHotelReceiver for the registration screen. It resets uiHelper.index, dismisses
 * the waiting dialog and reports the save-to-collection outcome. It then closes the Regist screen
 * through finishActivityAndPrevious.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

final class RegistCollectHotelReceiver extends BroadcastReceiver {
    final Regist regist;

    RegistCollectHotelReceiver(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ApplicationUtil.uiHelper.index = 0;
        int responseCode = intent.getIntExtra("responseCode", 0);
        WaitingDialog.dismiss();
        switch (responseCode) {
            case 1000:
                // Success needs both code 1000 and an "isSavaHotel" value that parseBoolean reads
                // as true. A missing value counts as failed.
                if (Boolean.parseBoolean(intent.getStringExtra("isSavaHotel"))) {
                    com.umeng.analytics.MobclickAgent.onEvent(this.regist, "collecthotel");
                    Toast.makeText(this.regist, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.regist, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_failed), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other codes, or 0 when "responseCode" is absent, show the "message" extra.
                Toast.makeText(this.regist, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
        // The screens are closed after every outcome, including a failed save.
        ApplicationUtil.finishActivityAndPrevious(this.regist);
    }
}
