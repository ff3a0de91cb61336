/*
 * Seek bar listener for HotelcheckMain that shows the distance in kilometres while dragging and
 * commits it to the static distanceLimit only when the touch ends.
 */
package com.rensavel.ui.hotelreserve;

import android.widget.SeekBar;

final class RadiusSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    RadiusSeekListener(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Progress maps to 0.5 km plus a tenth per step, e.g. progress 15 gives "2.0km".
        float f = 0.5F + (float)seekbar.getProgress() / 10F;
        main.seekBarLabel.setText((new StringBuilder(String.valueOf(f))).append("km").toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        float f = 0.5F + (float)seekbar.getProgress() / 10F;
        main.seekBarLabel.setText((new StringBuilder(String.valueOf(f))).append("km").toString());
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        // Static, so every HotelcheckMain reads the same limit.
        HotelcheckMain.distanceLimit = 0.5F + (float)seekbar.getProgress() / 10F;
        main.seekBarLabel.setText((new StringBuilder(String.valueOf(HotelcheckMain.distanceLimit))).append("km").toString());
    }

    final HotelcheckMain main;
}
