/*
 * Set on the whole publish overlay, so tapping its background hides it.
 */
package com.zenvolio.app.module.base.feed.view;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final FeedPublishView view;

    DismissOnClickListener(FeedPublishView feedPublishView) {
        view = feedPublishView;
    }

    @Override
    public void onClick(View v) {
        view.hide();
    }
}
