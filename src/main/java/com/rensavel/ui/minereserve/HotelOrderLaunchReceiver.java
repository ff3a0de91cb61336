/*
 * Receives the first-page hotel order result requested from MineMain and decides whether to open
 * the order list screen. The waiting dialog is dismissed for every response before branching.
 */
package com.rensavel.ui.minereserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * 获取酒店订单列表
 * 
 * 
 */
final class HotelOrderLaunchReceiver extends BroadcastReceiver {
    final MineMain mainActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int responseCode = intent.getIntExtra("responseCode", 0);
        WaitingDialog.dismiss();
        switch (responseCode) {
            case 1000:
                // The order list and the total are forwarded as extras. The new Intent is kept in
                // the activity's shared intent field.
                mainActivity.intent = new Intent(mainActivity, MineHotelOrder.class);
                mainActivity.intent.putExtra("HotelOrder",
                        intent.getSerializableExtra("hotelOrderList"));
                int orderCount = intent.getIntExtra("orderTotal", 0);
                // With a total of zero, or no orderTotal extra, no screen opens and a no-orders
                // toast is shown instead.
                if (orderCount > 0) {
                    mainActivity.intent.putExtra("orderCount", orderCount);
                    mainActivity.startActivity(mainActivity.intent);
                    mainActivity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                } else {
                    Toast.makeText(mainActivity, "亲，你当前没有酒店订单！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Toast.makeText(mainActivity, intent.getStringExtra("message"), Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }

    HotelOrderLaunchReceiver(MineMain mineMain) {
        super();
        this.mainActivity = mineMain;
    }

}
