
// A route layer: keeps the route it is given. Draws nothing.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {
    private final Activity activity;
    private final MapView mapView;
    private MKRoute route;

    public RouteOverlay(Activity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    public void setData(MKRoute route) {
        this.route = route;
    }
}
