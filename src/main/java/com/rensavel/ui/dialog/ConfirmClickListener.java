/*
 * Confirm handler that frees the shared builder and then exits the app; the constructor fixes
 * actionType at 0, so that branch always runs.
 */
package com.rensavel.ui.dialog;

import android.content.DialogInterface;

import com.rensavel.ApplicationUtil;

/**
 * 对话框点击事件，响应"确定"按钮事件
 * */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	
	private final int actionType;
	
	ConfirmClickListener() {
		actionType = 0;
	}

	public final void onClick(DialogInterface dialog, int i) {
		AlertDialogHelper.builder = null;
		switch (actionType) {
			case 0:
				ApplicationUtil.exitApp();
				break;
		}
	}

}
