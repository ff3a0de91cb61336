/*
 * Host activity for the update prompt: it builds an AppUpdater on itself and shows its update
 * dialog, titled with the serverVersion extra. For example, "2.1" ends the title in "V2.1".
 */
package com.rensavel.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.rensavel.R;
import com.rensavel.ui.common.AppUpdater;

/**
 * 弹出更新对话框Activity
 */
public class DialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_activity);

		Intent intent = getIntent();
		String message = intent.getStringExtra("message");
		String serverVersion = intent.getStringExtra("serverVersion");
		AppUpdater appMgr = new AppUpdater(this);
		// 提示更新界面
		appMgr.showUpdateDialog("亲，发现新版本V" + serverVersion, message);
	}
}
