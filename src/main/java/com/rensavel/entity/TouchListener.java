/*
 * Receives the MotionEvent of a long press from MarkerOverlay.
 */
package com.rensavel.entity;

import android.view.MotionEvent;

public interface TouchListener {
	public void onTouch(MotionEvent e);
}
