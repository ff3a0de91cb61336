/*
 * Does nothing when the dialog's cancel button is pressed, so no delete request is started.
 */
package com.rensavel.ui.hotelreserve;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
	final Hotel_MyCollections collections;
	DialogCancelListener(Hotel_MyCollections collections) {
		this.collections = collections;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
