/*
 * Watches the phone number field and switches its look and the send button. An empty field gets
 * the normal background and a disabled button; any other text gets the focused background and an
 * enabled button.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app3013.R;

class InvitingPhoneTextWatcher implements TextWatcher {
    final InvitingByPhoneActivity activity;

    InvitingPhoneTextWatcher(InvitingByPhoneActivity activity) {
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
        // Only emptiness is checked; the text is not validated as a phone number here.
        if (s.length() == 0) {
            activity.phoneNumberEt.setBackgroundResource(R.drawable.input_normal);
            activity.sendButton.setEnabled(false);
        } else {
            activity.phoneNumberEt.setBackgroundResource(R.drawable.skin_input_bg_focus);
            activity.sendButton.setEnabled(true);
        }
    }
}
