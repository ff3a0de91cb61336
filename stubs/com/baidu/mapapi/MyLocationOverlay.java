
// The "my location" layer: a switch and the last fix it was given. Draws nothing.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;

public class MyLocationOverlay extends Overlay implements LocationListener {
    private final Context context;
    private final MapView mapView;
    private boolean myLocationEnabled;
    private boolean compassEnabled;
    private Location lastFix;

    public MyLocationOverlay(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    public boolean enableMyLocation() {
        myLocationEnabled = true;
        return true;
    }

    public void disableMyLocation() {
        myLocationEnabled = false;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void disableCompass() {
        compassEnabled = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            lastFix = location;
            if (mapView != null) {
                mapView.invalidate();
            }
        }
    }
}
