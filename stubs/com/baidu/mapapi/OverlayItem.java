// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// One marker of an ItemizedOverlay: a point, a title, a snippet and an optional marker drawable.
package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

public class OverlayItem {
    private final GeoPoint point;
    private final String title;
    private final String snippet;
    private Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    /** The marker set with setMarker (the same for every state), or null. */
    public Drawable getMarker(int stateBitset) {
        return marker;
    }

    /** The point as "latitude,longitude" in degrees. */
    public String routableAddress() {
        if (point == null) {
            return "";
        }
        return (point.getLatitudeE6() / 1E6) + "," + (point.getLongitudeE6() / 1E6);
    }
}
