/*
 * Keeps the remember-password flag consistent with the flags next to it. Turning it off clears
 * auto-login and blanks the stored password. Turning it on forces remember-username and its
 * checkbox on.
 */
package com.rensavel.ui.registerreserve;

import android.widget.CompoundButton;

import com.rensavel.util.UserPreferences;

final class RememberPasswordListener implements CompoundButton.OnCheckedChangeListener {
    final Login login;

    RememberPasswordListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.login.rememberPassword = isChecked;
        // Turning this off leaves rememberUsername and the stored user name unchanged and clears
        // only the password and auto-login.
        if (!this.login.rememberPassword) {
            this.login.autoLogin = false;
            UserPreferences.getInstance(this.login).putStringValue("password", "");
            UserPreferences.getInstance(this.login).putBooleanValue("autologin", false);
            this.login.autoLoginBox.setChecked(false);
            return;
        }
        // A remembered password always comes with a remembered username, so both the flag and the
        // checkbox are set.
        this.login.rememberUsername = true;
        this.login.rememberUsernameBox.setChecked(true);
    }
}
