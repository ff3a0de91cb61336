/*
 * Confirm handler for CallActivity that acts on the activity's flag; for any other flag value
 * nothing happens and the activity stays open.
 */
package com.rensavel.ui.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * CallActivity确定按钮点击事件
 * */
final class CallDialogClickListener implements View.OnClickListener {

	final CallActivity callActivity;
	
	CallDialogClickListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public final void onClick(View v) {
		if ("networkSetup".equals(callActivity.flag)) {
			// Targets the system wireless settings component explicitly; the action string passed
			// here is replaced by VIEW below.
			Intent intent = new Intent("/");
			ComponentName comp = new ComponentName("com.android.settings",
					"com.android.settings.WirelessSettings");
			intent.setComponent(comp);
			intent.setAction("android.intent.action.VIEW");
			callActivity.startActivity(intent);
			callActivity.finish();
			
		} else if ("callPhone".equals(callActivity.flag)) {
			//友盟统计呼叫服务
			MobclickAgent.onEvent(callActivity, "callservice");
			// ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
			// permission.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.setData(Uri.parse("tel://4000000000"));
			callActivity.startActivity(intent);
			callActivity.finish();
		}
	}
}
