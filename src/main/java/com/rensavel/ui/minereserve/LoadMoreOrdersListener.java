/*
 * Requests the next page of hotel orders in the background by starting DownloadService with type
 * 0; HotelOrderListReceiver appends the result.
 */
package com.rensavel.ui.minereserve;

import android.content.Intent;

import com.rensavel.ui.common.LoadMoreListener;
import com.rensavel.util.DownloadService;

/**
 * 加载更多数据
 * 
 * 
 */
final class LoadMoreOrdersListener implements LoadMoreListener {
    final MineHotelOrder activity;

    @Override
    public final void onLoadMore() {
        // Derives the next page from the loaded count: 20 orders at page size 10 give 20/10+1 = 3,
        // while 15 orders give 15/10+1 = 2 by integer division.
        final int pageindex = activity.adapter.getCount() / activity.request.getPageSize() + 1;
        activity.request.setPageIndex(pageindex);
        activity.intent = new Intent(activity, DownloadService.class);
        activity.intent.putExtra("flag", "GetHotelOrderList");
        activity.intent.putExtra("requestInfo", activity.request);
        activity.intent.putExtra("type", 0);
        activity.startService(activity.intent);
    }

    LoadMoreOrdersListener(MineHotelOrder mineHotelOrder) {
        super();
        this.activity = mineHotelOrder;
    }
}
