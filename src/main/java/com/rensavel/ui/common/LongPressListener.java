/*
 * Callback run once a touch has been held long enough, either by timeout or by a still move.
 */
package com.rensavel.ui.common;

public interface LongPressListener {
	void onLongPress();
}
