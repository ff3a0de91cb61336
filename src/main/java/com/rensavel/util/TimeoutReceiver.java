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
            String method_description = intent.getStringExtra("methodName");
            if (!"GetDateInfo".equals(method_description)
                    && !("TianXiaMainLogin".equals(service.mainLoginFlag) && "UserLogin".equals(method_description))
                    && !"GetOptionList".equals(method_description)
                    && !"GetUserDetail".equals(method_description)
                    && !"GetMobileVersionResInfo".equals(method_description)) {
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
