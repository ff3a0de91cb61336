/*
 * On a long press, switches SelectPerson into edit mode for the pressed passenger. It stores the
 * position, sets editMode and opens the add-person form filled with that person.
 */
package com.rensavel.ui.flightreserve;

import android.view.View;
import android.widget.AdapterView;

/**
 * 乘机人长按
 */
final class PersonItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final SelectPerson personSelect;

  /**
   * @param personSelect 人员选择
   */
  PersonItemLongClickListener(SelectPerson personSelect) {

    this.personSelect = personSelect;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

    this.personSelect.updateOkButtonVisibility();
    this.personSelect.position = position;
    this.personSelect.editMode = true;
    this.personSelect.openAddPerson(this.personSelect.personAdapter
        .getPerson(position));
    // Returning true consumes the long press, so no ordinary item click follows it.
    return true;
  }

}
