package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextWatcher;

class BuyerRegisterPasswordWatcher implements TextWatcher {

    final BuyerRegisterActivity activity;

    BuyerRegisterPasswordWatcher(BuyerRegisterActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str1 = activity.usernameEdit.getText().toString();
        String str2 = activity.passwordEdit.getText().toString();
        String str3 = activity.verifyCodeEdit.getText().toString();
        if ((str1.length() != 11 || !str1.matches("[0-9]+")) || str2.length() < 6 || str3.length() != 4) {
            activity.registerButton.setEnabled(false);
        } else {
            activity.registerButton.setEnabled(true);
        }
    }

}
