/*
 * Positive-button handler of the update prompt: it closes the prompt first, then asks the updater
 * to open its download dialog.
 */
package com.rensavel.ui.common;

import android.content.DialogInterface;

final class UpdateDismissListener implements DialogInterface.OnClickListener {

    final AppUpdater manager;

    UpdateDismissListener(AppUpdater appMgr) {
        manager = appMgr;
    }

    public final void onClick(DialogInterface dialog, int i) {
        manager.updateDialog.dismiss();
        manager.showDownloadDialog();
    }

}
