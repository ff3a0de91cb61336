/*
 * Runnable that hands the stored id list and the AddPerson screen to PersonDao.deletePersons when
 * run, so the deletion happens on whichever thread runs it.
 */
package com.rensavel.ui.flightreserve;

import com.rensavel.database.PersonDao;

import java.util.ArrayList;

/**
 * Deletes the persons with the given ids through PersonDao.
 */
final class DeletePersonTask implements Runnable {
	private final ArrayList personIds;
	final AddPerson addPerson;
	
	DeletePersonTask(AddPerson addPerson, ArrayList personIds) {
		this.addPerson = addPerson;
		this.personIds = personIds;
	}

	@Override
	public final void run() {
		PersonDao.deletePersons(addPerson, personIds);
	}
}
