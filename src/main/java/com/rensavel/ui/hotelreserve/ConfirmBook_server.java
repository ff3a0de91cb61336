/*
 * Shows an order that already carries an order code, read as a serialized HotelOrder from the
 * "hotelOrder" extra, alongside hotel name, address and room type taken from Hotel_detail's static
 * getters. onResume fills every field, so the screen is redrawn each time it comes back; bindOrder
 * runs the same steps. The next button closes the screen through ApplicationUtil by its local
 * class name. The title buttons go to the main screen, open the menu popup or start a call through
 * CommonUtils.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class ConfirmBook_server extends Activity {

	private Button nextButton;
	private TextView idText;
	private TextView moneyText;
	private TextView hotelNameText;
	private TextView addressText;
	private TextView inTimeText;
	private TextView outTimeText;
	private TextView lastTimeInText;
	private TextView roomTypeText;
	private TextView roomCountsText;
	private TextView payTypeText;
	private TextView checkNameText;
	private TextView contactNameText;
	private TextView phoneText;
	/**
	 * Read once in onCreate; onResume dereferences it, so the "hotelOrder" extra must be present.
	 */
	private HotelOrder order;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ApplicationUtil.pushActivity(this);

		setContentView(R.layout.hotel_bookconfirm_server);

		intent = getIntent();

		// set page title
		TextView titleCaption = (TextView) this.findViewById(R.id.titleTV);
		titleCaption.setText(ApplicationUtil.getAppContext().getString(
				R.string.hotel_confirmserver_title));

		idText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_id);
		moneyText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_money);
		hotelNameText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_hotelname);
		addressText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_address);
		inTimeText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_intime);
		outTimeText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_outtime);
		lastTimeInText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_lasttimein);
		roomTypeText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_roomtype);
		roomCountsText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_roomcounts);
		payTypeText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_paytype);
		checkNameText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_checkname);
		contactNameText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_contactname);
		phoneText = (TextView) findViewById(R.id.hotel_bookconfirm_server_tv_phone);
		nextButton = (Button) findViewById(R.id.hotel_bookconfirm_server_next);
		order = (HotelOrder) intent.getSerializableExtra("hotelOrder");
		
	}

	/**
	 * 绑定订单到页面
	 * */
	private void bindOrder() {
		// Hotel details come from Hotel_detail's static state, so that screen's hotel and selected
		// room must still be set when this runs.
		TXHHotelInfo hotel = Hotel_detail.getHotel();
		// The order code is shown only on this screen; the local confirmation screen has no id
		// field.
		idText.setText(order.getOrderCode());
		moneyText.setText("￥" + order.getTotalPrice());
		hotelNameText.setText(hotel.getHotelName());
		addressText.setText(hotel.getAddress());
		inTimeText.setText(CommonUtils.formatDashedDate(order.getCheckInDate()));
		outTimeText.setText(CommonUtils.formatDashedDate(order.getCheckOutDate()));
		lastTimeInText.setText(CommonUtils.formatTime(order.getLatestDateToHotel()));
		roomTypeText.setText(Hotel_detail.getSelectedRoom().getRoomTypeName());
		// Appending "" turns the count into text instead of a string resource id.
		roomCountsText.setText(order.getRoomCount() + "");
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

	public void onBtnClick(View btn) {
		int id = btn.getId();
		switch (id) {
		case R.id.hotel_bookconfirm_server_next:
			order.getPayType();
			// Closes this screen through ApplicationUtil by its local class name instead of
			// calling finish().
			ApplicationUtil.finishActivityByName(this.getLocalClassName());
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

	protected void onResume() {
		MobclickAgent.onResume(this);
		// Repeats bindOrder's steps field for field, so a change to what the screen shows must be
		// made in both places.
		TXHHotelInfo hotel = Hotel_detail.getHotel();
		idText.setText(order.getOrderCode());
		moneyText.setText("￥" + order.getTotalPrice());
		hotelNameText.setText(hotel.getHotelName());
		addressText.setText(hotel.getAddress());
		inTimeText.setText(CommonUtils.formatDashedDate(order.getCheckInDate()));
		outTimeText.setText(CommonUtils.formatDashedDate(order.getCheckOutDate()));
		lastTimeInText.setText(CommonUtils.formatTime(order.getLatestDateToHotel()));
		roomTypeText.setText(Hotel_detail.getSelectedRoom().getRoomTypeName());
		roomCountsText.setText(order.getRoomCount() + "");
		// Same pay-type rule as in bindOrder: 1 means pay at the hotel, anything else online.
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
		super.onResume();
	}

	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
	protected void onDestroy() {
		// Pairs with the pushActivity call in onCreate.
		ApplicationUtil.finishActivityByName(getLocalClassName());
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.title, null);
		ImageButton btn_main = (ImageButton) layout
				.findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(btn_main, this, "item_no_click");
		// Returning false keeps the system options menu from opening, so only the custom popup
		// appears.
		return false;
	}

}
