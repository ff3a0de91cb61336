// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// An Activity that hosts a MapView. initMapActivity only records the manager.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {
    private BMapManager mapManager;

    public boolean initMapActivity(BMapManager manager) {
        this.mapManager = manager;
        return manager != null;
    }

    protected abstract boolean isRouteDisplayed();
}
