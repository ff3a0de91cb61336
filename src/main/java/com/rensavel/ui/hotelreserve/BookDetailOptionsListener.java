/*
 * Confirms a multi-choice dialog. The pending checked flags become specialChecked, and the
 * matching BookDetail_1.specialOptions entries are joined into extraReqTv, or the view is cleared
 * when none is checked.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class BookDetailOptionsListener implements android.content.DialogInterface.OnClickListener {

    BookDetailOptionsListener(BookDetail_1 bookdetail_1) {
        detail = bookdetail_1;
    }

    // Applies the checked special requests and lists them one per line
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        detail.specialChecked = null;
        // A clone, so later edits to the dialog's array do not change the applied choices;
        // dialogChecked is dropped just after.
        detail.specialChecked = (boolean[])detail.dialogChecked.clone();
        BookDetail_1.resetSpecialState();
        detail.dialogChecked = null;
        detail.tempText = "";
        // Only the first three flags are read, so specialChecked and specialOptions need at least
        // three entries.
        for (int j = 0; j < 3; j++)
            if (detail.specialChecked[j]) {
                detail.tempText = (new StringBuilder(String.valueOf(detail.tempText))).append(BookDetail_1.specialOptions[j]).append("\n").toString();
            }

        if ("".equals(detail.tempText)) {
            detail.extraReqTv.setText("");
            return;
        } else {
            // Drops the final newline, e.g. options A and B checked give "A\nB".
            detail.tempText = detail.tempText.substring(0, -1 + detail.tempText.length());
            detail.extraReqTv.setText(detail.tempText);
            return;
        }
    }

    final BookDetail_1 detail;
}
