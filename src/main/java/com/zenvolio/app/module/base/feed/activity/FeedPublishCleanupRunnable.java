/*
 * Handles the local side of a failed publish. It broadcasts that the local feed failed, records
 * the failure for that feed id in FeedHandler with a server id of 0 for the current user role, and
 * shows the failure notification.
 */
package com.zenvolio.app.module.base.feed.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.database.handler.FeedHandler;

class FeedPublishCleanupRunnable implements Runnable {
    final FeedPublishActivity activity;

    FeedPublishCleanupRunnable(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocalBroadcasts.sendLocalFeedFailed(this.activity.feed.getFeedId());
        FeedHandler.updateFeedSendingResult(false, this.activity.feed.getFeedId(), 0L, AppApplication.getCurrentUserRole(this.activity.userId).getId());
        BaseUtils.showSendResultNotification(false);
    }
}
