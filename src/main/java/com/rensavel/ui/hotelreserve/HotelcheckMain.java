/*
 * Runs a hotel search screen with three modes: a city-based search, a search around the current
 * position within a radius, and booking a hotel picked from the user's collect list. The radio
 * buttons set searchMode and show or hide the matching layouts. Check-in and check-out dates start
 * from the TianXiaMain date, or today in GMT+8, and validateDates keeps them consistent after
 * every edit from the Date activity. Each search fills the one shared HotelSearch and hands it to
 * DownloadService under a "flag" extra. Two broadcast receivers and the map location updates are
 * set up in onResume and torn down in onPause, so they are live only while the screen is in front.
 */
package com.rensavel.ui.hotelreserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.rensavel.ApplicationUtil;
import com.rensavel.MapListener;
import com.rensavel.R;
import com.rensavel.entity.BusinessArea;
import com.rensavel.entity.City;
import com.rensavel.entity.District;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.registerreserve.Login;
import com.rensavel.util.DownloadService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 
 * 预约首页类用在普通搜索、周边搜索、我的收藏中
 * 
 * 
 */
public class HotelcheckMain extends BaseActivity {
	
	/**
	 * 入住时间字段
	 */
	private int inYear;
	/**
	 * Months are held 1-based (1 to 12): initDefaultDate adds 1 to Calendar.MONTH, and
	 * computeOutDate subtracts 1 before handing the month back to Calendar.
	 */
	private int inMonth;
	private int inDay;
	
	/**
	 * 离店时间字段
	 */
	private int outYear;
	private int outMonth;
	private int outDay;

	private TextView inTimeText;
	private TextView outTimeText;
	private TextView inTimeText2;
	private TextView outTimeText2;
	private TextView cityNameText;
	private TextView myHotelNameText;
	private EditText hotelNameEdit;

	/**
	 * Positions in the star and price option arrays, passed as the checked item to
	 * setSingleChoiceItems so each dialog reopens on the current choice; both start at 0.
	 */
	int starIndex;
	int priceIndex;
	/**
	 * One Intent field is reused for every outgoing request, and onResume overwrites it with
	 * getIntent().
	 */
	Intent intent;
	MKSearch mkSearch;
	HotelSearch hotelSearch;
	private HotelcheckReceiver queryReceiver;

	private CollectListReceiver collectReceiver;
	
	/**
	 * 星级价格选项资源
	 */
	final static String[] priceOptions = ApplicationUtil.getAppContext().getResources()
			.getStringArray(R.array.price);
	/**
	 * Both arrays are loaded once, when the class is first initialised, so
	 * ApplicationUtil.getAppContext() must already return a usable context by then.
	 */
	final static String[] starOptions = ApplicationUtil.getAppContext().getResources()
			.getStringArray(R.array.star);

	/**
	 * Defaults to the first entry of each array, so both resource arrays must be non-empty or
	 * class setup fails.
	 */
	String priceName = priceOptions[0];
	String starName = starOptions[0];
	
	/**
	 * Static, so the lists outlive this activity and are shared by every instance;
	 * onActivityResult clears both when a different city comes back.
	 */
	static ArrayList<BusinessArea> businessAreas = new ArrayList<BusinessArea>();
	static ArrayList<District> districts = new ArrayList<District>();

	TextView priceText;
	TextView rankText;

	/**
	 * The surround search goes ahead only when latitude, longitude and areaName are all non-empty;
	 * onStop resets the coordinates to empty.
	 */
	String latitude = "";
	String longitude = "";
	/**
	 * Stays -1 until CityList returns a city (result code 15), and fillHotelSearch sends whatever
	 * value it holds at that moment.
	 */
	private int cityId = -1;
	private int radiusRange = 9500;
	private int radiusStep = 100;
	/**
	 * Static radius shared by all instances and sent as the region of a surround search (0.5f
	 * becomes "0.5"); a value of zero or less blocks that search with an alert.
	 */
	static float distanceLimit = 0.5f;
	/**
	 * 界面的三个模式
	 * 普通、周边、我的收藏
	 */
	int searchMode = 0;
	
	String cityName = "";
	String areaName = "";
	TextView seekBarLabel;
	private SeekBar distanceSeekBar;
	private LinearLayout normalCheckLayout;
	private LinearLayout seekBarLayout;
	private LinearLayout myHotelLayout;
	private LinearLayout priceLayout;
	private LinearLayout hotelNameLayout;
	private LocationListener locationListener;
	/**
	 * Both flags go back to false when a new city is chosen or a normal search starts.
	 */
	boolean districtsLoaded = false;
	boolean businessAreasLoaded = false;
	
