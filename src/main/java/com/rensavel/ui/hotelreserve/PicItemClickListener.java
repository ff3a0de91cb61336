/*
 * Opens the picture viewer for the tapped hotel photo with a scale transition. It passes the
 * tapped index and the picture list of the hotel returned by the static Hotel_detail.getHotel().
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavel.R;

/**
 * 点击图片，跳转到查看图片界面
 * */
final class PicItemClickListener implements AdapterView.OnItemClickListener {
	final Hotel_detail detail;
	PicItemClickListener(Hotel_detail detail) {
		super();
		this.detail = detail;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		detail.intent = new Intent(detail, Hotel_detail_ViewPic.class);
		// The tapped index and the full picture list are passed.
		detail.intent.putExtra("index", position);
		// The list comes from the static getHotel(), not from this detail instance.
		detail.intent.putExtra("pics", Hotel_detail.getHotel().getPicList());
		detail.startActivity(detail.intent);
		detail.overridePendingTransition(R.anim.my_scale_action, R.anim.scale_original);
	}
}
