/*
 * Lets the user add, edit or delete one person record of a category set by the "type" extra: 0 a
 * guest with only a name, 1 a contact with a phone number, 2 a passenger with an ID type and
 * number. onCreate shows only the layouts and input watchers for that category. When the "edit"
 * extra is true, onCreate also fills the fields from the serialized "person" extra. onBtnClick
 * checks the inputs and writes them into the shared person field, then either inserts it through
 * PersonDao or starts an update thread. It returns the person to the caller with result code 44
 * for an insert or 45 for an update, while the delete button starts a deletion thread and returns
 * 46.
 */
package com.rensavel.ui.flightreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.database.PersonDao;
import com.rensavel.entity.Person;
import com.rensavel.ui.common.InputValidator;
import com.rensavel.ui.common.InputValidatorWatcher;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 新增入住人
 * 联系人
 * 乘客 
 */
public class AddPerson extends Activity {
	private Intent intent;
	
	/**
	 * Read from the "type" extra and defaults to 0; it decides which layouts, watchers and checks
	 * apply throughout the class.
	 */
	private int personType;//联系人类型
	private boolean editMode;//是否编辑模式
	
	private LinearLayout fightPassengerLayout;//乘客布局
	LinearLayout idNumLayout;//乘客证件布局
	private LinearLayout phoneLayout;//联系人布局
	
	private EditText nameEdit;
	private EditText idNumEdit;//乘客可用证件
	private EditText phoneEdit;
	
	private Button submitButton;
	private Button deleteButton;
	
	private RadioGroup radioGroup;
	private RadioButton adultRadio,childRadio,babyRadio;
	
	private Spinner typeSpinner;
	/**
	 * Filled from the idtype string array only when personType is 2 and stays null otherwise, so
	 * the passenger branches that index it run only for that type.
	 */
	private String[] idTypes=null;
	/**
	 * Spinner position and chosen ID type value; the checks treat an ID type of 0 as no valid
	 * choice and use idTypeIndex to name the type in the alert text.
	 */
	int idTypeIndex;
	int selectedIdType;
	/** Adult 0, child 1, baby 2, set by PassengerTypeListener. */
	int passengerType;

