/*
 * Runs the startup steps once the main page has turned in: version check, auto-login and loading
 * the server date. It then allows the back key to offer exit.
 */
package com.rensavel.ui;

import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {
	final MainHandler handler;
	SplashAnimationListener(MainHandler handler) {
		this.handler = handler;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// 检查更新
		handler.activity.checkVersion();
		handler.activity.autoLogin();
		// 读取城市配置
		ServerDateLoadTask loadDateTask = new ServerDateLoadTask(handler.activity);
		loadDateTask.execute();
		// Set last, so the exit dialog cannot appear while the splash is still running.
		handler.activity.canExit = true;
	}
}
