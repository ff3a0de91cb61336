// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// The "my location" layer: a switch the app turns on and off. Draws nothing.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;

public class MyLocationOverlay extends Overlay implements LocationListener {
    private boolean myLocationEnabled;

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public boolean enableMyLocation() {
        myLocationEnabled = true;
        // Always true; the SDK starts location updates.
        return true;
    }

    public void disableMyLocation() {
        myLocationEnabled = false;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void disableCompass() {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
