/*
 * Text watcher on the account field of the first forgot-password screen. Each change updates the
 * clear icon and the field background, then enables OK only if the text fits the activity's
 * loginType: 11 digits for a phone number, an "@" that is not at either end for an email, or
 * either of these for type 3.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenvolio.app3013.R;

class ForgetPwdInputWatcher implements TextWatcher {

    final ForgetPwdActivity activity;

    ForgetPwdInputWatcher(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        final String username = activity.usernameEdit.getText().toString();
        // Empty input restores the normal background and disables OK, whatever the loginType is.
        if(username.equals("")) {
            activity.clearImage.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
            activity.usernameEdit.setBackgroundResource(R.drawable.input_normal);
        } else {
            // A loginType other than 1, 2 or 3 leaves the OK button as it was.
            activity.clearImage.setVisibility(View.VISIBLE);
            activity.usernameEdit.setBackgroundResource(R.drawable.skin_input_bg_focus);
            // 1 手机号，2 邮箱，3 手机号或邮箱
            if(activity.loginType == 1) {
                // The text must be digits only and exactly 11 long; for example, the 10-digit
                // "1381234567" keeps OK disabled.
                if(!(TextUtils.isDigitsOnly(username) && username.length()==11)) {
                    activity.okButton.setEnabled(false);
                } else {
                    activity.okButton.setEnabled(true);
                }
            } else if(activity.loginType == 2) {
                // The check only needs an "@" that is neither first nor last; for example, "a@b"
                // passes and "@b" fails.
                if(username.contains("@") && !username.endsWith("@") && !username.startsWith("@")) {
                    activity.okButton.setEnabled(true);
                } else {
                    activity.okButton.setEnabled(false);
                }
            } else if(activity.loginType == 3) {
                // This rejects digit strings that are not 11 long, non-digit text without "@", and
                // "@" at either end. For example, "abc" and "12345" fail, while an 11-digit number
                // or "a@b" passes.
                if((username.length() != 11 && username.matches("[0-9]+"))
                        || (!username.matches("[0-9]+") && !username.contains("@"))
                        || username.endsWith("@") || username.startsWith("@")) {
                    activity.okButton.setEnabled(false);
                } else {
                    activity.okButton.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
