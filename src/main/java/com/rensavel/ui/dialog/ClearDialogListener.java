/*
 * Positive-button handler that clears the shared builder, so AlertDialogHelper will show its next
 * dialog.
 */
package com.rensavel.ui.dialog;

import android.content.DialogInterface;

/**
 * 对话框点击事件，响应"确定"按钮事件
 * */
final class ClearDialogListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int i) {
		AlertDialogHelper.builder = null;
	}
}
