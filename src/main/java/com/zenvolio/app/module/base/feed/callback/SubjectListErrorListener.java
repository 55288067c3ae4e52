/*
 * Error callback for the subject list request. It runs only the base error handling and leaves the
 * fragment's subject views unchanged.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SubjectListErrorListener extends MyResponseErrorListener {

    final FeedListFragment fragment;

    SubjectListErrorListener(FeedListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
