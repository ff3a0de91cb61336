// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// An overlay of markers built from createItem/size at each populate(). draw paints each item's
// marker (else the default marker) at its point; a tap on a marker calls onTap(index).
// setFocus records the item and tells the focus listener.
package com.baidu.mapapi;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private static final int TOUCH_RADIUS = 24;

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();
    private Item focus;
    private OnFocusChangeListener focusListener;

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    protected final void populate() {
        items.clear();
        int n = size();
        for (int i = 0; i < n; i++) {
            items.add(createItem(i));
        }
        if (focus != null && !items.contains(focus)) {
            focus = null;
        }
    }

    public final Item getItem(int position) {
        return items.get(position);
    }

    public void setFocus(Item item) {
        focus = item;
        if (focusListener != null) {
            focusListener.onFocusChanged(this, item);
        }
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    protected boolean onTap(int index) {
        return false;
    }

    /** Sets the marker's bounds so its bottom centre sits on the item's point. */
    protected static Drawable boundCenterBottom(Drawable marker) {
        if (marker != null) {
            int w = marker.getIntrinsicWidth();
            int h = marker.getIntrinsicHeight();
            marker.setBounds(-w / 2, -h, w - w / 2, 0);
        }
        return marker;
    }

    private Drawable markerOf(Item item) {
        Drawable marker = item.getMarker(0);
        return marker != null ? marker : defaultMarker;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Point p = new Point();
        for (Item item : new ArrayList<Item>(items)) {
            Drawable marker = markerOf(item);
            if (marker == null || item.getPoint() == null) {
                continue;
            }
            if (marker.getBounds().isEmpty()) {
                boundCenterBottom(marker);
            }
            mapView.getProjection().toPixels(item.getPoint(), p);
            canvas.save();
            canvas.translate(p.x, p.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTap(GeoPoint point, MapView mapView) {
        Projection projection = mapView.getProjection();
        Point tap = projection.toPixels(point, null);
        Point p = new Point();
        for (int i = items.size() - 1; i >= 0; i--) {
            Item item = items.get(i);
            if (item.getPoint() == null) {
                continue;
            }
            projection.toPixels(item.getPoint(), p);
            Drawable marker = markerOf(item);
            Rect bounds = marker != null ? marker.getBounds() : new Rect();
            boolean hit;
            if (bounds.isEmpty()) {
                hit = Math.abs(tap.x - p.x) <= TOUCH_RADIUS && Math.abs(tap.y - p.y) <= TOUCH_RADIUS;
            } else {
                hit = bounds.contains(tap.x - p.x, tap.y - p.y);
            }
            if (hit) {
                return onTap(i);
            }
        }
        return false;
    }

    public interface OnFocusChangeListener {
        void onFocusChanged(ItemizedOverlay<?> overlay, OverlayItem newFocus);
    }
}
