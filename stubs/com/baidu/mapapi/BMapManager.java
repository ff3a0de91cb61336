// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// The map engine handle: init, start and stop always succeed (no key check, no network); destroy
// removes the location listeners. getLocationManager hands location on to Android's LocationManager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private final Context context;
    private MKLocationManager locationManager;

    public BMapManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }

    public void destroy() {
        if (locationManager != null) {
            locationManager.removeAll();
        }
    }

    public MKLocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new MKLocationManager(context);
        }
        return locationManager;
    }

    Context context() {
        return context;
    }
}
