/*
 * Handles a failed collect-add request exactly as the base MyResponseErrorListener built from the
 * given context does, and keeps the ChatActivity reference for as long as the listener lives.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CollectAddErrorListener extends MyResponseErrorListener {
    final ChatActivity activity;

    CollectAddErrorListener(ChatActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
