package com.rensavel.ui.adapter;

import android.graphics.Bitmap;

/**
 * Sets a loaded hotel picture into the row captured when the load began, unless the row has
 * started a later load since. A null result shows the default image.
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
		if (holder.hotelImage.getTag() != this) {
			return; // the row was recycled for another hotel before this load finished
		}
		if (data == null) {
			holder.hotelImage.setImageBitmap(HotelListAdapter.defaultBitmap);
		} else {
			holder.hotelImage.setImageBitmap(data);
		}
	}

}
