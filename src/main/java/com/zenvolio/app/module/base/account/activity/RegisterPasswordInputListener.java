/*
 * Listens to the registration code grid and enables okButton only when at least 4 code characters
 * are entered and the password field holds 6 or more characters.
 */
package com.zenvolio.app.module.base.account.activity;

import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;

class RegisterPasswordInputListener implements OnPasswordChangedListener {
    final BusinessRegisterActivity activity;

    RegisterPasswordInputListener(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputFinish(String psw) {
    }

    @Override
    public void onTextChanged(String psw) {
        // With fewer than 4 code characters the button is disabled at once, without reading the
        // password.
        if (psw.length() < 4) {
            this.activity.okButton.setEnabled(false);
            return;
        }
        String pwd = this.activity.passwordEdit.getText().toString();
        if (pwd.equals("")) {
            this.activity.okButton.setEnabled(false);
        } else if (pwd.length() < 6) {
            this.activity.okButton.setEnabled(false);
        } else {
            this.activity.okButton.setEnabled(true);
        }
    }
}
