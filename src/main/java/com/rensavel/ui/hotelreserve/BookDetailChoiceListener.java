/*
 * Records each tick of a multi-choice dialog into the shared dialogChecked array of a
 * BookDetail_1, indexed by the clicked item's position.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

/**
 * 多选对话框选择监听
 * */
final class BookDetailChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	
	final BookDetail_1 bookDetail;
	
	BookDetailChoiceListener(BookDetail_1 bookDetail) {
		this.bookDetail = bookDetail;
	}

	@Override
    public final void onClick(DialogInterface dialog, int whichButton,
            boolean isChecked) {   
		bookDetail.dialogChecked[whichButton] = isChecked;
	}
}
