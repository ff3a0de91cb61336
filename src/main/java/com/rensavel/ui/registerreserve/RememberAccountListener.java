/*
 * Turning off "remember account" cascades down. It clears the remember-password and auto-login
 * flags and their checkboxes, and blanks the stored name, password and autologin values. Turning
 * it on only sets the flag.
 */
package com.rensavel.ui.registerreserve;

import android.widget.CompoundButton;

import com.rensavel.util.UserPreferences;

final class RememberAccountListener implements CompoundButton.OnCheckedChangeListener {
    final Login login;

    RememberAccountListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.login.rememberUsername = isChecked;
        // Only the off case writes to UserPreferences. Checking the box stores nothing until the
        // login state is saved elsewhere.
        if (!this.login.rememberUsername) {
            this.login.rememberPassword = false;
            this.login.autoLogin = false;
            // Both name and password are written as empty strings, so no saved credentials stay
            // behind once the account is no longer remembered.
            UserPreferences.getInstance(this.login).putStringValue("userName", "");
            UserPreferences.getInstance(this.login).putStringValue("password", "");
            UserPreferences.getInstance(this.login).putBooleanValue("autologin", false);
            this.login.rememberPasswordBox.setChecked(false);
            this.login.autoLoginBox.setChecked(false);
        }
    }
}
