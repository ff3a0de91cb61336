/*
 * Shows the signed-in user's profile and starts the hotel order list. onCreate shows the waiting
 * dialog and asks DownloadService for the user detail. The answer arrives as a broadcast, which
 * UserDetailReceiver applies through showUser. Tapping the hotel row asks the service for the
 * first page of orders, and HotelOrderLaunchReceiver opens MineHotelOrder with it. Both receivers
 * are registered in onResume and unregistered in onPause, so results reach the activity only while
 * it is in the foreground.
 */
package com.rensavel.ui.minereserve;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.RequestInfo;
import com.rensavel.entity.Users;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

/**
 * 我的主页
 * 
 * 
 */
public class MineMain extends Activity {

    /**
     * Shared by this class and its receivers; each request or navigation replaces it.
     */
    Intent intent;
    TextView usernameText, phoneText, emailText, coinCountText, vipText;
    private HotelOrderLaunchReceiver orderListReceiver;
    private UserDetailReceiver userDetailReceiver;
    /**
     * Set by UserDetailReceiver when the detail request succeeds; null until then.
     */
    Users user = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_mainpage);
        ApplicationUtil.pushActivity(this);
        initViews();
        // The dialog stays up until UserDetailReceiver dismisses it, which it does for every
        // response code.
        WaitingDialog.show(this);
        intent = new Intent(this, DownloadService.class);
        intent.putExtra("flag", "GetUserDetail");
        intent.putExtra("userid", ApplicationUtil.getCurrentUser().getUserId());
        startService(intent);
    }

    private void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.titleTV);
        titleTextView.setText(ApplicationUtil.getAppContext().getString(R.string.Mine_main_mine));
        usernameText = (TextView) findViewById(R.id.mine_mainpage_tv_username);
        phoneText = (TextView) findViewById(R.id.mine_mainpage_tv_phone);
        emailText = (TextView) findViewById(R.id.mine_mainpage_tv_email);
        coinCountText = (TextView) findViewById(R.id.mine_mainpage_tv_coincount);
        vipText = (TextView) findViewById(R.id.mine_mainpage_tv_vip);
    }

    void showUser(Users user) {
        usernameText.setText(user.getUsername());
        phoneText.setText(user.getPhoneNumber());
        emailText.setText(user.getEmail());
        // Appending "" makes a String, so setText does not treat the score as a resource id.
        coinCountText.setText(user.getScore() + "");
        vipText.setText(user.getVip());
    }

    public void onLLClick(View v) {
        switch (v.getId()) {
            case R.id.mine_mainpage_ll_hotelbooklist:
                WaitingDialog.show(this);
                RequestInfo request = new RequestInfo();
                request.setUserId(ApplicationUtil.getCurrentUser().getUserId());
                // Only the user id and the page size are set before the request is sent.
                request.resetPageSize();

                // The result comes back as the com.rensavel.GetHotelOrderList broadcast, handled
                // by HotelOrderLaunchReceiver, which dismisses this waiting dialog.
                intent = new Intent(this, DownloadService.class);
                intent.putExtra("flag", "GetHotelOrderList");
                intent.putExtra("requestInfo", request);
                startService(intent);
                break;
            case R.id.mine_mainpage_ll_planebooklist:
                Toast.makeText(MineMain.this, "亲，你当前没有机票订单！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.mine_mainpage_ll_changepassword:
                openChangePassword();
                break;
        }
    }

    private void openChangePassword() {
        intent = new Intent(this, ChangePassAndEmail.class);
        // ChangePassAndEmail reads which; this entry always passes 0.
        intent.putExtra("which", 0);
        startActivity(intent);
        this.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(v, this, "Other");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Starts the analytics session; onPause ends it.
        com.umeng.analytics.MobclickAgent.onResume(this);
        super.onResume();
        // A fresh pair of receivers is made on every resume. The fields hold the instances that
        // onPause must unregister, so registration and unregistration must stay paired across
        // these two callbacks, or unregisterReceiver throws IllegalArgumentException.
        this.orderListReceiver = new HotelOrderLaunchReceiver(this);
        IntentFilter filter = new IntentFilter("com.rensavel.GetHotelOrderList");
        registerReceiver(orderListReceiver, filter);
        this.userDetailReceiver = new UserDetailReceiver(this);
        IntentFilter filter1 = new IntentFilter("com.rensavel.GetUserDetail");
        registerReceiver(userDetailReceiver, filter1);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPause(this);
        unregisterReceiver(orderListReceiver);
        unregisterReceiver(userDetailReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LayoutInflater mInflater = getLayoutInflater();
        View v = mInflater.inflate(R.layout.title, null);
        ImageButton menuButton = (ImageButton) v.findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(menuButton, this, "item_no_click");
        return false;
    }
}
