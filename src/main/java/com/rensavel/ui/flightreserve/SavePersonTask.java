package com.rensavel.ui.flightreserve;

import com.rensavel.database.PersonDao;

import java.util.ArrayList;

/**
 * Despite the name, run deletes the given persons through PersonDao.
 */
final class SavePersonTask implements Runnable {
	private final ArrayList persons;
	final AddPerson addPerson;
	
	SavePersonTask(AddPerson addPerson, ArrayList persons) {
		this.addPerson = addPerson;
		this.persons = persons;
	}

	@Override
	public final void run() {
		PersonDao.deletePersons(addPerson, persons);
	}
}
