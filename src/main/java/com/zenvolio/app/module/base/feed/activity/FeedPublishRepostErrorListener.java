/*
 * Error callback for a repost request. After the base error handling it calls onPublishFailed,
 * which is also what a rejected response triggers in FeedRepostListener.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedPublishRepostErrorListener extends MyResponseErrorListener {
    final FeedPublishActivity activity;

    FeedPublishRepostErrorListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.onPublishFailed();
    }
}
