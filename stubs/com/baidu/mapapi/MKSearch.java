// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Map search service with no data source: every search answers once, on the main thread, with no
// result (null and a non-zero error) through the listener's matching callback. Reverse geocoding
// is handed on to Android's Geocoder (a run sets its answers): its locality becomes the city.
package com.baidu.mapapi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class MKSearch {
    /** Error code of every answer: nothing found. */
    static final int ERROR_NO_RESULT = 100;
    /** Result type of poiSearchNearBy. */
    static final int TYPE_AREA_POI_LIST = 21;
    /** Result type of poiMultiSearchNearBy. */
    static final int TYPE_AREA_MULTI_POI_LIST = 45;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;
    private BMapManager manager;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.manager = manager;
        this.listener = listener;
        return true;
    }

    /**
     * This stub ignores the capacity; the SDK uses it as the number of results on each search
     * page.
     */
    public static void setPoiPageCapacity(int capacity) {
    }

    public int reverseGeocode(GeoPoint point) {
        final MKAddrInfo info = cityAt(point);
        answer(new Answer() {
            @Override
            void to(MKSearchListener l) {
                l.onGetAddrResult(info, info == null ? ERROR_NO_RESULT : 0);
            }
        });
        return 0;
    }

    private MKAddrInfo cityAt(GeoPoint point) {
        if (manager == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(manager.context())
                    .getFromLocation(point.getLatitudeE6() / 1E6, point.getLongitudeE6() / 1E6, 1);
            if (found == null || found.isEmpty() || found.get(0).getLocality() == null) {
                return null;
            }
            MKAddrInfo info = new MKAddrInfo();
            info.addressComponents.city = found.get(0).getLocality();
            return info;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    public int poiSearchNearBy(String key, GeoPoint center, int radius) {
        answer(new Answer() {
            @Override
            void to(MKSearchListener l) {
                l.onGetPoiResult(null, TYPE_AREA_POI_LIST, ERROR_NO_RESULT);
            }
        });
        return 0;
    }

    public int poiMultiSearchNearBy(String[] keys, GeoPoint center, int radius) {
        answer(new Answer() {
            @Override
            void to(MKSearchListener l) {
                l.onGetPoiResult(null, TYPE_AREA_MULTI_POI_LIST, ERROR_NO_RESULT);
            }
        });
        return 0;
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        answer(new Answer() {
            @Override
            void to(MKSearchListener l) {
                l.onGetDrivingRouteResult(null, ERROR_NO_RESULT);
            }
        });
        return 0;
    }

    private void answer(final Answer answer) {
        final MKSearchListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                answer.to(l);
            }
        });
    }

    private abstract static class Answer {
        abstract void to(MKSearchListener l);
    }
}
