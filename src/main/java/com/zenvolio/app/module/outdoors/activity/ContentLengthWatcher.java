/*
 * Text watcher on the activity's comment box that shows a toast once the text, counted without
 * spaces, reaches 240 characters.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.BaseUtils;

class ContentLengthWatcher implements TextWatcher {

    final OutdoorsDetailActivity activity;

    ContentLengthWatcher(OutdoorsDetailActivity activity) {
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
        // This reads the edit field rather than the Editable passed in and drops only space
        // characters, so "a b c" counts as 3 while newlines still count.
        int len = activity.commentEdit.getText().toString().replace(" ", "").length();
        // The toast repeats on every edit while the length stays at or above 240, and the input is
        // not cut here.
        if (len >= 240) {
            BaseUtils.showToastShort(activity.getApplicationContext(), "最多可输入240个字");
        }
    }
}
