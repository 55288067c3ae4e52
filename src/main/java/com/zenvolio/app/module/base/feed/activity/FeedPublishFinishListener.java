/*
 * Handles a final publish response. On success it shows the success notification, broadcasts a
 * profile data update, and closes the publish screen with RESULT_OK. On failure it goes to
 * onPublishFailed. Unlike FeedPublishCreateListener, it never calls onPublishSuccess.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LocalBroadcasts;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;

class FeedPublishFinishListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedPublishFinishListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleFinishResponse(FeedCreateResponse response) {
        // The base handling runs before the success check, so it applies to both outcomes.
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showSendResultNotification(true);
            LocalBroadcasts.sendProfileDataUpdate();
            // RESULT_OK tells the caller the publish succeeded. finish()
            // follows, and the return skips the failure call.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            return;
        }
        this.activity.onPublishFailed();
    }

    @Override
    public void onResponse(Object response) {
        handleFinishResponse((FeedCreateResponse) response);
    }
}
