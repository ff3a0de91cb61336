/*
 * Handler that receives the delayed long-press message from LongPressDetector. It clears the
 * detector's state, then calls its listener on the looper of the thread that built it.
 */
package com.rensavel.ui.common;

import android.os.Handler;
import android.os.Message;

final class LongPressHandler extends Handler
{
	public static final int MSG_LONG_PRESS = 1;
	final LongPressDetector detector;

	LongPressHandler(LongPressDetector d)
	{
		this.detector = d;
	}

	private LongPressHandler(LongPressDetector d, Handler h)
	{
		super(h.getLooper());
		this.detector = d;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_LONG_PRESS:
			LongPressListener listener = detector.listener;
			detector.resetState();
			listener.onLongPress();
			break;
		}
	}
}
