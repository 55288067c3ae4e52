/*
 * Handles the server reply to a feed create request, tying it to the locally shown feed through
 * localFeedId.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;

class FeedCreateListener extends MyResponseListener {

    final long localFeedId;
    final FeedListFragment feedFragment;

    FeedCreateListener(FeedListFragment feedFragment, Context context, long localFeedId) {
        super(context);
        this.feedFragment = feedFragment;
        this.localFeedId = localFeedId;
    }

    public void handleCreateResponse(FeedCreateResponse response) {
        super.onResponse(response);
        // The flag is cleared before the success check, so both a success and a server-side
        // rejection end the sending state.
        this.feedFragment.sending = false;
        if(response.isSuccess()) {
            LocalBroadcasts.sendProfileDataUpdate();
            // Passes the local id, the server's new feed id and true; UploadResultReceiver makes
            // the same call with 0 and false when an upload fails.
            this.feedFragment.fetchFeeds(this.localFeedId, response.getFeedId(), true);
            BaseUtils.showSendResultNotification(true);
        } else {
            BaseUtils.showToastShort(this.feedFragment.activity, "发送失败，请重新发送!");
        }
    }

    @Override
    public void onResponse(Object response) {
        this.handleCreateResponse((FeedCreateResponse)response);
    }
}
