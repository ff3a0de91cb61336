/*
 * Collects a flight search from a departure city, an arrival city and a departure date, kept both
 * in the on-screen labels and in the searchCriteria object. Dates come back from the Date screen
 * and cities from CityList through onActivityResult. That method dispatches on the result code (10
 * for a date, 15 for the departure city, 16 for the arrival city) and writes accepted values into
 * searchCriteria. A city tap while the global city list is empty starts a download instead, and
 * the search button hands the criteria to DownloadService. Replies to both arrive through two
 * broadcast receivers that are registered only between onResume and onPause.
 */
package com.rensavel.ui.flightreserve;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.City;
import com.rensavel.entity.FlightSearch;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.hotelreserve.CityList;
import com.rensavel.ui.hotelreserve.Date;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.TimeZone;

public class FlightMain extends BaseActivity{
	Intent intent;
	
	private FlightSearch returnSearch;
	private FlightSearch searchCriteria;
	
	private LinearLayout bookLayout;
	
	/**
	 * 0 means the departure city and 1 the arrival city; it is also sent to CityList as the
	 * "indexs" extra.
	 */
	int cityIndex=0;
	
	private TextView fromCityView;
	private TextView  targetCityView;
	
	/**
	 * Start as empty City objects; a rejected choice clears them in place instead of replacing
	 * them.
	 */
	City fromCity,targetCity;
	private TextView fromYearView;
	private TextView fromTimeView;
	
	/**
	 * Month is kept 1-based, January is 1, to match what CommonUtils and the Date screen receive.
	 */
	private int year,month,day;
	
