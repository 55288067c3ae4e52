/*
 * Watches the password field on the verify-phone screen. It shows the clear icon only when there
 * is text, and it enables the confirm button once the password has at least 6 characters and the
 * grid code is non-empty.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {

    final VerifyPhoneActivity activity;

    PasswordTextWatcher(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count
            , int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String info = activity.passwordEdt.getText().toString();
        // An empty password hides the clear icon and disables the button whatever the grid code
        // holds.
        if (info.equals("")) {
            activity.passwordClearImg.setVisibility(View.GONE);
            activity.okBtn.setEnabled(false);
        } else {
            activity.passwordClearImg.setVisibility(View.VISIBLE);
            // With an empty grid code, the button is left unchanged. With any code present, a
            // password such as "abcdef" enables it, while "abc" disables it.
            if (!activity.passwordView.getPassWord().equals("")) {
                if (info.length() < 6) {
                    activity.okBtn.setEnabled(false);
                } else {
                    activity.okBtn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
