/*
 * Interrupt button handler: it closes the waiting dialog, then broadcasts the
 * com.rensavel.serviceReceiver action with myAction set to interuptRequest.
 */
package com.rensavel.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class WaitingInterruptListener implements View.OnClickListener {
    private final Context context;
    
    WaitingInterruptListener(Context context) {
        this.context = context;
    }

    public final void onClick(View v) {
    	WaitingDialog.dismiss();
    	
    	Intent intent = new Intent("com.rensavel.serviceReceiver");
    	
		intent.putExtra("myAction", "interuptRequest");
    	
    	// The broadcast goes out through the context the dialog was shown with.
    	context.sendBroadcast(intent);
    }
}