	// 在个人信息--收藏列表中选中的酒店
	private HotelCollectInfo collectedHotel = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with finishActivityByName in onDestroy, which removes this activity again by its
		// local class name.
		ApplicationUtil.pushActivity(this);
		setContentView(R.layout.hotelcheckmain);
		
		// 初始化界面组件
		initViews();
		// hotelSearch is created once and reused by every mode. refreshDates and initSeekBar must
		// run after initViews, because they write to the text views and the seek bar it looks up.
		hotelSearch = new HotelSearch();
		refreshDates();
		initSeekBar();
	}


	/**
	 * 获取周边搜索的范围
	 * @return 范围
	 */
	private static float getDistanceLimit() {
		return distanceLimit;
	}
	
	/**
	 * 初始化SEEKBAR
	 */
	private void initSeekBar() {
		// The bar has 9500 / 100 = 95 steps, so a progress value maps onto the radius range in
		// steps of 100.
		distanceSeekBar.setMax(radiusRange / radiusStep);
		distanceSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
		// Created here but only registered for updates in onResume and removed in onPause.
		locationListener = new HotelcheckLocationListener(this);
	}
	
	

	/**
	 * 显示城市名字
	 */
	private void showCityName() {
		cityNameText.setText(cityName);
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		
		// 初始化按钮状态为普通搜索
		((TextView)findViewById(R.id.titleTV)).setText(R.string.hotel_reserve);
		((RadioButton)findViewById(R.id.hotelcheck_btn_normal)).setChecked(true);
		
		// 获取布局的LAYOUT
		normalCheckLayout = (LinearLayout)findViewById(R.id.hotelcheck_normalcheck);
		seekBarLayout = (LinearLayout)findViewById(R.id.common_seekbar);
		myHotelLayout = (LinearLayout)findViewById(R.id.hotelcheck_myhotel);
		hotelNameLayout = (LinearLayout)findViewById(R.id.hotelcheckmain_LL_hotelname);
		priceLayout = (LinearLayout)findViewById(R.id.hotelcheckmain_LL_price);
		
		// 入住离店时间
		inTimeText = (TextView)findViewById(R.id.hotelcheck_intime);
		outTimeText = (TextView)findViewById(R.id.hotelcheck_outtime);
		inTimeText2 = (TextView)findViewById(R.id.hotelcheck_intime2);
		outTimeText2 = (TextView)findViewById(R.id.hotelcheck_outtime2);
		// 酒店星级、价格、城市、名称
		priceText = (TextView)findViewById(R.id.hotelcheck_price);
		rankText = (TextView)findViewById(R.id.hotelcheck_rank);
		cityNameText = (TextView)findViewById(R.id.hotelcheck_cityname);
		hotelNameEdit = (EditText)findViewById(R.id.hotelcheckHotelname);
		// 周边搜索的SEEKBAR
		distanceSeekBar = (SeekBar)findViewById(R.id.common_seekbar_seekbar);
		seekBarLabel = (TextView)findViewById(R.id.common_seekbar_lab);
		myHotelNameText = (TextView)findViewById(R.id.hotelcheck_myhotel_hotelname);
		
	}
	
	/**
	 * 刷新默认时间
	 * 
	 */
	private void refreshDates() {

		// Sets the default check-in, derives check-out as the next day, then validates each in
		// turn; the two validateDates calls are also what fill all four date labels on first
		// display.
		initDefaultDate();
		computeOutDate();
		validateDates(0);
		validateDates(1);
	}

	/**
	 *  设置默认的日期，页面根据这个日期生成相关显示
	 *  需要从上个页面获取的日期数据
	 */
	private void initDefaultDate() {
		
		// The TianXiaMain date is used only when year, month and day are all non-zero; otherwise
		// today in GMT+8 is used. checkIntimeValid and checkStayLength make the same choice of
		// reference date.
		if(TianXiaMain.year != 0 && TianXiaMain.month !=0 && TianXiaMain.day !=0){
			inYear = TianXiaMain.year;
			inMonth = TianXiaMain.month;
			inDay = TianXiaMain.day;
		}else{
			// 获取当前时间
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
			inYear = calendar.get(Calendar.YEAR);
			inMonth = calendar.get(Calendar.MONTH) + 1;// 月份从0开始，所以要加1
			inDay = calendar.get(Calendar.DAY_OF_MONTH);
		}
	
		
	}

	/**
	 * 离店日期默认比入住日期多一天
	 */
	private void computeOutDate() {

		int year = inYear;
		int month = inMonth;
		int day = inDay;
		
		int[] outDate = new int[3];
		
		Calendar calendar = Calendar.getInstance();
		// clear() drops leftover time fields so set() yields a plain date. add() then rolls over
		// month and year ends: year Y, month 12, day 31 becomes year Y+1, month 1, day 1.
		calendar.clear();
		calendar.set(year, month - 1, day);
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		outDate[0] = calendar.get(Calendar.YEAR);
		outDate[1] = calendar.get(Calendar.MONTH) + 1;// zero-based
		outDate[2] = calendar.get(Calendar.DAY_OF_MONTH);
	
		outYear = outDate[0];
		outMonth = outDate[1];
		outDay = outDate[2];
	}
	
	/**
	 * 各个布局的点击事件
	 * 
	 * @param v
	 *            点击的组件
	 */
	public void onLLClick(View v) {
		switch (v.getId()) {

		/**
		 * 我的收藏点击事件
		 */		
		case R.id.hotelcheck_myhotel1:
			// 确保已经登录
			if (ApplicationUtil.isLoggedIn()) {
				// Logged in: shows the waiting dialog and asks DownloadService for the collect
				// list for the current user id; collectReceiver is registered for the matching
				// action while the screen is resumed.
				WaitingDialog.show(HotelcheckMain.this);
				RequestInfo request=new RequestInfo();
				request.setUserId(ApplicationUtil.getCurrentUser().getUserId());
				intent = new Intent(HotelcheckMain.this, DownloadService.class);
				intent.putExtra("flag", "GetHotelCollectList");
				intent.putExtra("requestInfo", request);
				startService(intent);
			} else {
				// 将标志位设置为收藏转酒店详情预订
				ApplicationUtil.uiHelper.index = 4;
				intent = new Intent(HotelcheckMain.this, Login.class);
				startActivity(intent);
				overridePendingTransition(R.anim.in_left, R.anim.out_left);
			}			
			break;
		// 城市名称点击事件
		case R.id.hotelcheck_LL_cityname:
			// 根据城市名称判断，发送服务获取城市列表
			if (ApplicationUtil.uiHelper.cities.size() > 0) {
				intent = new Intent(HotelcheckMain.this, CityList.class);
				intent.putExtra("city", cityName);
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.in_left, R.anim.out_left);
			} else {
				WaitingDialog.show(HotelcheckMain.this);
				intent = new Intent(HotelcheckMain.this, DownloadService.class);
				intent.putExtra("flag", "cityList");
				startService(intent);
			}
			break;
		// 入住时间点击事件
		case R.id.hotelcheck_LL_intime:
			// Requests 1 and 2 open the same Date picker; onActivityResult tells the outcomes
			// apart by result code (10 for check-in, 11 for check-out), not by request code.
			intent = new Intent(HotelcheckMain.this, Date.class);
		
			// 0代表点击的是入住时间，1代表离店时间
			intent.putExtra("index", 0);
			intent.putExtra("year", inYear);
			intent.putExtra("month", inMonth);
			intent.putExtra("day", inDay);
			startActivityForResult(intent, 1);
			break;
		// 离店时间
		case R.id.hotelcheck_LL_outtime:
			intent = new Intent(HotelcheckMain.this, Date.class);
			// 时间的类型标签
			intent.putExtra("index", 1);
			intent.putExtra("year", outYear);
			intent.putExtra("month", outMonth);
			intent.putExtra("day", outDay);
			startActivityForResult(intent, 2);
			break;
		case R.id.price_layout:
			final AlertDialog.Builder priceDialog = new AlertDialog.Builder(this);
			//设置下拉列表
			priceDialog.setSingleChoiceItems(R.array.price, priceIndex, new PricePickerListener(this));
			Dialog alerDialog = priceDialog.create();
			alerDialog.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_main_select_price));
			alerDialog.show();
			
			break;
		case R.id.star_layout:
			final AlertDialog.Builder starDialog = new AlertDialog.Builder(this);
			//设置下拉列表
			starDialog.setSingleChoiceItems(R.array.star, starIndex, new StarPickerListener(this));
			Dialog down = starDialog.create();
			down.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_main_select_star));
			down.show();
			
			break;
		}
	}

	/**
	 * 显示价格选择的下拉
	 */
	private void showPriceDialog() {
		
		final AlertDialog.Builder priceDialog = new AlertDialog.Builder(this);
		//设置下拉列表
		priceDialog.setSingleChoiceItems(R.array.price, priceIndex, new PricePickerListener(this));
		Dialog alerDialog = priceDialog.create();
		alerDialog.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_main_select_price));
		alerDialog.show();
		
	}
	
	/**
	 * 显示星级选择的下拉
	 */
	private void showStarDialog() {
		final AlertDialog.Builder starDialog = new AlertDialog.Builder(this);
		//设置下拉列表
		starDialog.setSingleChoiceItems(R.array.star, starIndex, new StarPickerListener(this));
		Dialog down = starDialog.create();
		down.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_main_select_star));
		down.show();
	}	

	/**
	 * onclick
	 * 点击事件，包含普通，周边，我的收藏，搜索
	 * @param v 点击的组件
	 */
	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.hotelcheckmain_check:
			switch (searchMode) {
			// 普通搜索基准城市查询
			case 0:
				// The normal search resets businessAreasLoaded before its checks, so the flag is
				// cleared even when the search is then refused.
				businessAreasLoaded = false;
				if (cityName.equals("")) {
					AlertDialogHelper.showAlert(getString(R.string.hotel_check_error_chooseCity), this);
					break;
				}
				// The stay-length check comes first, so no request is built or sent for a check-in
				// more than 60 days ahead.
				if (checkStayLength()) {
					//构造请求数据
					fillHotelSearch();
					WaitingDialog.show(HotelcheckMain.this);
					intent = new Intent(HotelcheckMain.this, DownloadService.class);
					intent.putExtra("flag", "searchHotel");
					// Only the normal search adds this extra naming the screen that started it;
					// the surround search leaves it out.
					intent.putExtra("HotelCheckMainOrHotellist", "HotelCheckMain");
					intent.putExtra("object", hotelSearch);
					startService(intent);
				}
				break;
			// 周边搜索
			case 1:
				if (checkStayLength()) {
					// Without a position and an area name the user only sees a short "locating"
					// toast, and no request is sent.
					if (!"".equals(latitude) && !"".equals(longitude) && !"".equals(areaName)) {
						if (distanceLimit > 0) {
							fillSurroundSearch();
							WaitingDialog.show(HotelcheckMain.this);
							intent = new Intent(HotelcheckMain.this, DownloadService.class);
							intent.putExtra("flag", "searchHotel");
							intent.putExtra("object", hotelSearch);
							startService(intent);
						} else {
							AlertDialogHelper.showAlert(ApplicationUtil
									.getAppContext()
									.getString(
											R.string.hotel_check_error_nodistence),
									this);
						}
					} else {
						Toast
						.makeText(
								HotelcheckMain.this,
								ApplicationUtil
								.getAppContext()
								.getString(
										R.string.hotel_main_locating),
										Toast.LENGTH_SHORT)
										.show();
					}
				}
				break;
				// 收藏列表直接预定
			case 2:
				if (checkStayLength()) {
					if (collectedHotel != null) {					
						WaitingDialog.show(this);

						// Builds the request from the collected hotel alone: reset, dates, name
						// and id; price and star choices are not applied.
						hotelSearch.reset();
						hotelSearch.setCheckInDate(CommonUtils.toDateKey(inYear,
								inMonth, inDay));
						hotelSearch.setCheckOutDate(CommonUtils.toDateKey(outYear,
								outMonth, outDay));
						hotelSearch.setHotelName(collectedHotel.getHotelName());
						hotelSearch.setHotelId(collectedHotel.getHotelId());
						
						intent = new Intent(HotelcheckMain.this, DownloadService.class);
						intent.putExtra("flag", "GetHotelDetail");
						intent.putExtra("hotelId", collectedHotel.getHotelId());
						// Both times get the same current GMT+8 clock time appended to their date
						// keys, so check-in and check-out differ only in the date part.
						Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
						String time = CommonUtils.toTimeKey(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
						intent.putExtra("checkInTime", hotelSearch.getCheckInDate() + time);
						intent.putExtra("checkOutTime", hotelSearch.getCheckOutDate() + time);
						startService(intent);
					} else {
						AlertDialogHelper.showAlert(ApplicationUtil
								.getAppContext()
								.getString(
										R.string.hotel_check_error_chooseHotel),
								this);
					}
				}
				break;
			}
			break;
			// 三个模式切换
		case R.id.hotelcheck_btn_normal:
			// 0是普通搜索;1是周边搜索;2是我的收藏
			searchMode = 0;
			normalCheckLayout.setVisibility(LinearLayout.VISIBLE);
			hotelNameLayout.setVisibility(LinearLayout.VISIBLE);
			seekBarLayout.setVisibility(LinearLayout.GONE);
			myHotelLayout.setVisibility(LinearLayout.GONE);
			priceLayout.setVisibility(LinearLayout.VISIBLE);
			break;
			// 周边搜索
		case R.id.hotelcheck_btn_surround:
			searchMode = 1;
			normalCheckLayout.setVisibility(LinearLayout.GONE);
			hotelNameLayout.setVisibility(LinearLayout.GONE);
			seekBarLayout.setVisibility(LinearLayout.VISIBLE);
			myHotelLayout.setVisibility(LinearLayout.GONE);
			priceLayout.setVisibility(LinearLayout.VISIBLE);
			break;
			// 我的收藏
		case R.id.hotelcheck_btn_myhotel:
			searchMode = 2;
			normalCheckLayout.setVisibility(LinearLayout.GONE);
			hotelNameLayout.setVisibility(LinearLayout.GONE);
			seekBarLayout.setVisibility(LinearLayout.GONE);
			myHotelLayout.setVisibility(LinearLayout.VISIBLE);
			priceLayout.setVisibility(LinearLayout.GONE);
			break;
		case R.id.titleBtnMain:
			//返回首页
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v, this, "OtherActivity");
			break;
		case R.id.titleBtnCall:
			//呼叫电话
			CommonUtils.callPhone(this);
			break;
		}
	}
	
	/**
	 * 校验入住或离店时间并刷新显示
	 * @param index 0为入住时间，1为离店时间
	 */
	private void validateDates(int index) {
		switch (index) {
		case 0:
			// After a check-in change, an invalid check-in alerts and falls back to the default
			// date. If check-out is then no longer later, it is silently reset to check-in + 1
			// (check-in moved to day 5 while check-out is day 5 gives check-out day 6).
			if (!checkIntimeValid(true)) {
				initDefaultDate();
			}
			updateDateLabel(0);

			if (!checkOuttimeValid(false)) {
				computeOutDate();
				updateDateLabel(1);
			}
			break;
		case 1:
			// After a check-out change the roles swap: an invalid check-out alerts and becomes
			// check-in + 1, then check-in is checked again without an alert.
			if (!checkOuttimeValid(true)) {
				computeOutDate();
			}
			updateDateLabel(1);

			//入住时间晚于现在
			if (!checkIntimeValid(false)) {
				initDefaultDate();
				updateDateLabel(0);
			}
			break;
		}
	}

	/**
	 * 根据不同的Type获取对应的时间标签的TEXT
	 * @param dateType 0为入住时间，1为离店时间
	 */
	private void updateDateLabel(int dateType) {
		// 标签依次为：星期、日期、公历节日、农历节日、农历日期
		switch (dateType) {
		case 0:
			String[] intimeDateLabels = CommonUtils.getDateLabels(this, inYear, inMonth, inDay);
			inTimeText.setText(intimeDateLabels[1]);
			// The second line shows the solar festival when there is one and the lunar festival
			// otherwise, always between the weekday and the lunar date.
			if (intimeDateLabels[2].length() > 0 ) {
				inTimeText2.setText(intimeDateLabels[0] + " " + intimeDateLabels[2] + " " + intimeDateLabels[4]);
			}else{
				inTimeText2.setText(intimeDateLabels[0] + " " + intimeDateLabels[3] + " " + intimeDateLabels[4]);
			}
			break;
		case 1:
			String[] outtimeDateLabels = CommonUtils.getDateLabels(this,outYear,outMonth, outDay);
			outTimeText.setText(outtimeDateLabels[1]);
			if (outtimeDateLabels[2].length() > 0 ) {
				outTimeText2.setText(outtimeDateLabels[0] + " " + outtimeDateLabels[2] + " " + outtimeDateLabels[4]);
			} else {
				outTimeText2.setText(outtimeDateLabels[0] + " " + outtimeDateLabels[3] + " " + outtimeDateLabels[4]);				
			}
			break;
		}
	}

	/**
	 * 检查入住时间不能早于今天
	 * @param showToast
	 * @return
	 */
	private boolean checkIntimeValid(boolean showToast) {
		int compareResult;
		boolean result;
		if(TianXiaMain.year != 0 && TianXiaMain.month !=0 && TianXiaMain.day !=0){
			compareResult = CommonUtils.compareDates(inYear, inMonth, inDay,
					TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);
		}else{
			Calendar now = Calendar.getInstance();
			compareResult = CommonUtils.compareDates(inYear, inMonth, inDay,
					now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
					now.get(Calendar.DAY_OF_MONTH));
		}
		
	
		// Only -1, a check-in earlier than the reference date, is rejected, so a check-in on the
		// reference day itself passes.
		if (-1 == compareResult) {
			if (showToast) {
				AlertDialogHelper
						.showAlert(
								getString(R.string.hotel_check_error_IntimebeforeToday),
								this);
			}
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 检查离店时间不能早于入店时间
	 * @param showToast
	 * @return
	 */
	private boolean checkOuttimeValid(boolean showToast) {
		int compareResult;
		boolean result;
		compareResult = CommonUtils.compareDates(outYear, outMonth, outDay,
				inYear, inMonth, inDay);
		// Zero is rejected as well as negative results, so a stay must be at least one night:
		// check-out on the check-in day fails.
		if (compareResult <= 0) {
			if (showToast) {
				AlertDialogHelper
						.showAlert(
								getString(R.string.hotel_check_error_OuttimebeforeIntime),
								this);
			}
			result = false;
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 检查入住日期距今天的天数
	 * @return
	 */
	private boolean checkStayLength() {
		int daysBetween;
		boolean result;
		if(TianXiaMain.year != 0 && TianXiaMain.month !=0 && TianXiaMain.day !=0){
			daysBetween = CommonUtils.daysBetween(inYear, inMonth, inDay,
					TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);
		}else{
			// 获取当前时间，计算相差的天数
			Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
			Calendar inCalendar = Calendar.getInstance();
			inCalendar.clear();
			inCalendar.set(inYear, inMonth - 1, inDay);
			daysBetween = CommonUtils.daysBetweenCalendars(calendar, inCalendar);
		}
		// Exactly 60 days ahead still passes; 61 or more shows the alert and stops the search.
		if (daysBetween > 60) {
			AlertDialogHelper.showAlert(
					getString(R.string.hotel_check_error_IntimeoutDayLimit),
					this);
			result = false;
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * 基准区域获取酒店的参数配置
	 */
	private void fillHotelSearch() {
		// reset runs first so the request starts from HotelSearch's reset state rather than from
		// fields left by the previous search, such as a hotel id or coordinates.
		hotelSearch.reset();
		hotelSearch.setCityId(cityId);
		hotelSearch.setCheckInDate(CommonUtils.toDateKey(inYear,
				inMonth, inDay));
		hotelSearch.setCheckOutDate(CommonUtils.toDateKey(outYear,
				outMonth, outDay));
		hotelSearch.setPriceAreas(priceIndex);
		// 星级为0代表全部
		if (starIndex == 0) {
			hotelSearch.setHotelStar(starIndex);
		} else {
			hotelSearch.setHotelStar(starIndex + 1);
		}
		String tempHotelName = hotelNameEdit.getText().toString().trim();
        // After trimming, every remaining ASCII space is removed, inner ones too: "Grand  Hotel "
        // becomes "GrandHotel". The result is then cut to its first 30 characters.
        tempHotelName = tempHotelName.replace(" ", "");
        
        // 酒店名字超过30位，截取前30位
        if (tempHotelName.length() > 30) {
        	tempHotelName = tempHotelName.substring(0, 30);
		}
        
        hotelSearch.setHotelName(tempHotelName);
	}

	/**
	 * 周边区域获取酒店的参数配置
	 */
	private void fillSurroundSearch() {
		hotelSearch.reset();
		hotelSearch.setCheckInDate(CommonUtils.toDateKey(inYear,
				inMonth, inDay));
		hotelSearch.setCheckOutDate(CommonUtils.toDateKey(outYear,
				outMonth, outDay));
		// 设置价格
		hotelSearch.setPriceAreas(priceIndex);
		// 星级为0代表全部
		if (starIndex == 0) {
			hotelSearch.setHotelStar(starIndex);
		} else {
			hotelSearch.setHotelStar(starIndex + 1);
		}
		hotelSearch.setLatitude(latitude);
		hotelSearch.setLongitude(longitude);
		// The radius goes out as text from the float, so the default 0.5f becomes "0.5".
		hotelSearch.setRegion(String.valueOf(distanceLimit));
		hotelSearch.setLocationSearch();
	}	
	
	/**
	 * 初始化Map
	 */
	private void initMap() {
		// The map manager is created and initialised once and kept in ApplicationUtil; later calls
		// only start it again. A fresh MKSearch is built on every resume, and onPause sets it back
		// to null.
		if (ApplicationUtil.mapManager == null) {
			ApplicationUtil.mapManager = new BMapManager(this.getApplication());			
			ApplicationUtil.mapManager.init(ApplicationUtil.mapApiKey, new MapListener());
		}
		
		ApplicationUtil.mapManager.start();
		mkSearch = new MKSearch();
		mkSearch.init(ApplicationUtil.mapManager, new HotelcheckSearchListener(this));		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on the result code set by the picker activities, and reads the extras from data
		// with 0 as the default.
		switch (resultCode) {
		// 选择了入住日期
		case 10:
			inYear = data.getIntExtra("year", 0);
			inMonth = data.getIntExtra("month", 0);
			inDay = data.getIntExtra("day", 0);
			validateDates(0);
			break;
		// 选择了离店日期
		case 11:
			outYear = data.getIntExtra("year", 0);
			outMonth = data.getIntExtra("month", 0);
			outDay = data.getIntExtra("day", 0);
			validateDates(1);
			break;
		// 选择了城市
		case 15:
			City tempCity = (City) data.getSerializableExtra("City");
			String tempCityName = tempCity.getCityName();
			// Choosing the same city again only refreshes the label. A different city clears the
			// district and business-area caches, stores the new name and id, and requests that
			// city's district and business data.
			if (!cityName.equals(tempCityName)) {
				districtsLoaded = false;										
				businessAreas.clear();
				districts.clear();
				
				cityName = tempCityName;
				cityId = tempCity.getCityId();
				
				intent = new Intent(HotelcheckMain.this, DownloadService.class);
				intent.putExtra("cityId", cityId);
				intent.putExtra("flag", "DistrictAndBussiness");
				startService(intent);
			}
			cityNameText.setText(cityName);
			break;			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// Storing the new intent lets the next onResume read its "mycollection" extra through
		// getIntent(), even when this activity instance already exists.
		setIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onResume() {
		com.umeng.analytics.MobclickAgent.onResume(this);
		// New receiver objects are made on each resume, and onPause unregisters these same
		// instances; the two calls must stay paired.
		queryReceiver = new HotelcheckReceiver(this);
		IntentFilter filter = new IntentFilter("com.rensavel.query");
		registerReceiver(queryReceiver, filter);
		// 我的收藏的收藏列表的broadcast
		collectReceiver=new CollectListReceiver(this);
		IntentFilter myCollectReceiver= new IntentFilter("com.rensavel.GetHotelCollectList");
		registerReceiver(collectReceiver, myCollectReceiver);
		// 启动百度地图
		initMap();		
		// 启动定位服务
		ApplicationUtil.mapManager.getLocationManager().requestLocationUpdates(locationListener);		
		ApplicationUtil.mapManager.getLocationManager().enableProvider(0);
		
		ApplicationUtil.mapManager.start();
		
		// 为收藏列表的功能进行数据的添加
		intent = getIntent();
		// Yields null when the extra is absent, and in that case the label keeps whatever it
		// showed before.
		collectedHotel = (HotelCollectInfo) intent.getSerializableExtra("mycollection");
		// 如果有选择的话刷新我的收藏文字内容
		if (collectedHotel != null) {
			myHotelNameText.setText(collectedHotel.getHotelName());
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		com.umeng.analytics.MobclickAgent.onPause(this);
		// Undoes onResume: unregisters both receivers, drops the search object, removes location
		// updates and stops the map manager that initMap made sure exists.
		unregisterReceiver(queryReceiver);
		unregisterReceiver(collectReceiver);
		mkSearch = null;
		ApplicationUtil.mapManager.getLocationManager().removeUpdates(locationListener);
		ApplicationUtil.mapManager.stop();
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		// Clearing the coordinates means a surround search after the screen returns waits until
		// latitude and longitude are set again.
		latitude = "";
		longitude = "";
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}
}
