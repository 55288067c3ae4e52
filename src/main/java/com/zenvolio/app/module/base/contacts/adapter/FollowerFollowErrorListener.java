/*
 * Error callback for a follow request started from the follower list. It forwards each Volley
 * error unchanged to the base error listener built with the given context.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FollowerFollowErrorListener extends MyResponseErrorListener {
    final FollowerAdapter adapter;

    FollowerFollowErrorListener(FollowerAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
