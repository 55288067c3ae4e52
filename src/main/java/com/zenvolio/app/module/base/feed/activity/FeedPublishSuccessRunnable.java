/*
 * Handles the local side of a successful publish. It logs a success event, broadcasts the local
 * and server feed ids together with the image list, records the success in FeedHandler for the
 * current user role, and shows the success notification.
 */
package com.zenvolio.app.module.base.feed.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.handler.FeedHandler;

import java.util.ArrayList;
import java.util.Collections;

class FeedPublishSuccessRunnable implements Runnable {
    final FeedPublishActivity activity;
    final long serverFeedId;

    FeedPublishSuccessRunnable(FeedPublishActivity activity, long serverFeedId) {
        this.activity = activity;
        this.serverFeedId = serverFeedId;
    }

    @Override
    public void run() {
        EventStats.trackEvent("feed", "sendSuccess");
        ArrayList<String> files = new ArrayList<>();
        // Only type 2 feeds that have image content contribute files. For other feeds the
        // broadcast carries an empty list, not null.
        if (this.activity.feed.getFeedType() == 2 && this.activity.feed.getFeedContentImage() != null) {
            Collections.addAll(files, this.activity.feed.getFeedContentImage().getImages());
        }
        LocalBroadcasts.sendLocalImageFeedSuccess(this.activity.feed.getFeedId(), this.serverFeedId, files);
        FeedHandler.updateFeedSendingResult(true, this.activity.feed.getFeedId(), this.serverFeedId, AppApplication.getCurrentUserRole(this.activity.userId).getId());
        BaseUtils.showSendResultNotification(true);
    }
}
