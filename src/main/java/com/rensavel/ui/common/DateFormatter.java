/*
 * Turns a Gregorian date into short Chinese label text with the lunar-calendar library. Both
 * public methods convert the date to its lunar day and ask festivalOf for a festival, falling back
 * to lunar date text when it returns an empty string.
 */
package com.rensavel.ui.common;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/**
 * 日期的节日与农历文字：依次取公历节日、农历节日、农历日期
 */
public final class DateFormatter {

	private DateFormatter() {
	}

	/**
	 * 日期标签的第5项：节日，没有节日时为农历月日，如"三月初五"
	 */
	public static String formatWeekday(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		String festival = festivalOf(lunar);
		return festival.length() > 0 ? festival : lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
	}

	/**
	 * 日历格子下方的文字：节日，没有节日时为农历日，如"初五"
	 */
	public static String getFestival(int year, int month, int day) {
		Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
		String festival = festivalOf(lunar);
		return festival.length() > 0 ? festival : lunar.getDayInChinese();
	}

	private static String festivalOf(Lunar lunar) {
		// Gregorian festivals win: the lunar festival list is read only when the solar list is
		// empty, and only the first entry is kept.
		List<String> festivals = lunar.getSolar().getFestivals();
		if (festivals.isEmpty()) {
			festivals = lunar.getFestivals();
		}
		return festivals.isEmpty() ? "" : festivals.get(0);
	}
}
