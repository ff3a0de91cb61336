/*
 * Button handler that abandons the update by finishing the updater's activity and then dismissing
 * its update prompt.
 */
package com.rensavel.ui.common;

import android.content.DialogInterface;

/**
 * 放弃更新
 */
final class UpdateExitListener implements DialogInterface.OnClickListener {

    final AppUpdater manager;

    UpdateExitListener(AppUpdater appMgr) {
        manager = appMgr;
    }

    public final void onClick(DialogInterface dialog, int i) {
        manager.activity.finish();
        manager.updateDialog.dismiss();
    }

}
