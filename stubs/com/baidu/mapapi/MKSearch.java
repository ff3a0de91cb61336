// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Map search service with no data source: every search answers once, on the main thread, with no
// result (null and a non-zero error) through the listener's matching callback.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
    /** Error code of every answer: nothing found. */
    static final int ERROR_NO_RESULT = 100;
    /** Result type of poiSearchNearBy. */
    static final int TYPE_AREA_POI_LIST = 21;
    /** Result type of poiMultiSearchNearBy. */
    static final int TYPE_AREA_MULTI_POI_LIST = 45;

    private static int poiPageCapacity = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;

    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public static void setPoiPageCapacity(int capacity) {
        poiPageCapacity = capacity;
    }

    public int reverseGeocode(GeoPoint point) {
        answer(new Answer() {
            @Override
            void to(MKSearchListener l) {
                l.onGetAddrResult(null, ERROR_NO_RESULT);
            }
        });
        return 0;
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
