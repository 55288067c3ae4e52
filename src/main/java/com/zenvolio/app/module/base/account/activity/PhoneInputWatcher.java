/*
 * Watches the username field on the no-verify-code register screen. It toggles the field's clear
 * icon and recomputes whether the register button is enabled from both fields, through
 * LoginController and the activity's inputType.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app.util.LoginController;

class PhoneInputWatcher implements TextWatcher {

    final NoVerifyCodeRegisterActivity activity;

    PhoneInputWatcher (NoVerifyCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count
            , int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // It reads the field rather than the callback's text, so it always sees the full current
        // username.
        String userInput = activity.usernameEdit.getText().toString();
        // An empty username hides the clear icon and disables the button without asking
        // LoginController.
        if(userInput.equals("")) {
            activity.usernameClearImage.setVisibility(View.GONE);
            activity.registerButton.setEnabled(false);
        } else {
            activity.usernameClearImage.setVisibility(View.VISIBLE);
            // This runs even when the password is empty, leaving that case to
            // LoginController.isLoginInputValid.
            activity.registerButton.setEnabled(LoginController.isLoginInputValid(
                    activity.inputType, userInput, activity.passwordEdit.getText().toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
