/*
 * Feedback form that checks the title and content and fills an Option with them, the current user
 * id and a creation timestamp. It then hands the Option to DownloadService with flag SaveOption
 * while a waiting dialog shows. The receiver registered in onResume and removed in onPause handles
 * com.rensavel.SaveOption broadcasts. The title bar buttons route to CommonUtils.
 */
package com.rensavel.ui.feedbackreserve;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Option;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.TimeZone;

public class FeedBack extends BaseActivity {
	/**
	 * Package-visible so FeedBackReceiver can clear both fields after a successful save.
	 */
	EditText titleEdit;
	EditText contentEdit;
	private Option option;
	private FeedBackReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);

		ApplicationUtil.pushActivity(this);
		this.initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.feedback_title));
		titleEdit = (EditText) findViewById(R.id.feedback_ed_title);
		contentEdit = (EditText) findViewById(R.id.feedback_ed_contexts);

		// The Option is created once per activity and reused, so each submit overwrites its title,
		// content and date.
		option = new Option();
		option.setUserId(ApplicationUtil.getCurrentUser().getUserId());
		option.setDefaultOptionType();
	}

	public void onBtnClick(View v) {
		boolean isValid = false;
		int id = v.getId();
		
		switch (id) {
		case R.id.feedback_bt_sub:
			// Validation shows its own alert on failure, so nothing else happens here when it
			// returns false.
			isValid = validateInput();
			if (isValid) {
				WaitingDialog.show(this);
				// Clock fields are read in the GMT+8 zone, whatever the device zone is.
				Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
				// When all three TianXiaMain date parts are set, that date is paired with the
				// current clock time; otherwise the date comes from the same calendar.
				if (TianXiaMain.year != 0 && TianXiaMain.month != 0 && TianXiaMain.day != 0) {
					int hour = c.get(Calendar.HOUR_OF_DAY);
					int minute = c.get(Calendar.MINUTE);
					int second = c.get(Calendar.SECOND);
					String dateKey = CommonUtils.toDateKey(TianXiaMain.year, TianXiaMain.month, TianXiaMain.day);
					String time = CommonUtils.toTimeKey(hour, minute, second);
					option.setCreatDate(dateKey + time);
				} else {
					int year = c.get(Calendar.YEAR);
					// Calendar months start at zero, so March reads as 2 and becomes 3.
					int month = c.get(Calendar.MONTH) + 1;
					int day = c.get(Calendar.DAY_OF_MONTH);

					int hour = c.get(Calendar.HOUR_OF_DAY);
					int minute = c.get(Calendar.MINUTE);
					int second = c.get(Calendar.SECOND);
					String dateKey = CommonUtils.toDateKey(year, month, day);
					String time = CommonUtils.toTimeKey(hour, minute, second);
					option.setCreatDate(dateKey + time);
				}
				
				Intent intent = new Intent(this, DownloadService.class);
				intent.putExtra("flag", "SaveOption");
				intent.putExtra("option", option);
				startService(intent);
			}
			
			break;
		case R.id.titleBtnMain:
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:
			CommonUtils.showMenuPopup(v, this, "OtherActivity");
			break;
		case R.id.titleBtnCall:
			CommonUtils.callPhone(this);
			break;
		}
	}

	private boolean validateInput() {
		boolean isValid = false;
		// Trimming makes a whitespace-only title count as empty; the title is stored before the
		// content is checked.
		String title = titleEdit.getText().toString().trim();

		if (title.length() <= 0) {
			AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.feedback_error_titlelen), this);
		} else {
			option.setOptionTitle(title);
			String content = contentEdit.getText().toString().trim();

			if (content.length() <= 0) {
				AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.feedback_error_contextlen),
						this);
			} else {
				option.setOptionContent(content);
				isValid = true;
			}
		}

		return isValid;
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// A new receiver is registered on each resume and removed on each pause, so replies that
		// arrive while the activity is paused are not delivered here.
		receiver = new FeedBackReceiver(this);
		IntentFilter filter = new IntentFilter("com.rensavel.SaveOption");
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
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}
}
