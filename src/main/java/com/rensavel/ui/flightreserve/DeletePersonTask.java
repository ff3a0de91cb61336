package com.rensavel.ui.flightreserve;

import com.rensavel.database.PersonDao;

import java.util.ArrayList;

/**
 * Deletes the given persons through PersonDao.
 */
final class DeletePersonTask implements Runnable {
	private final ArrayList persons;
	final AddPerson addPerson;
	
	DeletePersonTask(AddPerson addPerson, ArrayList persons) {
		this.addPerson = addPerson;
		this.persons = persons;
	}

	@Override
	public final void run() {
		PersonDao.deletePersons(addPerson, persons);
	}
}
