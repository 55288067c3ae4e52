/*
 * Watches the registration password field, toggling its clear icon and enabling okButton for
 * passwords of 6 or more characters once a code is present.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RegisterTextWatcher implements TextWatcher {
    final BusinessRegisterActivity activity;

    RegisterTextWatcher(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd = this.activity.passwordEdit.getText().toString();
        if (pwd.equals("")) {
            // An empty password hides the clear icon and always disables the
            // button.
            this.activity.passwordClearImage.setVisibility(View.GONE);
            this.activity.okButton.setEnabled(false);
            return;
        }
        this.activity.passwordClearImage.setVisibility(View.VISIBLE);
        // The button state only changes once a verification code has been entered.
        if (!this.activity.verifyCodeView.getPassWord().equals("")) {
            // With a code present, the password abc12 disables the button and abc123 enables it.
            if (pwd.length() < 6) {
                this.activity.okButton.setEnabled(false);
            } else {
                this.activity.okButton.setEnabled(true);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
