/*
 * Runs the splash-to-main flip on the UI thread when SplashTimerTask posts message 110.
 */
package com.rensavel.ui;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
	final TianXiaMain activity;

	MainHandler(TianXiaMain activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 110: {
			activity.startAnimationLayout
					.startAnimation(activity.showFrontAnimation);
			activity.showMainPage();
			activity.mainPage.startAnimation(activity.showBackAnimation);
			// The listener can be set after the animation starts because it acts only when the
			// animation ends.
			activity.showBackAnimation.setAnimationListener(new SplashAnimationListener(this));
			break;
		}
		}
	}
}
