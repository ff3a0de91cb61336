/*
 * Handles the broadcast that reports the result of a password change for ChangePassAndEmail. On
 * success it saves the new password, copies it into preferences when remembering is enabled, and
 * closes the screen. On any failure it only shows the server message.
 */
package com.rensavel.ui.minereserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.UserPreferences;

/**
 * 修改密码 数据处理类
 * 
 * 
 */
final class ChangePasswordReceiver extends BroadcastReceiver {
    final ChangePassAndEmail activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing responseCode defaults to 99999, which falls to the default branch and is
        // treated as a failure.
        switch (intent.getIntExtra("responseCode", 99999)) {
            case 1000:
                // parseBoolean gives true only for the text "true" in any letter case, so a null
                // or any other value counts as failure.
                boolean isSuccess = Boolean.parseBoolean(intent.getStringExtra("isSuccess"));
                WaitingDialog.dismiss();
                if (isSuccess) {
                    Toast.makeText(activity, "密码修改成功.", Toast.LENGTH_SHORT).show();
                    ApplicationUtil.savePassword(intent.getStringExtra("passWord"));
                    // The returned instance is discarded; the call is made for its side effect
                    // before the static accessors below.
                    UserPreferences.getInstance(activity);
                    if (UserPreferences.getBooleanValue("passf")) {
                        UserPreferences.putStringValue("password", intent.getStringExtra("passWord"));
                    }
                    activity.finish();
                    activity.overridePendingTransition(R.anim.in_right, R.anim.out_right);
                } else {
                    Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            default:
                WaitingDialog.dismiss();
                Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    ChangePasswordReceiver(ChangePassAndEmail activity) {
        super();
        this.activity = activity;
    }
}
