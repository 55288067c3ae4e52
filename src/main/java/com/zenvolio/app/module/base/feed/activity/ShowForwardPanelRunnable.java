/*
 * Shows the forward-check area, hides the action panel and opens the soft keyboard on
 * FeedDetailActivity. ForwardPanelHideRunnable undoes the two visibility changes.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app3013.R;

class ShowForwardPanelRunnable implements Runnable {
    final FeedDetailActivity activity;

    ShowForwardPanelRunnable(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.llForwardCheck).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.actionPanel).setVisibility(View.GONE);
        BaseUtils.showSoftInput(activity);
    }
}
