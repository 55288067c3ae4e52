/*
 * Error callback for the friend search request: it clears the activity's searching flag, then
 * hands the error to the base listener's own error handling.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FriendAddErrorListener extends MyResponseErrorListener {

    final FriendAddActivity activity;

    FriendAddErrorListener(FriendAddActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.searching = false;
        super.onErrorResponse(error);
    }
}
