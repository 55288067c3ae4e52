package com.zenvolio.app.module.shopping.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the count under a comment field up to date with the number of characters typed.
 */
class CommentCountWatcher implements TextWatcher {

    final OrderCommentActivity activity;
    final TextView countView;

    CommentCountWatcher(OrderCommentActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        countView.setText(String.valueOf(s.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
