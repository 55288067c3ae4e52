package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {

    final CircleSearchActivity activity;

    SearchCancelClickListener(CircleSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Puts the search bar into its editing state: searchTextView hidden, clear button and
        // cursor shown.
        activity.searchTextView.setVisibility(View.GONE);
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.searchEdit.setCursorVisible(true);
    }
}
