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

		// A tap on the loading footer is ignored because no collection item sits at that position.
		if(collections.listLoader.isLoading() && collections.listLoader.isFooter(position)){
			return;
		}
		collections.intent = new Intent(collections, HotelcheckMain.class);
		// CLEAR_TOP brings back an existing main screen instead of stacking a new one on top.
		collections.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		collections.intent.putExtra("mycollection", collections.adapter.getCollection(position));
		collections.startActivity(collections.intent);
		ApplicationUtil.finishActivityByName(collections.getLocalClassName());
	}



}
