/*
 * Location listener for Map_View that stores a fix as focusPoint and unregisters after the first
 * non-null fix.
 */
package com.rensavel.ui.hotelreserve;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

final class MapLocationListener implements LocationListener {

    MapLocationListener(Map_View map_view) {
        view = map_view;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            view.focusPoint = new GeoPoint((int)(location.getLatitude() * 1000000D), (int)(location.getLongitude() * 1000000D));
            // The map pans to the fix only while locationPending is set, and clearing it makes
            // that happen once.
            if (view.locationPending) {
                view.mapController.animateTo(view.focusPoint);
                view.locationPending = false;
            }
            // Removes the listener held in view.locationListener; a null location leaves updates
            // running.
            view.mapManager.getLocationManager().removeUpdates(view.locationListener);
        }
    }

    final Map_View view;
}
