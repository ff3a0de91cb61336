/*
 * Binds hotel rows: text fields, a rank picture chosen by setRankImage, and a photo loaded in the
 * background through one BitmapLoader shared by all instances. Each bind shows the default bitmap,
 * then tags the image view with a fresh HotelImageCallback so only the newest load for that view
 * may replace it. Inflating and resource lookups use the application context, which the first
 * constructor fetches and a static field keeps.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.TXHHotelInfo;

import java.util.ArrayList;

public final class HotelListAdapter extends BaseAdapter {
	private ArrayList<TXHHotelInfo> hotels;
	private LayoutInflater inflater;
	/**
	 * Static, so every adapter instance and every getImageLoader caller share one loader.
	 */
	private static BitmapLoader imageLoader = new BitmapLoader();
	/**
	 * Read once at class initialization; HotelImageCallback also shows it when a load yields null.
	 */
	static Bitmap defaultBitmap = ApplicationUtil.uiHelper.waitingBitmap;
	private static Context context = null;
	
	public static BitmapLoader getImageLoader()
	{
		return imageLoader;
	}
	
	public HotelListAdapter(ArrayList<TXHHotelInfo> data)
	{
		if (context == null) {
			context = ApplicationUtil.getAppContext();
		}
		inflater = LayoutInflater.from(context);
		this.hotels = data;
	}

	public final int getCount() {
		return hotels.size();
	}

	public final Object getItem(int index) {
		return hotels.get(index);
	}

	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * Does not call notifyDataSetChanged, so callers call it after adding for the new rows to
	 * appear.
	 */
	public void addHotels(ArrayList<TXHHotelInfo> hs) {
		hotels.addAll(hs);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HotelViewHolder mHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.hotel_listview, null);
			mHolder = new HotelViewHolder();
			mHolder.hotelName = (TextView) convertView
					.findViewById(R.id.hotel_listview_tv_hotelName);
			mHolder.rank = (TextView) convertView
					.findViewById(R.id.hotel_listview_tv_rank);
			mHolder.area = (TextView) convertView
					.findViewById(R.id.hotel_listview_tv_area);
			mHolder.price = (TextView) convertView
					.findViewById(R.id.hotel_listview_tv_price);
			mHolder.hotelImage = (ImageView) convertView
					.findViewById(R.id.hotel_listview_img_hotelImage);
			mHolder.rankImage = (ImageView) convertView
					.findViewById(R.id.hotel_listview_img_rank);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (HotelViewHolder) convertView.getTag();
		}

		TXHHotelInfo hotel = hotels.get(position);
		
		setRankImage(mHolder.rankImage, hotel.getHotelLevel(), hotel.getSelfLevel());
		
		mHolder.hotelName.setText(hotel.getHotelName());
		// A score of "4" is shown as "4.0"; a non-numeric score throws NumberFormatException and a
		// null one NullPointerException.
		mHolder.rank.setText(Float.parseFloat(hotel.getTotalScore()) + "");	
		mHolder.area.setText(hotel.getDistract());
		mHolder.price.setText(hotel.getPrice());
		// Removes the previous hotel's photo from a recycled row while the new one loads.
		mHolder.hotelImage.setImageBitmap(defaultBitmap);
		
		String url = hotel.getPicture();
		// The callback holds the holder, not the position. The image view keeps the callback of its
		// latest load, so a late bitmap for a recycled row's earlier hotel is dropped.
		HotelImageCallback callback = new HotelImageCallback(this, mHolder);
		mHolder.hotelImage.setTag(callback);
		imageLoader.loadBitmapAsync(url, false, callback);
		mHolder.hotelImage.setImageBitmap(defaultBitmap);
		
		return convertView;
	}
	
	
	// The rank drawables for levels 1..5 have consecutive resource ids
	private static void setRankImage(ImageView imageView, int level, int selfLevel)
	{
		// The hotel level wins, and selfLevel is read only when level is 0, where selfLevel 0
		// shows the nulll drawable. For example, level 3 picks the third id of its run. Values
		// outside 0..5 set nothing, so a recycled row keeps its previous rank picture.
		switch (level) {
		case 0:
			switch (selfLevel) {
			case 0:
				imageView.setImageDrawable(context.getResources().getDrawable(
						R.drawable.nulll));
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				imageView.setImageDrawable(context.getResources().getDrawable(
						2130837580 + selfLevel - 1));
				break;
			}
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			imageView.setImageDrawable(context.getResources().getDrawable(
					2130837587 + level - 1));
			break;
		}
	}
}
