/*
 * Map search callback for HotelcheckMain that handles only reverse-geocode results: a successful
 * result sets the screen's areaName to the city, which HotelcheckReceiver passes to HotelList as
 * the city for search type 1. The route, bus-line and point-of-interest callbacks are empty.
 */
package com.rensavel.ui.hotelreserve;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

final class HotelcheckSearchListener implements MKSearchListener {

    HotelcheckSearchListener(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    /**
     * A non-zero status leaves areaName unchanged.
     */
    @Override
    public final void onGetAddrResult(MKAddrInfo mkaddrinfo, int i) {
        // Status 0 is success; the city is kept without its trailing "市", e.g. "上海市" gives "上海".
        if (i == 0)
            main.areaName = mkaddrinfo.addressComponents.city.replaceAll("市$", "");
    }

    @Override
    public final void onGetBusDetailResult(MKBusLineResult mkbuslineresult, int i) {
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult mkdrivingrouteresult, int i) {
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

    final HotelcheckMain main;
}
