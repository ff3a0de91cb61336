/*
 * Touch handler for Map_View that turns a tapped screen point into a map position and starts a
 * hotel search around it: the filter is reset, the coordinates are set as strings, and a location
 * search is sent to DownloadService while a waiting dialog shows.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.view.MotionEvent;

import com.rensavel.entity.TouchListener;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

final class MapTouchHandler implements TouchListener {

    MapTouchHandler(Map_View map_view) {
        view = map_view;
    }

    // Searches hotels around the touched map position
    @Override
    public final void onTouch(MotionEvent motionevent) {
        // fromPixels maps the tap's pixel position to a GeoPoint in degrees times one million.
        view.targetPoint = view.mapView.getProjection().fromPixels((int)motionevent.getX(), (int)motionevent.getY());
        // Same conversion as HotelcheckLocationListener: divide by one million, then by the fixed
        // factor for each axis.
        String latitude = String.valueOf((double)view.targetPoint.getLatitudeE6() / 1000000D / 1.000201999323384D);
        String longitude = String.valueOf((double)view.targetPoint.getLongitudeE6() / 1000000D / 1.0000624121875177D);
        view.hotelSearch.resetFilter();
        view.hotelSearch.setLatitude(latitude);
        view.hotelSearch.setLongitude(longitude);
        view.hotelSearch.setLocationSearch();
        WaitingDialog.show(view);
        view.intent = new Intent(view, DownloadService.class);
        view.intent.putExtra("flag", "searchHotel");
        view.intent.putExtra("object", view.hotelSearch);
        view.startService(view.intent);
    }

    final Map_View view;
}
