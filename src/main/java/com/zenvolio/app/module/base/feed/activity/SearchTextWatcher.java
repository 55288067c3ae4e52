package com.zenvolio.app.module.base.feed.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Searches the subjects again for every change of the search box; the clear button shows while
 * the box holds text. The list is emptied first, since a response only adds to it.
 */
class SearchTextWatcher implements TextWatcher {
    final FeedSubjectListActivity activity;

    SearchTextWatcher(FeedSubjectListActivity activity) {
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
        String subject = editable.toString().trim();
        activity.clearButton.setVisibility(subject.length() == 0 ? View.GONE : View.VISIBLE);
        activity.subjects.clear();
        activity.adapter.notifyDataSetChanged();
        activity.searchSubjects(subject);
    }
}
