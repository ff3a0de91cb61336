/*
 * Shows at most one alert or confirm dialog at a time, using the static builder as the guard. A
 * non-null builder means a dialog is up, and the button listeners reset it to null. If the
 * activity behind the current builder is finishing or destroyed, a new dialog is allowed anyway.
 */
package com.rensavel.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;

import com.rensavel.R;

public final class AlertDialogHelper {
	
	/** 提示对话框构造器 */
	static AlertDialog.Builder builder;
	
	private static final int DEFAULT_FLAG = 0; 
	
	/**
	 * 对话框所在界面已结束或已销毁(如旋转屏幕)时，未按按钮的对话框也已关闭
	 */
	private static boolean ownerGone() {
		// The builder's context wraps the one passed in, so the base context is the original
		// owner; a non-Activity owner never counts as gone.
		Context owner = ((ContextWrapper) builder.getContext()).getBaseContext();
		return owner instanceof Activity
				&& (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed());
	}
	
	/**
	 * 提示对话框
	 * @param message 对话框显示的文本
	 */
	public static void showAlert(String message, Context context) {
		if (builder == null || ownerGone()) {
			builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);
			// An exclamation mark is appended to the message, so "Saved" is shown as "Saved!".
			builder.setPositiveButton(context.getString(R.string.ok), new ClearDialogListener())
					.setMessage(message + "!").setTitle(context.getString(R.string.tip))
					.setIcon(android.R.drawable.ic_dialog_alert)
					.create();
			builder.show();
		}
	}
	
	/**
	 * 提示确认对话框
	 * @param tip 对话框标题
	 * @param message 对话框显示的文本
	 * @param activity 上下文
	 * @param ok 确认按钮显示的文本
	 */
	public static void showConfirm(String tip, String message, Activity activity, String ok) {
		if (builder == null || ownerGone()) {
			builder = new AlertDialog.Builder(activity);
			builder.setCancelable(false);
			builder.setPositiveButton(ok, new ConfirmClickListener()).setMessage(message)
					.setTitle(tip).setIcon(android.R.drawable.ic_dialog_alert)
					.setNeutralButton("取消", new NeutralClickListener()).create();
			builder.show();
		}
	}
}
