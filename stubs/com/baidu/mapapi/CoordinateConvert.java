// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Coordinate conversion from GCJ-02 to Baidu coordinates; this stand-in converts as identity,
// carrying the point in a Bundle the way the app passes it on to bundleDecode.
package com.baidu.mapapi;

import android.os.Bundle;

public final class CoordinateConvert {
    private static final String KEY_LATITUDE_E6 = "latitudeE6";
    private static final String KEY_LONGITUDE_E6 = "longitudeE6";

    private CoordinateConvert() {
    }

    public static Bundle fromGcjToBaidu(GeoPoint point) {
        if (point == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LATITUDE_E6, point.getLatitudeE6());
        bundle.putInt(KEY_LONGITUDE_E6, point.getLongitudeE6());
        return bundle;
    }

    public static GeoPoint bundleDecode(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new GeoPoint(bundle.getInt(KEY_LATITUDE_E6), bundle.getInt(KEY_LONGITUDE_E6));
    }
}
