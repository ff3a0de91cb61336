/*
 * Keeps the calendar title in step with scrolling. It reads the year and month of the first
 * visible row and rewrites the heading only when they differ from what is shown.
 */
package com.rensavel.ui.hotelreserve;

import android.widget.AbsListView;

/**日历滚动时改变标题*/
final class DateScrollListener implements AbsListView.OnScrollListener {
	final Date date;
	DateScrollListener(Date date) {
		super();
		this.date = date;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//根据当前的月份title显示标题
		int[] yearMonth = date.calendarAdapter.getMonthOfRow(firstVisibleItem);
		// A year of -1 means the row gives no month, so the title is left alone; the inequality
		// check avoids setting the same text on every scroll callback.
		if(-1 != yearMonth[0]  && (date.displayYear!=yearMonth[0] || date.displayMonth!=yearMonth[1])){
			date.displayYear = yearMonth[0];
			date.displayMonth = yearMonth[1];
			date.dateText.setText(date.displayYear+"年"+date.displayMonth+"月");
		}
		
	}
}
