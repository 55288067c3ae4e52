/*
 * Watches the password field on the no-verify-code register screen and keeps the register button's
 * enabled state in step, checking both fields through LoginController for the current inputType.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.LoginController;

class PasswordInputWatcher implements TextWatcher {

    final NoVerifyCodeRegisterActivity activity;

    PasswordInputWatcher(NoVerifyCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count
            , int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // It reads the field rather than the callback's text, so the check sees the field's
        // current full content.
        String userInput = activity.passwordEdit.getText().toString();
        if(userInput.equals("")) {
            activity.registerButton.setEnabled(false);
        } else {
            String username = activity.usernameEdit.getText().toString();
            // When the username is empty, the button is left as it was, because PhoneInputWatcher
            // disables it whenever the username becomes empty.
            if (!username.equals("")) {

                activity.registerButton.setEnabled(LoginController.isLoginInputValid(
                        activity.inputType, username, activity.passwordEdit.getText().toString()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
