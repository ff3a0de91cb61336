/*
 * Main launcher activity. It shows a fading welcome screen, and after 3 seconds a Timer thread
 * posts to MainHandler, which flips to the main page with 3D rotations. When the flip ends,
 * SplashAnimationListener starts the version check, auto-login and date loading, and sets canExit.
 * The main page's six buttons open the feature screens, and screens that need a login send
 * logged-out users to Login first. A LoginReceiver is registered in onResume and removed in
 * onPause or by itself after its first broadcast, so the login button text and icon follow the
 * login state.
 */
package com.rensavel.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Price;
import com.rensavel.entity.Users;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.Rotate3dAnimation;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.feedbackreserve.FeedBack;
import com.rensavel.ui.flightreserve.FlightMain;
import com.rensavel.ui.helpreserve.HelpView;
import com.rensavel.ui.hotelreserve.HotelcheckMain;
import com.rensavel.ui.minereserve.MineMain;
import com.rensavel.ui.registerreserve.Login;
import com.rensavel.util.DownloadService;
import com.rensavel.util.UserPreferences;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.a;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 工程主控界面 
 *
 */
public class TianXiaMain extends Activity {

	/**
	 * Created as the activity is constructed on the main thread, so its messages run on the UI
	 * thread.
	 */
	MainHandler handler = new MainHandler(this);
	/**
	 * Stays false until the splash flip ends; until then onKeyDown ignores the back key.
	 */
	boolean canExit = false;
	/**
	 * Shared server date, filled by ServerDateLoadTask; each field is 0 until that succeeds.
	 */
	public static int year = 0;
	public static int month = 0;
	public static int day = 0;

