/*
 * Asks DownloadService for the next page of the current user's saved hotels when the list wants
 * more. The request uses the GetHotelCollectList flag and a RequestInfo carrying the page index
 * and user id.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.common.LoadMoreListener;
import com.rensavel.util.DownloadService;

final class CollectionsLoadMoreListener implements LoadMoreListener {
	final Hotel_MyCollections collections;
	CollectionsLoadMoreListener(Hotel_MyCollections activity) {
		this.collections = activity;
	}
	
	@Override
	public void onLoadMore() {
		RequestInfo requestInfo = new RequestInfo();
		// A new RequestInfo supplies the default page size; nothing is requested until the adapter
		// holds at least one full page.
		if(requestInfo.getPageSize()<=collections.adapter.getCount()){
			// With page size 10 and 20 items loaded the index is 20/10+1 = 3; 25 items also give
			// 3.
			int pageIndex = collections.adapter.getCount()/requestInfo.getPageSize()+1;
			requestInfo.setPageIndex(pageIndex);
			requestInfo.setUserId(ApplicationUtil.getCurrentUser().getUserId());
			collections.intent = new Intent(collections, DownloadService.class);
			collections.intent.putExtra("flag", "GetHotelCollectList");
			collections.intent.putExtra("requestInfo", requestInfo);
			collections.startService(collections.intent);
		}
	}
}
