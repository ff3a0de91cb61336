/*
 * Handles the broadcast carrying a room booking result for the hotel detail screen. It closes the
 * waiting dialog, and when the booking's id is 1000 it opens the booking form with the booking and
 * the request info kept in the shared UI helper's tag. Any other id shows the booking's name as a
 * toast.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.dialog.WaitingDialog;

final class BookingReceiver extends BroadcastReceiver {
	final Hotel_detail detail;
	BookingReceiver(Hotel_detail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		HotelBooking hotelBooking = (HotelBooking) intent.getSerializableExtra("hotelBooking");
		WaitingDialog.dismiss();
		// The booking's id carries the response code, and for any code other than 1000 its name is
		// shown as the message.
		switch (hotelBooking.getId()) {
		case 1000:
			com.umeng.analytics.MobclickAgent.onEvent(detail, "chooseroom");
			detail.intent = new Intent(detail, BookDetail_1.class);
			detail.intent.putExtra("hotelBooking", hotelBooking);
			// The request info is handed over through the shared tag and cleared once read, so the
			// next booking result starts from an empty tag.
			RequestInfo requestInfo = (RequestInfo) ApplicationUtil.uiHelper.tag;
			detail.intent.putExtra("requestInfo", requestInfo);
			ApplicationUtil.uiHelper.tag = null;
			detail.startActivity(detail.intent);
			detail.overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		default:
			Toast.makeText(detail, hotelBooking.getName(), Toast.LENGTH_SHORT).show();
		}
	}
}
