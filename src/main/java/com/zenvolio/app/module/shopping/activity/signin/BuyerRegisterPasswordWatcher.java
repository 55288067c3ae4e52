/*
 * Runs the same check as the code watcher after each password edit, reading all three fields. The
 * button's state therefore depends only on the current form, not on the order of edits.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextWatcher;

class BuyerRegisterPasswordWatcher implements TextWatcher {

    final BuyerRegisterActivity activity;

    BuyerRegisterPasswordWatcher(BuyerRegisterActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Password length counts every character, spaces included; with an 11-digit number, code
     * "1234" and password "abcdef" (6 characters), the button turns on, while deleting one
     * character turns it off again.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String username = activity.usernameEdit.getText().toString();
        String password = activity.passwordEdit.getText().toString();
        String verifyCode = activity.verifyCodeEdit.getText().toString();
        if ((username.length() != 11 || !username.matches("[0-9]+")) || password.length() < 6 || verifyCode.length() != 4) {
            activity.registerButton.setEnabled(false);
        } else {
            activity.registerButton.setEnabled(true);
        }
    }

}
