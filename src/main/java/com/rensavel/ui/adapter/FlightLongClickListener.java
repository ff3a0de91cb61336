/*
 * Toggles expansion of its row's position on a long press.
 */
package com.rensavel.ui.adapter;

import android.view.View;

final class FlightLongClickListener
  implements View.OnLongClickListener
{
  final FlightFilterAdapter adapter;
  private final int position;

  FlightLongClickListener(FlightFilterAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final boolean onLongClick(View view)
  {
    this.adapter.toggleSelection(this.position);
    // Returns false, leaving the long click unconsumed.
    return false;
  }
}
