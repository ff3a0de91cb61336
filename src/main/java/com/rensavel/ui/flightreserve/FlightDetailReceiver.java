/*
 * Receives the flight-detail broadcast and closes the waiting dialog. It then either opens the
 * booking screen for the received flight or shows that flight's name as a short toast.
 */
package com.rensavel.ui.flightreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.R;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * 航班详情广播事件监听
 */
final class FlightDetailReceiver extends BroadcastReceiver {
  final FlightSelect flightSelect;

  /**
   * @param flightSelect 航班选择
   */
  FlightDetailReceiver(FlightSelect flightSelect) {
    this.flightSelect = flightSelect;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {

    TxAirFlight flight = (TxAirFlight) intent.getSerializableExtra("txAirFlight");
    WaitingDialog.dismiss();

    // Only an id of 1000 proceeds. That flight is stored in the static FlightSelect.selectedFlight
    // before Flight_Book_1 starts with a slide animation. Any other id shows flight.getName()
    // instead.
    switch (flight.getId()) {
      case 1000:
          FlightSelect.selectedFlight = flight;
          this.flightSelect.intent = new Intent(this.flightSelect, Flight_Book_1.class);
          this.flightSelect.startActivity(this.flightSelect.intent);
          this.flightSelect.overridePendingTransition(R.anim.in_left, R.anim.out_left);
          break;
      default:
          Toast.makeText(this.flightSelect, flight.getName(),
            Toast.LENGTH_SHORT).show();
          break;
    }
  }

}
