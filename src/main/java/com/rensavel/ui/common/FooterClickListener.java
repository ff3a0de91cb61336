package com.rensavel.ui.common;

import android.view.View;

final class FooterClickListener implements View.OnClickListener{
	final LoadMoreFooter footerController;
	FooterClickListener(LoadMoreFooter c){
		this.footerController = c;
	}
	@Override
	public final void onClick(View v) {
		// 3 is the footer's loading state
		if(3!=footerController.footerState){
			footerController.footerState = 3;
			footerController.showLoading();
			footerController.loadMoreListener.onLoadMore();
		}
	}
}
