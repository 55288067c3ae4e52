/*
 * Text watcher on the forget-password screen. It shows the password clear icon only while the
 * password is non-empty, and it enables sendCodeButton only when all three fields pass format
 * checks. Every field is re-read from the activity, so the result does not depend on which field
 * fired the change.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdCodeWatcher implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdCodeWatcher(BusinessForgetPwdActivity activity) {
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
        if (TextUtils.isEmpty(pwd)) {
            // The icon shows only while the password is
            // non-empty.
            this.activity.passwordClearImage.setVisibility(View.GONE);
        } else {
            this.activity.passwordClearImage.setVisibility(View.VISIBLE);
        }
        // The password needs at least 6 characters, the phone exactly 11 digits and the code
        // exactly 4 characters. For example, the phone 1380013800 has only 10 digits, so the
        // button stays disabled.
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
