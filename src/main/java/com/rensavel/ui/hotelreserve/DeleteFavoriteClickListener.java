/*
 * Confirms deletion of one saved hotel. It shows the waiting dialog and stores the position on the
 * activity for the reply. It then starts DownloadService with the DeleteHotelFavorite flag and the
 * favorite's id.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;
import android.content.Intent;

import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

final class DeleteFavoriteClickListener implements DialogInterface.OnClickListener {
	final Hotel_MyCollections collections;
	private final int position;
	DeleteFavoriteClickListener(Hotel_MyCollections collections, int position) {
		this.collections = collections;
		this.position = position;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		WaitingDialog.show(collections);
		// DeleteFavoriteReceiver reads deletePosition to remove the row when the reply arrives; a
		// second confirm before that reply replaces the stored position.
		collections.deletePosition = position;
		int faviteId = collections.adapter.getCollection(position).getFavoriteId();
		collections.intent = new Intent(collections, DownloadService.class);
		collections.intent.putExtra("flag", "DeleteHotelFavorite");
		collections.intent.putExtra("FavoriteId", faviteId);
		collections.startService(collections.intent);
	}
}
