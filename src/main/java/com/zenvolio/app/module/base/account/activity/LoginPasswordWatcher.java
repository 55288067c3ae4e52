/*
 * Password field watcher. It enables login only once the password has at least 6 characters, and
 * it can put back the last inserted text when the field carries a tag.
 */
package com.zenvolio.app.module.base.account.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class LoginPasswordWatcher implements TextWatcher {

    final LoginActivity activity;

    /**
     * Holds the characters inserted by the latest change. It is cleared after each change made
     * while the field has no tag.
     */
    private CharSequence savedText;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Deletions arrive with count 0, so they keep the text saved earlier.
        if (count > 0) {
            savedText = charSequence.subSequence(start, start + count);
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
        // A non-null tag makes this replace the field's content with the saved text. The tag is
        // cleared first, so the nested change from setText takes the else branch instead of
        // looping.
        if (activity.passwordEdit.getTag() != null) {
            activity.passwordEdit.setTag(null);
            activity.passwordEdit.setText(savedText);
            if (!TextUtils.isEmpty(activity.passwordEdit.getText().toString())) {
                // The cursor is moved to the end only when the restored text is non-empty.
                activity.passwordEdit.setSelection(activity.passwordEdit.getText().toString().length());
            }

        } else {
            savedText = null;
        }
    }
}
