/*
 * Shows the details and price breakdown of the chosen flight, taken from FlightSelect's static
 * selectedFlight or from the bundle written by onSaveInstanceState. Only the first cabin class of
 * the flight is used. Views are looked up once in onCreate and filled in onResume, so the screen
 * is refreshed each time it returns to the foreground.
 */
package com.rensavel.ui.flightreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.TXAirFlightSpace;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.common.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 预定航班（1）
 */
public class Flight_Book_1 extends Activity {
	private TxAirFlight selectedFlight;
	Intent intent;
	private TextView companyName;// 公司
	private TextView planeNum;// 航班号
	private TextView discount;// 折扣
	private TextView cabin;// 舱位
	private TextView departureTime;// 起飞时间
	private TextView arrivalTime;// 降落时间
	private TextView planeType;// 机型
	private TextView stops;// 经停
	private TextView remark;// 规则
	private TextView adultCount;// 成人基价
	private TextView adultTicketMoney;// 成人票面价格
	private TextView adultFuelMoney;// 成人燃油費
	private TextView adultConMoney;// 机场建设费
	private TextView childCount;// 儿童基价
	private TextView childTicketMoney;// 儿童票面价
	private TextView childFuelMoney;// 儿童燃油费
	private TextView childConMoney;// 儿童机建费
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with ApplicationUtil; onDestroy removes it again by local class
		// name.
		ApplicationUtil.pushActivity(this);
		setContentView(R.layout.flight_book_1);
		intent = getIntent();
		((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext()
				.getString(R.string.flight_book1_title));
		companyName = (TextView) findViewById(R.id.flight_book1_tv_companyname);
		planeNum = (TextView) findViewById(R.id.flight_book1_tv_planenum);
		discount = (TextView) findViewById(R.id.flight_book1_tv_discount);
		cabin = (TextView) findViewById(R.id.flight_book1_tv_cabin);
		departureTime = (TextView) findViewById(R.id.flight_book1_tv_departuretime);
		arrivalTime = (TextView) findViewById(R.id.flight_book1_tv_arrivaltime);
		planeType = (TextView) findViewById(R.id.flight_book1_tv_planetype);
		stops = (TextView) findViewById(R.id.flight_book1_tv_stops);
		remark = (TextView) findViewById(R.id.flight_book1_tv_remark);
		adultCount = (TextView) findViewById(R.id.flight_book1_tv_adult);
		adultTicketMoney = (TextView) findViewById(R.id.flight_book1_tv_adultticketmoney);
		adultFuelMoney = (TextView) findViewById(R.id.flight_book1_tv_adultfuelmoney);
		adultConMoney = (TextView) findViewById(R.id.flight_book1_tv_adultconmoney);
		childCount = (TextView) findViewById(R.id.flight_book1_tv_children);
		childTicketMoney = (TextView) findViewById(R.id.flight_book1_tv_childticketmoney);
		childFuelMoney = (TextView) findViewById(R.id.flight_book1_tv_childfuelmoney);
		childConMoney = (TextView) findViewById(R.id.flight_book1_tv_childconmoney);
		// This reads shared static state, or the flight this screen saved when the process was
		// killed in the background, which empties the static field.
		selectedFlight = savedInstanceState != null
				? (TxAirFlight) savedInstanceState.getSerializable("selectedFlight") : FlightSelect.selectedFlight;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same key that onCreate reads back.
		outState.putSerializable("selectedFlight", selectedFlight);
	}

