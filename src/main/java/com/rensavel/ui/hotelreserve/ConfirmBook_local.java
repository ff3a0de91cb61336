/*
 * Shows a summary of a hotel order passed in as a serialized HotelOrder under the "hotelOrder"
 * extra, and submits it when the user taps next. Hotel name, address and room type come from
 * Hotel_detail's static getters, not from the order. Submitting shows a WaitingDialog and hands
 * the order to DownloadService; the reply comes back as a broadcast that OrderResponseReceiver
 * handles. That receiver is registered only between onResume and onPause, and onResume also
 * redraws every field from the order each time the screen returns.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

public class ConfirmBook_local extends Activity {

	private TextView moneyText;
	private TextView hotelNameText;
	private TextView addressText;
	private TextView inTimeText;
	private TextView outTimeText;
	private TextView lastTimeInText;
	private TextView roomCountsText;
	private TextView roomTypeText;
	private TextView payTypeText;
	private TextView checkNameText;
	private TextView contactNameText;
	private TextView phoneText;
	/**
	 * Read once in onCreate and reused by every onResume and by submission.
	 */
	private HotelOrder order;
	/**
	 * Replaced with a new instance on each onResume and unregistered in onPause.
	 */
	private OrderResponseReceiver orderReceiver;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ApplicationUtil.pushActivity(this);

		setContentView(R.layout.hotel_bookconfirm_local);

		// set page title
		TextView titleCaption = (TextView) this.findViewById(R.id.titleTV);
		titleCaption.setText(ApplicationUtil.getAppContext().getString(
				R.string.hotel_confirmlocal_title));

		moneyText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_money);
		hotelNameText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_hotelname);
		addressText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_address);
		inTimeText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_intime);
		outTimeText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_outtime);
		lastTimeInText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_lasttimein);
		roomTypeText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_roomtype);
		roomCountsText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_roomcounts);
		payTypeText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_paytype);
		contactNameText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_contactname);
		checkNameText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_checkname);
		phoneText = (TextView) findViewById(R.id.hotel_bookconfirm_tv_phone);
		intent = getIntent();
		order = (HotelOrder) intent.getSerializableExtra("hotelOrder");
		// Logs the "confirmorder" analytics event once per creation of the screen.
		MobclickAgent.onEvent(this, "confirmorder");
	}

	public void onBtnClick(View btn) {
		int id = btn.getId();
		switch (id) {
		case R.id.hotel_bookconfirm_next:
			// The dialog goes up before the service starts, so it is already showing when the
			// reply broadcast arrives.
			WaitingDialog.show(this);
			intent = new Intent(this, DownloadService.class);
			// The "flag" extra selects the service's order-generation job. The reply arrives on
			// the "com.rensavel.GenerateOrderInfo" action.
			intent.putExtra("flag", "GenerateOrderInfo");
			// Sent under the same extra key it arrived under.
			intent.putExtra("hotelOrder", order);
			startService(intent);
			break;
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(btn, this, "Other");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(this);
			break;
		default:
			break;
		}
	}

	private void showOrder(HotelOrder order) {
		TXHHotelInfo hotel = Hotel_detail.getHotel();
		// The total price is appended to the yuan sign as-is, with no formatting.
		moneyText.setText("￥" + order.getTotalPrice());
		hotelNameText.setText(hotel.getHotelName());
		addressText.setText(hotel.getAddress());
		inTimeText.setText(CommonUtils.formatDashedDate(order.getCheckInDate()));
		outTimeText.setText(CommonUtils.formatDashedDate(order.getCheckOutDate()));
		lastTimeInText.setText(CommonUtils.formatTime(order.getLatestDateToHotel()));
		// Appending "" makes a string; passing the int alone to setText would be taken as a string
		// resource id.
		roomCountsText.setText(order.getRoomCount() + "");
		roomTypeText.setText(Hotel_detail.getSelectedRoom().getRoomTypeName());
		// Pay type 1 shows the pay-at-hotel text; any other value shows the online-pay text.
		if (1 == order.getPayType()) {
			payTypeText
					.setText(this.getResources().getString(R.string.hotel_book_4_front_pay));
		} else {
			payTypeText
					.setText(this.getResources().getString(R.string.hotel_book_4_online_pay));
		}
		contactNameText.setText(order.getContector());
		checkNameText.setText(order.getCheckInPeopleName());
		phoneText.setText(order.getMobile());
	}

	protected void onResume() {
		MobclickAgent.onResume(this);
		showOrder(order);

		// register receiver
		orderReceiver = new OrderResponseReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.rensavel.GenerateOrderInfo");
		// Listens only for the action DownloadService is asked to answer on in onBtnClick.
		registerReceiver(orderReceiver, filter);
		super.onResume();
	}

	protected void onPause() {
		MobclickAgent.onPause(this);
		// Must pair with the registerReceiver in onResume; unregistering a receiver that was never
		// registered throws.
		unregisterReceiver(orderReceiver);
		super.onPause();
	}
	
	protected void onDestroy() {
		ApplicationUtil.finishActivityByName(getLocalClassName());
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LayoutInflater inflater = getLayoutInflater();
		// The title layout is inflated fresh here, and its menu button serves only as the popup's
		// anchor.
		View layout = inflater.inflate(R.layout.title, null);
		ImageButton btn_main = (ImageButton) layout
				.findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(btn_main, this, "item_no_click");
		// Returning false keeps the system options menu from opening, so only the custom popup
		// appears.
		return false;
	}

}
