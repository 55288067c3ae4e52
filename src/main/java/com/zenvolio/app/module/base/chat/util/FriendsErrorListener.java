/*
 * Error listener for the friend-list request; it adds nothing of its own and passes each Volley
 * error straight to MyResponseErrorListener.
 */
package com.zenvolio.app.module.base.chat.util;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

final class FriendsErrorListener extends MyResponseErrorListener {
    FriendsErrorListener(Context context, boolean isReport) {
        super(context, isReport);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
