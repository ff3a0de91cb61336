/*
 * Handles the reply to sending a hotel order from the local confirmation screen. On code 1000 it
 * records an analytics event and opens the server confirmation screen with the returned order. It
 * then finishes the recent activities. Other codes close the waiting dialog and show the message
 * extra.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.ui.dialog.WaitingDialog;

final class OrderResponseReceiver extends BroadcastReceiver {
	final ConfirmBook_local bookLocal;
	OrderResponseReceiver(ConfirmBook_local bookLocal) {
		super();
		this.bookLocal =bookLocal;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int responseCode = intent.getIntExtra("responseCode", 0);
		switch (responseCode) {
		case 1000:
			com.umeng.analytics.MobclickAgent.onEvent(bookLocal, "sendorder");
			HotelOrder hotelOrder = (HotelOrder) intent.getSerializableExtra("hotelOrder");
			// The waiting dialog is dismissed in each branch before any screen change or toast.
			WaitingDialog.dismiss();
			bookLocal.intent = new Intent(bookLocal, ConfirmBook_server.class);
			bookLocal.intent.putExtra("hotelOrder", hotelOrder);
			bookLocal.startActivity(bookLocal.intent);
			bookLocal.overridePendingTransition(R.anim.in_left, R.anim.out_left);
			// Called only after the confirmation screen has been started and its transition set.
			ApplicationUtil.finishRecentActivities(bookLocal);
			break;
		default:
			WaitingDialog.dismiss();
			Toast.makeText(bookLocal, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
	}
}
