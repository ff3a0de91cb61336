/*
 * Handles a pick in the time list: stores the index, shows the chosen text and closes timeDialog.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class BookDetailPickerListener implements android.content.DialogInterface.OnClickListener {

    BookDetailPickerListener(BookDetail_2 bookdetail_2) {
        detail = bookdetail_2;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        detail.selectedTimeIndex = i;
        detail.reachTimeView.setText(detail.timeOptions[i]);
        // Colons are removed for the code, e.g. "18:00" becomes "1800".
        detail.reachTimeCode = detail.timeOptions[i].replace(":", "");
        detail.timeDialog.cancel();
    }

    final BookDetail_2 detail;
}
