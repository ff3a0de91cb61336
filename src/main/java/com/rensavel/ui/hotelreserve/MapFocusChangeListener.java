/*
 * Reacts to focus changes on the hotel marker overlay of Map_View. Focusing a marker removes drawn
 * routes, records the marker's hotel and position as selectedHotel and centerPoint, and moves the
 * popup onto the marker with its title and snippet; losing focus clears selectedHotel. The popup
 * is hidden first on each change.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mapapi.RouteOverlay;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;

import java.util.List;

final class MapFocusChangeListener implements ItemizedOverlay.OnFocusChangeListener {

    MapFocusChangeListener(Map_View map_view) {
        view = map_view;
    }

    @Override
    public final void onFocusChanged(ItemizedOverlay<?> itemizedoverlay, OverlayItem overlayitem) {
        // The overlay is expected to hold only HotelMarker items; a null item means focus was
        // lost.
        HotelMarker hotelmarker = (HotelMarker)overlayitem;
        if (view.popupView != null)
            view.popupView.setVisibility(View.GONE);
        if (hotelmarker != null) {
            List<Overlay> list = view.mapView.getOverlays();
            // Indexing backward, so removing a route does not skip the overlay after it.
            for (int i = list.size() - 1; i >= 0; i--) {
                Object overlay = list.get(i);
                if (overlay instanceof RouteOverlay)
                    view.mapView.getOverlays().remove(overlay);
            }

            view.selectedHotel = hotelmarker.getHotel();
            GeoPoint geopoint = hotelmarker.getPoint();
            // A new GeoPoint with the same coordinates, so centerPoint is a separate object from
            // the marker's point.
            view.centerPoint = new GeoPoint(geopoint.getLatitudeE6(), geopoint.getLongitudeE6());
            com.baidu.mapapi.MapView.LayoutParams layoutparams = (com.baidu.mapapi.MapView.LayoutParams)view.popupView.getLayoutParams();
            // The popup is a MapView child anchored to a geographic point, so moving it means
            // setting point and updating the layout.
            layoutparams.point = geopoint;
            ((TextView)view.popupView.findViewById(R.id.map_pop_hotelname)).setText(hotelmarker.getTitle());
            ((TextView)view.popupView.findViewById(R.id.map_pop_hoteladdress)).setText(hotelmarker.getSnippet());
            view.mapView.updateViewLayout(view.popupView, layoutparams);
            view.popupView.setVisibility(View.VISIBLE);
            view.popupView.requestFocus();
            return;
        } else {
            view.selectedHotel = null;
            return;
        }
    }

    final Map_View view;
}
