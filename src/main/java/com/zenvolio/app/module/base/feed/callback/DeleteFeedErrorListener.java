/*
 * Error callback for the feed delete request; it only runs the base error handling from
 * MyResponseErrorListener and leaves the feed list untouched, so the feed stays shown.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteFeedErrorListener extends MyResponseErrorListener {

    final DeleteFeedClickListener clickListener;

    DeleteFeedErrorListener(DeleteFeedClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
