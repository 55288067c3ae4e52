/*
 * Enables the confirm button on the verify-phone screen only when the grid code has at least 4
 * characters and the password field has at least 6.
 */
package com.zenvolio.app.module.base.account.activity;

import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;

class GridPasswordListener implements OnPasswordChangedListener {

    final VerifyPhoneActivity activity;

    GridPasswordListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(String code) {
        // For example, code "123" disables the button. Code "1234" with password "abc123" enables
        // it, while with password "abc" it stays disabled.
        if (code.length() < 4) {
            activity.okBtn.setEnabled(false);
        } else {
            String info = activity.passwordEdt.getText().toString();
            if (!info.equals("")) {
                if (info.length() < 6) {
                    activity.okBtn.setEnabled(false);
                } else {
                    activity.okBtn.setEnabled(true);
                }
            } else {
                activity.okBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void onInputFinish(String password) {
    }
}
