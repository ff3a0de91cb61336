/*
 * Timer job that posts message 110 from the timer thread to the UI-thread handler.
 */
package com.rensavel.ui;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {
	final TianXiaMain activity;
	SplashTimerTask(TianXiaMain activity) {
		this.activity = activity;
	}
	public final void run() {
		activity.handler.sendEmptyMessage(110);
	}
}