	private CityListReceiver queryReceiver;
	private FlightSearchReceiver searchReceiver;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_mainpage);
		
		// Registers this activity in the application's activity list; onDestroy removes it by
		// class name.
		ApplicationUtil.pushActivity(this);
        
        TextView titleView=(TextView) findViewById(R.id.titleTV);
		titleView.setText(ApplicationUtil.getAppContext().getString(R.string.flight_main_title));
		
		bookLayout=(LinearLayout) this.findViewById(R.id.flight_mainpage_ll_flightbook);
		fromCityView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromcity);
		targetCityView=(TextView) this.findViewById(R.id.flight_mainpage_tv_targetcity);
		
		fromTimeView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromtime);
		fromYearView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromtime1);
		
		searchCriteria=new FlightSearch();
		returnSearch=new FlightSearch();
		
		loadDefaultDate();
		showDates();
		// Sets the departure date at start, so a search made without picking a date uses the
		// default date.
		searchCriteria.setDepartDate(CommonUtils.toDateKey(year, month, day));
		
		fromCity=new City();
		targetCity=new City();
		showFromCity();
		showTargetCity();
		
	}
	
	/**
	 * Finds the views and creates both search objects, but sets no date or city.
	 */
	private void initViews(){
		TextView titleView=(TextView) findViewById(R.id.titleTV);
		titleView.setText(ApplicationUtil.getAppContext().getString(R.string.flight_main_title));
		
		bookLayout=(LinearLayout) this.findViewById(R.id.flight_mainpage_ll_flightbook);
		fromCityView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromcity);
		targetCityView=(TextView) this.findViewById(R.id.flight_mainpage_tv_targetcity);
		
		fromTimeView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromtime);
		fromYearView=(TextView) this.findViewById(R.id.flight_mainpage_tv_fromtime1);
		
		searchCriteria=new FlightSearch();
		returnSearch=new FlightSearch();
	}
	
	/**
	 * Resets the date to the default and updates both the labels and the search criteria.
	 */
	private void refreshDates(){
		loadDefaultDate();
		showDates();
		searchCriteria.setDepartDate(CommonUtils.toDateKey(year, month, day));
	}
	
	/**
	 * 设置机票默认起飞日期
	 */
	private void loadDefaultDate(){
		// The shared TianXiaMain date is used only when all three parts are nonzero; otherwise
		// today's date in GMT+8 is used.
		if(TianXiaMain.year!=0 && TianXiaMain.month!=0 && TianXiaMain.day!=0){
			year=TianXiaMain.year;
			month=TianXiaMain.month;
			day=TianXiaMain.day;
		}else{
			Calendar c=Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
			year=c.get(Calendar.YEAR);
			// Calendar months are 0-based, so a Calendar.MONTH of 0 becomes month 1.
			month=c.get(Calendar.MONTH) + 1;
			day=c.get(Calendar.DAY_OF_MONTH);
		}
	}
	
	//显示日期
	private void showDates(){
		String[] fts=CommonUtils.getDateLabels(this, year, month, day);
		// Element 0 is the year label and goes to the year view; element 1, month and day, goes to
		// the departure time view.
		fromYearView.setText(fts[0]);
		fromTimeView.setText(fts[1]);
	}
	
	/**
	 * Replaces both cities with empty ones and updates the labels, without touching
	 * searchCriteria.
	 */
	private void resetCities(){
		fromCity=new City();
		targetCity=new City();
		
		showFromCity();
		showTargetCity();
	}
	
	private void showFromCity(){
		fromCityView.setText(fromCity.getCityName());
	}
	
    private void showTargetCity(){
    	targetCityView.setText(targetCity.getCityName());
    }
	
	
	public void onLLClick(View v){
		switch (v.getId()) {
		case R.id.flight_mainpage_ll_fromcity:
			cityIndex =0;
			openCityList(cityIndex);
			break;
		case R.id.flight_mainpage_ll_targetcity:
			cityIndex=1;
			
			openCityList(cityIndex);
			break;
		case R.id.flight_mainpage_ll_fromtime:
			prepareDateIntent();
			
			// Uses request code 10; onActivityResult dispatches on the result code, which the date
			// branch expects to also be 10.
			this.startActivityForResult(intent, 10);
			break;
		default:
			break;
		}
	}
	
	private void prepareDateIntent(){
		intent = new Intent();
		intent.setClass(FlightMain.this, Date.class);

		intent.putExtra("index", 0);
		intent.putExtra("year", year);
		intent.putExtra("month", month);
		intent.putExtra("day", day);
	}
	
	/**
	 * 由于常用城市列表由服务器提供，故需判断是否下载成功
	 * 
	 * @param cityIndex
	 */
	private void openCityList(int cityIndex) {
		
		// An empty list means the cities have not been downloaded: a waiting dialog is shown and
		// DownloadService is started with the "cityList" flag, and the city screen is not opened
		// on this tap.
		if (ApplicationUtil.uiHelper.cities.size() <= 0) {
			WaitingDialog.show(this);
			intent = new Intent(this, DownloadService.class);
			intent.putExtra("flag", "cityList");
			this.startService(intent);
		} else {
			intent = new Intent(this, CityList.class);
			switch (cityIndex) {
			case 0:
				intent.putExtra("city", fromCity.getCityName());
				break;
			case 1:
				intent.putExtra("city", targetCity.getCityName());
				break;
			
			}
			// Sends the field rather than the parameter; onLLClick sets the field to the same
			// value before each call.
			intent.putExtra("indexs", this.cityIndex);
			// Opened with request code 2; the chosen city comes back under result code 15 or 16.
			this.startActivityForResult(intent, 2);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
		}
	}
	
	public void onBtnClick(View v) {
		boolean isDataValid=false;
		switch (v.getId()) {
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v, this, "OtherActivity");
			break;
		case R.id.titleBtnMain:
			
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(this);
			break;	
		case R.id.flight_mainpage_check:
			// Only the cities are checked here; the date was already checked when it was chosen.
			if (hasValidCities()) {
				isDataValid = true;
			}

			if (isDataValid) {
				WaitingDialog.show(this);
				intent = new Intent(this, DownloadService.class);
				intent.putExtra("flag", "SearchAirFlight");
				
				intent.putExtra("flightSearch", searchCriteria);
				
				startService(intent);
			}
			break;
		default:
			break;
		}
	}
	
	// 验证起飞日期不早于今天
		private boolean isDateValid() {
			boolean isDataValid = false;

			int compareResult;
			if(TianXiaMain.year!=0 && TianXiaMain.month!=0 && TianXiaMain.day!=0){
				compareResult = CommonUtils.compareDates(
					year, month, day, TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);	
			}else{
				Calendar inDate=Calendar.getInstance();
				
				compareResult=CommonUtils.compareDates(year, month, day, 
						inDate.get(Calendar.YEAR), inDate.get(Calendar.MONTH)+1, inDate.get(Calendar.DAY_OF_MONTH));
			}
			if (-1 == compareResult) {
				AlertDialogHelper.showAlert(this.getString(R.string.flight_error_fromtimebeforeToday),
						this);
			} else {
				isDataValid = true;
			}
			
			return isDataValid;
		}
		
	// 检查机票出发城市与到达城市是否已填写
	private boolean hasValidCities() {
		// A code shorter than three characters counts as not chosen, e.g. an empty code left after
		// a rejected choice.
		if (searchCriteria.getDepartCityCode().length() < 3) {
			AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.flight_error_chooseFromCity), this);
			return false;
		}

		if (searchCriteria.getArriveCityCode().length() < 3) {
			AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.flight_error_chooseTargetCity), this);
			return false;
		}		
		
		return true;
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// New receivers are created and registered on every resume and unregistered in onPause,
		// keeping each registration paired with one unregistration.
		queryReceiver=new CityListReceiver(this);
		IntentFilter queryFilter=new IntentFilter("com.rensavel.query");
		registerReceiver(queryReceiver, queryFilter);
		
		searchReceiver=new FlightSearchReceiver(this);
		IntentFilter filter=new IntentFilter("com.rensavel.SearchAirFlight");
		registerReceiver(searchReceiver, filter);
		
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		unregisterReceiver(queryReceiver);
		unregisterReceiver(searchReceiver);
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Removes this activity from the application's activity list added to in onCreate.
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Dispatches on resultCode, not requestCode, so each returning screen must set one of
		// these codes.
		switch( resultCode ){
		case 10:
			// Missing extras read as 0.
			this.year = data.getIntExtra("year", 0);
			this.month = data.getIntExtra("month", 0);
			this.day = data.getIntExtra("day", 0);
			boolean isDateValid = false;
			int compareResult;
			if (TianXiaMain.year != 0 && TianXiaMain.month != 0
					&& TianXiaMain.day != 0)
				compareResult = CommonUtils.compareDates(
						this.year, this.month, this.day,
						TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);
			else {
				Calendar inDate=Calendar.getInstance();
				
				compareResult=CommonUtils.compareDates(this.year, this.month, this.day, 
						inDate.get(Calendar.YEAR), inDate.get(Calendar.MONTH)+1, inDate.get(Calendar.DAY_OF_MONTH));
			}
			if (-1 == compareResult) {
				AlertDialogHelper
						.showAlert(
								this.getString(
												R.string.flight_error_fromtimebeforeToday),
								this);
			} else {
				isDateValid = true;
			}
			
			// Example: a picked date earlier than the reference date shows an alert and is
			// replaced by the default date; the criteria and labels are then updated with
			// whichever date remains.
			if(!isDateValid)
				loadDefaultDate();
			searchCriteria.setDepartDate(CommonUtils.toDateKey(year, month, day));
			showDates();
			
			break;
		case 15:
			City cityFrom=(City) data.getSerializableExtra("City");
			// Picking the same city name as the arrival city, such as both being Beijing, is
			// rejected and the departure city is cleared.
			if(cityFrom.getCityName().equals(targetCity.getCityName())){
				AlertDialogHelper.showAlert( ApplicationUtil.getAppContext().getString(R.string.flight_error_FromCityet),
						this );
				fromCity.clear();
			}else if("".equals(cityFrom.getCitySanZiMa())){
				AlertDialogHelper.showAlert( ApplicationUtil.getAppContext().getString(R.string.flight_error_FromCityno),
						this );
				fromCity.clear();
			}
			else
				fromCity.copyFrom(cityFrom);
			// Runs in every branch, so a cleared city is also written into searchCriteria and
			// hasValidCities sees that it is missing.
			updateSearchCity(0);
			showFromCity();
			
			break;
		case 16:
			City cityTarget=(City) data.getSerializableExtra("City");
			if(cityTarget.getCityName().equals(fromCity.getCityName())){
				AlertDialogHelper.showAlert( ApplicationUtil.getAppContext().getString(R.string.flight_error_TargetCityef),
						this );
				targetCity.clear();
			}else if("".equals(cityTarget.getCitySanZiMa())){
				AlertDialogHelper.showAlert( ApplicationUtil.getAppContext().getString(R.string.flight_error_TargetCityno),
						this );
				targetCity.clear();
			}
			else
				targetCity.copyFrom(cityTarget);
			updateSearchCity(1);
			showTargetCity();
			
			break;
		default:
				break;
			}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the id and getCitySanZiMa code of the selected city into the departure (0) or arrival
	 * (1) side of searchCriteria; any other index does nothing.
	 */
	private void updateSearchCity(int cityIndex){
			switch (cityIndex) {
			case 0:
				searchCriteria.setDepartCityId(fromCity.getCityId());
				searchCriteria.setDepartCityCode(fromCity.getCitySanZiMa());
				break;
			case 1:
				searchCriteria.setArriveCityId(targetCity.getCityId());
				searchCriteria.setArriveCityCode(targetCity.getCitySanZiMa());
				break;	
			default:
				break;
			}
	}
}
