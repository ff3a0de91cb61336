/*
 * Keeps FlightSelect.selected in step with the airline multi-choice dialog, where entry 0 stands
 * for all airlines.
 */
package com.rensavel.ui.flightreserve;

import android.content.DialogInterface;

/**
 * 航空公司选项
 */
final class CompanyChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
  final FlightSelect flightSelect;

  /**
   * @param flightSelect 航班选择
   */
  CompanyChoiceListener(FlightSelect flightSelect) {

    this.flightSelect = flightSelect;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked) {

    // Checking entry 0 selects every entry. Unchecking any other entry also clears entry 0,
    // because "all" no longer holds. Unchecking entry 0 itself changes nothing here.
    if (which == 0) {
      if (isChecked) {
        this.flightSelect.selectAll();
      }
    } else {
      if (!isChecked) {
        this.flightSelect.selected[0] = false;
      }
      this.flightSelect.selected[which] = isChecked;
    }
  }

}
