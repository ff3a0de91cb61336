/*
 * Calendar screen that lets the user pick a day and hands it back to the caller as year, month and
 * day extras. Today's date comes from TianXiaMain's static year, month and day when all three are
 * nonzero, otherwise from a Calendar in GMT+8. The preselected date comes from the caller's
 * extras, defaulting to today, and DateAdapter gets both dates plus a flag that is true only when
 * the "index" extra is 1. The scroll and item-click listeners receive this activity and share its
 * fields.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.adapter.DateAdapter;

import java.util.Calendar;
import java.util.TimeZone;

public class Date extends Activity {
	DateAdapter calendarAdapter;
	TextView dateText;
	/**
	 * Chooses the result code in returnResult and the last DateAdapter argument.
	 */
	int targetIndex = 0;
	private GridView dateGrid;
	int selectedYear;
	int selectedMonth;
	int selectedDay;
	/**
	 * The month shown in the header; it starts at the selected month.
	 */
	int displayYear;
	int displayMonth;
	private int currentYear;
	private int currentMonth;
	private int currentDay;
	Intent resultIntent;

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dateform);

		resultIntent = getIntent();
		if (TianXiaMain.year != 0 && TianXiaMain.month != 0
				&& TianXiaMain.day != 0) {
			currentYear = TianXiaMain.year;
			currentMonth = TianXiaMain.month;
			currentDay = TianXiaMain.day;
		} else {
			// initialize calendar
			Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

			currentYear = cal.get(Calendar.YEAR);
			// Calendar.MONTH counts from 0, so March comes back as 2 and is stored as 3.
			currentMonth = cal.get(Calendar.MONTH) + 1;
			currentDay = cal.get(Calendar.DATE);
		}

		targetIndex = resultIntent.getIntExtra("index", 0);
		selectedYear = resultIntent.getIntExtra("year", currentYear);
		selectedMonth = resultIntent.getIntExtra("month", currentMonth);
		selectedDay = resultIntent.getIntExtra("day", currentDay);
		displayYear = selectedYear;
		displayMonth = selectedMonth;

		dateText = (TextView) findViewById(R.id.dateTv);
		dateGrid = (GridView) findViewById(R.id.date_girdview);

		// The header reads displayYear followed by 年, then displayMonth followed by 月.
		dateText.setText(displayYear + "年" + displayMonth + "月");
		calendarAdapter = new DateAdapter(this, currentYear, currentMonth,
				currentDay, selectedYear, selectedMonth, selectedDay,
				(1 == targetIndex ? true : false));
		dateGrid.setAdapter(calendarAdapter);

		// bind events
		dateGrid.setOnScrollListener(new DateScrollListener(this));
		dateGrid.setOnItemClickListener(new DateItemClickListener(this));

		// Scrolls the grid so the preselected day is in view when the screen opens.
		dateGrid.setSelection(calendarAdapter.getSelectedPosition());
	}

	public void onBtnClick(View btn) {
		btn.getId();
	}

	void returnResult() {
		resultIntent = new Intent();
		resultIntent.putExtra("year", selectedYear);
		resultIntent.putExtra("month", selectedMonth);
		resultIntent.putExtra("day", selectedDay);
		// Index 0, 1 and 2 give result codes 10, 11 and 12, so index 1 returns 11; any other index
		// sets no result, and the caller sees RESULT_CANCELED with no data.
		switch (targetIndex) {
		case 0:
			setResult(10, resultIntent);
			break;
		case 1:
			setResult(11, resultIntent);
			break;
		case 2:
			setResult(12, resultIntent);
			break;
		}

		finish();
	}

	/**
	 * Builds the same extras as returnResult but sets no result and does not finish.
	 */
	private void fillResultExtras() {
		resultIntent = new Intent();
		resultIntent.putExtra("year", selectedYear);
		resultIntent.putExtra("month", selectedMonth);
		resultIntent.putExtra("day", selectedDay);
	}
}
