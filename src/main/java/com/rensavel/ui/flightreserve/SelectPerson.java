/*
 * Lists stored persons of one type for the current user, lets the user pick several, add, edit or
 * delete them, and returns the picked ones to the caller. The type extra (0, 1 or 2) picks the
 * title, the stored list and the result code. Adding and editing go through AddPerson for result,
 * whose result code says whether a person was added, changed or removed, and the adapter is
 * updated in place. The OK button is shown only while the list has rows.
 */
package com.rensavel.ui.flightreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.database.PersonDao;
import com.rensavel.entity.Person;
import com.rensavel.ui.adapter.PersonAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SelectPerson extends Activity {
	private int personType;
	private ListView listView;
	PersonAdapter personAdapter;
	private Button okButton;
	private Intent intent;
	ArrayList<Integer> deletedIds;
	/**
	 * Row index that results 45 and 46 act on; it must be set before AddPerson is opened for an
	 * edit.
	 */
	int position;
	/**
	 * Set by callers that want openAddPerson to open in edit mode, and reset after each open.
	 */
	boolean editMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.psutil_select);

		intent = getIntent();
		personType = intent.getIntExtra("type", 0);
		TextView title = (TextView) findViewById(R.id.psutil_select_title);
		switch (personType) {
		case 0:
			title.setText("选择入住人");
			break;
		case 1:
			title.setText("选择联系人");
			break;
		case 2:
			title.setText("选择乘客");
			break;
		}
		okButton = (Button) findViewById(R.id.psutil_select_ok);
		listView = (ListView) findViewById(R.id.psutil_select_info);
		deletedIds = new ArrayList<Integer>();
		ArrayList<Integer> checkedPersons = new ArrayList<Integer>();
		// Passed to the adapter as the starting checks, as supplied by the caller in the checked
		// extra.
		checkedPersons = (ArrayList<Integer>) intent
				.getSerializableExtra("checked");
		ArrayList<Person> persons = PersonDao.loadPersons(this,
				personType, (int) ApplicationUtil.getCurrentUser().getUserId());
		personAdapter = new PersonAdapter(personType, persons,
				checkedPersons);
		listView.setAdapter(personAdapter);
		listView.setOnItemClickListener(new PersonItemClickListener(this));
		listView.setOnItemLongClickListener(new PersonItemLongClickListener(
				this));

		// 更改确认按钮 显示状态
		updateOkButtonVisibility();

	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.psutil_select_title);
		switch (personType) {
		case 0:
			title.setText("选择入住人");
			break;
		case 1:
			title.setText("选择联系人");
			break;
		case 2:
			title.setText("选择乘客");
			break;
		}
		okButton = (Button) findViewById(R.id.psutil_select_ok);
		listView = (ListView) findViewById(R.id.psutil_select_info);
		deletedIds = new ArrayList<Integer>();
	}

	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.psutil_select_addnew:
			openAddPerson(null);// 新建
			break;
		case R.id.psutil_select_deletechecked:
			deleteChecked();// 删除选中项
			break;
		case R.id.psutil_select_ok:
			intent = new Intent();
			// Whatever the type, the checked persons go back under the persons key. A type outside
			// 0 to 2 finishes with the default canceled result.
			intent.putExtra("persons", personAdapter.getCheckedPersons());
			switch (personType) {
			case 0:
				// Codes 33, 34 and 35 tell the caller which list came back.
				setResult(33, intent);
				break;
			case 1:
				setResult(34, intent);
				break;
			case 2:
				setResult(35, intent);
				break;
			}
			finish();
			overridePendingTransition(R.anim.in_right, R.anim.out_right);
			break;
		}
	}

	private void deleteChecked() {
		ArrayList<Person> checkedPersons = personAdapter.getCheckedPersons();
		// Cleared first so that ids from an earlier delete are not sent again.
		deletedIds.clear();

		if (checkedPersons != null && checkedPersons.size() > 0) {
			for (Person person : checkedPersons) {
				deletedIds.add(person.getPersonId());
			}

			// Ids are gathered before removeChecked changes the adapter. The stored rows are
			// deleted on a new thread while the list updates at once.
			new Thread(new DeleteCheckedPersonsTask(this)).start();
			personAdapter.removeChecked();
		}

		// 更改确认按钮显示状态
		updateOkButtonVisibility();

	}

	/**
	 * 打开Activity
	 */
	final void openAddPerson(Person person) {
		intent = new Intent(this, AddPerson.class);
		intent.putExtra("type", personType);
		// Only in edit mode does AddPerson receive the person to edit. Otherwise the argument is
		// ignored and a new entry is opened, as the add button does with null.
		if (editMode) {
			intent.putExtra("person", person);
			intent.putExtra("edit", editMode);
		}
		// Reset so that the next open is a new entry unless a caller sets editMode again.
		editMode = false;
		startActivityForResult(intent, 123);
		overridePendingTransition(R.anim.in_left, R.anim.out_left);
	}

	/**
	 * 更改确认按钮显示状态
	 */
	void updateOkButtonVisibility() {
		if (personAdapter.getCount() > 0) {
			okButton.setVisibility(View.VISIBLE);
		} else {
			okButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		// 友盟统计
		MobclickAgent.onResume(this);
		// 更改确认按钮 显示状态
		updateOkButtonVisibility();
		super.onResume();
	}

	protected void onPause() {
		// 友盟统计
		MobclickAgent.onPause(this);
		super.onPause();
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only the result code is checked here, not the request code.
		switch (resultCode) {
		case 44:// 从新建入住人界面返回
			Person person = (Person) intent.getSerializableExtra("person");
			personAdapter.addPerson(person);
			break;
		case 45:// 从编辑入住人界面返回
			Person editedPerson = (Person) intent.getSerializableExtra("person");
			// Replaces the row at position, the index saved before the edit screen opened.
			personAdapter.replacePerson(editedPerson, position);
			break;
		case 46:// 从编辑入住人界面返回
			personAdapter.removePerson(position);
			break;
		default:
			super.onActivityResult(requestCode, resultCode, intent);
			break;
		}
	}
}