	/**
	 * The record being built: onCreate gives it the category, edit mode replaces it with the
	 * passed-in person, and the button handler writes the checked fields into it before returning
	 * it in the result intent.
	 */
	Person person;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psutil_add);
		
		intent=this.getIntent();
		
		personType=intent.getIntExtra("type", 0);
		editMode=intent.getBooleanExtra("edit", false);
		
		TextView titleView=(TextView)this.findViewById(R.id.psutil_add_title);
		switch (personType) {
		case 0:
			if(editMode)
				titleView.setText("编辑入住人");
			else
				titleView.setText("添加入住人");
			break;
		case 1:
			if (editMode) 
				titleView.setText("编辑联系人");
			else 
				titleView.setText("添加联系人");
			break;
		case 2:
			if (editMode) 
				titleView.setText("编辑乘客");
			else 
				titleView.setText("添加乘客");
			break;
		default:
			break;
		}
		
		fightPassengerLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_fightpassenger);
		idNumLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_passengeridnum);
		phoneLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_phone);
		
		nameEdit=(EditText)this.findViewById(R.id.psutil_add_ed_name);
		idNumEdit=(EditText)this.findViewById(R.id.psutil_add_ed_idnum);
		phoneEdit=(EditText)this.findViewById(R.id.psutil_add_ed_phone);
		
		
		InputValidatorWatcher inputValidatorWatcher = null;

		// 入住人中文名/英语别名
		inputValidatorWatcher = new InputValidatorWatcher(nameEdit, 30,
				99);
		nameEdit.addTextChangedListener(inputValidatorWatcher);

		if (1 == personType) {
			// 联系人电话
			inputValidatorWatcher = new InputValidatorWatcher(phoneEdit, 11,
					3);
			phoneEdit.addTextChangedListener(inputValidatorWatcher);
		}
		
		submitButton=(Button)this.findViewById(R.id.psutil_add_add);
		deleteButton=(Button)this.findViewById(R.id.psutil_add_btn_delete);
		
		radioGroup = (RadioGroup) this.findViewById(R.id.psutil_add_rg_group);
		adultRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_aduilt);
		childRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_child);
		babyRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_baby);
		// Checked before PassengerTypeListener is attached further down, so this default does not
		// go through the listener and passengerType keeps its initial 0, the adult value.
		adultRadio.setChecked(true);
		
		// All optional sections start hidden and only the current category's sections are shown
		// again, so type 0 leaves just the name field.
		fightPassengerLayout.setVisibility(View.GONE);
		idNumLayout.setVisibility(View.GONE);
		phoneLayout.setVisibility(View.GONE);
		
		// For contacts the phone section is shown and a watcher with limits 20 and 4 is attached
		// to the phone field, in addition to the one attached earlier for the same type.
		if (1 == personType) {
			phoneLayout.setVisibility(View.VISIBLE);

			// 联系人电话
			inputValidatorWatcher = new InputValidatorWatcher(phoneEdit, 20,
					4);
			phoneEdit.addTextChangedListener(inputValidatorWatcher);

		}

		if (2 == personType) {
			// 乘客证件号
			inputValidatorWatcher = new InputValidatorWatcher(idNumEdit, 20,
					7);
			idNumEdit.addTextChangedListener(inputValidatorWatcher);

			OnCheckedChangeListener onCheckedChangeListener = new PassengerTypeListener(
					this);

			radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
			fightPassengerLayout.setVisibility(View.VISIBLE);
			idNumLayout.setVisibility(View.VISIBLE);
			
			typeSpinner = (Spinner) this.findViewById(R.id.psutil_add_sp_type);
			idTypes = this.getResources().getStringArray(R.array.idtype);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, this.idTypes);
			typeSpinner.setAdapter(adapter);
			typeSpinner
					.setOnItemSelectedListener( new SpinnerSelectListener( this ) );
			// Starts the spinner on the first ID type.
			typeSpinner.setSelection(0);
		}
		
		// In edit mode this fresh record is replaced by the passed-in one, so the category then
		// comes from that record rather than from the "type" extra.
		person=new Person();
		person.setUserCategory(personType);
		
		if(editMode){
			// Edit mode requires the caller to pass a "person" extra; a missing extra leaves
			// person null and the next call on it throws.
			person=(Person) intent.getSerializableExtra("person");
			
			deleteButton.setVisibility(View.VISIBLE);
			submitButton.setText("修 改");
			
			nameEdit.setText(person.getUsername());
			if(1==personType)
				phoneEdit.setText(person.getPhone());
			else if(2==personType)
				idNumEdit.setText(person.getCertificateNum());
			
		}else{
			 deleteButton.setVisibility(View.GONE);
			 submitButton.setText("添 加");
		}
	}
	
	/**
	 * Repeats the view setup of onCreate without setContentView and without the edit-mode filling,
	 * so the layout must already be set, and it leaves person as a fresh record of the current
	 * category.
	 */
	private void initViews(){
		TextView titleView=(TextView)this.findViewById(R.id.psutil_add_title);
		switch (personType) {
		case 0:
			if(editMode)
				titleView.setText("编辑入住人");
			else
				titleView.setText("添加入住人");
			break;
		case 1:
			if (editMode) 
				titleView.setText("编辑联系人");
			else 
				titleView.setText("添加联系人");
			break;
		case 2:
			if (editMode) 
				titleView.setText("编辑乘客");
			else 
				titleView.setText("添加乘客");
			break;
		default:
			break;
		}
		
		fightPassengerLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_fightpassenger);
		idNumLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_passengeridnum);
		phoneLayout=(LinearLayout)this.findViewById(R.id.psutil_add_ll_phone);
		
		nameEdit=(EditText)this.findViewById(R.id.psutil_add_ed_name);
		idNumEdit=(EditText)this.findViewById(R.id.psutil_add_ed_idnum);
		phoneEdit=(EditText)this.findViewById(R.id.psutil_add_ed_phone);
		
		
		InputValidatorWatcher inputValidatorWatcher = null;

		// 入住人中文名/英语别名
		inputValidatorWatcher = new InputValidatorWatcher(nameEdit, 30,
				99);
		nameEdit.addTextChangedListener(inputValidatorWatcher);

		if (1 == personType) {
			// 联系人电话
			inputValidatorWatcher = new InputValidatorWatcher(phoneEdit, 11,
					3);
			phoneEdit.addTextChangedListener(inputValidatorWatcher);
		}
		
		submitButton=(Button)this.findViewById(R.id.psutil_add_add);
		deleteButton=(Button)this.findViewById(R.id.psutil_add_btn_delete);
		
		radioGroup = (RadioGroup) this.findViewById(R.id.psutil_add_rg_group);
		adultRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_aduilt);
		childRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_child);
		babyRadio = (RadioButton) this.findViewById(R.id.psutil_add_rb_baby);
		adultRadio.setChecked(true);
		
		fightPassengerLayout.setVisibility(View.GONE);
		idNumLayout.setVisibility(View.GONE);
		phoneLayout.setVisibility(View.GONE);
		
		
		
		if (1 == personType) {
			phoneLayout.setVisibility(View.VISIBLE);

			// 联系人电话
			inputValidatorWatcher = new InputValidatorWatcher(phoneEdit, 20,
					4);
			phoneEdit.addTextChangedListener(inputValidatorWatcher);

		}

		if (2 == personType) {
			// 乘客证件号
			inputValidatorWatcher = new InputValidatorWatcher(idNumEdit, 20,
					7);
			idNumEdit.addTextChangedListener(inputValidatorWatcher);

			OnCheckedChangeListener onCheckedChangeListener = new PassengerTypeListener(
					this);

			radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
			fightPassengerLayout.setVisibility(View.VISIBLE);
			idNumLayout.setVisibility(View.VISIBLE);
			
			typeSpinner = (Spinner) this.findViewById(R.id.psutil_add_sp_type);
			idTypes = this.getResources().getStringArray(R.array.idtype);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, this.idTypes);
			typeSpinner.setAdapter(adapter);
			typeSpinner
					.setOnItemSelectedListener( new SpinnerSelectListener( this ) );
			typeSpinner.setSelection(0);
		}
		
		person=new Person();
		person.setUserCategory(personType);
	}
	
	/**
	 * 验证输入信息
	 * 验证联系人电话
	 * 验证证件类型/乘客类型
	 */
	private boolean validateInput(){
		String name;
		boolean isDataValid=false;
		// All spaces are removed, not just the outer ones: " Li Ming " becomes "LiMing".
		name=nameEdit.getText().toString().trim().replace(" ", "");
		int errorCode = InputValidator.checkChineseOrLetterName(name);
		// 入住人中文名无效
		if (errorCode != 0) {
			// Error code 6 gets the name4 message and any other nonzero code gets the name5
			// message.
			if (6 == errorCode) {
				AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name4), this );
			} else {
				AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.hotel_book_2_error_name5), this );
			}
			return isDataValid;
		}else{
			person.setUsername(name);
		}
	
		if (1 == personType) {
			// The phone is only trimmed; inner spaces are kept and left to checkMobile.
			name = phoneEdit.getText().toString().trim();
			// 检查手机号码
			errorCode = InputValidator.checkMobile(name);
			// 手机号码无效
			if (errorCode != 0) {
				AlertDialogHelper.showAlert("请输入正确的电话号码",this);
				return isDataValid;
			}
				
			person.setPhone(name);

		}

		if (2 == personType) {
			// For passengers, an ID type of 0 always fails. The ID number is stored unchecked.
			if (selectedIdType == 0) {
	
				// The cleaned ID number is not used; the alert only names the selected ID type.
				name = idNumEdit.getText().toString().trim().replace(" ", "");
				
				AlertDialogHelper.showAlert("请输入正确的"
						+ this.idTypes[this.idTypeIndex] + "号码" , this);
				
				
				return isDataValid;
			} else {
				person.setUserType(this.selectedIdType);
				person.setCertificateNum(idNumEdit.getText().toString().trim().replace(" ", ""));
			}
			
		}
		
		isDataValid=true;
		
		return isDataValid;
	}
	
	/**
	 * Inserts on the calling thread and stores the returned id in person, so the id is known as
	 * soon as the call returns.
	 */
	private void insertPerson(){
		int personId=PersonDao.insertPerson(this, person, (int)ApplicationUtil.getCurrentUser().getUserId());
		person.setPersonId(personId);
	}

	private void updatePerson(){
		// Runs the update on a new thread and returns at once without waiting for it.
		Thread updateThread=new Thread(new UpdatePersonTask(this));
		updateThread.start();
	}
	
	private void deletePerson(){
		ArrayList<Integer> personIdList=new ArrayList<Integer>();
		personIdList.add(person.getPersonId());
		
		// Deletion is done by DeletePersonTask with a list holding only this person's id.
		Thread deleteThread=new Thread(new DeletePersonTask(this,personIdList));
		deleteThread.start();
	}
	
	/**
	 * Handles the submit and delete buttons by view id; any other id does nothing.
	 */
	public void onBtnClick(View v){
		switch (v.getId()) {
		case R.id.psutil_add_add:
			
			// Stays false unless every check for the category passes; a failed check shows an
			// alert and keeps the activity open.
			boolean isDataValid = false;

			String name = nameEdit.getText().toString().trim()
					.replace(" ", "");
			int errorCode = InputValidator.checkChineseOrLetterName(name);
			// 入住人中文名无效
			if (errorCode != 0) {
				if (6 == errorCode) {
					AlertDialogHelper.showAlert(ApplicationUtil.getAppContext()
							.getString(R.string.hotel_book_2_error_name4), this);
				} else {
					AlertDialogHelper.showAlert(ApplicationUtil.getAppContext()
							.getString(R.string.hotel_book_2_error_name5), this);
				}
			} else {
				person.setUsername(name);
				if (1 == personType) {
					name = phoneEdit.getText().toString().trim();
					// 检查手机号码
					errorCode = InputValidator.checkMobile(name);
					// 手机号码无效
					if (errorCode != 0) {
						AlertDialogHelper.showAlert("请输入正确的电话号码",this);
						// Leaves the whole switch, so no result is set and the user can correct
						// the phone number.
						break;
					} else {
						person.setPhone(name);
					}
				}

				if (2 == personType) {
					if (selectedIdType == 0) {
						// 乘客
						name = idNumEdit.getText().toString().trim()
								.replace(" ", "");

						AlertDialogHelper.showAlert("请输入正确的"
								+ this.idTypes[this.idTypeIndex] + "号码" , this);
					} else {
						person.setUserType(this.selectedIdType);
						person.setCertificateNum(idNumEdit.getText().toString().trim().replace(" ", ""));
						isDataValid = true;
					}
				} else
					isDataValid = true;
			}
			
			if(isDataValid){
				intent=new Intent();
				int resultCode=0;
				if(editMode){
					// The update thread is started and the activity finishes without waiting for
					// it, so the caller receives code 45 and the edited person while the update
					// may still be running.
					updatePerson();
					resultCode=45;
				}
				else{
					// The insert is synchronous, so the new id is already in the person put into
					// the result intent.
					int personId=PersonDao.insertPerson(this, person, (int)ApplicationUtil.getCurrentUser().getUserId());
					person.setPersonId(personId);
					resultCode=44;
				}
				// Both the insert and update results carry the person under the "person" extra.
				intent.putExtra("person", person);
				this.setResult(resultCode, intent);
				
				this.finish();
				this.overridePendingTransition(R.anim.in_right, R.anim.out_right);
			}
			break;
			
		case R.id.psutil_add_btn_delete:
			ArrayList<Integer> personIdList=new ArrayList<Integer>();
			// Uses the id of the person passed in for editing; the delete button is hidden in add
			// mode.
			personIdList.add(person.getPersonId());
			
			new Thread(new DeletePersonTask(this,personIdList)).start();
			
			// Code 46 is set without an intent, so the caller gets null data for a deletion.
			this.setResult(46);
			this.finish();
			this.overridePendingTransition(R.anim.in_right, R.anim.out_right);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		// Starts the analytics session that the matching onPause call closes.
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
