/*
 * Lists the current user's hotel orders passed in by the launching intent and filters them by one
 * of six states. The states are chosen from two radio groups that form the two pages of a
 * ViewPager. Picking a filter stores it in currentType, mirrors it on the radio buttons, and asks
 * DownloadService (flag "GetHotelOrderList") for page 1 of that state using the shared
 * RequestInfo. A HotelOrderListReceiver registered for "com.rensavel.GetHotelOrderList" while
 * resumed receives results. A LoadMoreFooter under the list loads further pages, given the total
 * order count from the intent.
 */
package com.rensavel.ui.minereserve;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.adapter.OrderListAdapter;
import com.rensavel.ui.adapter.ViewPagerAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.LoadMoreFooter;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MineHotelOrder extends Activity {

	// Fields
	int orderCount;
	ListView hotelOrderListView;
	LoadMoreFooter pageLoader;
	Intent intent;
	private View footerView;
	ImageButton prevButton, nextButton;
	private ViewPager viewPager;

	private ArrayList<View> pageViews;
	private RadioGroup allFilterGroup, statusFilterGroup;
	private RadioButton allTypeButton, checkInButton, bookSuccessButton, processingButton,
			noSubmitButton, cancelButton, invisible1Button, invisible2Button;

	/**
	 * Values map as 0 all, 1 checked in, 2 booking success, 3 processing, 4 not submitted, 5
	 * cancelled. It starts at 0, matching allTypeButton being checked in initViews.
	 */
	int currentType;// 当前筛选项 0-5
	/**
	 * Holds the filter that was active before the latest switch in switchOrderType.
	 */
	int lastType;
	/**
	 * One request object is changed by every filter switch and put into each service intent, so
	 * its page size, user and state persist between requests.
	 */
	RequestInfo request;
	private ArrayList<HotelOrder> orderList;

	OrderListAdapter adapter;

	private HotelOrderListReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_hotelorderlist);
		ApplicationUtil.pushActivity(MineHotelOrder.this);
		// 获得intent对象
		intent = getIntent();
		// Total number of orders; 0 if the extra is missing. LoadMoreFooter uses it to page the
		// list.
		orderCount = intent.getIntExtra("orderCount", 0);
		initViews();
		// initViews has already run at this point, and setupPager needs the radio groups it
		// inflates.
		request = new RequestInfo();
		request.setUserId(ApplicationUtil.getCurrentUser().getUserId());
		request.resetLatestBookingDays();
		request.resetPageSize();
		// 获得引用数据
		orderList = (ArrayList<HotelOrder>) intent
				.getSerializableExtra("HotelOrder");

		// 给viewPager绑定adapter
		setupPager();

		// 给listView绑定数据Adapter
		adapter = new OrderListAdapter(this, orderList);
		// The footer is added before setAdapter, since older Android versions only accept footers
		// added before the adapter is set.
		hotelOrderListView.addFooterView(footerView);
		hotelOrderListView.setAdapter(adapter);
		pageLoader = new LoadMoreFooter(footerView, orderCount,
				hotelOrderListView, adapter);
		pageLoader.setLoadMoreListener(new LoadMoreOrdersListener(this));

		hotelOrderListView.setOnItemClickListener(new OrderItemClickListener(
				this));
	}

	/**
	 * Each radio group becomes one pager page. Its checked-change events go to the type or state
	 * filter listener, and page changes go to HotelOrderPageListener.
	 */
	private void setupPager() {
		ArrayList<View> viewList = new ArrayList<View>();
		viewList.add(allFilterGroup);
		viewList.add(statusFilterGroup);
		viewPager.setAdapter(new ViewPagerAdapter(viewList));
		viewPager.setOnPageChangeListener(new HotelOrderPageListener(this));
		allFilterGroup.setOnCheckedChangeListener(new OrderTypeFilterListener(
				this));
		statusFilterGroup
				.setOnCheckedChangeListener(new OrderStateFilterListener(this));
	}

	/**
	 * Builds the same adapter, footer, pager loader and item-click wiring that onCreate sets up
	 * inline.
	 */
	private void setupListView() {

		adapter = new OrderListAdapter(this, orderList);
		hotelOrderListView.addFooterView(footerView);
		hotelOrderListView.setAdapter(adapter);
		pageLoader = new LoadMoreFooter(footerView, orderCount,
				hotelOrderListView, adapter);
		pageLoader.setLoadMoreListener(new LoadMoreOrdersListener(this));

		hotelOrderListView.setOnItemClickListener(new OrderItemClickListener(
				this));

	}

	private void initViews() {

		TextView titleView = (TextView) findViewById(R.id.titleTV);
		titleView.setText(ApplicationUtil.getAppContext().getString(R.string.Mine_orderlist_orderlist));
		hotelOrderListView = (ListView) findViewById(R.id.mine_hotelorderlist_listview);
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		prevButton = (ImageButton) findViewById(R.id.mine_hotelorderlist_btn_pre);
		nextButton = (ImageButton) findViewById(R.id.mine_hotelorderlist_btn_next);

		viewPager = (ViewPager) findViewById(R.id.mine_hotelorderlist_pager);
		pageViews = new ArrayList<View>();

		// Inflated without a parent, because these groups live only as ViewPager pages.
		allFilterGroup = (RadioGroup) View.inflate(this,
				R.layout.mine_hotelorderlist_groupfilter1, null);
		statusFilterGroup = (RadioGroup) View.inflate(this,
				R.layout.mine_hotelorderlist_groupfilter2, null);

		allTypeButton = (RadioButton) allFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_alltype);
		checkInButton = (RadioButton) allFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_checkin);
		bookSuccessButton = (RadioButton) allFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_booksuccess);
		// Each group has an extra button. checkFilter checks it to clear the visible choice in
		// whichever group does not hold the active filter.
		invisible1Button = (RadioButton) allFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_invisible1);

		processingButton = (RadioButton) statusFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_processing);
		noSubmitButton = (RadioButton) statusFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_nosubmit);
		cancelButton = (RadioButton) statusFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_cancel);
		invisible2Button = (RadioButton) statusFilterGroup.findViewById(R.id.mine_hotelorderlist_rb_invisible2);

		// At start, filter 0 is selected in the first group, and the second group's extra button
		// is checked so no status looks selected.
		allTypeButton.setChecked(true);
		invisible2Button.setChecked(true);

		pageViews.add(allFilterGroup);
		pageViews.add(statusFilterGroup);
	}

	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.mine_hotelorderlist_btn_pre:
			viewPager.setCurrentItem(0);
			break;
		case R.id.mine_hotelorderlist_btn_next:
			viewPager.setCurrentItem(1);
			break;
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v,this,"Other");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(this);
			break;
		}
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		receiver = new HotelOrderListReceiver(this);
		IntentFilter filter = new IntentFilter("com.rensavel.GetHotelOrderList");
		registerReceiver(receiver, filter);

		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		ApplicationUtil.finishActivityByName(getLocalClassName());
		super.onDestroy();
	}

	// Controller
	void switchOrderType(int clickFilter) {
		// Tapping the filter that is already active is ignored, so no duplicate request starts.
		// Because currentType is updated before checkFilter, a listener calling back with the same
		// value returns at once.
		if (currentType != clickFilter) {
			lastType = currentType;
			currentType = clickFilter;
			checkFilter(currentType);

			// 启动服务，按状态重新获取数据
			WaitingDialog.show(this);
			switch (currentType) {
			case 0:
				request.setStateByPerson("None");
				break;
			case 1:
				request.setStateByPerson("HaveCheckIn");
				break;
			case 2:
				request.setStateByPerson("ReservationSuccess");
				break;
			case 3:
				request.setStateByPerson("CustomerAccessing");
				break;
			case 4:
				request.setStateByPerson("NotSubmitted");
				break;
			case 5:
				request.setStateByPerson("CustomerServiceCancelOrder");
				break;
			}
			// Each new filter starts fetching from the first page.
			request.setPageIndex(1);
			intent = new Intent(this, DownloadService.class);
			intent.putExtra("flag", "GetHotelOrderList");
			intent.putExtra("type", 1);
			intent.putExtra("requestInfo", request);
			startService(intent);
		}
	}

	final void checkFilter(int filter) {
		switch (filter) {
		case 0:
			allTypeButton.setChecked(true);
			break;
		case 1:
			checkInButton.setChecked(true);
			break;
		case 2:
			bookSuccessButton.setChecked(true);
			break;
		case 3:
			processingButton.setChecked(true);
			break;
		case 4:
			noSubmitButton.setChecked(true);
			break;
		case 5:
			cancelButton.setChecked(true);
			break;
		}
		// Filters 0–2 sit in the first group and 3–5 in the second. For example, filter 4 checks
		// noSubmitButton and then invisible1Button, which clears the first group's choice.
		if (filter < 3) {
			invisible2Button.setChecked(true);
		} else {
			invisible1Button.setChecked(true);
		}
	}

	/**
	 * Does the same fetch as switchOrderType, but always runs and leaves currentType and lastType
	 * unchanged.
	 */
	private void requestOrderType(int orderType) {
		checkFilter(orderType);

		// 启动服务，按状态重新获取数据
		WaitingDialog.show(this);
		switch (orderType) {
		case 0:
			request.setStateByPerson("None");
			break;
		case 1:
			request.setStateByPerson("HaveCheckIn");
			break;
		case 2:
			request.setStateByPerson("ReservationSuccess");
			break;
		case 3:
			request.setStateByPerson("CustomerAccessing");
			break;
		case 4:
			request.setStateByPerson("NotSubmitted");
			break;
		case 5:
			request.setStateByPerson("CustomerServiceCancelOrder");
			break;
		}
		request.setPageIndex(1);
		intent = new Intent(this, DownloadService.class);
		intent.putExtra("flag", "GetHotelOrderList");
		intent.putExtra("type", 1);
		intent.putExtra("requestInfo", request);
		startService(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the title layout only to anchor the popup; returning false shows no system
		// options menu.
		View view = getLayoutInflater().inflate(R.layout.title, null);
		ImageButton btnMenu = (ImageButton) view
				.findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(btnMenu, this, "item_no_click");
		return false;
	}
}
