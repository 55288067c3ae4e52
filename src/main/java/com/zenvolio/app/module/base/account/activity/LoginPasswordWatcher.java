package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    private CharSequence savedText;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (i2 > 0) {
            savedText = charSequence.subSequence(i, i + i2);
        }
        if(activity.passwordEdit.getText().toString().length() < 6) {
            activity.loginButton.setEnabled(false);
        } else {
            String username = activity.usernameEdit.getText().toString();
            activity.updateLoginButton(username,
                    activity.passwordEdit.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.passwordEdit.getTag() != null) {
            activity.passwordEdit.setTag(null);
            activity.passwordEdit.setText(savedText);
            if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            }

        } else {
            savedText = null;
        }
    }
}
