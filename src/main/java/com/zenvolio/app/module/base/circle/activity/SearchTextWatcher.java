package com.zenvolio.app.module.base.circle.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final CircleSearchActivity activity;

    SearchTextWatcher(CircleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Spaces are stripped, so "a b" searches "ab" and input made only of spaces counts as
        // empty.
        activity.keyword = activity.searchEdit.getText().toString().replaceAll(" ",
                "");
        if (!TextUtils.isEmpty(activity.keyword)) {
            // canSearch lets SearchResponseListener drop results that arrive after the box was
            // emptied.
            activity.canSearch = true;

            // a request is already running: search again after a delay
            if (activity.initialized) {
                // Each keystroke while busy posts another delayed search. Each one uses the
                // keyword current when it runs.
                activity.handler.postDelayed(new SearchRunnable(this), 1000);
            } else {
                activity.initialized = true;
                activity.searchClubs(activity.keyword);
            }

            activity.searchTextView.setVisibility(View.GONE);
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchEdit.setCursorVisible(true);
        } else {
            activity.canSearch = false;
            activity.hideKeyboard();
            activity.searchTextView.setVisibility(View.VISIBLE);
            activity.clearButton.setVisibility(View.GONE);
            // Results are cleared here too, since a response arriving now is ignored because
            // canSearch is false.
            activity.clubs.clear();
            activity.adapter.notifyDataSetChanged();
            activity.searchEdit.setCursorVisible(false);
        }
    }
}
