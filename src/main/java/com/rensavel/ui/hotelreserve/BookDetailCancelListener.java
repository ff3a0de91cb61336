/*
 * Dialog click handler that cancels the specialDialog stored on the BookDetail_1 screen; the
 * clicked dialog and button index are ignored.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class BookDetailCancelListener implements android.content.DialogInterface.OnClickListener {

    BookDetailCancelListener(BookDetail_1 bookdetail_1) {
        detail = bookdetail_1;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // The field may be unset, and the click then does nothing.
        if (detail.specialDialog != null)
            detail.specialDialog.cancel();
    }

    final BookDetail_1 detail;
}
