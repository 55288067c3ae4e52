/*
 * Text watcher for the forget-password phone field. It shows the phone clear icon only while the
 * phone text is non-empty, then applies the shared format rules to enable or disable
 * sendCodeButton. The checks read all three fields from the activity rather than the changed text
 * s.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwdPhoneWatcher implements TextWatcher {
    final BusinessForgetPwdActivity activity;

    ForgetPwdPhoneWatcher(BusinessForgetPwdActivity activity) {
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
        if (TextUtils.isEmpty(phone)) {
            // An empty phone field hides the clear icon.
            this.activity.usernameClearImage.setVisibility(View.GONE);
        } else {
            this.activity.usernameClearImage.setVisibility(View.VISIBLE);
        }
        // The regex rejects any non-digit, so an entry such as 13800138a00 still fails even though
        // it is 11 characters long.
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
