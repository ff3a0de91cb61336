/*
 * Signs a user in, or shows who is signed in and lets them sign out. onCreate binds the fields and
 * fills them from UserPreferences through restoreLoginState. Only after that does it attach the
 * three checkbox listeners, then it picks the login or logged-in layout from
 * ApplicationUtil.isLoggedIn. The login button validates input, builds a Users object from the
 * space-stripped fields, and starts DownloadService with flag UserLogin. onResume registers a
 * LoginResponseReceiver for com.rensavel.userLogin plus at most one more receiver chosen by
 * ApplicationUtil.uiHelper.index, and onPause unregisters them. saveLoginState writes the checkbox
 * choices, and the chosen credentials, back to the same preference keys.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public class Login extends Activity
{

    EditText usernameEdit, passwordEdit;

    private TextView userNameText;
    private LinearLayout loginLayout, loggedInLayout;
    Intent serviceIntent;

    CheckBox rememberUsernameBox, rememberPasswordBox, autoLoginBox;

    /**
     * Read by restoreLoginState from the preference keys namef, passf and autologin.
     */
    boolean rememberUsername, rememberPassword, autoLogin;

    private LoginResponseReceiver userLoginReceiver;


    /**
     * After onResume, at most one of these three is non-null, depending on uiHelper.index. onPause
     * unregisters and clears whichever one is set.
     */
    private BookingRoomReceiver bookingReceiver;
    private CollectHotelReceiver collectSaveReceiver;
    private CollectListReceiver collectListReceiver;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        ImageButton btn = (ImageButton) findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(btn, Login.this, "Login");

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ApplicationUtil.pushActivity(this);

        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.login_login));

        loginLayout = (LinearLayout) findViewById(R.id.login_login);
        loggedInLayout = (LinearLayout) findViewById(R.id.login_logined);

        userNameText = (TextView) findViewById(R.id.login_userName);

        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);
        rememberUsernameBox = (CheckBox) findViewById(R.id.login_checkbox_username);
        rememberPasswordBox = (CheckBox) findViewById(R.id.login_checkbox_password);

        autoLoginBox = (CheckBox) findViewById(R.id.login_checkbox_autologin);

        InputValidatorWatcher usernameWatcher = new InputValidatorWatcher(usernameEdit, 30, 99);
        InputValidatorWatcher passwordWatcher = new InputValidatorWatcher(passwordEdit, 20, 99);

        usernameEdit.addTextChangedListener(usernameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);


        // This runs before the listeners are attached, so its setChecked calls do not reach
        // RememberAccountListener, RememberPasswordListener or AutoLoginListener.
        restoreLoginState();

        rememberUsernameBox.setOnCheckedChangeListener(new RememberAccountListener(this));
        rememberPasswordBox.setOnCheckedChangeListener(new RememberPasswordListener(this));

        autoLoginBox.setOnCheckedChangeListener(new AutoLoginListener(this));


        // The logged-in layout shows the current user's username; otherwise the login form is
        // shown.
        if (ApplicationUtil.isLoggedIn())
        {
            Users user = ApplicationUtil.getCurrentUser();
            userNameText.setText(user.getUsername());

            loginLayout.setVisibility(android.view.View.GONE);
            loggedInLayout.setVisibility(android.view.View.VISIBLE);
        }
        else
        {
            loginLayout.setVisibility(android.view.View.VISIBLE);
            loggedInLayout.setVisibility(android.view.View.GONE);
        }

    }



    private void restoreLoginState()
    {
        // Every preference read and write in these screens is preceded by getInstance with the
        // activity as context, and then goes through static getters and putters.
        UserPreferences.getInstance(this);
        rememberUsername = UserPreferences.getBooleanValue("namef");
        UserPreferences.getInstance(this);
        rememberPassword = UserPreferences.getBooleanValue("passf");
        UserPreferences.getInstance(this);
        autoLogin = UserPreferences.getBooleanValue("autologin");

        // A stored username is filled in only when namef is true. Otherwise the field is cleared
        // even if a name is still stored.
        if (rememberUsername)
        {
            UserPreferences.getInstance(this);
            String username = UserPreferences.getStringValue("userName");
            usernameEdit.setText(username);

            rememberUsernameBox.setChecked(true);
        }
        else
        {
            usernameEdit.setText("");

            rememberUsernameBox.setChecked(false);
        }

        // The same rule applies to the password: it is filled only under passf, else the field is
        // emptied.
        if (rememberPassword)
        {
            UserPreferences.getInstance(this);
            String password = UserPreferences.getStringValue("password");
            passwordEdit.setText(password);

            rememberPasswordBox.setChecked(true);
        }
        else
        {
            passwordEdit.setText("");

            rememberPasswordBox.setChecked(false);
        }
        if (autoLogin)
        {
            autoLoginBox.setChecked(true);
        }
        else
        {
            autoLoginBox.setChecked(false);
        }

    }

    void saveLoginState()
    {
        // Each box writes its flag. The two remember boxes also write their value, or an empty
        // string when unchecked, so a later restore cannot bring back an old name or password.
        if (autoLoginBox.isChecked())
        {
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("autologin", true);
        }
        else
        {
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("autologin", false);
        }
        if (rememberUsernameBox.isChecked())
        {
            UserPreferences.getInstance(this);
            // Stored with all spaces removed, the same form buildUser sends. For example, " a b c
            // " is stored as "abc".
            UserPreferences.putStringValue("userName",
                            usernameEdit.getText().toString().trim().replace(" ", ""));
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("namef", true);
        }
        else
        {
            UserPreferences.getInstance(this);
            UserPreferences.putStringValue("userName", "");
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("namef", false);
        }

        if (rememberPasswordBox.isChecked())
        {
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("passf", true);
            UserPreferences.getInstance(this);
            UserPreferences.putStringValue("password",
                            passwordEdit.getText().toString().trim().replace(" ", ""));
        }
        else
        {
            UserPreferences.getInstance(this);
            UserPreferences.putBooleanValue("passf", false);
            UserPreferences.getInstance(this);
            UserPreferences.putStringValue("password", "");
        }

    }

    /**
     * Repeats the view lookups and watcher setup from onCreate. Calling it after onCreate would
     * add a second watcher to each field, because addTextChangedListener adds to the existing
     * ones.
     */
    private void initViews()
    {
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.login_login));

        loginLayout = (LinearLayout) findViewById(R.id.login_login);
        loggedInLayout = (LinearLayout) findViewById(R.id.login_logined);

        userNameText = (TextView) findViewById(R.id.login_userName);

        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);
        rememberUsernameBox = (CheckBox) findViewById(R.id.login_checkbox_username);
        rememberPasswordBox = (CheckBox) findViewById(R.id.login_checkbox_password);

        autoLoginBox = (CheckBox) findViewById(R.id.login_checkbox_autologin);

        InputValidatorWatcher usernameWatcher = new InputValidatorWatcher(usernameEdit, 30, 99);
        InputValidatorWatcher passwordWatcher = new InputValidatorWatcher(passwordEdit, 20, 99);

        usernameEdit.addTextChangedListener(usernameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
    }

    private Users buildUser()
    {
        // Trims, then removes every inner space, so the credentials sent contain no spaces.
        // validateInput measures this same form.
        String username = usernameEdit.getText().toString().trim().replace(" ", "");
        String password = passwordEdit.getText().toString().trim().replace(" ", "");

        Users user = new Users();
        user.setUsername(username);
        user.setPassword(password);
        return user;
    }

    // 复写Activity中的onResume方法，在该方法中注册广播接收器
    @Override
    protected void onResume()
    {

        com.umeng.analytics.MobclickAgent.onResume(this);
        // A fresh login receiver is built on each resume. onPause unregisters it but does not
        // clear the field.
        userLoginReceiver = new LoginResponseReceiver(this);
        // 实例化过滤器并设置要过滤的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rensavel.userLogin");
        // 注册广播接收器: from API 33 it takes the login answer from inside the app only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            registerReceiver(userLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        else
        {
            registerReceiver(userLoginReceiver, filter);
        }

        //添加三种情况的广播
        if(1 == ApplicationUtil.uiHelper.index){
            bookingReceiver = new BookingRoomReceiver(this);
            // 实例化过滤器并设置要过滤的广播
            IntentFilter bookingFilter = new IntentFilter();
            bookingFilter.addAction("com.rensavel.GetHotelBookingInfo");
            // 注册广播接收器
           registerReceiver(bookingReceiver, bookingFilter);
        }else if(2 == ApplicationUtil.uiHelper.index){
            collectSaveReceiver = new CollectHotelReceiver(this);
            // 实例化过滤器并设置要过滤的广播
            IntentFilter collectFilter = new IntentFilter();
            collectFilter.addAction("com.rensavel.SaveHotelCollectInfo");
            // 注册广播接收器
           registerReceiver(collectSaveReceiver, collectFilter);
        }else if(4 == ApplicationUtil.uiHelper.index){
            collectListReceiver = new CollectListReceiver(this);
            // 实例化过滤器并设置要过滤的广播
            IntentFilter listFilter = new IntentFilter();
            listFilter.addAction("com.rensavel.GetHotelCollectList");
            // 注册广播接收器
           registerReceiver(collectListReceiver, listFilter);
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
        if (null != bookingReceiver){
            unregisterReceiver(bookingReceiver);
            // Cleared so that a later pause, after a resume that chose a different index, does not
            // unregister this receiver again, which would throw IllegalArgumentException.
            bookingReceiver = null;
        }
        if (null != collectSaveReceiver){
            unregisterReceiver(collectSaveReceiver);
            collectSaveReceiver = null;
        }
      
        if (null != collectListReceiver)
        {
            // 注销广播接收器
            unregisterReceiver(collectListReceiver);
            collectListReceiver = null;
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

    public void onBtnClick(final View v)
    {

        switch (v.getId())
        {
        case R.id.forgetPwdButton:

            Intent intent = new Intent(Login.this, ForgetPassword.class);
            startActivity(intent);
            // Slides to the forgot-password screen with the in_left and out_left animations.
            overridePendingTransition(R.anim.in_left, R.anim.out_left);
            break;
        case R.id.freeRegistButton:
            intent = new Intent(Login.this, Regist.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_left, R.anim.out_left);
            break;
        case R.id.unloginButton:
            // Signing out resets the user and wipes the saved password and the auto-login flag,
            // but keeps the remembered username and namef. restoreLoginState then refreshes the
            // fields and boxes from those values before the login form is shown again.
            ApplicationUtil.resetUser();

            UserPreferences.getInstance(Login.this);
            UserPreferences.putBooleanValue("passf", false);
            UserPreferences.getInstance(Login.this);
            UserPreferences.putStringValue("password", "");
            UserPreferences.getInstance(Login.this);
            UserPreferences.putBooleanValue("autologin", false);

            // The checkbox listeners are attached by now, so the setChecked calls inside
            // restoreLoginState reach them, unlike the call in onCreate.
            restoreLoginState();

            loginLayout.setVisibility(android.view.View.VISIBLE);
            loggedInLayout.setVisibility(android.view.View.GONE);
            break;

        case R.id.titleBtnMenu:
            CommonUtils.showMenuPopup(v, Login.this, "Login");
            break;
        case R.id.titleBtnCall:
            CommonUtils.callPhone(this);
            break;
        case R.id.titleBtnMain:
            CommonUtils.closeActivityZoom(this);
            break;
        case R.id.loginButton:
            boolean valid = validateInput();
            if (valid)
            {
                // The waiting dialog opens before the service starts. The login receiver
                // registered in onResume listens on com.rensavel.userLogin only while this screen
                // is resumed.
                WaitingDialog.show(this);
                Users user = buildUser();
                serviceIntent = new Intent(Login.this, DownloadService.class);
                serviceIntent.putExtra("flag", "UserLogin");
                // Putting Users through putExtra requires it to be Serializable or Parcelable.
                serviceIntent.putExtra("user", user);
                serviceIntent.putExtra("TianXiaMainLogin", "login");
                startService(serviceIntent);
            }
            break;

        default:
            break;
        }

    }

    private boolean validateInput()
    {

        boolean valid = false;
        int length = usernameEdit.getText().toString().trim().replace(" ", "").length();
        // errorFlag is 1 under 6 characters, 2 over 30, and 0 otherwise. For example, "ab c"
        // strips to "abc", length 3, giving flag 1. Both error flags show the same message.
        int errorFlag = length < 6 ? 1 : length > 30 ? 2 : 0;
        if (errorFlag != 0)
        {
            if (errorFlag == 1)
            {
                AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.regist_username_error), this);
            }
            else if (errorFlag == 2)
            {
                AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.regist_username_error), this);
            }

            valid = false;
        }
        else if (InputValidator.checkPasswordLength(passwordEdit.getText().toString().trim().replace(" ", "")) != 0)
        {
            AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.regist_password_error), this);

            valid = false;
        }

        else
        {
            valid = true;
        }
        return valid;
    }
}