	private void initViews() {
		((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext()
				.getString(R.string.flight_book1_title));
		companyName = (TextView) findViewById(R.id.flight_book1_tv_companyname);
		planeNum = (TextView) findViewById(R.id.flight_book1_tv_planenum);
		discount = (TextView) findViewById(R.id.flight_book1_tv_discount);
		cabin = (TextView) findViewById(R.id.flight_book1_tv_cabin);
		departureTime = (TextView) findViewById(R.id.flight_book1_tv_departuretime);
		arrivalTime = (TextView) findViewById(R.id.flight_book1_tv_arrivaltime);
		planeType = (TextView) findViewById(R.id.flight_book1_tv_planetype);
		stops = (TextView) findViewById(R.id.flight_book1_tv_stops);
		remark = (TextView) findViewById(R.id.flight_book1_tv_remark);
		adultCount = (TextView) findViewById(R.id.flight_book1_tv_adult);
		adultTicketMoney = (TextView) findViewById(R.id.flight_book1_tv_adultticketmoney);
		adultFuelMoney = (TextView) findViewById(R.id.flight_book1_tv_adultfuelmoney);
		adultConMoney = (TextView) findViewById(R.id.flight_book1_tv_adultconmoney);
		childCount = (TextView) findViewById(R.id.flight_book1_tv_children);
		childTicketMoney = (TextView) findViewById(R.id.flight_book1_tv_childticketmoney);
		childFuelMoney = (TextView) findViewById(R.id.flight_book1_tv_childfuelmoney);
		childConMoney = (TextView) findViewById(R.id.flight_book1_tv_childconmoney);
	}

	private void showFlightInfo() {
		// Only the first cabin class is used, and an empty space list throws here.
		TXAirFlightSpace space = selectedFlight.getSpaceList().get(0);
		companyName.setText(selectedFlight.getCompanyName());
		planeNum.setText(selectedFlight.getFlightCode());
		discount.setText(space.getDiscount());
		cabin.setText(space.getSpaceName());
		departureTime.setText(selectedFlight.getDepartTime() + " " + selectedFlight.getTakeOffTime());
		arrivalTime.setText(selectedFlight.getArriveTime() + " " + selectedFlight.getLandingTime());
		planeType.setText(selectedFlight.getFlightType());
		stops.setText(selectedFlight.getStopInfo());
		remark.setText(space.getRemark());
		// Each price string must parse as a float, or Float.valueOf throws NumberFormatException.
		float adultTicket = Float.valueOf(space.getAdultPrice()).floatValue();
		float childTicket = Float.valueOf(space.getChildPrice()).floatValue();
		float wfPrice = Float.valueOf(selectedFlight.getOilTax()).floatValue();
		float tcPrice = Float.valueOf(selectedFlight.getBuildingFee()).floatValue();
		// String concatenation prints the float with a decimal part, so a price of 1000 shows as
		// 1000.0.
		adultCount.setText("" + adultTicket);
		childCount.setText("" + childTicket);
		// The base adult fare is the full adult price less the fuel tax and the building fee. With
		// price 1000, fuel tax 75 and fee 50, it shows 875.0.
		adultTicketMoney.setText("" + (adultTicket - (tcPrice + wfPrice)));// 机票价格
		adultFuelMoney.setText(selectedFlight.getOilTax());// 油料
		adultConMoney.setText(selectedFlight.getBuildingFee());// 建设费
		// The child fare drops only half the fuel tax and no building fee. A child price of 500
		// with fuel tax 75 shows 462.5.
		childTicketMoney.setText("" + (childTicket - (wfPrice / 2)));// 儿童机票
		// Half the fuel tax as the fare above takes it. For example, a fuel tax of 75 shows as 37.5.
		childFuelMoney.setText("" + (wfPrice / 2));// 儿童油料费
		// The child building fee is shown as a fixed 0.
		childConMoney.setText("0");// 建设费
	}

	/**
	 * Handles the title-bar buttons: close with the zoom animation, open the menu popup, or place
	 * a phone call. Any other id is ignored.
	 */
	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(Flight_Book_1.this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v, Flight_Book_1.this, "OtherActivity");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(Flight_Book_1.this);
			break;
		}
	}
	protected void onResume() {
		 //友盟统计
		 MobclickAgent.onResume(this);
		// selectedFlight must be non-null here. It is null when FlightSelect.selectedFlight was
		// never set and no state was saved, and this line would then throw.
		TXAirFlightSpace space = selectedFlight.getSpaceList().get(0);
		companyName.setText(selectedFlight.getCompanyName());
		planeNum.setText(selectedFlight.getFlightCode());
		discount.setText(space.getDiscount());
		cabin.setText(space.getSpaceName());
		departureTime.setText(selectedFlight.getDepartTime() + " " + selectedFlight.getTakeOffTime());
		arrivalTime.setText(selectedFlight.getArriveTime() + " " + selectedFlight.getLandingTime());
		planeType.setText(selectedFlight.getFlightType());
		stops.setText(selectedFlight.getStopInfo());
		remark.setText(space.getRemark());
		// These lines use the same parsing and price rules as showFlightInfo, so the two
		// breakdowns must be kept in step.
		float adultTicket = Float.valueOf(space.getAdultPrice()).floatValue();
		float childTicket = Float.valueOf(space.getChildPrice()).floatValue();
		float wfPrice = Float.valueOf(selectedFlight.getOilTax()).floatValue();
		float tcPrice = Float.valueOf(selectedFlight.getBuildingFee()).floatValue();
		adultCount.setText("" + adultTicket);
		childCount.setText("" + childTicket);
		adultTicketMoney.setText("" + (adultTicket - (tcPrice + wfPrice)));// 机票价格
		adultFuelMoney.setText(selectedFlight.getOilTax());// 油料
		adultConMoney.setText(selectedFlight.getBuildingFee());// 建设费
		childTicketMoney.setText("" + (childTicket - (wfPrice / 2)));// 儿童机票
		childFuelMoney.setText("" + (wfPrice / 2));// 儿童油料费
		childConMoney.setText("0");// 建设费
		super.onResume();
	};
	protected void onPause() {
		 //友盟统计
		 MobclickAgent.onPause(this);
		super.onPause();
	};
	@Override
	protected void onDestroy() {
		// Paired with pushActivity in onCreate; the entry is matched by the local class name.
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}
}
