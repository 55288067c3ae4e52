/*
 * Set as the banner header's click listener in ActivityListFragment2.onCreateView, and keeps that
 * fragment for its onClick.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final ActivityListFragment2 fragment;

    HeaderClickListener(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
