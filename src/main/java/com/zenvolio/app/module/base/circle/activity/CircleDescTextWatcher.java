/*
 * Shows the word-limit toast when the description field reaches exactly 500 characters.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class CircleDescTextWatcher implements TextWatcher {
    final CircleDescEditActivity activity;

    CircleDescTextWatcher(CircleDescEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The test is equality, so the toast fires each time an edit leaves the length at 500,
        // such as typing the 500th character, and not at 499 or 501. The length comes from
        // descEdit rather than s.
        if (activity.descEdit.getText().toString()
                .length() == 500) {
            BaseUtils.showToastShort(
                    activity.getApplicationContext(),
                    activity.getString(R.string.limit_words));
        }
    }
}
