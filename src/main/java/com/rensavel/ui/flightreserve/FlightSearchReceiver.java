/*
 * Handles the flight-search broadcast for FlightMain. On success it dismisses the waiting dialog
 * and either opens FlightSelect with the returned flight list or shows a no-flights toast. On any
 * other code it shows the message carried by the broadcast.
 */
package com.rensavel.ui.flightreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

final class FlightSearchReceiver extends BroadcastReceiver {
	final FlightMain flightMain;

	FlightSearchReceiver(FlightMain flightMain) {
		this.flightMain = flightMain;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		int responseCode = intent.getIntExtra("responseCode", 0);
		switch(responseCode) {
		case 1000:
			// A missing size extra counts as 0, so the no-flights toast shows.
			int size = intent.getIntExtra("size", 0);
			WaitingDialog.dismiss();
			if(size > 0) {
				flightMain.intent = new Intent(flightMain, FlightSelect.class);
				flightMain.intent.putExtra("AirflightList", intent.getSerializableExtra("AirflightList"));
				flightMain.startActivity(flightMain.intent);
				flightMain.overridePendingTransition(R.anim.in_left, R.anim.out_left);
			} else {
				Toast.makeText(flightMain, ApplicationUtil.getAppContext().getString(R.string.flight_select_noplane), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			WaitingDialog.dismiss();
			// Every non-success code lands here, including a missing responseCode, which reads as
			// 0.
			Toast.makeText(this.flightMain, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}

	}
}
