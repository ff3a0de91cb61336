/*
 * Shows one of two forms, picked by the launching intent's "which" extra: a password-change form
 * (0) or an email form (any other value). On confirm, the password form is checked step by step
 * against the current user that ApplicationUtil holds. When every check passes, the new password
 * is sent to DownloadService with flag "ChangeUserPwd"; email mode starts nothing. A
 * ChangePasswordReceiver listens for "com.rensavel.ChangeUserPwd" only between onResume and
 * onPause. The activity joins ApplicationUtil's activity stack in onCreate and leaves it by name
 * in onDestroy.
 */
package com.rensavel.ui.minereserve;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.InputValidator;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

// 修改 用户密码 邮箱
public class ChangePassAndEmail extends Activity {
	// Fields
	Intent passIntent;

	private LinearLayout pwdLayout;
	private LinearLayout emailLayout;

	private EditText originPass;
	private EditText newPass;
	private EditText confirmPass;
	private EditText newEmail;
	
   private TextView titleView ;
	private TextView countView;
	
	/**
	 * Any value other than 0 takes the email branch in initViews.
	 */
	private int mode;// 0 修改密码; 1 修改邮箱
	private ChangePasswordReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changeeandpass);
		ApplicationUtil.pushActivity(this);
		
		// initViews reads the mode from this intent, so it must be assigned before initViews runs;
		// onBtnClick later overwrites it with the service intent.
		passIntent = getIntent();

		// 关联变量和控件
		initViews();
	}

	private void initViews() {
		pwdLayout = (LinearLayout) findViewById(R.id.changee_ll_pass);
		emailLayout = (LinearLayout) findViewById(R.id.changee_ll_email);
		originPass = (EditText) findViewById(R.id.changee_ed_originpass);
		newPass = (EditText) findViewById(R.id.changee_ed_newpass);
		confirmPass = (EditText) findViewById(R.id.changee_ed_confirmpass);
		newEmail = (EditText) findViewById(R.id.changee_ed_newemail);
		titleView= (TextView) findViewById(R.id.titleTV);
		countView = (TextView) findViewById(R.id.changee_tv_count);
		
		// A missing extra defaults to 0, so the password form is shown.
		mode = passIntent.getIntExtra("which", 0);
		if (mode == 0) {
			//修改密码
			   titleView.setText("修改密码");
			pwdLayout.setVisibility(View.VISIBLE);
			emailLayout.setVisibility(View.GONE);
		} else {
			//修改邮箱
		    titleView.setText("修改邮箱");
			pwdLayout.setVisibility(View.GONE);
			emailLayout.setVisibility(View.VISIBLE);
		}
		countView.setText(ApplicationUtil.getCurrentUser()
				.getUsername());
	}

	public void onBtnClick(View v) {
		switch (v.getId()) {
		case R.id.changee_sure:
		   
			// Stays false whenever a check fails, because each failure shows an alert and breaks
			// out of the inner switch.
			boolean isAllow = false;
			switch (mode) {
			case 0:
				// Every space is removed, not only the outer ones, so "abc 123" becomes "abc123"
				// before the 6–20 length check.
				String orignalPassword = originPass.getText().toString().trim()
						.replace(" ", "");
				if (InputValidator.checkLength6To20(orignalPassword) != 0) {
					AlertDialogHelper
							.showAlert("原密码格式不正确,请重新输入", ChangePassAndEmail.this);
					break;
				}
				 // The original password is checked against the locally stored user, with no
				 // server request.
				 if(!orignalPassword.equals(ApplicationUtil.getCurrentUser().getPassword()))
				 {
				 AlertDialogHelper.showAlert("原密码验证错误,请重新输入",ChangePassAndEmail.this);
				 break;
				 }
				String newPassword = newPass.getText().toString().trim()
						.replace(" ", "");
				int result1 = InputValidator.checkLength6To20(newPassword);
				if(ApplicationUtil.getCurrentUser().getPassword().equals(newPassword)){
					AlertDialogHelper.showAlert("新密码与原密码相同，请重新输入",ChangePassAndEmail.this);
					break;
				}
				if (result1 != 0) {
					AlertDialogHelper
							.showAlert("新密码格式不正确,请重新输入", ChangePassAndEmail.this);
					break;
				}
				String confirmPassword = confirmPass.getText().toString().trim()
						.replace(" ", "");
				int result2 = InputValidator.checkLength6To20(confirmPassword);
				if (result2 != 0) {
					AlertDialogHelper
							.showAlert("确认密码格式不正确,请重新输入", ChangePassAndEmail.this);
					break;
				}
				if (!newPassword.equals(confirmPassword)) {
					AlertDialogHelper
							.showAlert("确认密码与新密码不一致,请确认后重新输入",
									ChangePassAndEmail.this);
					break;
				}

			// A password form that passes every check falls through into this case with no break,
			// and that fall-through is the only way isAllow becomes true in mode 0.
			case 1:
				isAllow = true;
				break;
			}

			// Only a password change is sent: no service takes a new email, and in email mode the
			// password fields are hidden and empty.
			if (isAllow && mode == 0) {
				WaitingDialog.show(this);
				// 传入参数，启动服务获取数据
				passIntent = new Intent(this, DownloadService.class);
				// The password is read again from the field with the same trimming and space
				// removal, so it equals the validated newPassword.
				passIntent
						.putExtra("flag", "ChangeUserPwd");
				passIntent.putExtra("userId", ApplicationUtil.getCurrentUser()
						.getUserId());
				passIntent.putExtra("passWord", newPass
						.getText().toString().trim().replace(" ", ""));
				startService(passIntent);
			}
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

	/**
	 * Runs the same checks and the same fall-through as onBtnClick, but returns true on success or
	 * in mode 1 instead of starting the service.
	 */
	private boolean checkInput() {
		switch (mode) {
		case 0:
			String orignalPassword = originPass.getText().toString().trim()
					.replace(" ", "");
			if (InputValidator.checkLength6To20(orignalPassword) != 0) {
				AlertDialogHelper.showAlert("原密码格式不正确,请重新输入",
						ChangePassAndEmail.this);
				break;
			}
			if (!orignalPassword.equals(ApplicationUtil.getCurrentUser().getPassword())) {
				AlertDialogHelper.showAlert("原密码验证错误,请重新输入",
						ChangePassAndEmail.this);
				break;
			}
			String newPassword = newPass.getText().toString().trim().replace(
					" ", "");
			int result1 = InputValidator.checkLength6To20(newPassword);
			if (ApplicationUtil.getCurrentUser().getPassword().equals(newPassword)) {
				AlertDialogHelper.showAlert("新密码与原密码相同，请重新输入",
						ChangePassAndEmail.this);
				break;
			}
			if (result1 != 0) {
				AlertDialogHelper.showAlert("新密码格式不正确,请重新输入",
						ChangePassAndEmail.this);
				break;
			}
			String confirmPassword = confirmPass.getText().toString().trim()
					.replace(" ", "");
			int result2 = InputValidator.checkLength6To20(confirmPassword);
			if (result2 != 0) {
				AlertDialogHelper.showAlert("确认密码格式不正确,请重新输入",
						ChangePassAndEmail.this);
				break;
			}
			if (!newPassword.equals(confirmPassword)) {
				AlertDialogHelper.showAlert("确认密码与新密码不一致,请确认后重新输入",
						ChangePassAndEmail.this);
				break;
			}
		case 1:
			return true;
		}
		// Reached after any failed check in case 0, and for mode values other than 0 and 1.
		return false;
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// A new receiver is made on each resume and unregistered in onPause, which keeps
		// registration and unregistration paired.
		receiver = new ChangePasswordReceiver(this);
		IntentFilter filter = new IntentFilter(
				"com.rensavel.ChangeUserPwd");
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

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The title layout is inflated only as an anchor for the popup; returning false means no
		// system options menu is shown.
		View view = getLayoutInflater().inflate(R.layout.title, null);
		ImageButton btnMenu = (ImageButton) view
				.findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(btnMenu, this, "item_no_click");
		return false;
	}
}
