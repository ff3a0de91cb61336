// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// The map view: a plain ViewGroup with no tiles and no network. It keeps its overlays (a live list,
// drawn in order by calling each overlay's draw), a MapController (centre, zoom), a simple
// projection, and child views placed with MapView.LayoutParams at a GeoPoint plus a pixel offset.
// A tap is offered to the overlays (onTouchEvent first, then onTap with the touched GeoPoint).
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new SimpleProjection();
    private float downX;
    private float downY;
    private boolean tapCandidate;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * Empty in this stub, so no zoom buttons ever appear; the SDK's MapView adds its built-in zoom
     * controls when on is true.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    public void setDrawOverlayWhenZooming(boolean on) {
    }

    void positionChanged() {
        requestLayout();
        invalidate();
    }

    // ---- child views ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0, 0,
                Gravity.TOP | Gravity.LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height, null, 0, 0, Gravity.TOP | Gravity.LEFT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(getContext(), attrs);
        return generateLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Point anchor = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lp.point != null) {
                projection.toPixels(lp.point, anchor);
            } else {
                anchor.set(0, 0);
            }
            int x = anchor.x + lp.x;
            int y = anchor.y + lp.y;
            int horizontal = lp.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = lp.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x -= cw / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x -= cw;
            }
            if (vertical == Gravity.CENTER_VERTICAL) {
                y -= ch / 2;
            } else if (vertical == Gravity.BOTTOM) {
                y -= ch;
            }
            child.layout(x, y, x + cw, y + ch);
        }
    }

    // ---- overlays ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
            overlay.draw(canvas, this, false);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Unlike the SDK's MapView, a drag or a pinch here neither pans nor zooms the map. A touch
     * that no overlay takes is used only to find a tap, and the centre and zoom change only
     * through MapController.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        List<Overlay> snapshot = new ArrayList<Overlay>(overlays);
        for (int i = snapshot.size() - 1; i >= 0; i--) {
            if (snapshot.get(i).onTouchEvent(event, this)) {
                tapCandidate = false;
                return true;
            }
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tapCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapCandidate) {
                    tapCandidate = false;
                    GeoPoint point = projection.fromPixels((int) event.getX(), (int) event.getY());
                    for (int i = snapshot.size() - 1; i >= 0; i--) {
                        if (snapshot.get(i).onTap(point, this)) {
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                tapCandidate = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Pixels per degree of longitude at the controller's zoom (256-pixel world at zoom 0). */
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2, controller.zoom) / 360.0;
    }

    /**
     * The SDK projects through the map's Mercator tiles. This stub instead scales latitude by one
     * fixed factor taken at the centre (1/cos of its latitude, capped at 100), so its pixels agree
     * with a Mercator map only near the centre.
     */
    private final class SimpleProjection implements Projection {
        private GeoPoint center() {
            return controller.center != null ? controller.center : new GeoPoint(0, 0);
        }

        private double latScale(GeoPoint c) {
            double cos = Math.cos(Math.toRadians(c.getLatitudeE6() / 1E6));
            return cos < 0.01 ? 100.0 : 1.0 / cos;
        }

        @Override
        public GeoPoint fromPixels(int x, int y) {
            GeoPoint c = center();
            double ppd = pixelsPerDegree();
            double dLon = (x - getWidth() / 2.0) / ppd;
            double dLat = -(y - getHeight() / 2.0) / (ppd * latScale(c));
            return new GeoPoint((int) Math.round(c.getLatitudeE6() + dLat * 1E6),
                    (int) Math.round(c.getLongitudeE6() + dLon * 1E6));
        }

        @Override
        public Point toPixels(GeoPoint point, Point out) {
            if (out == null) {
                out = new Point();
            }
            GeoPoint c = center();
            double ppd = pixelsPerDegree();
            double dLon = (point.getLongitudeE6() - c.getLongitudeE6()) / 1E6;
            double dLat = (point.getLatitudeE6() - c.getLatitudeE6()) / 1E6;
            out.set((int) Math.round(getWidth() / 2.0 + dLon * ppd),
                    (int) Math.round(getHeight() / 2.0 - dLat * ppd * latScale(c)));
            return out;
        }
    }

    /** Places a child view at a GeoPoint (or the view's top left when point is null) plus (x, y) pixels. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        public GeoPoint point;
        public int x;
        public int y;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
            super(width, height);
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }
    }
}
