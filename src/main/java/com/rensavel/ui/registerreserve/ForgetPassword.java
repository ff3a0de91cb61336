/*
 * Lets a user request a forgotten password by username. initViews attaches an input watcher to the
 * username field and checks the SMS option by default. The get-password button runs
 * validateUsername, then starts DownloadService with the trimmed username, a type of 1 for SMS or
 * 2 otherwise, and the flag GetUserPwd. A ForgetPasswordResultReceiver for the
 * com.rensavel.getUserPwd action is registered in onResume and unregistered in onPause, so it
 * listens only while the screen is in the foreground.
 */
package com.rensavel.ui.registerreserve;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.InputValidatorWatcher;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

public class ForgetPassword extends Activity
{
    private ForgetPasswordResultReceiver userPwdReceiver;

    private EditText usernameEdit;
    private RadioButton smsRadio;
    /**
     * Delivery type put in the request: 1 when the SMS button is checked, 2 otherwise. It is
     * reassigned on every valid press just before the intent is built.
     */
    int pwdType = 1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Opens the popup menu anchored to the title menu button. Returning false means the system
        // options menu itself is not shown.
        ImageButton btn = (ImageButton) findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(btn, ForgetPassword.this, "Login");

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_password);
        // Paired with finishActivityByName in onDestroy, which uses this activity's local class
        // name.
        ApplicationUtil.pushActivity(this);

        initViews();
    }

    private void initViews()
    {
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.forget_forget));
        usernameEdit = (EditText) findViewById(R.id.forget_username);

        smsRadio = (RadioButton) findViewById(R.id.forget_sms);

        // Makes SMS the default, so a request sends type 1 unless the user picks the other option.
        smsRadio.setChecked(true);

        InputValidatorWatcher usernameWatcher = new InputValidatorWatcher(usernameEdit, 30, 99);
        usernameEdit.addTextChangedListener(usernameWatcher);
    }

    public void onBtnClick(View v)
    {
        Intent intent;
        switch (v.getId())
        {
        case R.id.titleBtnMenu:
            CommonUtils.showMenuPopup(v, ForgetPassword.this, "Login");
            break;
        case R.id.titleBtnCall:
            CommonUtils.callPhone(this);
            break;
        case R.id.titleBtnMain:
            CommonUtils.closeActivityZoom(this);
            break;
        case R.id.forget_getPwdBtn:
            boolean valid = validateUsername();

            if (valid)
            {
                if (smsRadio.isChecked())
                    pwdType = 1;
                else
                    pwdType = 2;

                // The waiting dialog opens before the service is started.
                WaitingDialog.show(this);

                intent = new Intent(this, DownloadService.class);
                // This is the same trimmed text that validateUsername measured.
                intent.putExtra("username", usernameEdit.getText().toString().trim());
                intent.putExtra("type", pwdType);
                intent.putExtra("flag", "GetUserPwd");
                startService(intent);
            }

            break;
        default:
            break;
        }
    }

    // 复写Activity中的onResume方法，在该方法中注册广播接收器
    @Override
    protected void onResume()
    {

        com.umeng.analytics.MobclickAgent.onResume(this);
        // A new receiver is created on every resume, and onPause unregisters that same instance.
        userPwdReceiver = new ForgetPasswordResultReceiver(this);
        // 实例化过滤器并设置要过滤的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rensavel.getUserPwd");
        // 注册广播接收器
        registerReceiver(userPwdReceiver, filter);
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        com.umeng.analytics.MobclickAgent.onPause(this);
        // 注销广播接收器
        unregisterReceiver(userPwdReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }

    private boolean validateUsername()
    {
        boolean valid = false;

        // Length is counted after trimming. For example, "  abcde " trims to 5 characters and
        // fails; empty input fails as well; 6 to 30 characters pass.
        if (usernameEdit.getText().toString().trim().length() < 6 || usernameEdit.getText().toString().trim().length() > 30)
        {
            // An alert is shown only on failure; the caller then sends nothing.
            AlertDialogHelper.showAlert(getString(R.string.regist_username_error), ForgetPassword.this);
            valid = false;
        }

        else
        {
            valid = true;
        }
        return valid;
    }

}
