// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Screen pixels <-> GeoPoint for a MapView (a simple local projection around the map centre).
package com.baidu.mapapi;

import android.graphics.Point;

public interface Projection {
    GeoPoint fromPixels(int x, int y);

    Point toPixels(GeoPoint point, Point out);
}
