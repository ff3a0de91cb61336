/*
 * Price dialog handler: stores the picked index and its label from HotelcheckMain.priceOptions,
 * shows the label in priceText and closes the dialog.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class PricePickerListener implements android.content.DialogInterface.OnClickListener {

    PricePickerListener(HotelcheckMain hotelcheckmain1) {
        main = hotelcheckmain1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        main.priceIndex = i;
        main.priceName = HotelcheckMain.priceOptions[i];
        main.priceText.setText(main.priceName);
        dialoginterface.cancel();
    }

    final HotelcheckMain main;
}
