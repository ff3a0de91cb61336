/*
 * Screen that lists the searched flights from the launching intent, sorts them by departure time
 * or price, and filters them by airline. The adapter does the sorting and listing. This activity
 * keeps the sort mode and an airline choice array whose slot 0 is a no-limit entry, and the dialog
 * listeners reach that array through the package-visible helpers below. While resumed it listens
 * for the flight-info broadcast, registering in onResume and unregistering in onPause.
 */
package com.rensavel.ui.flightreserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.FlightFilterAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 航班筛选
 */
public class FlightSelect extends BaseActivity {
	private ListView listView;
	private ArrayList<TxAirFlight> flights;
	Intent intent;
	FlightFilterAdapter adapter;
	/**
	 * Values 0 and 1 are the two time orders and 2 and 3 the two price orders; the field starts at
	 * 0.
	 */
	int sortMode;
	/**
	 * Holds one flag per entry of companyNames, with index 0 being the no-limit entry.
	 */
	boolean[] selected;
	boolean[] backupSelected;
	/**
	 * Shared with Flight_Book_1, which reads it when it opens.
	 */
	public static TxAirFlight selectedFlight = null;
	private FlightDetailReceiver flightInfoReceiver;
	private String[] companyNames = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filght_select);
		ApplicationUtil.pushActivity(this);
		intent = getIntent();
		((TextView)findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.flight_select_title));
		((RadioButton)findViewById(R.id.flight_select_rb_time)).setChecked(true);
		listView = (ListView)findViewById(R.id.flight_select_Listview);
		flights = new ArrayList<TxAirFlight>();
		flights = (ArrayList<TxAirFlight>)intent.getSerializableExtra("AirflightList");
		adapter = new FlightFilterAdapter(FlightSelect.this,flights);
		adapter.setOnFlightSelectListener(new FlightItemSelectListener(this));
		ArrayList<String> names = adapter.getCompanyNames();
		// The array has one slot more than the airline count for the no-limit entry. With airlines
		// [A, B] it becomes [no limit, A, B], and selected gets three true flags.
		companyNames = new String[names.size()+1];
		for(int j=0;j<companyNames.length;j++){
			if(j==0){
				companyNames[j] = ApplicationUtil.getAppContext().getString(R.string.nolimit);
			}else{
				companyNames[j] = names.get(j-1);
			}
		}
		selected = new boolean[companyNames.length];
		for (int i = 0; i < selected.length; i++) {
			selected[i] = true;
		}
	}

	private void initViews() {
		((TextView)findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.flight_select_title));
		((RadioButton)findViewById(R.id.flight_select_rb_time)).setChecked(true);
		listView = (ListView)findViewById(R.id.flight_select_Listview);
		flights = new ArrayList<TxAirFlight>();
	}
	
	public void onBtnClick(View v) {
		switch (v.getId()) {
		// Tapping time again flips between 0 and 1, and coming from a price order it restarts at
		// 0. From the starting 0, successive taps give 1, 0, 1.
		case R.id.flight_select_rb_time://起飞时间排序
			if(sortMode==0||1==sortMode){
				if(sortMode==0){
					sortMode = 1;
				}else{
					sortMode = 0;
				}
			}else{
				sortMode = 0;
			}
			adapter.sortBySortType(sortMode);
			break;
		case R.id.flight_select_rb_price://价格排序
			// Price uses the same toggle: 2 and 3 alternate, and coming from a time order it
			// starts at 2.
			if(2==sortMode||3==sortMode){
				if(2==sortMode){
					sortMode = 3;
				}else{
					sortMode = 2;
				}
			}else{
				sortMode = 2;
			}
			adapter.sortBySortType(sortMode);
			break;
		case R.id.flight_select_btn_company://按公司筛选
			showCompanyDialog();
			break;
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(FlightSelect.this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v, FlightSelect.this, "OtherActivity");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(FlightSelect.this);
			break;
		}
	}
	private void showCompanyDialog() {
		Dialog specialOptionDialog = new Dialog(FlightSelect.this);
		// The dialog writes each tick straight into selected, so the state before the dialog is
		// copied first.
		backupSelected=selected.clone();
		AlertDialog.Builder specialOptionDialogBuilder = new AlertDialog.Builder(FlightSelect.this);

		specialOptionDialogBuilder.setMultiChoiceItems(companyNames, selected, new CompanyChoiceListener(FlightSelect.this));

		specialOptionDialogBuilder.setPositiveButton(ApplicationUtil.getAppContext().getString(R.string.ok), new ConfirmChoiceListener(FlightSelect.this));

		specialOptionDialogBuilder.setNegativeButton(ApplicationUtil.getAppContext().getString(R.string.cancel), new ResetChoiceListener(FlightSelect.this));
		specialOptionDialog = specialOptionDialogBuilder.create();

		specialOptionDialog.show();

	}
	void selectAll() {
		for (int i = 0; i < selected.length; i++) {
			selected[i] = true;
		}
	}
	boolean isChanged(boolean[] another) {
		boolean isChanged=false;
		// The loop runs over selected's length, so another must be at least as long.
		for (int i = 0; i < selected.length; i++) {
			if(selected[i]!=another[i]){
				isChanged = true;
				break;
			}
		}
		return isChanged;
	}
	boolean isAllSelected() {//全部选中
		boolean allSelected=true;
		// The loop starts at 1 to skip the no-limit slot. For example, [false, true, true] counts
		// as all selected, and with no airlines the result is true.
		for (int i = 1; i < selected.length; i++) {
			if(selected[i]==false){
				allSelected = false;
				break;
			}
		}
		return allSelected;
	}
	boolean isNoneSelected() {//一个没选中
		boolean noneSelected=true;
		// Unlike isAllSelected, this check counts the no-limit slot.
		for (int i = 0; i < selected.length; i++) {
			if(selected[i]==true){
				noneSelected = false;
				break;
			}
		}
		return noneSelected;
	}
	protected void onResume() {
		  //友盟统计
		   MobclickAgent.onResume(this);
		flightInfoReceiver = new FlightDetailReceiver(FlightSelect.this);
		IntentFilter filter =new IntentFilter("com.rensavel.GetFlightInfo");
		// From API 33 a context-registered receiver must state whether it is exported; this one is
		// registered as not exported, so other apps cannot send to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(flightInfoReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(flightInfoReceiver, filter);
		}
		listView.setAdapter(adapter);
		super.onResume();
	};
	protected void onPause() {
		 //友盟统计
		   MobclickAgent.onPause(this);
		// This pairs with the registration in onResume. Each resume creates a new receiver, so the
		// old one must be unregistered here before the field is replaced.
		unregisterReceiver(flightInfoReceiver);
		super.onPause();
	};
	@Override
	protected void onDestroy() {
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}
}
