/*
 * Opens the shared SQLite file under the name each DAO passes, at schema version 1, and creates
 * the city, business and district tables.
 */
package com.rensavel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

	public DatabaseHelper(final Context context, final String dbName) {
		super(context, dbName, null, 1);
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {		
			db.execSQL("create table if not exists city (cityId integer, cityName varchar(30),cityPingYing varchar(30),cityCode varchar(20),isHot varchar(20))");
			// cityId is varchar here but integer in city, which is why the area DAO writes and
			// matches it as a string.
			db.execSQL("create table if not exists business (cityId varchar(20), business_id integer,business_name varchar(30))");
			db.execSQL("create table if not exists district (cityId varchar(20), district_id integer,district_name varchar(30))");
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Every statement in onCreate uses if not exists, so an upgrade keeps existing tables and
		// their rows and only adds missing tables.
		onCreate(db);
	}

}
