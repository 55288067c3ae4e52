package com.zenvolio.app.module.shopping.activity.signin;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the application after each edit of the name: apply stays enabled only while
 * ApplyInviteActivity.canSubmit holds.
 */
class InviteNameWatcher implements TextWatcher {
    final ApplyInviteActivity activity;

    InviteNameWatcher(ApplyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.submitButton.setEnabled(activity.canSubmit());
    }
}
