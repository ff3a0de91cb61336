/*
 * Runnable that deletes the passengers whose ids are held in SelectPerson.deletedIds, through
 * PersonDao, passing the SelectPerson itself as the first argument.
 */
package com.rensavel.ui.flightreserve;

import com.rensavel.database.PersonDao;

/**
 * 删除乘机人数据库
 */
final class DeleteCheckedPersonsTask implements Runnable {
  final SelectPerson personSelect;

  /**
   * @param personSelect 人员选择
   */
  DeleteCheckedPersonsTask(SelectPerson personSelect) {

    this.personSelect = personSelect;
  }

  @Override
  public final void run() {
    PersonDao.deletePersons(this.personSelect, this.personSelect.deletedIds);
  }

}