	/**
	 * Bound to the welcome layout; the other views below are bound only after showMainPage.
	 */
	RelativeLayout startAnimationLayout;
	RelativeLayout mainPage;
	TextView loginRegistText;
	ImageView loginImage;
	Rotate3dAnimation showFrontAnimation;
	Rotate3dAnimation showBackAnimation;
	LoginReceiver loginReceiver;
	/**
	 * Reused by the button handlers and by autoLogin.
	 */
	Intent intent;
	/**
	 * Kept as a field so onDestroy can cancel a splash task that has not yet run.
	 */
	private Timer timer;
	public static ArrayList<Price> priceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		a.c(this);
		a.b();
		a.a();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ApplicationUtil.screenWidth = dm.widthPixels;
		ApplicationUtil.screenHeight = dm.heightPixels;
		// Half the screen size is used as the pivot, so both rotations turn about the screen
		// centre.
		int w=ApplicationUtil.screenWidth/2;
		int h=ApplicationUtil.screenHeight/2;
		showFrontAnimation = new Rotate3dAnimation(0, 90, w, h);
		showFrontAnimation.setFillAfter(true);
		showFrontAnimation.setDuration(800);
		showBackAnimation = new Rotate3dAnimation(-90, 0, w, h);
		showBackAnimation.setFillAfter(true);
		showBackAnimation.setDuration(800);
		setContentView(R.layout.welcome);
		startAnimationLayout = (RelativeLayout) this
				.findViewById(R.id.start_animation);
		// The fade lasts 3000 ms, the same as the timer delay, so the flip starts as the fade
		// ends.
		AlphaAnimation scaleAni = new AlphaAnimation(0.1f, 1.0f);
		scaleAni.setDuration(3000);
		startAnimationLayout.startAnimation(scaleAni);
		timer = new Timer();
		TimerTask task = new SplashTimerTask(this);
		timer.schedule(task, 3000);
		ApplicationUtil.pushActivity(this);
	}
	
	/**
	 * 检查更新
	 */
	public final void checkVersion() {
		// Drops the dots from versionName and sends the result as a float, so "1.2.3" becomes
		// 123.0. DownloadService then compares versions under the "CompareVersionThread" flag.
		try {
			String localVersion = TianXiaMain.this.getPackageManager()
					.getPackageInfo(TianXiaMain.this.getPackageName(), 0).versionName;
			Intent intent = new Intent(TianXiaMain.this, DownloadService.class);
			intent.putExtra("flag", "CompareVersionThread");
			intent.putExtra("localVersion", Float
					.parseFloat(localVersion.replace(".", "")));
			startService(intent);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 自动登录
	 */
	void autoLogin(){
		// getInstance is called before each static read of saved preferences.
		UserPreferences.getInstance(TianXiaMain.this);
		boolean isAutoLogin=UserPreferences.getBooleanValue("autologin");
		// Without the autologin flag nothing is sent, and the user stays logged out until a manual
		// login.
		if(isAutoLogin){
			//自动登录，取出用户名和密码
			UserPreferences.getInstance(TianXiaMain.this);
			String autoUsername=UserPreferences.getStringValue("userName");
			UserPreferences.getInstance(TianXiaMain.this);
			String autoPassword=UserPreferences.getStringValue("password");
			Users autoLoginUser = new Users();
			autoLoginUser.setUsername(autoUsername);
			autoLoginUser.setPassword(autoPassword);
			intent = new Intent(TianXiaMain.this, DownloadService.class);
			intent.putExtra("flag", "UserLogin");
			intent.putExtra("user", autoLoginUser);
			intent.putExtra("TianXiaMainLogin", "TianXiaMainLogin");
			startService(intent);
		}
	}
	
	/**
	 * 绑定views
	 */
	private void bindMainViews(){
		mainPage = (RelativeLayout) this.findViewById(R.id.main_page);
		loginRegistText = (TextView) findViewById(R.id.login_regist_text);
		loginImage = (ImageView) findViewById(R.id.login_image);
	}
	
	/**
	 * 六个主按钮的监听
	 * @param v
	 */
	public void onBtnClick(View v){
		switch (v.getId()) {
		case R.id.main_ImageViewPhone:{
			// Opens the phone call helper; no login is needed.
			CommonUtils.callPhone(TianXiaMain.this);
			break;
		}case R.id.main_1://酒店按钮
		{
			intent=new Intent(TianXiaMain.this, HotelcheckMain.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		case R.id.main_2://机票按钮
		{
			intent=new Intent(TianXiaMain.this,FlightMain.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		case R.id.main_3://我的按钮
		{
			// A logged-out user is sent to Login with uiHelper.index set to 6; other code reads
			// that value.
			if(ApplicationUtil.isLoggedIn()){
			intent=new Intent(TianXiaMain.this,MineMain.class);
			startActivity(intent);
			}else{
			ApplicationUtil.uiHelper.index = 6;	
			startActivity(new Intent(TianXiaMain.this,Login.class));
			}
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		case R.id.main_4://登录注册按钮
		{
			// When logged in the button reads as log out, so Login is opened with the current user
			// name.
			if(ApplicationUtil.isLoggedIn()){
				intent=new Intent(TianXiaMain.this,Login.class);
				intent.putExtra("userName", ApplicationUtil.getCurrentUser().getUsername());
				startActivity(intent);
			}else{
				ApplicationUtil.uiHelper.index = 0;
				startActivity(new Intent(TianXiaMain.this,Login.class));
			}
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		case R.id.main_5://意见箱按钮
		{
			 // A logged-out user gets Login with index 5 in place of FeedBack.
			 if(ApplicationUtil.isLoggedIn()){
				 intent=new Intent(TianXiaMain.this,FeedBack.class);
			 }else{
				 ApplicationUtil.uiHelper.index = 5;	
				 intent=new Intent(TianXiaMain.this,Login.class);
			 }	
			 startActivity(intent);
			 overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		case R.id.main_6://帮助按钮
		{
			intent=new Intent(TianXiaMain.this,HelpView.class);
			startActivity(intent);
			overridePendingTransition(R.anim.in_left, R.anim.out_left);
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Stores the newest intent, so later getIntent calls do not return the launch intent.
		setIntent(intent);
		super.onNewIntent(intent);
	}
	@Override
	protected void onResume()
	{	
		MobclickAgent.onResume(this);
			// mainPage is null during the splash, so the login views are updated only once the
			// main page is shown.
			if(mainPage!=null){
				if(!ApplicationUtil.isLoggedIn()){
					loginImage.setImageResource(R.drawable.loginservice);
					loginRegistText.setText("登录注册");
				}else{
					loginImage.setImageResource(R.drawable.loginservice_on);
					loginRegistText.setText("注销登录");
				}
			}
			
			// Registered on every resume and removed in onPause, so only one receiver is active
			// while the screen is visible.
			loginReceiver = new LoginReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.rensavel.userLogin");
			// From API 33 the receiver takes the login answer from inside the app only.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.registerReceiver(loginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.registerReceiver(loginReceiver, filter);
			}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		// The receiver may already have unregistered itself after a broadcast and cleared the
		// field.
		if(loginReceiver!=null){
			this.unregisterReceiver(loginReceiver);
			loginReceiver=null;
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Stops the splash task if the activity is destroyed within the 3-second delay.
		timer.cancel();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat count 0 reacts only to the first press, so holding the key does not open the
		// dialog again.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// Returns false without showing the dialog while the splash is still running.
			if (!canExit)
				return false;
			AlertDialogHelper.showConfirm("友情提示",
					"亲，您确定要退出云栖旅行客户端吗？", TianXiaMain.this, "确定");
			return true;
		}
		return false;
	}
	
	@SuppressWarnings("unused")
	private void initAnimations() {
		int w=ApplicationUtil.screenWidth/2;
		int h=ApplicationUtil.screenHeight/2;
		showFrontAnimation = new Rotate3dAnimation(0, 90, w, h);
		showFrontAnimation.setFillAfter(true);
		showFrontAnimation.setDuration(800);
		showBackAnimation = new Rotate3dAnimation(-90, 0, w, h);
		showBackAnimation.setFillAfter(true);
		showBackAnimation.setDuration(800);
	}
	
	
	/**
	 * Replaces the welcome layout; views must be bound again because the earlier references belong
	 * to the old layout.
	 */
	void showMainPage()
	{
		setContentView(R.layout.mainpage);
		mainPage = (RelativeLayout) this.findViewById(R.id.main_page);
		loginRegistText = (TextView) findViewById(R.id.login_regist_text);
		loginImage = (ImageView) findViewById(R.id.login_image);
	}
	/**
	 * Repeats the welcome sequence with its own local Timer rather than the field that onDestroy
	 * cancels.
	 */
	private void showWelcomePage()
	{
		setContentView(R.layout.welcome);
		startAnimationLayout = (RelativeLayout) this
				.findViewById(R.id.start_animation);
		AlphaAnimation scaleAni = new AlphaAnimation(0.1f, 1.0f);
		scaleAni.setDuration(3000);
		startAnimationLayout.startAnimation(scaleAni);
		Timer timer = new Timer();
		TimerTask task = new SplashTimerTask(TianXiaMain.this);
		timer.schedule(task, 3000);
	}
	
}
