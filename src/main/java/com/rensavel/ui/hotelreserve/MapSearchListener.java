/*
 * Map search callbacks for Map_View that chain two reverse geocodes into a driving route. The
 * first address result fills focusCity and asks for centerPoint's address; the second fills
 * centerCity. With both cities known the pair is cleared, and a driving search from focusPoint to
 * centerPoint runs when the cities match. The driving result is drawn as a route overlay on
 * mapView.
 */
package com.rensavel.ui.hotelreserve;

import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKRoute;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.RouteOverlay;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;

final class MapSearchListener implements MKSearchListener {

    MapSearchListener(Map_View map_view) {
        view = map_view;
    }

    // Geocodes both ends; a driving route is only searched when they lie in the same city
    @Override
    public final void onGetAddrResult(MKAddrInfo mkaddrinfo, int i) {
        // A non-zero status shows "错误:" plus the code, e.g. status 4 gives "错误:4", and leaves both
        // city fields unchanged.
        if (i != 0) {
            Toast.makeText(view, (new StringBuilder("错误:")).append(i).toString(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The first result fills focusCity and then geocodes centerPoint for the second end.
        if (view.focusCity == null) {
            view.focusCity = mkaddrinfo.addressComponents.city;
            // The second geocode is skipped when centerCity is already set, since this result then
            // completes the pair.
            if (view.centerCity == null && view.mkSearch != null)
                view.mkSearch.reverseGeocode(view.centerPoint);
        } else {
            view.centerCity = mkaddrinfo.addressComponents.city;
        }
        if (view.focusCity != null && view.centerCity != null) {
            String focusCity = view.focusCity;
            String centerCity = view.centerCity;
            // Both fields are reset before searching so the next pair of results starts from null
            // again.
            view.focusCity = null;
            view.centerCity = null;
            // City names are compared as exact strings; different cities show a toast instead of
            // searching.
            if (focusCity.equals(centerCity) && view.mkSearch != null) {
                MKPlanNode mkplannode = new MKPlanNode();
                mkplannode.pt = view.focusPoint;
                MKPlanNode mkplannode1 = new MKPlanNode();
                mkplannode1.pt = view.centerPoint;
                // Only the plan nodes' points are set; the city arguments are null.
                view.mkSearch.drivingSearch(null, mkplannode, null, mkplannode1);
                return;
            } else {
                Toast.makeText(view, ApplicationUtil.getAppContext().getString(R.string.hotel_map_diffrentcity), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void onGetBusDetailResult(MKBusLineResult mkbuslineresult, int i) {
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult mkdrivingrouteresult, int i) {
        // A null result or non-zero status shows the no-route toast.
        if (mkdrivingrouteresult != null && i == 0) {
            if (view.mapView != null) {
                RouteOverlay routeoverlay = new RouteOverlay(view, view.mapView);
                // Only the first route of the first plan is drawn.
                MKRoute mkroute = mkdrivingrouteresult.getPlan(0).getRoute(0);
                routeoverlay.setData(mkroute);
                view.mapView.getOverlays().add(routeoverlay);
                view.mapView.invalidate();
            }
            return;
        } else {
            Toast.makeText(view, ApplicationUtil.getAppContext().getString(R.string.hotel_map_noroute), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    public final void onGetPoiResult(MKPoiResult mkpoiresult, int i, int j) {
    }

    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult mktransitrouteresult, int i) {
    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult mkwalkingrouteresult, int i) {
    }

    final Map_View view;
}
