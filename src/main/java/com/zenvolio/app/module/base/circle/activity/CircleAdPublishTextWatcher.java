/*
 * Watches the announcement field of CircleAdPublishActivity and shows a short toast when its text
 * reaches the 100-character limit. Only the after-change callback does any work.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.BaseUtils;

class CircleAdPublishTextWatcher implements TextWatcher {
    final CircleAdPublishActivity activity;

    CircleAdPublishTextWatcher(CircleAdPublishActivity activity) {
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
        // The check reads the activity's announcementEt rather than the Editable passed in. It
        // fires only on a length of exactly 100, so 99 or 101 characters show nothing.
        if (activity.announcementEt.getText().toString().length() == 100) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "最多可输入100个字");
        }
    }
}
