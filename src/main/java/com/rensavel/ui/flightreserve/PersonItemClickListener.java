/*
 * Toggles the checked state of the tapped passenger row. The position from the ListView is used
 * directly as the index into SelectPerson.personAdapter.
 */
package com.rensavel.ui.flightreserve;

import android.view.View;
import android.widget.AdapterView;

/**
 * 乘机人选择
 */
final class PersonItemClickListener implements AdapterView.OnItemClickListener {
  final SelectPerson personSelect;

  /**
   * @param personSelect 人员选择
   */
  PersonItemClickListener(SelectPerson personSelect) {

    this.personSelect = personSelect;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    this.personSelect.personAdapter.toggleChecked(position);
  }

}
