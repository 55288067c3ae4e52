/*
 * Watches the announcement field of CircleAnnouncementWriteActivity and calls setRightViewsEnabled
 * after each edit, based on the current text.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Confirm is enabled while the announcement text holds more than blanks.
 */
class CircleAnnouncementTextWatcher implements TextWatcher {
    final CircleAnnouncementWriteActivity activity;

    CircleAnnouncementTextWatcher(CircleAnnouncementWriteActivity activity) {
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
        // Trimming first means a text of only spaces or line breaks, such as "  ", counts as empty
        // and disables the views.
        activity.setRightViewsEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
