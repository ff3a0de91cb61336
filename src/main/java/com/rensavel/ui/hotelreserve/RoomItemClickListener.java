/*
 * Marks the tapped room as selected and scrolls the room list so that the selected row stays in
 * view.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.AdapterView;

import com.rensavel.ui.adapter.RoomAdapter;

final class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final Hotel_detail detail;
	RoomItemClickListener(Hotel_detail detail){
		this.detail = detail;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((RoomAdapter)detail.roomList.getAdapter()).selectPosition(position);
		int firstPosition = detail.roomList.getFirstVisiblePosition();
		// The offset from the first visible row decides the scroll. With first 2 and position 6
		// the offset is 4, so the list moves to 5 and one row shows above. An offset of 0 or 1
		// moves to the row itself, and an offset of 2 leaves the list in place.
		if(position - firstPosition >=3){
			detail.roomList.setSelection(position-1);
		}
		else if(position - firstPosition <=1){
			detail.roomList.setSelection(position);
		}
	}
}
