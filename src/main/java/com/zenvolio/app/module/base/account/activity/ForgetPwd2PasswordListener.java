/*
 * Listener on the verification-code grid of the reset screen. On each change it re-evaluates the
 * OK button, which is enabled only when the grid holds at least 4 characters and the password
 * field holds at least 6.
 */
package com.zenvolio.app.module.base.account.activity;

import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;

class ForgetPwd2PasswordListener implements OnPasswordChangedListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2PasswordListener(ForgetPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String s) {
        // For example, the grid code "123" disables OK whatever the password is, while "1234" with
        // the password "abcdef" enables it.
        if (s.length() < 4) {
            activity.okButton.setEnabled(false);
        } else {
            String password = activity.passwordEdit.getText().toString();
            if(!password.equals("")) {
                if (password.length() < 6) {
                    activity.okButton.setEnabled(false);
                } else {
                    activity.okButton.setEnabled(true);
                }
            } else {
                activity.okButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onInputFinish(String s) {

    }
}
