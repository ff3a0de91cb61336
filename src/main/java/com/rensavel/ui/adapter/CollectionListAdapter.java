/*
 * Shows saved hotels as rows with name, location and a delete view, backed by the list passed to
 * the constructor. That list is kept, not copied, so addCollections and removeItem change the
 * caller's list as well. Both call notifyDataSetChanged so the list view redraws from the changed
 * data.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.HotelCollectInfo;

import java.util.ArrayList;

public final class CollectionListAdapter extends BaseAdapter {

	private ArrayList<HotelCollectInfo> collections;
	private LayoutInflater inflater;

	public CollectionListAdapter(Context context, ArrayList<HotelCollectInfo> data) {
		inflater = LayoutInflater.from(context);
		this.collections = data;
	}
	
	public final void addCollections(ArrayList<HotelCollectInfo> newCls) {
		collections.addAll(newCls);
		notifyDataSetChanged();
	}
	
	public final void removeItem(int position) {
		// Removes by index, shifting later rows up by one; an index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		collections.remove(position);
		notifyDataSetChanged();
	}

	public final int getCount() {
		return collections.size();
	}

	public final HotelCollectInfo getCollection(int position) {
		return collections.get(position);
	}

	public final Object getItem(int position) {
		return getCollection(position);
	}

	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		CollectionViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hotel_mycollections_filter, null);
			mHolder = new CollectionViewHolder();
			mHolder.hotelName = (TextView) convertView.findViewById(R.id.collection_hotel_name);
			mHolder.cityAddress = (TextView) convertView.findViewById(R.id.collection_hotel_city_address);
			mHolder.deleteButton = (TextView) convertView.findViewById(R.id.collection_hotel_delete);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (CollectionViewHolder) convertView.getTag();
		}

		HotelCollectInfo collect = collections.get(position);
		
		mHolder.hotelName.setText(collect.getHotelName());
		mHolder.cityAddress.setText(collect.getLocationName());
		// The delete view's tag is set again on every bind, since a recycled row shows a different
		// position each time.
		mHolder.deleteButton.setTag(position);
		
		return convertView;
	}
}
