/*
 * One-shot location listener for HotelcheckMain: a fix starts a reverse geocode and stores
 * latitude and longitude strings on the screen, then the listener unregisters itself.
 */
package com.rensavel.ui.hotelreserve;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.rensavel.ApplicationUtil;

final class HotelcheckLocationListener implements LocationListener {

    HotelcheckLocationListener(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onLocationChanged(Location location) {
        if (location != null) {
            double d = location.getLatitude();
            double d1 = location.getLongitude();
            // GeoPoint takes degrees times one million as ints, e.g. 31.2 becomes 31200000; the
            // cast truncates any remaining fraction.
            GeoPoint geopoint = new GeoPoint((int)(d * 1000000D), (int)(d1 * 1000000D));
            main.mkSearch.reverseGeocode(geopoint);
            // The coordinates are divided by fixed factors and stored as text.
            main.latitude = String.valueOf(d / 1.000201999323384D);
            main.longitude = String.valueOf(d1 / 1.0000624121875177D);
        }
        // Runs even when location is null, so the listener stops after its first callback, with or
        // without a fix.
        ApplicationUtil.mapManager.getLocationManager().removeUpdates(this);
    }

    final HotelcheckMain main;
}
