// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// A route layer. Draws nothing.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {

    public RouteOverlay(Activity activity, MapView mapView) {
    }

    public void setData(MKRoute route) {
    }
}
