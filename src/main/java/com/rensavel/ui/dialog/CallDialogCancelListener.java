/*
 * Cancel handler for CallActivity: it finishes the activity and sets the scale_original and down
 * animations right after finish, so they apply to this exit.
 */
package com.rensavel.ui.dialog;

import android.view.View;

import com.rensavel.R;

/**
 * CallActivity取消按钮点击事件
 * */
final class CallDialogCancelListener implements View.OnClickListener {

	final CallActivity callActivity;
	
	CallDialogCancelListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public final void onClick(View v) {
		callActivity.finish();
		callActivity.overridePendingTransition(R.anim.scale_original, R.anim.down);
	}
	
}
