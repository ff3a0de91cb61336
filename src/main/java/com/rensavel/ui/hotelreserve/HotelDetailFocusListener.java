/*
 * Reacts to focus moving between map markers. It hides the current popup, and when a marker gains
 * focus it anchors the popup above that marker's point, fills it with the marker's title and
 * snippet, and shows it. It also stores the point as hotelPoint on the Hotel_detail_ViewMap, so
 * later geocoding and routing use the marker last focused.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.rensavel.R;

/**
 * 地图焦点改变监听
 * */
final class HotelDetailFocusListener implements ItemizedOverlay.OnFocusChangeListener {
	
	final Hotel_detail_ViewMap mapView;
	
	HotelDetailFocusListener(Hotel_detail_ViewMap mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onFocusChanged(ItemizedOverlay<?> overlay,
			OverlayItem item) {

		if (mapView.popupView != null) {
			// 将原Popup窗口隐藏
			mapView.popupView.setVisibility(View.GONE);
		}

		// A null item means focus was cleared, so the popup stays hidden.
		if (item != null) {

			// 设置Popup窗口在Marker上方
			GeoPoint pt = item.getPoint();
			mapView.hotelPoint = pt;
			MapView.LayoutParams param = (MapView.LayoutParams) mapView.popupView
					.getLayoutParams();
			param.point = pt;

			TextView hotelNameTV = (TextView) mapView.popupView
					.findViewById(R.id.map_po_hotelname);
			hotelNameTV.setText(item.getTitle());

			TextView hoteladdressTV = (TextView) mapView.popupView
					.findViewById(R.id.map_po_hoteladdress);
			hoteladdressTV.setText(item.getSnippet());

			// 刷新Popup窗口布局
			mapView.mapView.updateViewLayout(mapView.popupView, param);

			mapView.popupView.setVisibility(View.VISIBLE);
			mapView.popupView.requestFocus();
		}
	}
}
