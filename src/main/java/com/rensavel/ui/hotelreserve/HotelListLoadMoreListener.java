package com.rensavel.ui.hotelreserve;

import com.rensavel.ui.common.LoadMoreListener;

final class HotelListLoadMoreListener implements LoadMoreListener {
	final HotelList hotelList;
	HotelListLoadMoreListener(HotelList hotelList) {
		super();
		this.hotelList = hotelList;
	}
	@Override
	public void onLoadMore() {
		// loadNextPage moves the page number forward and then starts the service, because the
		// search reads it.
		hotelList.loadNextPage();
	}
}
