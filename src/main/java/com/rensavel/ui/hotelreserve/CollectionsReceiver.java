/*
 * Receives a page of saved hotels. On code 1000 the list is appended to the adapter; otherwise the
 * message extra is shown as a toast.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

final class CollectionsReceiver extends BroadcastReceiver {
	final Hotel_MyCollections collections;
	CollectionsReceiver(Hotel_MyCollections collections) {
		this.collections = collections;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent) {
		int responseCode = intent.getIntExtra("responseCode", 0);
		switch (responseCode) {
		case 1000:
			ArrayList collectList = (ArrayList) intent.getSerializableExtra("collectList");
			collections.adapter.addCollections(collectList);
			break;
		default:
			Toast.makeText(collections, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
		// The loader is reset with collections.total in both branches; this receiver never changes
		// total itself, only the delete receiver lowers it.
		collections.listLoader.resetWithTotal(collections.total);
	}
}
