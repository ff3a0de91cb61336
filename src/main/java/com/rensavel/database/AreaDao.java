/*
 * Stores and reads back the business areas and districts of one city in the business and district
 * tables of the shared SQLite file. saveAreas writes both lists in one transaction. loadAreas
 * queries each table by city id and returns the two lists in a map. The city id is written and
 * matched as a string, to suit the varchar cityId column that DatabaseHelper creates for these
 * tables. Each call opens its own helper and closes the database before returning.
 */
package com.rensavel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.rensavel.entity.BusinessArea;
import com.rensavel.entity.District;

import java.util.ArrayList;
import java.util.HashMap;

public final class AreaDao {

	/**
	 * Only appends rows and deletes nothing first, so saving the same city twice stores each area
	 * twice. Both loops share one transaction, so a SQLException in any insert discards every row
	 * of the call; the exception is only printed, and the caller is not told.
	 */
	public static void saveAreas(final Context context, final int cityId, final ArrayList<District> districts,
			final ArrayList<BusinessArea> business) {
		SQLiteDatabase db = null;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();

			String cityId_ = String.valueOf(cityId);
			db.beginTransaction();
			for (BusinessArea area : business) {
				int area_id = area.getId();
				String name = area.getName();
				String sql = "insert into business(cityId, business_id, business_name) values(?,?,?)";
				db.execSQL(sql, new Object[] { cityId_, area_id, name });
			}
			for (District district : districts) {
				int district_id = district.getDistrictId();
				String name = district.getDistrictName();
				String sql = "insert into district(cityId, district_id, district_name)" +
						"values(?,?,?)";
				db.execSQL(sql, new Object[] { cityId_, district_id, name });
			}

			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				// A transaction is still open here only when an insert threw before
				// endTransaction, so ending it without the success flag rolls back the partial
				// writes.
				if (db.inTransaction()) {
					db.endTransaction();
				}
				db.close();
			}
		}
	}

	/**
	 * Both keys are put only after both queries finish, so on any exception the caller gets an
	 * empty map, not null. Example: cityId 5 is matched as "5", and each row becomes an entity
	 * carrying the int 5.
	 */
	public static HashMap<String, Object> loadAreas(final Context context, final int cityId) {
		SQLiteDatabase db = null;
		Cursor businessCursor = null, districtCursor = null;
		ArrayList<BusinessArea> businessAreas = null;
		ArrayList<District> districts = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getReadableDatabase();
			String cityId_ = String.valueOf(cityId);
			businessCursor = db.query("business", null, "cityId=?", new String[] { cityId_ }, null, null, null);
			businessAreas = new ArrayList<BusinessArea>();
			while (businessCursor.moveToNext()) {
				int business_id = businessCursor.getInt(businessCursor.getColumnIndex("business_id"));
				String name = businessCursor.getString(businessCursor.getColumnIndex("business_name"));
				businessAreas.add(new BusinessArea(cityId, business_id, name));
			}
			districtCursor = db.query("district", null, "cityId=?", new String[] { cityId_ }, null, null, null);
			districts = new ArrayList<District>();
			while (districtCursor.moveToNext()) {
				int district_id = districtCursor.getInt(districtCursor.getColumnIndex("district_id"));
				String name = districtCursor.getString(districtCursor.getColumnIndex("district_name"));
				districts.add(new District(cityId, district_id, name));
			}
			map.put("business", businessAreas);
			map.put("district", districts);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (businessCursor != null) {
				businessCursor.close();
			}
			if (districtCursor != null) {
				districtCursor.close();
			}
		}
		return map;
	}
}
