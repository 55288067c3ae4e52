/*
 * Error listener for a friend application request. It passes every Volley error straight to the
 * base MyResponseErrorListener and adds no handling of its own.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FriendApplyErrorListener extends MyResponseErrorListener {
    FriendApplyErrorListener(final ProfileFragment profileFragment, final Context context) {
        super(context);
        this.fragment = profileFragment;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }

    final ProfileFragment fragment;
}
