/*
 * Handles save-feedback replies for FeedBack: it always closes the waiting dialog, then toasts
 * either a success text or the reply's message.
 */
package com.rensavel.ui.feedbackreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

final class FeedBackReceiver extends BroadcastReceiver {
	
	final FeedBack feedBack;
	
	FeedBackReceiver(FeedBack feedBack) {
		this.feedBack = feedBack;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		// A missing responseCode reads as 0 and falls to the default branch.
		int responseCode = intent.getIntExtra("responseCode", 0);
		WaitingDialog.dismiss();
		switch (responseCode) {
			case 1000:
				String strStatus = intent.getStringExtra("isSaveSuccess");
				// parseBoolean is true only for "true" in any case; null or any other text counts
				// as failure.
				boolean isSave = Boolean.parseBoolean(strStatus);
				if (isSave) {
					Toast.makeText(feedBack, ApplicationUtil.getAppContext().getString(R.string.feedback_sendsuccess),
							Toast.LENGTH_SHORT).show();
					// The form is cleared only on success; on failure the typed text stays.
					feedBack.titleEdit.setText("");
					feedBack.contentEdit.setText("");
				} else {
					String message = intent.getStringExtra("message");
					Toast.makeText(feedBack, message, Toast.LENGTH_SHORT).show();
				}
				
				break;
			default:
				String message = intent.getStringExtra("message");
				Toast.makeText(feedBack, message, Toast.LENGTH_SHORT).show();
				break;
		}
	}
	
}
