// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// The map engine handle: init always succeeds (no key check, no network); start/stop/destroy only
// record the state. getLocationManager hands location on to Android's LocationManager.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private final Context context;
    private MKLocationManager locationManager;
    private boolean started;

    public BMapManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }

    public void destroy() {
        started = false;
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

    boolean isStarted() {
        return started;
    }
}
