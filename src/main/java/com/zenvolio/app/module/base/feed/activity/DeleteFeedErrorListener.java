/*
 * Error callback for the feed delete request. It adds nothing to the base MyResponseErrorListener
 * handling, and since it never finishes the activity, the detail screen stays open when deletion
 * fails.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteFeedErrorListener extends MyResponseErrorListener {
    final DeleteFeedClickListener outer;

    DeleteFeedErrorListener(DeleteFeedClickListener outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
