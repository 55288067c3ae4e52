/*
 * Keeps the feedback screen's confirm button in step with the text box. An empty box gets the
 * disabled navigation colour, and any text gets the normal selector colours.
 */
package com.zenvolio.app.activity.setting;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;

import com.zenvolio.app3013.R;

/**
 * SuggestSubmitActivity 意见框文本框文字输入监听器
 */
class SuggestTextWatcher implements TextWatcher {

    final SuggestSubmitActivity activity;

    SuggestTextWatcher(SuggestSubmitActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The check reads the edit box itself rather than charSequence and compares exactly. A box
        // holding only spaces therefore counts as non-empty and gets the enabled colours.
        if (activity.feedbackEdit.getText().toString().equals("")) {
            activity.setRightTextWithColorList("确定",
                    ContextCompat.getColor(activity, R.color.navigation_text_disabled), 0, 0);
        } else {
            activity.setRightTextWithColorList("确定",
                    ContextCompat.getColorStateList(activity, R.color.appbar_text_selector), 0, 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
