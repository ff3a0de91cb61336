/*
 * Applies the airline choices when the dialog is confirmed. If nothing is chosen, selected reverts
 * to a clone of backupSelected. Otherwise the flight list is refiltered, but only when the choices
 * differ from backupSelected.
 */
package com.rensavel.ui.flightreserve;

import android.content.DialogInterface;

/**
 * 航空公司选项确认
 */
final class ConfirmChoiceListener implements DialogInterface.OnClickListener {
  final FlightSelect flightSelect;

  /**
   * @param flightSelect 航班选择
   */
  ConfirmChoiceListener(FlightSelect flightSelect) {

    this.flightSelect = flightSelect;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {

    if (this.flightSelect.isNoneSelected()) {

      this.flightSelect.selected = this.flightSelect.backupSelected.clone();

    } else {
      // Setting entry 0 makes ticking every airline one by one count as "all", so it takes the
      // resetAndSort path below rather than filterByCheckedCompanies.
      if (this.flightSelect.isAllSelected()) {// 选择全部

        this.flightSelect.selected[0] = true;
      }

      if (this.flightSelect.isChanged(
          this.flightSelect.backupSelected)) {

        if (this.flightSelect.selected[0]) {
          this.flightSelect.adapter.resetAndSort(this.flightSelect.sortMode);
        } else {
          this.flightSelect.adapter.filterByCheckedCompanies(this.flightSelect.selected,
              this.flightSelect.sortMode);
        }
      }
    }
  }
}
