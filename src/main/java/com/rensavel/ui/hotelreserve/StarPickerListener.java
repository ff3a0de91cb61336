/*
 * Star dialog handler: records the picked index and its label from HotelcheckMain.starOptions,
 * shows the label in rankText and closes the dialog.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class StarPickerListener implements android.content.DialogInterface.OnClickListener {
	
    StarPickerListener(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        main.starIndex = i;
        main.starName = HotelcheckMain.starOptions[i];
        main.rankText.setText(main.starName);
        dialoginterface.cancel();
    }

    final HotelcheckMain main;
}
