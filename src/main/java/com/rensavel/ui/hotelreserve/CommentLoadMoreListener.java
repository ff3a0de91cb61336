package com.rensavel.ui.hotelreserve;

import android.content.Intent;

import com.rensavel.ui.common.LoadMoreListener;
import com.rensavel.util.DownloadService;

/**加载更多酒店评论的监听器*/
final class CommentLoadMoreListener implements LoadMoreListener {
	final Hotel_detail detail;
	CommentLoadMoreListener(Hotel_detail detail) {
		this.detail = detail;
	}
	@Override
	public void onLoadMore() {
		// Here commentTotal holds the total comment count set by CommentReceiver, so more are
		// fetched only when that total reaches at least one page.
		if(detail.commentQuery.getPageSize()<=detail.commentTotal){
			detail.intent = new Intent(detail, DownloadService.class);
			detail.intent.putExtra("flag", "getHotelCommentList");
			// The page index comes from the number of rows already loaded. With 20 comments and
			// page size 10 it is 3, which is right only if no rows were skipped or doubled.
			int pageNumber = detail.commentAdapter.getCount()/detail.commentQuery.getPageSize();
			//有可能会有问题，必须保证adapter中的数据与server中的数据是对应的
			int pageIndex = pageNumber+1;
			detail.commentQuery.setPageIndex(pageIndex);
			detail.intent.putExtra("hotelSearch", detail.commentQuery);
			detail.startService(detail.intent);
		}
	}
}
