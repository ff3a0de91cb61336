/*
 * Keeps a list of hotel markers on a Baidu map overlay and hands them to the base ItemizedOverlay
 * through createItem and size. Each method that changes the list calls populate() afterwards so
 * the base class re-reads it. setItems treats the first entry as fixed and replaces only the rest.
 * Taps focus the marker that was hit. Raw touches go to a GestureDetector whose only active
 * callback passes long presses to an optional TouchListener.
 */
package com.rensavel.entity;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;


public final class MarkerOverlay extends ItemizedOverlay implements GestureDetector.OnGestureListener{

	private ArrayList<HotelMarker> items;
	private TouchListener touchListener;
	private GestureDetector gestureDetector;
	@Override
	protected final OverlayItem createItem(int i) {
		return items.get(i);
	}
	@Override
	public final int size() {
		return items.size();
	}
	public MarkerOverlay(Drawable defaultMarker) {
		super(defaultMarker);
		items = new ArrayList<HotelMarker>();
		// Registers this overlay as its own gesture listener, so the callbacks below receive every
		// event that onTouchEvent forwards.
		gestureDetector = new GestureDetector(this);
	}
	public final void clearItems() {
		items.clear();
		populate();
	}
	private void clearExceptFirst() {
		// items.get(0) throws IndexOutOfBoundsException on an empty list, so at least one marker
		// must already be present.
		HotelMarker hotelMarker = items.get(0);
		items.clear();
		items.add(hotelMarker);
		populate();
	}
	public final void addItem(HotelMarker hotelMarker) {
		items.add(hotelMarker);
		populate();
	}
	// Keeps the first marker and replaces all others with the given ones
	public final void setItems(ArrayList<HotelMarker> hotelMarkers) {
		// Has the same precondition as clearExceptFirst. The first populate() publishes the
		// one-item list and the second publishes the full list.
		HotelMarker hotelMarker = items.get(0);
		items.clear();
		items.add(hotelMarker);
		populate();
		items.addAll(hotelMarkers);
		populate();
	}
	private void addItems(ArrayList<HotelMarker> hotelMarkers) {
		items.addAll(hotelMarkers);
		populate();
	}
	private HotelMarker getItemAt(int index){
		return items.get(index);
	}
	@Override
	protected final boolean onTap(int i) {
		HotelMarker hotelMarker = items.get(i);
		setFocus(hotelMarker);   
		return true;
	}
	@Override
	public final boolean onTap(GeoPoint p, MapView mapView) {
		// The base result is ignored and true is returned, so every tap is reported as handled
		// here.
		super.onTap(p, mapView);
		return true;
	}
	@Override
	public final void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		super.draw(canvas, mapView, shadow);
		// This runs after super.draw, so the bounds set here affect later draws, not the one just
		// made. Each marker's state-0 drawable is anchored at its bottom centre.
		for(int index=0;index<size();index++){
			HotelMarker hotelMarker = items.get(index);
			boundCenterBottom(hotelMarker.getMarker(0));
		}
	}
	@Override
	public final boolean onTouchEvent(MotionEvent e, MapView mapView) {
		// The detector's result, not the base class's, decides whether the touch counts as
		// consumed.
		return gestureDetector.onTouchEvent(e);
	}
	public final void setTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}
	@Override
	public final boolean onDown(MotionEvent arg0) {
		return false;
	}
	@Override
	public final boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}
	/**
	 * A long press is handed to the touch listener, if one is set.
	 */
	@Override
	public final void onLongPress(MotionEvent arg0) {
		// touchListener may be null, since setTouchListener accepts any value.
		if(touchListener!=null){
			touchListener.onTouch(arg0);
		}
	}
	@Override
	public final boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}
	@Override
	public final void onShowPress(MotionEvent arg0) {

	}
	@Override
	public final boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
}
