/*
 * Reports a click on an expanded fare row to the adapter's FlightSelectListener along with its
 * flight.
 */
package com.rensavel.ui.adapter;

import android.view.View;

import com.rensavel.entity.TxAirFlight;

final class FlightClickListener
  implements View.OnClickListener
{
  final FlightFilterAdapter adapter;
  private final TxAirFlight flight;
  private final int spaceIndex;

  FlightClickListener(FlightFilterAdapter adapter, TxAirFlight flight, int spaceIndex)
  {
    this.adapter = adapter;
    this.flight = flight;
    this.spaceIndex = spaceIndex;
  }

  public final void onClick(View view)
  {
    // Row m displays space entry m + 1, so the reported index is the entry's position in
    // getSpaceList.
    this.adapter.selectListener.onFlightSelected(this.flight, 1 + this.spaceIndex);
  }
}
