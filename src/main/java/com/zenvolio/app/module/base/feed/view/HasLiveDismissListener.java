/*
 * Hides the live-enabled publish overlay when its background is clicked.
 */
package com.zenvolio.app.module.base.feed.view;

import android.view.View;

class HasLiveDismissListener implements View.OnClickListener {
    final FeedPublishViewHasLive view;

    HasLiveDismissListener(FeedPublishViewHasLive feedPublishViewHasLive) {
        view = feedPublishViewHasLive;
    }

    @Override
    public void onClick(View v) {
        view.hide();
    }
}
