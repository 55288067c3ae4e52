/*
 * Handles the response to a repost. On success it broadcasts a profile data update, raises the
 * original feed's forward count by one, and broadcasts the updated original feed as JSON with the
 * repost flag. It then calls onPublishSuccess with the new feed id. A rejected response calls
 * onPublishFailed.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.os.Bundle;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;

class FeedRepostListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedRepostListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRepostResponse(FeedCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            LocalBroadcasts.sendProfileDataUpdate();
            // The count is raised locally, so a count of 4 becomes 5 before the updated feed is
            // serialized into the broadcast.
            this.activity.originalFeed.setForwardNum(this.activity.originalFeed.getForwardNum() + 1);
            Bundle b = new Bundle();
            b.putString("feed_string", JsonUtils.toJson(this.activity.originalFeed));
            b.putBoolean("feed_is_repost", this.activity.isRepost);
            LocalBroadcasts.sendFeedListUpdate(b);
            this.activity.onPublishSuccess(response.getFeedId());
        } else {
            this.activity.onPublishFailed();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRepostResponse((FeedCreateResponse) response);
    }
}
