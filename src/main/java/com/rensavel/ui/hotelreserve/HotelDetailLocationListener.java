/*
 * Tracks location fixes for a Hotel_detail_ViewMap: each fix is stored as routePoint and passed to
 * its location overlay when one exists, and the map centres on it once per locating request.
 */
package com.rensavel.ui.hotelreserve;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

/**
 * 定位信息监听
 * */
final class HotelDetailLocationListener implements LocationListener {
	
	final Hotel_detail_ViewMap mapView;
	
	HotelDetailLocationListener(Hotel_detail_ViewMap mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onLocationChanged(Location location) {

		if (location != null) {
			// Degrees are scaled to integer microdegrees, e.g. 31.5 becomes 31500000.
			mapView.routePoint = new GeoPoint(
					(int) (location.getLatitude() * 1e6),
					(int) (location.getLongitude() * 1e6));
			
			if(mapView.locationOverlay != null) {
				mapView.locationOverlay.onLocationChanged(location);
			}

			if (mapView.locating) {
				mapView.mapController.animateTo(mapView.routePoint);
				mapView.locating = false;
			}
		}
	}

}
