/*
 * Handles the confirm button of a delete dialog: it closes the dialog, sends a delete request for
 * one feed, and hands the reply to DeleteFeedListener or DeleteFeedErrorListener, which reach back
 * through this object to the fragment and the feed.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.view.View;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedClickListener implements View.OnClickListener {

    final FeedListFragment feedFragment;
    final TextButtonsDialog dialog;
    final Feed feed;

    DeleteFeedClickListener(FeedListFragment feedFragment, TextButtonsDialog dialog, Feed feed) {
        this.feedFragment = feedFragment;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the request goes out, so it is already gone whether the
        // delete later succeeds or fails.
        this.dialog.dismiss();
        ApiParam param = new ApiParam();
        param.setResponseClazz(ApiResponse.class);
        param.setUrl(ApiUrls.FEED_DELETE);
        param.putParam("feedId", this.feed.getFeedId());
        ApiRequest request = new ApiRequest(param, new DeleteFeedListener(this, this.feedFragment.activity), new DeleteFeedErrorListener(this, this.feedFragment.activity));
        this.feedFragment.activity.sendRequest(request);
    }
}
