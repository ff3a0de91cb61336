/*
 * Keeps the city list in the city table. saveCities replaces the whole table with a given list,
 * loadCities reads every row back as City objects, and findCityId looks up one id by exact name.
 * Each method builds its own DatabaseHelper on the shared file and closes the database in finally,
 * so the methods share no state and can be called in any order. loadCities and findCityId turn
 * failures into null or -1, while saveCities only prints them.
 */
package com.rensavel.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.rensavel.entity.City;

import java.util.ArrayList;

public final class CityDao {

	/**
	 * Returns an empty list when the table has no rows but null on SQLException. The query sets no
	 * order, so the list follows whatever order SQLite returns.
	 */
	public static ArrayList<City> loadCities(final Context context) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ArrayList<City> cities = null;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getReadableDatabase();
			cursor = db.query("city", null, null, null, null, null, null);
			cities = new ArrayList<City>();
			while (cursor.moveToNext()) {
				int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
				String cityName = cursor.getString(cursor.getColumnIndex("cityName"));
				String cityPingYing = cursor.getString(cursor.getColumnIndex("cityPingYing")); // 城市名称拼音 
				String cityCode = cursor.getString(cursor.getColumnIndex("cityCode"));// 城市编码
				String isHot = cursor.getString(cursor.getColumnIndex("isHot"));  //是否是热门城市
				cities.add(new City(cityId, cityName, cityPingYing, cityCode, isHot));
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return cities;
	}

	public static void saveCities(final Context context, final ArrayList<City> cities) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getWritableDatabase();
			// This query only checks whether any row exists, so the delete below runs only when
			// there is something to remove.
			cursor = db.query("city", null, null, null, null, null, null);
			db.beginTransaction();
			if (cursor.moveToNext()) {
				// This delete runs inside the transaction, so if a later insert fails, the old
				// rows stay.
				db.execSQL("delete from city");
			}
			for (City city : cities) {
				int cityId = city.getCityId();
				String cityName = city.getCityName();
				String cityPingYing = city.getCityPingYing(); // 城市名称拼音 
				String cityCode = city.getCitySanZiMa();// 城市编码
				// isHot is stored in a varchar column, so it is written in its string form, and
				// loadCities passes that string back to City unchanged.
				String isHot = String.valueOf(city.getIsHot());  //是否是热门城市
				String sql = "insert into city(cityId,cityName,cityPingYing,cityCode,isHot)values(?,?,?,?,?)";
				db.execSQL(sql, new Object[] { cityId, cityName, cityPingYing, cityCode, isHot });
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				if (db.inTransaction()) {
					db.endTransaction();
				}
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	
	/**
	 * Matches the name exactly and takes the first matching row. A name with no row gives -1, and
	 * so does any exception, so -1 cannot tell a missing city from a failed read.
	 */
	public static int findCityId(final Context context, String cityName) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			int cityId ;
			DatabaseHelper helper = new DatabaseHelper(context, "tianxia.db");
			db = helper.getReadableDatabase();
			cursor = db.rawQuery("select * from city where cityName=?",
					new String[] { cityName });
			if (cursor.moveToNext()) {
				cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
			} else {
				cityId = -1;
			}
			return cityId;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
