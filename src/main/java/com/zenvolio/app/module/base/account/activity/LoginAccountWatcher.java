/*
 * Text watcher on the login username field. Empty text hides the clear icon and disables login.
 * Otherwise the icon is shown, and LoginActivity.updateLoginButton sets the button from the
 * current username and password.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginAccountWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final String username = activity.usernameEdit.getText().toString();
        if(username.equals("")) {
            activity.usernameClearImage.setVisibility(View.GONE);
            activity.loginButton.setEnabled(false);
        } else {
            activity.usernameClearImage.setVisibility(View.VISIBLE);
            // Unlike the password watcher, this path checks no minimum password length before
            // calling updateLoginButton.
            activity.updateLoginButton(username,
                    activity.passwordEdit.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
