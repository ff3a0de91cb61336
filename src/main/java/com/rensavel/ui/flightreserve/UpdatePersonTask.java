/*
 * Runnable that writes AddPerson's current person back to its checkinOrContact row in tianxia.db,
 * matched by personId.
 */
package com.rensavel.ui.flightreserve;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.rensavel.database.DatabaseHelper;
import com.rensavel.entity.Person;

final class UpdatePersonTask implements Runnable {
	final AddPerson addPerson;
	
	UpdatePersonTask(AddPerson addPerson) {
		this.addPerson = addPerson;
	}

	@Override
	public final void run() {
		Person person = addPerson.person;
		SQLiteDatabase database = null;

		try {
			// Opens the database with AddPerson as context. Only android.database.SQLException is
			// caught and printed, and once opened the database is closed in every case.
			database = new DatabaseHelper(addPerson, "tianxia.db").getWritableDatabase();
			// Bound values follow the placeholder order, with personId last for the where clause.
			database.execSQL("update checkinOrContact set username=?,userType=?,phone=?,certificateNum=?,certificateType=? where personId=?",
					new Object[]{person.getUsername(), Integer.valueOf(person.getUserType()),
							person.getPhone(), person.getCertificateNum(), person.getCertificateType(), Integer.valueOf(person.getPersonId())});
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if(database != null) {
				database.close();
			}
		}
	}
}
