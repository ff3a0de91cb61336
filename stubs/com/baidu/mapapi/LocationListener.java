// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Receives location fixes from MKLocationManager.
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
