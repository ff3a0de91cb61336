/*
 * Lets the user pick a hotel-list area filter, either by district or by business area. The choices
 * appear as a radio list built from the shared lists on HotelcheckMain, with a no-limit entry
 * first. The incoming intent's index picks the mode, and its districtSelect or businessAreaSelect
 * extra gives the preselected id. Tapping an entry ends the screen with result code 21, carrying
 * the mode and the chosen id; the back key ends it with result code 20 and no data.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.BusinessArea;
import com.rensavel.entity.District;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.common.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 区域筛选
 * */
public class Hotellist_AreaSelect extends BaseActivity {
	
	/**
	 * Holds the launching intent until a choice is made, then the result intent.
	 */
	private Intent intent;
	/**上次点击的RadioButton*/
	private RadioButton selectedButton = null;
	/**
	 * 区域的类型
	 * 0为按行政区域筛选
	 * 1为按商圈筛选
	 * */
	private int areaType = 0;
	/**选中的地区*/
	private int selectedDistrict = 0;
	/**选中的商圈*/
	private int selectedBusinessArea = 0;
	private RadioGroup radioGroup;
	private ArrayList<BusinessArea> businessAreas;
	private ArrayList<District> districts;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotellist_areaselect);
		ApplicationUtil.pushActivity(this);
		TextView titleTV = (TextView)findViewById(R.id.titleTV);
		titleTV.setText(ApplicationUtil.getAppContext().getString(R.string.hotellist_areaselect));
		radioGroup = (RadioGroup)findViewById(R.id.hotellist_areaselect_radiogroup);
		
		businessAreas = new ArrayList<BusinessArea>();
		districts = new ArrayList<District>();
		
		// The no-limit district has id 0, which matches the default selectedDistrict, so it is
		// checked when no district was passed.
		businessAreas.add(new BusinessArea(ApplicationUtil.getAppContext().getString(R.string.nolimit)));
		districts.add(new District(0,ApplicationUtil.getAppContext().getString(R.string.nolimit)));
		
		// The static lists are copied in after the no-limit entry, so that entry always stays
		// first.
		businessAreas.addAll(HotelcheckMain.businessAreas);
		districts.addAll(HotelcheckMain.districts);
		
		intent = getIntent();
		
		// Modes other than 0 and 1 check neither radio button, and populateList then builds
		// nothing.
		areaType = intent.getIntExtra("index", 0);
		
		switch (areaType) {
		case 0:
			RadioButton regionRB = (RadioButton)findViewById(R.id.hotellist_areaselect_region);
			regionRB.setChecked(true);
			
			selectedDistrict = intent.getIntExtra("districtSelect", 0);
			break;
			
		case 1:
			RadioButton businessRB = (RadioButton)findViewById(R.id.hotellist_areaselect_business);
			businessRB.setChecked(true);
			
			selectedBusinessArea=intent.getIntExtra("businessAreaSelect", 0);
			break;

		default:
			break;
		}
		
		populateList(areaType);
	}
	
	/**
	 * Repeats the mode setup of onCreate for the current areaType: it checks that mode's button,
	 * reloads the preselected id from intent and rebuilds the list.
	 */
	private void refreshSelection() {
		switch (areaType) {
		case 0:
			RadioButton regionRB = (RadioButton)findViewById(R.id.hotellist_areaselect_region);
			regionRB.setChecked(true);
			
			selectedDistrict = intent.getIntExtra("districtSelect", 0);
			break;
			
		case 1:
			RadioButton businessRB = (RadioButton)findViewById(R.id.hotellist_areaselect_business);
			businessRB.setChecked(true);
			
			selectedBusinessArea=intent.getIntExtra("businessAreaSelect", 0);
			break;

		default:
			break;
		}
		
		populateList(areaType);
	}
	
	
	/**
	 * 各个按钮的点击事件监听
	 * 
	 * @param view
	 *           	控件对象
	 */
	public void onBtnClick(View view) {		
		switch(view.getId())	{
		case R.id.hotellist_areaselect_region:
			// Switching mode keeps the other mode's selection, so the list shows whichever id was
			// last held for that mode.
			areaType = 0;
			populateList(0);
			break;
		case R.id.hotellist_areaselect_business:
			areaType = 1;
			populateList(1);
			break;
		case R.id.titleBtnMain:
			 /**返回到主窗体*/
			 CommonUtils.closeActivityZoom(Hotellist_AreaSelect.this);
			 break;		 
		case R.id.titleBtnMenu:
			 /**菜单按钮*/
			 CommonUtils.showMenuPopup(view,Hotellist_AreaSelect.this,"OtherActivity");
			 break;	
		case R.id.titleBtnCall:
			 /**拨打电话*/
			 CommonUtils.callPhone(Hotellist_AreaSelect.this);
			 break;	
		}
	}
	
	/**
	 * RadioButton选择监听
	 * */
	public void onRadioSelect(View view) {
		// The tag is the district or business-area id that populateList stored on the button.
		int areaID = (Integer)view.getTag();
		
		switch (areaType) {
		case 0://选择行政区域

			// Tapping the entry that is already selected changes nothing, but it is still returned
			// as the result.
			if(selectedDistrict!=areaID) {
				selectedDistrict = areaID;
				
				selectedButton.setChecked(false);
				selectedButton = (RadioButton)view;
				selectedButton.setChecked(true);
			}
			
			break;

		case 1://商圈筛选
		
			if(selectedBusinessArea!=areaID) {
				selectedBusinessArea = areaID;
				
				selectedButton.setChecked(false);
				selectedButton = (RadioButton)view;
				selectedButton.setChecked(true);
			}
			
			break;
			
		default:
			break;
		}
		
		// A fresh intent carries only the id for the active mode plus the mode itself as index,
		// the same extras this screen reads on entry.
		intent = new Intent();
		switch (areaType) {
		case 0:
			intent.putExtra("districtSelect", selectedDistrict);
			break;

		case 1:
			intent.putExtra("businessAreaSelect", selectedBusinessArea);
			break;
		}
		intent.putExtra("index", areaType);
		setResult(21, intent);		
		ApplicationUtil.finishActivityWithDownAnim(getLocalClassName());	

	}
	
	/**
	 * 将窗体数据放入Intent
	 * 用于返回到上一个窗体
	 * */
	private void buildResultIntent() {
		// Builds the same result as the end of onRadioSelect: result code 21 with index and the
		// active mode's id, then closes the screen with the downward animation.
		intent = new Intent();
		switch (areaType) {
		case 0:
			intent.putExtra("districtSelect", selectedDistrict);
			break;

		case 1:			
			intent.putExtra("businessAreaSelect", selectedBusinessArea);
			break;
		}
		intent.putExtra("index", areaType);	
		setResult(21, intent);		
		ApplicationUtil.finishActivityWithDownAnim(getLocalClassName());	
	}
	
	/**
	 * 生成列表
	 * @param type
	 * 		0为行政区域	1为商圈
	 * */
	private void populateList(int type) {
		switch (type) {
		case 0:
			// Old rows are removed first so that switching modes does not stack both lists.
			radioGroup.removeAllViews();

			for(District district: districts) {
				View view = View.inflate(this, R.layout.hotellist_areaselect_filter, null);
				RadioButton button = (RadioButton)view.findViewById(R.id.areaselect_RadioButton);
				button.setText(district.getDistrictName());
				button.setTag(district.getDistrictId());
				
				// The row whose id equals the held selection is checked and remembered in
				// selectedButton, so the next tap can uncheck it.
				if(selectedDistrict == district.getDistrictId()) {
					button.setChecked(true);
					selectedButton = button;
				}
				radioGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}			
			break;

		case 1:
			radioGroup.removeAllViews();

			for(BusinessArea businessArea: businessAreas) {
				View view = View.inflate(this, R.layout.hotellist_areaselect_filter, null);
				RadioButton button = (RadioButton)view.findViewById(R.id.areaselect_RadioButton);
				button.setText(businessArea.getName());
				button.setTag(businessArea.getId());
				
				if(selectedBusinessArea == businessArea.getId()) {
					button.setChecked(true);
					selectedButton = button;
				}
				radioGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			}	
			break;
		}
		
	}


   protected void onResume() {
	   // Analytics session tracking covers the time the screen is visible.
	   MobclickAgent.onResume(this);
	   super.onResume();
	}
   protected void onPause() {
	   MobclickAgent.onPause(this);
	   super.onPause();
	}
   @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bFinish = true;
		switch(keyCode) {
			// The back key returns result 20 with no data and reports the key as
			// handled, so the default back handling is skipped.
			case KeyEvent.KEYCODE_BACK://返回键
	             setResult(20);
				 ApplicationUtil.finishActivityWithDownAnim(getLocalClassName());
				 bFinish = false;
				break;
			default: 
					// Other keys keep the platform's default handling and its return value.
					bFinish = super.onKeyDown(keyCode, event);
		} 
		return bFinish;
	}
}
