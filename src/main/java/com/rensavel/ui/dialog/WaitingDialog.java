/*
 * Keeps one static, non-cancelable waiting dialog with a spinning image, a random hint from a
 * string array and an interrupt button. show creates the dialog only when none is held. dismiss
 * closes it and clears the reference, so the next show builds a fresh one.
 */
package com.rensavel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.R;

import java.util.Random;

/**
 * 等待对话框
 */
public final class WaitingDialog {
	
	private static Dialog dialog = null;
	private static String[] messages = null;
	
	public static void show(Context context) {
		// The hint array is loaded once and reused for all later calls.
		if (messages == null) {
			messages = context.getResources().getStringArray(R.array.wating_introduction);
		}
		
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View formView = inflater.inflate(R.layout.dialogview, null);
		
		final RelativeLayout layout = (RelativeLayout) formView.findViewById(
				R.id.dialog_view);
		final ImageView imageView = (ImageView) formView.findViewById(
				R.id.img);
		final Button btnInterrupt = (Button) formView.findViewById(R.id.interruptButton);
		
		final TextView textView = (TextView) formView.findViewById(R.id.t);
		// Picks an index below the array length, so five hints give 0 to 4; an empty array makes
		// nextInt throw.
		final int index = new Random().nextInt(messages.length);
		
		textView.setText(messages[index]);
		btnInterrupt.setOnClickListener(new WaitingInterruptListener(context));
		
		imageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animation));
		
		// When a dialog is already held, the view built above is not attached and the shown dialog
		// keeps its hint.
		if (dialog == null) {
			//创建自定义提示框
            dialog = new Dialog(context, R.style.dialog);
            dialog.setCancelable(false);
            dialog.show();
           
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int)context.getResources().getDimension(R.dimen.progressDialogWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
            
            dialog.setContentView(layout, layoutParams);
		}
	}
	
	public static void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null; 
		}
	}
}
