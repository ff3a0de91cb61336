// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Centre and zoom of a MapView, kept as plain fields; moving re-places the MapView's child views.
package com.baidu.mapapi;

public class MapController {
    private final MapView mapView;
    GeoPoint center;
    int zoom = 12;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void animateTo(GeoPoint point) {
        // Jumps at once; the SDK animates.
        center = point;
        mapView.positionChanged();
    }

    public int setZoom(int zoomLevel) {
        zoom = Math.max(3, Math.min(19, zoomLevel));
        mapView.positionChanged();
        return zoom;
    }
}
