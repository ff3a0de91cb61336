/*
 * Base activity that replaces the hardware menu key with a popup menu anchored to the title bar's
 * menu button.
 */
package com.rensavel.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.rensavel.R;
import com.rensavel.ui.common.CommonUtils;

/**
 * 酒店模块界面的父类，主要实现了menu的监听
 *
 */
public class BaseActivity extends Activity {
	/**
	 * menu键响应监听，启动menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LayoutInflater mInflater = getLayoutInflater();
		View leftContainerView = mInflater.inflate(R.layout.title, null);
		// Looks the button up in the current content view, so a subclass's layout must contain
		// titleBtnMenu.
		ImageButton menubtn=(ImageButton)findViewById(R.id.titleBtnMenu);
		CommonUtils.showMenuPopup(menubtn, this, "BaseActivity");
		// Returning false keeps the system options menu from showing, so only the popup appears.
		return false;
	}
	
}
