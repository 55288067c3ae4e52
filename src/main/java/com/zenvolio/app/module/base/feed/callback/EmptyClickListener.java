/*
 * Click handler that holds its fragment but does nothing when clicked.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final FeedListFragment fragment;

    EmptyClickListener(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
