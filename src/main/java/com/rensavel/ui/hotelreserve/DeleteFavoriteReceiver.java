/*
 * Handles the reply to a favorite deletion on the collections screen. The waiting dialog is closed
 * first. On code 1000 the isDeleteSuccess string decides whether the row at deletePosition is
 * removed and total lowered, with a toast either way. Other codes show the message extra.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

final class DeleteFavoriteReceiver extends BroadcastReceiver {
	final Hotel_MyCollections collections;
	DeleteFavoriteReceiver(Hotel_MyCollections collections) {
		super();
		this.collections = collections;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		int responseCode = intent.getIntExtra("responseCode", 0);
		WaitingDialog.dismiss();
		switch (responseCode) {
		case 1000:
			boolean success = Boolean.parseBoolean(intent.getStringExtra("isDeleteSuccess"));
			if(success){
				collections.adapter.removeItem(collections.deletePosition);
				// total is lowered together with the row, so later resetWithTotal calls in
				// CollectionsReceiver see the smaller count.
				collections.total--;
				Toast.makeText(collections, ApplicationUtil.getAppContext().getString(R.string.hotel_collection_deleteSuccess), Toast.LENGTH_SHORT).show();
			}
			else{
				Toast.makeText(collections, ApplicationUtil.getAppContext().getString(R.string.hotel_collection_deleteFailed), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			Toast.makeText(collections, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
	}
}
