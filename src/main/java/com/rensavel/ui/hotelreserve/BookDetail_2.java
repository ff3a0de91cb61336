/*
 * Second hotel booking step: collects the check-in guests, the contact's name and phone numbers
 * and a latest arrival time, checks them, and writes them into the order object shared through
 * BookDetail_1.getOrder() before opening BookDetail_4. Guests and the contact are picked on
 * SelectPerson via startActivityForResult, and onActivityResult turns the returned persons into
 * the name list, room count and contact fields. The arrival time starts at 18:00 and can be
 * changed in a single-choice dialog whose listener is given this activity. All text is trimmed and
 * stripped of inner spaces before it is checked or stored.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.Person;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.InputValidator;
import com.rensavel.ui.common.InputValidatorWatcher;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.flightreserve.SelectPerson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BookDetail_2 extends Activity {
	
    /**
     * Holds the comma-separated guest names built in onActivityResult; this text is what gets
     * checked and stored as the check-in names.
     */
    private TextView checkinNameView;
    /**
     * Shows the number of guests returned by SelectPerson followed by the room suffix string.
     */
    private TextView roomCountView;
    TextView reachTimeView;
    private EditText contactNameEdit;
    private EditText cellphoneEdit;
    private EditText emailEdit;
    private EditText phoneEdit;
	/**
	 * Loaded from R.array.time, the same array the arrival-time dialog lists.
	 */
	String[] timeOptions; 
    
    /**
     * IDs of the guests currently chosen, sent to SelectPerson as "checked" and rebuilt on every
     * guest result.
     */
    private ArrayList<Integer> checkedPersonIds = null; 
    Intent launchIntent;
    /**
     * First person of the last contact result; its ID is sent back as "checked" when the contact
     * picker is reopened.
     */
    private Person contactPerson;
    /**
     * Shared order from BookDetail_1; BookDetail_4 reads the same object, so the fields set here
     * must be set before it starts.
     */
    private HotelOrder hotelOrder;
    
    /**
     * Replaced by a newly built dialog each time the picker opens.
     */
    Dialog timeDialog=null;
    
    /**
     * Item index checked when the arrival dialog is built; it is only read in the code shown here.
     */
    int selectedTimeIndex=18;
    
    /**
     * Four-digit HHMM code appended to the check-in date when moving on, e.g. "1800" gives
     * checkInDate + "1800" + "00".
     */
    String reachTimeCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationUtil.pushActivity(this);
        
        setContentView(R.layout.hotel_book_2);
        
        // Must run before the reachTimeView.setText below, because the view fields are null until
        // initViews assigns them.
        initViews();
     
        // Fetched once here; onActivityResult and the next button both dereference it.
        hotelOrder = BookDetail_1.getOrder();
        timeOptions = getResources().getStringArray(R.array.time); 
        // The code and its label are set together so the stored value matches what the user sees.
        reachTimeCode = "1800";
		reachTimeView.setText("18:00");
    }    
    
    /**
     * 初始化视图
     */
    private void initViews() {
        ((TextView)findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_title1));
        
        checkinNameView = (TextView) findViewById(R.id.hotel_book2_tv_checkinname);
        roomCountView = (TextView) findViewById(R.id.hotel_book2_tv_roomcount);
        reachTimeView = (TextView) findViewById(R.id.hotel_book2_tv_reachtime);
        
        // The room count reads 0 until guests are returned from SelectPerson.
        roomCountView.setText(0 + ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_room));
        
        contactNameEdit = (EditText) findViewById(R.id.hotel_book2_ed_contactname);
        cellphoneEdit = (EditText) findViewById(R.id.hotel_book2_ed_cellphone);
        emailEdit = (EditText) findViewById(R.id.hotel_book2_ed_email);
        phoneEdit = (EditText) findViewById(R.id.hotel_book2_ed_phone);
        
        InputValidatorWatcher contactNameWatcher = new InputValidatorWatcher(contactNameEdit, 30, 99);
        InputValidatorWatcher cellphoneWatcher = new InputValidatorWatcher(cellphoneEdit, 11, 3);
        InputValidatorWatcher emailWatcher = new InputValidatorWatcher(emailEdit, 60, 5);
        InputValidatorWatcher phoneWatcher = new InputValidatorWatcher(phoneEdit, 30, 4);
        contactNameEdit.addTextChangedListener(contactNameWatcher);
        cellphoneEdit.addTextChangedListener(cellphoneWatcher);
        emailEdit.addTextChangedListener(emailWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        
        // Created here so the guest picker can be sent an empty list as "checked" before any
        // selection is made.
        checkedPersonIds = new ArrayList<Integer>();
    }
    
    /**
     * 显示最晚到达时间选择对话框
     */
    private void showTimePicker() {
   	 // Builds a new dialog each time, with the item at selectedTimeIndex checked; the arrival-time
   	 // case in onLLClick repeats these same steps.
   	 AlertDialog.Builder builder = new AlertDialog.Builder(BookDetail_2.this);
        builder.setSingleChoiceItems(R.array.time, selectedTimeIndex, new BookDetailPickerListener(this));
        timeDialog = builder.create();
        timeDialog.setCancelable(true);
        timeDialog.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_title2));
        timeDialog.show();
   }

	/**
	 * 将填写的订单各字段信息设置到 订单属性中去
	 */
	private void saveOrderFields() {
		// Inner spaces are removed as well as outer ones, e.g. " 010 1234 " becomes "0101234"; the
		// arrival time is not written here.
		String checkinNames = checkinNameView.getText().toString().trim().replace(" ","");
		String contactname = contactNameEdit.getText().toString().trim().replace(" ","");
		String cellphone = cellphoneEdit.getText().toString().trim().replace(" ","");
		String email = emailEdit.getText().toString().trim().replace(" ","");
		String phone = phoneEdit.getText().toString().trim().replace(" ","");
		hotelOrder.setContector(contactname);
		hotelOrder.setCheckInPeopleName(checkinNames);
		hotelOrder.setMobile(cellphone);
		hotelOrder.setEmail(email);
		hotelOrder.setTel(phone);
	}

	/**
	 * 填写订单信息校验
	 * 
	 * @return 校验是否通过
	 */
	private boolean validateInput() {
		// Checks run in a fixed order and stop at the first failure, which shows its alert and
		// returns false.
		String message = "";
		boolean flag = false;
		
		String roomers = checkinNameView.getText().toString().trim().replace(" ","");
		// Fewer than two characters, an empty list included, counts as no guest chosen.
		if(roomers.length()<2){
			flag = false;
			AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name3), BookDetail_2.this);
			return flag;
		}
		
		int contactnameCheck = InputValidator.checkChineseOrLetterName(contactNameEdit.getText().toString().trim().replace(" ",""));
		
		if (contactnameCheck != 0) {
			// Result code 6 from the name check gets its own message; any other nonzero code gets
			// the general name message.
			if (6 == contactnameCheck) {
				message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name4);
			} else{
				message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name5);
			}
			AlertDialogHelper.showAlert(message, BookDetail_2.this);
			return flag;
		}
		if (InputValidator.checkMobile(cellphoneEdit.getText().toString().trim().replace(" ","")) != 0) {
			message = getString(R.string.regist_phone_error);
			AlertDialogHelper.showAlert(message, BookDetail_2.this);
			return flag;
		}
		// Email is optional and is only checked when something was entered.
		if (emailEdit.getText().toString().trim().replace(" ","").length() > 0) {
			if (InputValidator.checkEmail(emailEdit.getText().toString().trim().replace(" ","")) != 0) {
				message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_email);
				AlertDialogHelper.showAlert(message, BookDetail_2.this);
				return flag;
			}
		}
		// The landline is optional; when it is given it must be 11 to 20 characters long and match
		// the pattern.
		if (phoneEdit.getText().toString().trim().replace(" ","").length() > 0) {
			int phoneCheck = 0;
			int phoneSize = phoneEdit.getText().toString().trim().replace(" ","").length();
			if (phoneSize < 11) {
				phoneCheck = 1;
			} else if (phoneSize > 20) {
				phoneCheck = 2;
			} else if (!phoneEdit.getText().toString().trim().replace(" ","").matches("^0[0-9]{2,3}(-{1}[0-9]+)*[0-9]+$")) {
				phoneCheck = 3;
			}
			if(phoneCheck != 0){
				message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_fixedphone);
				AlertDialogHelper.showAlert(message, BookDetail_2.this);
				return flag;
			}
		}
		
		flag = true;
		return flag;
	}

	/**
	 * ll（LinearLayout）点击事件
	 */
	public void onLLClick(View view) {
		switch (view.getId()) {
		case R.id.hotel_book2_ll_checkinperson:// 选择入住人
			// Guest picker: type 0, request 234, with the current guest IDs so they can be shown
			// as checked.
			launchIntent = new Intent(this,SelectPerson.class);
			launchIntent.putExtra("type", 0);
			launchIntent.putExtra("checked", checkedPersonIds);
			startActivityForResult(launchIntent, 234);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		case R.id.hotel_book2_ll_contector:// 选择联系人
			// Contact picker: type 1, request 235; "checked" is only sent once a contact has been
			// chosen before.
			launchIntent = new Intent(this,SelectPerson.class);
			launchIntent.putExtra("type", 1);
			if(contactPerson!=null){
				ArrayList<Integer> checked = new ArrayList<Integer>();
				checked.add(contactPerson.getPersonId());
				launchIntent.putExtra("checked", checked);
			}
			startActivityForResult(launchIntent, 235);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		case R.id.hotel_book2_ll_lastreachtime:{// 最晚到达时间
			 AlertDialog.Builder builder = new AlertDialog.Builder(BookDetail_2.this);
		        builder.setSingleChoiceItems(R.array.time, selectedTimeIndex, new BookDetailPickerListener(this));
		        timeDialog = builder.create();
		        timeDialog.setCancelable(true);
		        timeDialog.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_title2));
		        timeDialog.show();
		}
			break;
		}
	}

	/**
	 * 按钮点击事件
	 */
	public void onBtnClick(View view) {
		// Title buttons and the next button of this screen all arrive here, told apart by view ID.
		switch (view.getId()) {
		case R.id.titleBtnCall:// call btn
			CommonUtils.callPhone(BookDetail_2.this);
			break;
		case R.id.titleBtnMain:// return btn
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:// 菜单
			CommonUtils.showMenuPopup(view, this, "Other");
			break;
		case R.id.hotel_book2_next:// 下一步
			// 填写订单信息的校验
			boolean canNext = false;
			String message = "";

			// Same checks and order as validateInput; the guest check alerts and breaks out
			// directly, while the rest fill message in an else-if chain.
			String roomers_ = checkinNameView.getText().toString().trim().replace(" ","");
			if(roomers_.length()<2){
				message=ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name3);
				AlertDialogHelper.showAlert(message, BookDetail_2.this);
				break;
			}
			// 联系人验证
			int contactnameCheck = InputValidator.checkChineseOrLetterName(contactNameEdit.getText().toString().trim().replace(" ",""));
			if (contactnameCheck != 0) {
				if (6 == contactnameCheck) {
					message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name4);
				} else{
					message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name5);
				}
			} else if (InputValidator.checkMobile(cellphoneEdit.getText().toString().trim().replace(" ","")) != 0) {
				message = getString(R.string.regist_phone_error);
			} else if (emailEdit.getText().toString().trim().replace(" ","").length() > 0
					&& InputValidator.checkEmail(emailEdit.getText().toString().trim().replace(" ","")) != 0) {
				message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_email);
			} else if (phoneEdit.getText().toString().trim().replace(" ","").length() > 0) {
				int phoneCheck = 0;
				int phoneSize = phoneEdit.getText().toString().trim().replace(" ","").length();
				if (phoneSize < 11) {
					phoneCheck = 1;
				} else if (phoneSize > 20) {
					phoneCheck = 2;
				} else if (!phoneEdit.getText().toString().trim().replace(" ","").matches("^0[0-9]{2,3}(-{1}[0-9]+)*[0-9]+$")) {
					phoneCheck = 3;
				}
				switch (phoneCheck) {
				case 1:
				case 2:
				case 3:
					message = ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_fixedphone);
					break;
				default:
					// canNext becomes true only on the branches where every check has passed.
					canNext = true;
					break;
				}
			} else {
				canNext = true;
			}
			if (canNext) {
				String checkinNames = checkinNameView.getText().toString().trim().replace(" ","");
				String contactname = contactNameEdit.getText().toString().trim().replace(" ","");
				String cellphone = cellphoneEdit.getText().toString().trim().replace(" ","");
				String email = emailEdit.getText().toString().trim().replace(" ","");
				String phone = phoneEdit.getText().toString().trim().replace(" ","");
				hotelOrder.setContector(contactname);
				hotelOrder.setCheckInPeopleName(checkinNames);
				hotelOrder.setMobile(cellphone);
				hotelOrder.setEmail(email);
				hotelOrder.setTel(phone);
				// Builds the latest arrival value from the check-in date, the HHMM code and "00"
				// for seconds.
				hotelOrder.setLatestDateToHotel(hotelOrder.getCheckInDate()+reachTimeCode+"00");
				launchIntent = new Intent(BookDetail_2.this, BookDetail_4.class);
				startActivity(launchIntent);
				overridePendingTransition(R.anim.in_left, R.anim.out_left);
			} else {
				AlertDialogHelper.showAlert(message, BookDetail_2.this);
			}
			break;
		}
	}

	/**
	 * 接收子Activity中返回的数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ArrayList<Person> persons=null;
		try {
			// A null data Intent throws here and is swallowed, and a missing extra returns null;
			// either way persons stays null and personCount is 0.
			persons = (ArrayList<Person>)data.getSerializableExtra("persons");
		} catch (Exception e) {}
		int personCount=persons!=null?persons.size():0;
		// Dispatches on result codes 33 and 34, not on request codes 234 and 235; any other result
		// code changes nothing.
		switch (resultCode) {
		case 33:// 入住人
			// One room per guest, so choosing 3 guests sets the room count to 3; an empty result
			// resets the names and the count to 0.
			hotelOrder.setRoomCount(personCount);
			roomCountView.setText(personCount
					+ ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_room));
			checkedPersonIds.clear();
			String names_commas="";//名字以逗号分隔
			for (int i = 0; i < personCount; i++) {
				Person person = persons.get(i);
				String name = person.getUsername();
				checkedPersonIds.add(person.getPersonId());
				// Adds a comma after every name but the last, e.g. A, B, C gives "A,B,C".
				names_commas += ((personCount - 1)==i) ? name:(name+",");
			}
			checkinNameView.setText(names_commas);
			break;
		case 34:// 联系人
			String contacts = "";
			String phones = "";
			if(personCount>0){
				// contactPerson is kept even when its ID is not positive, but the fields are then
				// cleared to empty strings.
				contactPerson = persons.get(0);
				if(contactPerson!=null && contactPerson.getPersonId()>0){
					contacts = contactPerson.getUsername();
					phones = contactPerson.getPhone();
				}
			}
			contactNameEdit.setText(contacts);
			cellphoneEdit.setText(phones);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onResume() {
		// Analytics session calls, paired with MobclickAgent.onPause below.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Counterpart of the pushActivity call in onCreate.
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LayoutInflater mInflater=getLayoutInflater();
		// Inflated without a parent only to get a button to anchor the popup; returning false
		// keeps the system options menu from showing.
		View view=mInflater.inflate(R.layout.title, null);
		ImageButton imageButton=(ImageButton)view.findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(imageButton, this, "item_no_click");
		return false;
	}
}
