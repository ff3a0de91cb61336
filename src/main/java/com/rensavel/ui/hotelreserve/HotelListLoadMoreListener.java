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
		// The page number must move forward before the service starts, because the search reads
		// it.
		hotelList.loadNextPage();
	}
}
