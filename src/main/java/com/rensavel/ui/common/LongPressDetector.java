/*
 * Detects a long press from a stream of touch events. ACTION_DOWN records the time and the event
 * and schedules a 1000 ms message on LongPressHandler, which reports the press unless a move or up
 * cancels it first. ACTION_MOVE cancels that message but can still report a long press itself when
 * the finger has stayed within 5 px for at least a second. Up or any other action cancels the
 * message and clears the state.
 */
package com.rensavel.ui.common;

import android.view.MotionEvent;

public final class LongPressDetector {
	private MotionEvent lastEvent = null;
	private boolean pressed = false;
	private boolean isLongPress = false;
	private long downTime = 0;
	/**
	 * Copy of the down event, kept for the move-distance check.
	 */
	MotionEvent downEvent = null;
	final LongPressListener listener;

	private LongPressHandler handler;

	/**
	 * Throws NullPointerException when the listener is null.
	 */
	public LongPressDetector(LongPressListener l) {
		this.handler = new LongPressHandler(this);
		this.listener = l;
		checkListener();
	}

	private void onLongPressTimeout() {
		this.isLongPress = true;
		LongPressListener listener = this.listener;
		listener.onLongPress();
	}

	private void checkListener() {
		if (this.listener == null) {
			throw new NullPointerException(
					"OnGestureListener must not be null");
		}
	}

	public boolean handleTouch(MotionEvent ev) {
		boolean ret = true;
		final int action = ev.getAction();
		float y = ev.getY();
		float x = ev.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// The previous copy is recycled before it is replaced, which returns it to
			// MotionEvent's pool.
			if (downEvent != null) {
				downEvent.recycle();
			}
			downTime = System.currentTimeMillis();
			downEvent = MotionEvent.obtain(ev);
			// A down that arrives while still pressed, with no up in between, turns detection off
			// for it.
			if (pressed) {
				isLongPress = false;
			} else {
				isLongPress = true;
			}
			pressed = true;
			if (isLongPress) {
				handler.removeMessages(LongPressHandler.MSG_LONG_PRESS);
				handler.sendEmptyMessageDelayed(
						LongPressHandler.MSG_LONG_PRESS,
						1000);
			}
			break;
		case MotionEvent.ACTION_UP:
			handler.removeMessages(LongPressHandler.MSG_LONG_PRESS);
			downEvent = null;
			resetState();
			break;
		case MotionEvent.ACTION_MOVE:
			// Any move cancels the timer, so the delayed message fires only when no move arrives
			// within the second.
			handler.removeMessages(LongPressHandler.MSG_LONG_PRESS);
			if (lastEvent != null) {
				lastEvent.recycle();
			}
			lastEvent = MotionEvent.obtain(ev);
			// long press
			if (isLongPress
					&& 0 != downTime
					&& (System.currentTimeMillis() - downTime) >= 1000) {
				// limit the motion to a 5 px radius
				int dx = (int) (x - downEvent.getX());
				int dy = (int) (y - downEvent.getY());
				// Squared distance avoids a square root. dx 3, dy 4 gives 25, exactly at the limit
				// and accepted; dx 4, dy 4 gives 32 and ends detection for this gesture.
				if ((dx * dx + dy * dy) <= (5 * 5)) {
					LongPressListener listener = this.listener;
					// Clearing state first means later moves in the same gesture cannot report
					// this press again.
					resetState();
					listener.onLongPress();
					return ret;
				} else {
					isLongPress = false;
				}
			}
			break;
		default:
			handler.removeMessages(LongPressHandler.MSG_LONG_PRESS);
			resetState();
		}

		// Only a move that reports a long press returns true.
		return false;
	}

	final void resetState() {
		downTime = 0;
		pressed = false;
		isLongPress = false;
	}
}
