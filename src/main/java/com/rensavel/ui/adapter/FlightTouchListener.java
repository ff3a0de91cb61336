package com.rensavel.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.rensavel.entity.TxAirFlight;

final class FlightTouchListener
  implements View.OnTouchListener
{
  final FlightFilterAdapter adapter;
  private final TxAirFlight flight;

  FlightTouchListener(FlightFilterAdapter adapter, TxAirFlight flight)
  {
    this.adapter = adapter;
    this.flight = flight;
  }

  /**
   * ACTION_UP is reported with space index 0. It fires on every release, and a listener
   * must be set first.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    int i = event.getAction();
    switch (i)
    {
    case MotionEvent.ACTION_UP:
      this.adapter.selectListener.onFlightSelected(this.flight, 0);
      break;
    default:
      break;
    }
    return false;
  }
}
