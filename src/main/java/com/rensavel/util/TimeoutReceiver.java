/*
 * Receiver for service-wide signals chosen by the myAction extra. On "timeout" it closes the
 * waiting dialog and shows a timeout toast while the service is running, except for a fixed set of
 * method names. On "interuptRequest" it closes the dialog and clears the running flag. Tasks that
 * test that flag then stop broadcasting.
 */
package com.rensavel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.ui.dialog.WaitingDialog;

final class TimeoutReceiver extends BroadcastReceiver {
    final DownloadService service;

    TimeoutReceiver(DownloadService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String flag = intent.getStringExtra("myAction");
        if ("timeout".equals(flag)) {
            String methodName = intent.getStringExtra("methodName");
            // Four method names are always exempt from the timeout toast; UserLogin is exempt only
            // while the service's mainLoginFlag equals the value shown.
            if (!"GetDateInfo".equals(methodName)
                    && !("TianXiaMainLogin".equals(service.mainLoginFlag) && "UserLogin".equals(methodName))
                    && !"GetOptionList".equals(methodName)
                    && !"GetUserDetail".equals(methodName)
                    && !"GetMobileVersionResInfo".equals(methodName)) {
                if (service.running) {
                    WaitingDialog.dismiss();
                    Toast.makeText(ApplicationUtil.getAppContext(), "亲，连接服务器超时,请稍后再试...", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if ("interuptRequest".equals(flag)) {
            WaitingDialog.dismiss();
            service.running = false;
        }
    }
}
