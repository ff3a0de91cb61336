/*
 * Keeps the login screen's autoLogin flag in step with its checkbox, and switching it on also
 * turns both remember flags and both remember checkboxes on.
 */
package com.rensavel.ui.registerreserve;

import android.widget.CompoundButton;

import com.rensavel.util.UserPreferences;

final class AutoLoginListener implements CompoundButton.OnCheckedChangeListener {
    final Login login;

    AutoLoginListener(Login login) {
        this.login = login;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.login.autoLogin = isChecked;
        if (this.login.autoLogin) {
            this.login.rememberPassword = true;
            this.login.rememberUsername = true;
            this.login.rememberPasswordBox.setChecked(true);
            this.login.rememberUsernameBox.setChecked(true);
            return;
        }
        // Only switching off writes to UserPreferences. Switching on returns early and leaves the
        // stored "autologin" value as it was.
        UserPreferences.getInstance(this.login).putBooleanValue("autologin", false);
    }
}
