/*
 * Applies the user-detail result for MineMain. Every branch dismisses the waiting dialog. Only
 * code 1000 keeps the screen open: it copies the received user into MineMain, shows it and stores
 * it as the application's current user. Every other code closes MineMain by name.
 */
package com.rensavel.ui.minereserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.Users;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * 获取用户详细资料广播
 * 
 * 
 */
final class UserDetailReceiver extends BroadcastReceiver {
    final MineMain mainActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing responseCode defaults to 99999 and is reported as a server timeout.
        switch (intent.getIntExtra("responseCode", 99999)) {
        
            case 1000:
                Users user = (Users) intent.getSerializableExtra("detailUser");
                mainActivity.user = ApplicationUtil.getCurrentUser();
                // The Users copy constructor builds a new object from the received one and
                // replaces the value read on the line above.
                mainActivity.user = new Users(user);
                
                WaitingDialog.dismiss();
                mainActivity.showUser(mainActivity.user);
                ApplicationUtil.setUser(mainActivity.user);
                
                break;
            // Code 25000 closes the screen without any toast.
            case 25000:
                WaitingDialog.dismiss();
                ApplicationUtil.finishActivityByName(mainActivity.getLocalClassName());
                break;
            case 99999:
                WaitingDialog.dismiss();
                Toast.makeText(mainActivity, "亲，连接服务器超时,请稍后再试...", Toast.LENGTH_SHORT).show();
                ApplicationUtil.finishActivityByName(mainActivity.getLocalClassName());
                break;
            default:
                WaitingDialog.dismiss();
                Toast.makeText(mainActivity, intent.getStringExtra("message"), Toast.LENGTH_SHORT)
                        .show();
                ApplicationUtil.finishActivityByName(mainActivity.getLocalClassName());
                break;
        }
    }

    UserDetailReceiver(MineMain mineMain) {
        super();
        this.mainActivity = mineMain;
    }
}
