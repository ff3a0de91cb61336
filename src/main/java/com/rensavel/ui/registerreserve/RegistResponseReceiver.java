/*
 * Handles the registration result. On code 1000 it records an analytics event, saves the entered
 * credentials and starts a UserLogin request through DownloadService with the returned Users
 * object. Otherwise it shows the Users name as a toast, and the Regist screen stays open.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.entity.Users;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

final class RegistResponseReceiver extends BroadcastReceiver {
    final Regist regist;

    RegistResponseReceiver(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Users users = (Users) intent.getSerializableExtra("registResponse");
        // The dialog is dismissed before the switch, so it also closes on success, even though a
        // login request is started next.
        WaitingDialog.dismiss();
        switch (users.getId()) {
            case 1000:
                com.umeng.analytics.MobclickAgent.onEvent(this.regist, "newuser");
                this.regist.saveCredentials();
                // log the newly registered user in
                this.regist.serviceIntent = new Intent(this.regist, DownloadService.class);
                this.regist.serviceIntent.putExtra("flag", "UserLogin");
                // The Users object from the registration response is passed unchanged as the login
                // request's "user" extra.
                this.regist.serviceIntent.putExtra("user", users);
                this.regist.startService(this.regist.serviceIntent);
                break;
            default:
                Toast.makeText(this.regist, users.getName(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
