/*
 * On reset, restores FlightSelect.selected from a clone of backupSelected, so later dialog edits
 * leave the backup array untouched. The flight list is not refiltered here.
 */
package com.rensavel.ui.flightreserve;

import android.content.DialogInterface;

/**
 * 航空公司选择重置
 */
final class ResetChoiceListener implements DialogInterface.OnClickListener {
  final FlightSelect flightSelect;

  /**
   * @param flightSelect 航班选择
   */
  ResetChoiceListener(FlightSelect flightSelect) {

    this.flightSelect = flightSelect;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    flightSelect.selected = flightSelect.backupSelected.clone();
  }

}
