/*
 * Caches one hotel row's views so a recycled row is rebound without looking them up again.
 */
package com.rensavel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HotelViewHolder {
	public ImageView rankImage;
	public TextView hotelName;
	public ImageView hotelImage;
	public TextView rank;
	public TextView area;
	public TextView price;
	public ImageView extraImage;
}
