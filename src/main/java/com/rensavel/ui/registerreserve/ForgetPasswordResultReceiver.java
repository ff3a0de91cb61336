/*
 * For a 1000 response the "isSuccess" extra decides the outcome. On success the toast says whether
 * a text message or an email was sent, chosen by the screen's pwdType; on failure it shows the
 * server message. Unlike the login receivers, it touches neither uiHelper nor the activity stack,
 * so the ForgetPassword screen stays open.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * Shows the result of a password-reset request on the ForgetPassword screen.
 */
final class ForgetPasswordResultReceiver extends BroadcastReceiver {
    final ForgetPassword forgetPassword;

    ForgetPasswordResultReceiver(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int responseCode = intent.getIntExtra("responseCode", 0);
        WaitingDialog.dismiss();
        switch (responseCode) {
            case 1000:
                // parseBoolean returns false for null or any text other than "true" (ignoring
                // case), so a missing flag leads to the failure toast.
                if (Boolean.parseBoolean(intent.getStringExtra("isSuccess"))) {
                    // pwdType 1 picks the SMS wording, and every other value gets the email
                    // wording.
                    if (this.forgetPassword.pwdType == 1) {
                        Toast.makeText(this.forgetPassword, ApplicationUtil.getAppContext().getString(R.string.forget_sms_send), Toast.LENGTH_LONG).show();
                        break;
                    } else {
                        Toast.makeText(this.forgetPassword, ApplicationUtil.getAppContext().getString(R.string.forget_email_send), Toast.LENGTH_LONG).show();
                        break;
                    }
                } else {
                    // Each inner branch breaks out of the switch, so case 1000 never falls through
                    // into default.
                    Toast.makeText(this.forgetPassword, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                // Codes other than 1000, including 0 when "responseCode" is missing, show the
                // "message" extra.
                Toast.makeText(this.forgetPassword, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
