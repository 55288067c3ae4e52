/*
 * Text watcher for the forget-password screen that only toggles sendCodeButton, using the same
 * format rules as the other watchers, and touches no clear icon.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPwdFieldsWatcher implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdFieldsWatcher(BusinessForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isFormal;
        String pwd = this.activity.passwordEdit.getText().toString();
        String phone = this.activity.usernameEdit.getText().toString();
        String verifyCode = this.activity.verifyCodeEdit.getText().toString();
        // Every condition is re-checked on each keystroke. With phone 13800138000, code 1234 and
        // password abc12 (5 characters), the button stays disabled until a sixth password
        // character is typed.
        if (pwd.length() < 6 || phone.length() != 11 || !phone.matches("[0-9]+") || verifyCode.length() != 4) {
            isFormal = false;
        } else {
            isFormal = true;
        }
        if (isFormal) {
            this.activity.sendCodeButton.setEnabled(true);
        } else {
            this.activity.sendCodeButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
