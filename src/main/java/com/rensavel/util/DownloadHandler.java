/*
 * Handler that, for any message, closes the waiting dialog, clears the service's running flag and
 * shows the text of message.obj as a short toast, so obj must be non-null.
 */
package com.rensavel.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * 关闭等待框并提示消息
 * 
 */
final class DownloadHandler extends Handler {
    final DownloadService service;
    
    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        WaitingDialog.dismiss();
        service.running = false;
        Toast.makeText(ApplicationUtil.getAppContext(), message.obj.toString(), Toast.LENGTH_SHORT).show();
    }
}
