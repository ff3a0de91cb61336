package com.rensavel.ui.common;

import android.content.DialogInterface;

/**
 * 私有类：对话框事件响应类
 */
final class ExitDialogListener implements
		android.content.DialogInterface.OnClickListener {

	/**
	 * Keeps the AppUpdater whose activity, progress dialog and cancel flag are used on click.
	 */
	ExitDialogListener(AppUpdater appupdater) {
        super();
        host = appupdater;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	// The activity is finished before the dialog is dismissed and the download is cancelled.
    	host.activity.finish();
        host.progressDialog.dismiss();
        host.cancelled = true;
    }

    final AppUpdater host;
}
