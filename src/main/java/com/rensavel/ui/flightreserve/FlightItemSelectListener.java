/*
 * Handles a tap on one space entry of a flight. It shows the waiting dialog and starts
 * DownloadService with flag GetFlightInfo and that entry's flight id. FlightDetailReceiver is the
 * code that later dismisses the dialog.
 */
package com.rensavel.ui.flightreserve;

import android.content.Intent;

import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.adapter.FlightSelectListener;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

/**
 * 航班选项点击
 */
final class FlightItemSelectListener implements FlightSelectListener {
  final FlightSelect flightSelect;

  /**
   * @param flightSelect 航班选择
   */
  FlightItemSelectListener(FlightSelect flightSelect) {

    this.flightSelect = flightSelect;
  }

  @Override
  public final void onFlightSelected(TxAirFlight flight, int spacePosition) {

    // The dialog goes up before the service starts, so it covers the whole request. The shared
    // FlightSelect.intent field is overwritten with the service intent.
    WaitingDialog.show(this.flightSelect);
    this.flightSelect.intent = new Intent(this.flightSelect,
        DownloadService.class);
    this.flightSelect.intent.putExtra("flag", "GetFlightInfo");
    // spacePosition must be a valid index into the space list.
    this.flightSelect.intent.putExtra("flightId", flight.getSpaceList()
        .get(spacePosition).getFlightId());
    this.flightSelect.startService(this.flightSelect.intent);
  }

}
