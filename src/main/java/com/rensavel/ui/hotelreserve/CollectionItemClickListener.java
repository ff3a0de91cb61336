/*
 * Opens the main hotel search screen with the tapped saved hotel and then closes the collections
 * screen. A tap on the row past the last collection while more pages remain is ignored.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavel.ApplicationUtil;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final Hotel_MyCollections collections;
	CollectionItemClickListener(Hotel_MyCollections activiy) {
		super();
		this.collections = activiy;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// When the loader still has more and the position equals its item count, the tap is on the
		// extra row after the last collection, which has no collection behind it.
		if(collections.listLoader.hasMore() && collections.listLoader.isItemCountEqual(position)){
			return;
		}
		collections.intent = new Intent(collections, HotelcheckMain.class);
		// CLEAR_TOP with SINGLE_TOP brings back the existing main screen (onNewIntent) instead of
		// recreating it.
		collections.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);		
		collections.intent.putExtra("mycollection", collections.adapter.getCollection(position));
		collections.startActivity(collections.intent);
		// The collections activity is finished by name only after the main screen has been
		// started.
		ApplicationUtil.finishActivityByName(collections.getLocalClassName());
	}



}
