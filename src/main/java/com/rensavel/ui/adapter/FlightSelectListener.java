/*
 * Receives a chosen flight and space index: 0 for the main row, otherwise a fare row.
 */
package com.rensavel.ui.adapter;

import com.rensavel.entity.TxAirFlight;

public abstract interface FlightSelectListener
{
  public abstract void onFlightSelected(TxAirFlight flight, int spaceIndex);
}
