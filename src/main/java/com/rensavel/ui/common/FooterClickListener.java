/*
 * Footer tap handler. Unless a load is already running, it switches the footer to loading, shows
 * the spinner and asks the listener for more items. Taps during a load do nothing.
 */
package com.rensavel.ui.common;

import android.view.View;

final class FooterClickListener implements View.OnClickListener{
	final LoadMoreFooter footerController;
	FooterClickListener(LoadMoreFooter c){
		this.footerController = c;
	}
	@Override
	public final void onClick(View v) {
		if(LoadMoreFooter.STATE_LOADING!=footerController.footerState){
			footerController.footerState = LoadMoreFooter.STATE_LOADING;
			footerController.showLoading();
			footerController.loadMoreListener.onLoadMore();
		}
	}
}
