/*
 * Requests details for the tapped hotel. It ignores the extra load-more row, shows the waiting
 * dialog and reads the hotel from the adapter wrapped inside the list's header view adapter. It
 * then starts DownloadService with GetHotelDetail, the hotel id and the check-in and check-out
 * times.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.adapter.HotelListAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 酒店列表项点击时，请求酒店详细信息。
 * */
final class HotelItemClickListener implements AdapterView.OnItemClickListener {
	final HotelList hotelList;
	HotelItemClickListener(HotelList hotelList) {
		super();
		this.hotelList = hotelList;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(hotelList.listLoader.hasMore() && hotelList.listLoader.isItemCountEqual(position)){
			return;
		}
		WaitingDialog.show(hotelList);
		// The list's adapter is a HeaderViewListAdapter, so the hotel adapter must be unwrapped
		// from it before the item can be read.
		HotelListAdapter hotelListAdapter = (HotelListAdapter) ((HeaderViewListAdapter) hotelList.listView.getAdapter()).getWrappedAdapter();
		TXHHotelInfo hotelInfo = (TXHHotelInfo) hotelListAdapter.getItem(position);
		hotelList.intent = new Intent(hotelList, DownloadService.class);
		hotelList.intent.putExtra("flag", "GetHotelDetail");
		hotelList.intent.putExtra("hotelId", hotelInfo.getHotelId());
		// The current hour, minute and second in GMT+8 are turned into a time key and appended to
		// both search dates, so check-in and check-out carry the same clock time.
		Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		String offsetTime = CommonUtils.toTimeKey(mCalendar.get(Calendar.HOUR_OF_DAY),	mCalendar.get(Calendar.MINUTE), mCalendar.get(Calendar.SECOND));
		hotelList.intent.putExtra("checkInTime",hotelList.hotelSearch.getCheckInDate()+offsetTime); 
		hotelList.intent.putExtra("checkOutTime", hotelList.hotelSearch.getCheckOutDate()+offsetTime);
		hotelList.startService(hotelList.intent);
	}
}
