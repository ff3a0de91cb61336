/*
 * Handles the login broadcast for the main screen. It stores the user and switches the login
 * button to its logged-in look on success, then unregisters itself.
 */
package com.rensavel.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Users;

/**
 * 主界面登录广播接收器
 *
 */
final class LoginReceiver extends BroadcastReceiver{
	
	LoginReceiver(TianXiaMain act){
		this.activity=act;
	}
	final TianXiaMain activity;
	public final void onReceive(Context context, Intent intent){
		Users myInfo = (Users) intent.getSerializableExtra("loginResponse");
		// An id of 1000 counts as a successful login; any other id leaves the user and the UI
		// unchanged.
		if(1000==myInfo.getId()){
			ApplicationUtil.setUser(myInfo);
			activity.loginImage.setImageResource(R.drawable.loginservice_on);
			activity.loginRegistText.setText("注销登录");
		}
		// Unregisters and clears the activity's field whatever the result, so onPause finds null
		// and does not unregister a second time, which would throw.
		if(activity.loginReceiver!=null){
			activity.unregisterReceiver(activity.loginReceiver);
			activity.loginReceiver=null;
		}
	}
}
