/*
 * Manages rows of the checkinOrContact table, each a person tied to a user id and a user category.
 * Of the code here, only loadPersons creates that table, so the other methods expect it to exist
 * already. loadPersons also moves any rows found in a per-user table named user plus the id into
 * checkinOrContact, drops that table, and then returns the matching persons. insertPerson adds one
 * row and returns its personId, deletePersons removes rows by id in one transaction, and
 * updatePerson rewrites one row's fields.
 */
package com.rensavel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.rensavel.entity.Person;

import java.util.ArrayList;

public final class PersonDao {

	/**
	 * The new id is read from the last row of a full-table query rather than from the insert
	 * itself, relying on the autoincrement personId to put the new row last. On SQLException the
	 * result is -1.
	 */
	public static int insertPerson(final Context context, Person person, int userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		int personId;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();
			int userCategory = person.getUserCategory();
			String username = person.getUsername();
			int userType = person.getUserType();
			String phone = person.getPhone();
			String certificateNum = person.getCertificateNum();
			String certificateType = person.getCertificateType();
			String sql = "insert into checkinOrContact" +
					"(userCategory,username,userType,phone,certificateNum,certificateType,userId)" +
					"values(?,?,?,?,?,?,?)";
			db.execSQL(sql, new Object[] { userCategory, username, userType, phone,
					certificateNum, certificateType, userId });
			cursor = db.query("checkinOrContact", null, null, null, null, null, null);
			cursor.moveToLast();
			personId = cursor.getInt(cursor.getColumnIndex("personId"));
		} catch (SQLException e) {
			e.printStackTrace();
			personId = -1;
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return personId;
	}
	
	/**
	 * Deletes every id in one transaction, so a SQLException on any id leaves all rows in place.
	 * An id with no row is skipped without error, and an empty list commits an empty transaction.
	 */
	public static void deletePersons(Context context, ArrayList<Integer> ids) {
		SQLiteDatabase db = null;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();
			db.beginTransaction();
			for (Integer id : ids) {
				String sql = "delete from checkinOrContact where personId=?";
				db.execSQL(sql, new Object[] { id });
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// Open only if a delete threw, so ending here rolls back the deletes already done.
				if (db.inTransaction()) {
					db.endTransaction();
				}
				db.close();
			}
		}
	}

	public static ArrayList<Person> loadPersons(final Context context, int userCategory, int userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<Person> persons = new ArrayList<Person>();
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();

			// personId is the autoincrement key that insertPerson reads back and that
			// deletePersons and updatePerson match on.
			db.execSQL("create table if not exists checkinOrContact" +
					"(personId integer primary key autoincrement,userCategory integer, "
					+ "username varchar(20),userType integer,phone varchar(20), "
					+ "certificateNum varchar(30),certificateType varchar(30),userId integer)");

			// Example: userId 7 reads table user7. If that table does not exist, the query throws
			// SQLException, and the catch still runs collectPersons, so the caller gets whatever
			// checkinOrContact already holds.
			cursor = db.query("user" + userId, null, null, null, null, null, null);

			db.beginTransaction();
			// Each copied row keeps its own userCategory; the userCategory argument only filters
			// the final read.
			while (cursor.moveToNext()) {
				String username = cursor.getString(cursor.getColumnIndex("username"));
				int _userCategory = cursor.getInt(cursor.getColumnIndex("userCategory"));
				int userType = cursor.getInt(cursor.getColumnIndex("userType"));
				String phone = cursor.getString(cursor.getColumnIndex("phone"));
				String certificateNum = cursor.getString(cursor.getColumnIndex("certificateNum"));
				String certificateType = cursor.getString(cursor.getColumnIndex("certificateType"));
				String sql = "insert into checkinOrContact" +
						"(userCategory,username,userType,phone,certificateNum,certificateType,userId)" +
						"values(?,?,?,?,?,?,?)";
				db.execSQL(sql, new Object[] { _userCategory, username, userType, phone,
						certificateNum, certificateType, userId });
			}

			db.setTransactionSuccessful();
			db.endTransaction();

			// The drop runs only after the copy commits, so rows are moved once. A later call
			// finds no such table and goes through the catch path.
			db.execSQL("drop table if exists user" + userId);

			collectPersons(db, persons, userCategory, userId);
		} catch (SQLException e) {
			e.printStackTrace();
			collectPersons(db, persons, userCategory, userId);
		}finally {
			if (db != null) {
				// Open only if a copy insert threw, so ending without success discards all copied
				// rows, and the drop above was never reached, leaving the source table in place.
				if (db.inTransaction()) {
					db.endTransaction();
				}
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return persons;
	}
	
	/**
	 * Adds matching rows to persons; userCategory is taken from the argument, not read back from
	 * each row.
	 */
	private static void collectPersons(SQLiteDatabase db, ArrayList<Person> persons, int userCategory, int userId) {
		// Both filter values are bound as strings, and SQLite's integer affinity on those columns
		// converts them for the comparison.
		Cursor cursor = db.query("checkinOrContact", null, "userCategory=? and userId=?", 
				new String[] { String.valueOf(userCategory), String.valueOf(userId) }, null, null, null);
		while (cursor.moveToNext()) {
			int personId = cursor.getInt(cursor.getColumnIndex("personId"));
			String username = cursor.getString(cursor.getColumnIndex("username"));
			int userType = cursor.getInt(cursor.getColumnIndex("userType"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String certificateNum = cursor.getString(cursor.getColumnIndex("certificateNum"));
			String certificateType = cursor.getString(cursor.getColumnIndex("certificateType"));
			Person p = new Person(userCategory, personId, username, userType, phone, certificateNum, certificateType);
			persons.add(p);
		}
		// Closed here because the caller's finally closes only its own cursor.
		cursor.close();
	}

	/**
	 * Rewrites the editable fields of the row whose personId matches, leaving userCategory and
	 * userId unchanged. An absent id changes nothing, and errors are only printed.
	 */
	private static void updatePerson(Context context, Person person) {
		SQLiteDatabase db = null;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();
			String sql = "update checkinOrContact set username=?,userType=?,phone=?,certificateNum=?,certificateType=? where personId=?";
			db.execSQL(sql, new Object[] { person.getUsername(), person.getUserType(), person.getPhone(),
					person.getCertificateNum(), person.getCertificateType(), person.getPersonId() });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
