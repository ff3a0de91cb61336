package com.rensavel.ui.adapter;

import android.graphics.Bitmap;

/**
 * Sets a loaded hotel picture into the row captured when the load began. A null result shows the
 * default image.
 */
final class HotelImageCallback implements BitmapCallback {
	
	final HotelListAdapter adapter;
	HotelViewHolder holder;
	
	public HotelImageCallback(HotelListAdapter hotelListAdapter, HotelViewHolder holder) {
		this.adapter = hotelListAdapter;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap data) {
		if (data == null) {
			holder.hotelImage.setImageBitmap(HotelListAdapter.defaultBitmap);
		} else {
			holder.hotelImage.setImageBitmap(data);
		}
	}

}
