/*
 * Deletes the shown feed when the confirm button of the delete-feed dialog is tapped. It closes
 * the dialog, builds a destroy request with the access token and the feed id, and sends it through
 * the activity. DeleteFeedResponseListener handles success and DeleteFeedErrorListener handles
 * errors; both get this object to reach the feed and the activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.zenvolio.app.network.restful.api.request.feed.FeedsUserDestroyParam;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DeleteFeedClickListener implements View.OnClickListener{
    final FeedDetailActivity activity;
    final TextButtonsDialog dialog;
    final Feed feed;

    DeleteFeedClickListener(FeedDetailActivity activity, TextButtonsDialog dialog, Feed feed) {
        this.activity = activity;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

        FeedsUserDestroyParam param = new FeedsUserDestroyParam(AppApplication.getAccessToken());
        param.setApiFeedId(feed.getFeedId());
        ApiRequest request = new ApiRequest(param, new DeleteFeedResponseListener(this, activity), new DeleteFeedErrorListener(this, activity));
        activity.sendRequest(request);
    }
}
