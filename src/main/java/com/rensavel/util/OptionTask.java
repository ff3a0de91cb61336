/*
 * Loads one feedback entry by the optionId extra (0 when absent) from the user remote service and
 * broadcasts it on the GetOption action while the service is running; a null result sends nothing.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.Option;

/**
 * 详情反馈
 **/
final class OptionTask implements Runnable {
    private int optionId;

    final DownloadService service;

    public OptionTask(DownloadService ds, Intent in) {
        service = ds;
        optionId = in.getIntExtra("optionId", 0);
    }

    @Override
    public final void run() {
        Option option = DownloadService.userRemote.getOption(optionId, ApplicationUtil.getAppContext());
        if (option != null) {
            Intent resultIntent = new Intent();
            resultIntent.setAction("com.rensavel.GetOption");
            resultIntent.putExtra("option", option);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
