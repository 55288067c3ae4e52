/*
 * Text watcher on the new-password field of the reset screen. It keeps the clear icon and the OK
 * button in step with the password and the grid code.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ForgetPwd2PasswordWatcher implements TextWatcher {

    final ForgetPwdActivity2 activity;

    ForgetPwd2PasswordWatcher(ForgetPwdActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String password = activity.passwordEdit.getText().toString();
        // An empty password hides the clear icon and disables OK.
        if (password.equals("")) {
            activity.clearImage.setVisibility(View.GONE);
            activity.okButton.setEnabled(false);
        } else {
            activity.clearImage.setVisibility(View.VISIBLE);
            // With an empty grid code, the button state is left as it was; the grid listener
            // updates it once a code is typed.
            if(!activity.passwordGrid.getPassWord().equals("")) {
                // The thresholds match the grid listener: a password of at least 6 and a code of
                // at least 4. For example, a 5-character password keeps OK disabled.
                if(password.length() < 6 || activity.passwordGrid.getPassWord().length() < 4) {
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
