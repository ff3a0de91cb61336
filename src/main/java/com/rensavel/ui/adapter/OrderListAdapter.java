/*
 * Lists hotel orders with the hotel name, order code, status and formatted check-in and check-out
 * dates. It works directly on the list given to the constructor, so addOrders and replaceOrders
 * change the caller's list too. Both call notifyDataSetChanged so the view redraws.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.HotelRoomInfo;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;

public final class OrderListAdapter extends BaseAdapter {

	private ArrayList<HotelOrder> orders;
	private LayoutInflater inflater;

	public OrderListAdapter(Context context, ArrayList<HotelOrder> data) {
		inflater = LayoutInflater.from(context);
		this.orders = data;
	}
	
	public final void addOrders(ArrayList<HotelOrder> newrs) {
		orders.addAll(newrs);
		notifyDataSetChanged();
	}
	
	/**
	 * Clears before copying, so newrs must be a different list from the one held; clearing would
	 * otherwise empty the source too.
	 */
	public final void replaceOrders(ArrayList<HotelOrder> newrs) {
		orders.clear();
		orders.addAll(newrs);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return orders.size();
	}

	public final HotelOrder getOrder(int position) {
		return orders.get(position);
	}
	
	public final Object getItem(int position) {
		return getOrder(position);
	}

	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * The row layout is inflated only when no view is recycled; otherwise the holder stored in the
	 * view's tag is reused, and all five texts are overwritten on each bind.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mine_hotelorderlist_filter, null);
			mHolder = new TextHolder();
			mHolder.firstText = (TextView) convertView.findViewById(R.id.mine_hotelorderlist_filter_tv_hotelname);
			mHolder.secondText = (TextView) convertView.findViewById(R.id.mine_hotelorderlist_filter_tv_orderNum);
			mHolder.thirdText = (TextView) convertView.findViewById(R.id.mine_hotelorderlist_filter_tv_orderState);
			mHolder.fourthText = (TextView) convertView.findViewById(R.id.mine_hotelorderlist_filter_tv_intime);
			mHolder.fifthText = (TextView) convertView.findViewById(R.id.mine_hotelorderlist_filter_tv_outtime);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (TextHolder) convertView.getTag();
		}

		HotelOrder order = orders.get(position);
		// Every order needs room info with hotel info, because the hotel name is read through both
		// without null checks.
		HotelRoomInfo room = order.getRoomInfo();
		
		mHolder.firstText.setText(room.getHotelInfo().getHotelName());
		mHolder.secondText.setText(order.getOrderCode());
		mHolder.thirdText.setText(order.getOrderStatus());
		mHolder.fourthText.setText(CommonUtils.formatDashedDate(order.getCheckInDate()));
		mHolder.fifthText.setText(CommonUtils.formatDashedDate(order.getCheckOutDate()));
		
		return convertView;
	}
}
