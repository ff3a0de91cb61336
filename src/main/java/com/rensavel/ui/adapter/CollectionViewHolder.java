/*
 * Caches one saved-hotel row's three views for reuse.
 */
package com.rensavel.ui.adapter;

import android.widget.TextView;

final class CollectionViewHolder {
	public TextView hotelName;
	public TextView cityAddress;
	public TextView deleteButton;
}
