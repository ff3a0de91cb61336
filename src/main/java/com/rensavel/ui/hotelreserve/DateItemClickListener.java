/*
 * Handles a tap in the calendar. The adapter marks the tapped cell and returns its year, month and
 * day, which are stored on the date screen before it returns its result.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.AdapterView;

final class DateItemClickListener implements AdapterView.OnItemClickListener {
	final Date date;
	DateItemClickListener(Date date) {
		super();
		this.date = date;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//返回选中的日期
		int[] dates = date.calendarAdapter.setSelectedPosition(position);
		// A null array keeps the previous selection, yet returnResult still runs.
		if(dates!=null){
			date.selectedYear = dates[0];
			date.selectedMonth = dates[1];
			date.selectedDay = dates[2];
		}
		date.returnResult();
	}
}
