/*
 * Lets the user pick a city from the shared list in ApplicationUtil.uiHelper.cities, shown grouped
 * by pinyin beside a letter index, with a search box that narrows the list. onCreate runs
 * initField, initViews and bindEvent in that order, because the views need the selected city and
 * the letters read first, and the listeners need the views. The scroll, search, item-click and
 * letter-index listeners are separate classes given this activity, and they reach back into its
 * package-level fields and methods. filterCities swaps the list's CityListAdapter for a
 * CityAdapter of results, so position lookups check which adapter is current. A letter overlay is
 * added straight to the WindowManager and removed again in onDestroy.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.City;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.CityAdapter;
import com.rensavel.ui.adapter.CityListAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.InputValidatorWatcher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class CityList extends BaseActivity {
	/**
	 * Search results; starts as a copy of every city and is rebuilt in place by filterCities.
	 */
	ArrayList<City> filteredCities;
	/**
	 * Read from the "indexs" extra, 0 when absent.
	 */
	int initialIndex = 0;
	ListView cityList;
	ListView indexList;
	private EditText searchInput;
	String selectedCity;
	private ArrayList<String> indexLetters;// 字母列表
	Intent intent;
	CityListAdapter cityAdapter;
	private WindowManager windowManager;
	/**
	 * Floating text added to the WindowManager, starting invisible, for the listeners to show.
	 */
	TextView letterOverlay;
	Handler handler = new Handler();
	/**
	 * The full city list grouped by CityListAdapter.groupByPinyin, computed once in initViews.
	 */
	ArrayList<City> sectionList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city);

		ApplicationUtil.pushActivity(this);

		initField();

		initViews();

		bindEvent();

	}

	private void initField() {
		intent = getIntent();
		selectedCity = intent.getStringExtra("city");
		initialIndex = intent.getIntExtra("indexs", 0);
		filteredCities = new ArrayList<City>();
		// A copy, so clearing filteredCities never empties the shared list.
		filteredCities.addAll(ApplicationUtil.uiHelper.cities);
		indexLetters = new ArrayList<String>();
		// 初始化索引列表
		indexLetters.add("热门城市");
		// The index ends up as the hot-cities label followed by A to Z without I, U, V and O, 23
		// entries in all; remove(Object) drops each letter by equality.
		for (char a = 'A'; a <= 'Z'; a++) {
			String letter = String.valueOf(a);
			indexLetters.add(letter);
		}
		indexLetters.remove("I");
		indexLetters.remove("U");
		indexLetters.remove("V");
		indexLetters.remove("O");
	}

	private void initViews() {
		// set page title
		TextView titleCaption = (TextView) this.findViewById(R.id.titleTV);
		titleCaption.setText(ApplicationUtil.getAppContext().getString(
				R.string.hotel_citys_title));

		cityList = (ListView) findViewById(R.id.city_citylist);
		indexList = (ListView) findViewById(R.id.city_index);
		searchInput = (EditText) findViewById(R.id.city_choice);

		InputValidatorWatcher inputValidatorWatcher = new InputValidatorWatcher(
				searchInput, 50, 99);
		searchInput.addTextChangedListener(inputValidatorWatcher);
		// The first adapter shows the full shared list and is given selectedCity from the intent,
		// so initField must run first.
		cityAdapter = new CityListAdapter(CityList.this,
				ApplicationUtil.uiHelper.cities, selectedCity);
		cityList.setAdapter(cityAdapter);

		indexList.setAdapter(new ArrayAdapter<String>(CityList.this,
				R.layout.city_index, indexLetters));
		indexList.setDividerHeight(0);
		indexList.setVerticalScrollBarEnabled(false);
		// 显示窗口管理器
		windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		letterOverlay = (TextView) inflater.inflate(
				R.layout.citylist_dialog_text, null);
		letterOverlay.setVisibility(View.INVISIBLE);
		// Sized to its content, transparent, and neither focusable nor touchable, so touches pass
		// through to the list beneath it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSPARENT);
		windowManager.addView(letterOverlay, lp);
		
		sectionList = ((CityListAdapter) cityList.getAdapter()).groupByPinyin(ApplicationUtil.uiHelper.cities);
	}
	
	
	private void bindEvent() {
		cityList.setOnScrollListener(new CityListScrollListener(this));
		// Registered after the InputValidatorWatcher above, so the search text gets both watchers.
		searchInput.addTextChangedListener(new CitySearchWatcher(this));
		// bind on item click event
		cityList.setOnItemClickListener(new CityItemClickListener(this));
		indexList
				.setOnItemClickListener(new LetterIndexClickListener(this));
	}

	void scrollToCity(String cityNamePrefix) {
		// Lowercased so the prefix can match the lowercase pinyin keys.
		cityNamePrefix = cityNamePrefix.toLowerCase();
		int cityPosition;
		ListAdapter adapter = cityList.getAdapter();
		// After a search the list holds a CityAdapter; before one it holds the CityListAdapter,
		// which has its own prefix lookup.
		if (adapter instanceof CityAdapter) {
			cityPosition = ((CityAdapter) adapter)
					.findPosition(cityNamePrefix);
		} else {
			cityPosition = ((CityListAdapter) adapter)
					.findPositionByPrefix(cityNamePrefix);
		}
		// -1 means no match, and the list is left where it is.
		if (-1 != cityPosition) {
			// Offset 0 puts the found row flush with the top of the list.
			cityList.setSelectionFromTop(cityPosition, 0);
		}

	}

	/**
	 * Same adapter dispatch as scrollToCity, but the argument is used as given, without
	 * lowercasing.
	 */
	private int findPosition(String string) {
		int position;
		ListAdapter adapter = cityList.getAdapter();
		if (adapter instanceof CityAdapter) {
			position = ((CityAdapter) adapter).findPosition(string);
		} else {
			position = ((CityListAdapter) adapter).findPositionByPrefix(string);
		}
		return position;
	}

	void filterCities(CharSequence searchTerm) {
		filteredCities.clear();

		String word = searchTerm.toString();

		// add matched cities
		for (City city : ApplicationUtil.uiHelper.cities) {
			// match city name
			if (!city.getCityName().contains(word)
					&& !city.getCityPingYing().contains(word.toLowerCase())) {
				continue;
			}
			filteredCities.add(city);
		}
		// sort cities restrict to: 过滤显示原则： 如果搜索字段与最前面的字同名则靠前显示
		ArrayList<City> sortCities = new ArrayList<City>();
		// Collects the prefix matches, by name first and then by pinyin; a city matching both is
		// added only once thanks to the continue.
		for (City city : filteredCities) {
			if (city.getCityName().startsWith(word)) {
				sortCities.add(city);
				continue;
			}
			if (city.getCityPingYing().startsWith(word.toLowerCase())) {
				sortCities.add(city);
			}
		}
		// Moves prefix matches to the front, each group keeping its source order; for pinyin
		// "hebei" then "beijing", searching "bei" yields beijing then hebei.
		filteredCities.removeAll(sortCities);
		filteredCities.addAll(0, sortCities);
		sortCities.clear();
		CityAdapter searchAdapter = new CityAdapter(CityList.this, filteredCities,
				selectedCity);
		// From here on the list and every position lookup go through this CityAdapter, not the
		// grouped CityListAdapter.
		cityList.setAdapter(searchAdapter);
	}

	public void onBtnClick(View btn) {
		int id = btn.getId();
		switch (id) {
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(btn, this, "OtherActivity");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(this);
			break;

		default:
			break;
		}
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	protected void onDestroy() {
		ApplicationUtil.finishActivityByName(getLocalClassName());
		// The overlay was added to the WindowManager directly, so it is not torn down with the
		// activity's own views and must be removed here.
		windowManager.removeView(letterOverlay);
		super.onDestroy();
	}
}
