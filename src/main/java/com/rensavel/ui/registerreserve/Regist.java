/*
 * Collects a new account's username, password, confirmation, phone and email, and checks them in
 * that order. If all pass, it starts DownloadService with flag UserRegister and a Users object
 * built from the space-stripped values. onResume registers receivers for com.rensavel.userRegister
 * and com.rensavel.userLogin, plus one more picked by ApplicationUtil.uiHelper.index; onPause
 * unregisters them. saveCredentials writes the preference keys that Login's restoreLoginState
 * reads.
 */
package com.rensavel.ui.registerreserve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Users;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.InputValidator;
import com.rensavel.ui.common.InputValidatorWatcher;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.rensavel.util.UserPreferences;

public class Regist extends Activity
{

    EditText usernameEdit, passwordEdit;
    private EditText confirmPasswordEdit, phoneEdit, emailEdit;

    Intent serviceIntent;


    /**
     * Each receiver is built with this activity. The booking and collect receivers exist only
     * between an onResume with index 1 or 2 and the next onPause.
     */
    private RegistResponseReceiver userRegisterReceiver;

    private RegistLoginResponseReceiver userLoginReceiver;
    private RegistBookingReceiver bookingReceiver;

    private RegistCollectHotelReceiver collectSaveReceiver;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        ImageButton btn = (ImageButton) findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(btn, Regist.this, "Login");

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist);
        ApplicationUtil.pushActivity(this);
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.regist_regist));

        usernameEdit = (EditText) findViewById(R.id.registerreserver_regist_username);
        passwordEdit = (EditText) findViewById(R.id.registerreserver_regist_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.registerreserver_regist_confirmpass);
        phoneEdit = (EditText) findViewById(R.id.registerreserver_regist_phone);
        emailEdit = (EditText) findViewById(R.id.registerreserver_regist_email);


        // Each field gets its own watcher. The phone and email fields pass different second and
        // third arguments from the username and password fields.
        InputValidatorWatcher usernameWatcher = new InputValidatorWatcher(usernameEdit, 30, 99);
        InputValidatorWatcher passwordWatcher = new InputValidatorWatcher(passwordEdit, 20, 99);
        InputValidatorWatcher confirmPasswordWatcher = new InputValidatorWatcher(confirmPasswordEdit, 20, 99);
        InputValidatorWatcher phoneWatcher = new InputValidatorWatcher(phoneEdit, 11, 3);
        InputValidatorWatcher emailWatcher = new InputValidatorWatcher(emailEdit, 30, 5);

        usernameEdit.addTextChangedListener(usernameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmPasswordWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        emailEdit.addTextChangedListener(emailWatcher);
    }

    /**
     * Repeats the lookups and watcher setup from onCreate. Calling it after onCreate would add a
     * second watcher to every field.
     */
    private void initViews()
    {
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.regist_regist));

        usernameEdit = (EditText) findViewById(R.id.registerreserver_regist_username);
        passwordEdit = (EditText) findViewById(R.id.registerreserver_regist_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.registerreserver_regist_confirmpass);
        phoneEdit = (EditText) findViewById(R.id.registerreserver_regist_phone);
        emailEdit = (EditText) findViewById(R.id.registerreserver_regist_email);


        InputValidatorWatcher usernameWatcher = new InputValidatorWatcher(usernameEdit, 30, 99);
        InputValidatorWatcher passwordWatcher = new InputValidatorWatcher(passwordEdit, 20, 99);
        InputValidatorWatcher confirmPasswordWatcher = new InputValidatorWatcher(confirmPasswordEdit, 20, 99);
        InputValidatorWatcher phoneWatcher = new InputValidatorWatcher(phoneEdit, 11, 3);
        InputValidatorWatcher emailWatcher = new InputValidatorWatcher(emailEdit, 30, 5);

        usernameEdit.addTextChangedListener(usernameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmPasswordEdit.addTextChangedListener(confirmPasswordWatcher);
        phoneEdit.addTextChangedListener(phoneWatcher);
        emailEdit.addTextChangedListener(emailWatcher);
    }

    public void onBtnClick(View v)
    {
        switch (v.getId())
        {
        case R.id.registerreserver_registbtn:
            boolean valid = validateInput();
            if (valid)
            {
                // The dialog opens only after every field has passed, just before the service
                // starts.
                WaitingDialog.show(this);

                serviceIntent = new Intent(Regist.this, DownloadService.class);
                serviceIntent.putExtra("flag", "UserRegister");
                // Username and password are trimmed and stripped of every space, the same forms
                // that validateInput checked and saveCredentials stores.
                Users user = new Users(usernameEdit.getText().toString().trim().replace(" ", ""), passwordEdit
                                .getText().toString().trim().replace(" ", ""));
                user.setPhoneNumber(phoneEdit.getText().toString().trim().replace(" ", ""));
                user.setEmail(emailEdit.getText().toString().trim().replace(" ", ""));
                // Putting Users through putExtra requires it to be Serializable or Parcelable.
                serviceIntent.putExtra("user", user);
                startService(serviceIntent);
            }
            break;

        case R.id.titleBtnMenu:
            CommonUtils.showMenuPopup(v, Regist.this, "Login");
            break;

        case R.id.titleBtnCall:
            CommonUtils.callPhone(this);
            break;
        case R.id.titleBtnMain:
            CommonUtils.closeActivityZoom(this);
            break;
        default:
            break;
        }
    }

    /**
     * Sets namef, passf and autologin true and stores the space-stripped userName and password. On
     * the next visit, Login's restoreLoginState fills both fields and checks all three boxes.
     */
    void saveCredentials()
    {
        UserPreferences.getInstance(this);
        UserPreferences.putBooleanValue("namef", true);
        UserPreferences.getInstance(this);
        UserPreferences.putBooleanValue("passf", true);
        UserPreferences.getInstance(this);
        UserPreferences.putStringValue("userName",
                        usernameEdit.getText().toString().trim().replace(" ", ""));
        UserPreferences.getInstance(this);
        UserPreferences.putStringValue("password",
                        passwordEdit.getText().toString().trim().replace(" ", ""));
        UserPreferences.getInstance(this);
        UserPreferences.putBooleanValue("autologin", true);
    }

    private boolean validateInput()
    {

        boolean valid = false;
        int length = usernameEdit.getText().toString().trim().replace(" ", "").length();
        // errorFlag is 1 under 6 characters, 2 over 30, and 0 otherwise. For example, a
        // 31-character name gives flag 2. Both error flags show the same alert.
        int errorFlag = length < 6 ? 1 : length > 30 ? 2 : 0;
        if (errorFlag != 0)
        {
            if (errorFlag == 1)
            {
                AlertDialogHelper.showAlert(getString(R.string.regist_username_error), Regist.this);
            }
            else if (errorFlag == 2)
            {
                AlertDialogHelper.showAlert(getString(R.string.regist_username_error), Regist.this);
            }

            valid = false;
        }
        else if (InputValidator.checkPasswordLength(passwordEdit.getText().toString().trim().replace(" ", "")) != 0)
        {
            AlertDialogHelper.showAlert(getString(R.string.regist_password_error), Regist.this);

            valid = false;
        }
        else if (!confirmPasswordEdit.getText().toString().trim().replace(" ", "").equals(passwordEdit.getText().toString().trim().replace(" ", "")))
        {
            AlertDialogHelper.showAlert(getString(R.string.regist_confirm_error), Regist.this);
            valid = false;
        }
        else if (InputValidator.checkMobile(phoneEdit.getText().toString().trim().replace(" ", "")) != 0)
        {
            AlertDialogHelper.showAlert(getString(R.string.regist_phone_error), Regist.this);
            valid = false;
        }
        else if (InputValidator.checkEmail(emailEdit.getText().toString().trim().replace(" ", "")) != 0)
        {
            AlertDialogHelper.showAlert(getString(R.string.regist_email_error), Regist.this);
            valid = false;
        }

        else
        {
            valid = true;
        }
        return valid;
    }

    // 复写Activity中的onResume方法，在该方法中注册广播接收器
    @Override
    protected void onResume()
    {

        com.umeng.analytics.MobclickAgent.onResume(this);
        userRegisterReceiver = new RegistResponseReceiver(this);
        // 实例化过滤器并设置要过滤的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rensavel.userRegister");
        // 注册广播接收器
        registerReceiver(userRegisterReceiver, filter);

        // This screen also listens for the login action while resumed, alongside the register
        // action.
        userLoginReceiver = new RegistLoginResponseReceiver(this);
        // 实例化过滤器并设置要过滤的广播
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("com.rensavel.userLogin");
        // 注册广播接收器: from API 33 it takes the login answer from inside the app only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(userLoginReceiver, filter1, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(userLoginReceiver, filter1);
        }

        //添加两种情况的广播
        if(1 == ApplicationUtil.uiHelper.index){
            bookingReceiver = new RegistBookingReceiver(this);
            // 实例化过滤器并设置要过滤的广播
            IntentFilter bookingFilter = new IntentFilter();
            bookingFilter.addAction("com.rensavel.GetHotelBookingInfo");
            // 注册广播接收器
           registerReceiver(bookingReceiver, bookingFilter);
        }else if(2 == ApplicationUtil.uiHelper.index){
            collectSaveReceiver = new RegistCollectHotelReceiver(this);
            // 实例化过滤器并设置要过滤的广播
            IntentFilter collectFilter = new IntentFilter();
            collectFilter.addAction("com.rensavel.SaveHotelCollectInfo");
            // 注册广播接收器
           registerReceiver(collectSaveReceiver, collectFilter);
        }
        
       
        
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        com.umeng.analytics.MobclickAgent.onPause(this);
        if (null != userLoginReceiver)
        {
            // 注销广播接收器
            unregisterReceiver(userLoginReceiver);
        }
        if (null != userRegisterReceiver)
        {
            // 注销广播接收器
            unregisterReceiver(userRegisterReceiver);
        }
        if (null != bookingReceiver){
            unregisterReceiver(bookingReceiver);
            // Cleared so that a pause following a resume with another index does not unregister
            // this instance again, which would throw IllegalArgumentException.
            bookingReceiver = null;
        }
        if (null != collectSaveReceiver){
            unregisterReceiver(collectSaveReceiver);
            collectSaveReceiver = null;
        }
        
      

        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with pushActivity in onCreate and uses the activity's local class name.
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }
}
